/*
 * Named top-level ad configuration that holds one rule set for the feed and one for posts. It is
 * parcelable through its concrete class and read from JSON through typeAdapter.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.Gson;
import unnamed.TypeAdapter;

@AutoValue
public abstract class AdsConfig implements Parcelable {

    public abstract String name();
    public abstract FeedAdRules feed();
    public abstract PostAdRules post();

    public static TypeAdapter<AdsConfig> typeAdapter(final Gson gson) {
        return new $AutoValue_AdsConfig.GsonTypeAdapter(gson);
    }

    public static AdsConfig create(final String name, final FeedAdRules feed, final PostAdRules post) {
        return new AutoValue_AdsConfig(name, feed, post);
    }
}
