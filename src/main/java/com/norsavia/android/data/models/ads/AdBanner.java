/*
 * Immutable banner-ad settings: one key per provider, the provider name, and two frequency ints.
 * The type is parcelable and is read from JSON through typeAdapter. create takes provider, fbKey,
 * dfpKey in an order unlike the accessor order, so pass arguments by its signature.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.Gson;
import unnamed.TypeAdapter;

@AutoValue
public abstract class AdBanner implements Parcelable {

    public abstract String dfpKey();
    public abstract String fbKey();
    public abstract String provider();
    public abstract int frequency();
    public abstract int frequencyHours();

    public static TypeAdapter<AdBanner> typeAdapter(final Gson gson) {
        return new $AutoValue_AdBanner.GsonTypeAdapter(gson);
    }

    public static AdBanner create(final String provider, final String fbKey, final String dfpKey,
            final int frequency, final int frequencyHours) {
        return new AutoValue_AdBanner(provider, fbKey, dfpKey, frequency, frequencyHours);
    }
}
