/*
 * Ad rules for the feed: the native ad, the banner and the interstitial settings together. It is
 * parcelable and is read from JSON through typeAdapter.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.Gson;
import unnamed.TypeAdapter;

@AutoValue
public abstract class FeedAdRules implements Parcelable {

    public abstract FeedAdNative adNative();
    public abstract AdBanner adBanner();
    public abstract AdInterstitial adInterstitial();

    public static TypeAdapter<FeedAdRules> typeAdapter(final Gson gson) {
        return new $AutoValue_FeedAdRules.GsonTypeAdapter(gson);
    }

    public static FeedAdRules create(final FeedAdNative adNative, final AdBanner adBanner, final AdInterstitial adInterstitial) {
        return new AutoValue_FeedAdRules(adNative, adBanner, adInterstitial);
    }
}
