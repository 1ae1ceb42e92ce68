/*
 * Ad rules for posts: the native ad settings and the banner settings. It is parcelable and is read
 * from JSON through typeAdapter.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.Gson;
import unnamed.TypeAdapter;

@AutoValue
public abstract class PostAdRules implements Parcelable {

    public abstract PostAdNative adNative();
    public abstract AdBanner adBanner();

    public static TypeAdapter<PostAdRules> typeAdapter(final Gson gson) {
        return new $AutoValue_PostAdRules.GsonTypeAdapter(gson);
    }

    public static PostAdRules create(final PostAdNative adNative, final AdBanner adBanner) {
        return new AutoValue_PostAdRules(adNative, adBanner);
    }
}
