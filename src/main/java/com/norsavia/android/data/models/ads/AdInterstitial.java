/*
 * Interstitial-ad settings: a provider name, a frequency and one key per provider. getAdsKey picks
 * the key that matches the provider, and isEnabled reports whether StringUtils.isEmpty rejects
 * that key. The parcel and JSON forms come from the concrete class and typeAdapter.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.Gson;
import unnamed.StringUtils;
import unnamed.TypeAdapter;

@AutoValue
public abstract class AdInterstitial implements Parcelable {

    abstract String dfpKey();
    abstract String fbKey();
    public abstract String provider();
    public abstract int frequency();

    public static TypeAdapter<AdInterstitial> typeAdapter(final Gson gson) {
        return new $AutoValue_AdInterstitial.GsonTypeAdapter(gson);
    }

    public static AdInterstitial create(final String provider, final String fbKey, final String dfpKey, final int frequency) {
        return new AutoValue_AdInterstitial(provider, fbKey, dfpKey, frequency);
    }

    public boolean isEnabled() {
        // An unknown provider makes getAdsKey return null, and that result is passed to
        // StringUtils.isEmpty. A "dfp" or "facebook" provider depends on whether its own key
        // passes that check.
        return !StringUtils.isEmpty(getAdsKey());
    }

    public String getAdsKey() {
        // Only "dfp" and "facebook" map to a key, and any other name returns null. A null provider
        // throws NullPointerException from the string switch.
        switch (provider()) {
            case "dfp":
                return dfpKey();
            case "facebook":
                return fbKey();
            default:
                return null;
        }
    }
}
