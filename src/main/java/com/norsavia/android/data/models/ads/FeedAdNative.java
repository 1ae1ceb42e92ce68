/*
 * Native-ad settings for the feed: a provider name and one AdData placement. It is parcelable and
 * JSON-readable through typeAdapter, and isEnabled checks the provider.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.Gson;
import unnamed.TypeAdapter;

@AutoValue
public abstract class FeedAdNative implements Parcelable {

    public abstract String provider();
    public abstract AdData adData();

    public static TypeAdapter<FeedAdNative> typeAdapter(final Gson gson) {
        return new $AutoValue_FeedAdNative.GsonTypeAdapter(gson);
    }

    public static FeedAdNative create(final String provider, final AdData adData) {
        return new AutoValue_FeedAdNative(provider, adData);
    }

    /**
     * Only "dfp" and "facebook" count as enabled, and the keys in adData are not checked. A null
     * provider throws NullPointerException.
     */
    public boolean isEnabled() {
        switch (provider()) {
            case "dfp":
            case "facebook":
                return true;
            default:
                return false;
        }
    }
}
