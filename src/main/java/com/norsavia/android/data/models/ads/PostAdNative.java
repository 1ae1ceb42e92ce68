/*
 * Native-ad settings for posts: a provider name and a list of AdData placements. It is parcelable
 * and JSON-readable through typeAdapter.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

import unnamed.Gson;
import unnamed.TypeAdapter;

@AutoValue
public abstract class PostAdNative implements Parcelable {

    public abstract String provider();
    public abstract List<AdData> adsData();

    public static TypeAdapter<PostAdNative> typeAdapter(final Gson gson) {
        return new $AutoValue_PostAdNative.GsonTypeAdapter(gson);
    }

    public static PostAdNative create(final String provider, final List<AdData> adsData) {
        return new AutoValue_PostAdNative(provider, adsData);
    }

    /**
     * Only "dfp" and "facebook" count as enabled, whatever the list holds, even when it is empty.
     * A null provider throws NullPointerException.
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
