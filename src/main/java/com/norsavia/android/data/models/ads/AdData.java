/*
 * Immutable native-ad placement with a position, a repetition count and one key per provider. The
 * keys are package-private, so callers reach them through getAdsKey.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.Gson;
import unnamed.TypeAdapter;

@AutoValue
public abstract class AdData implements Parcelable {

    public abstract int position();
    public abstract int repetition();
    abstract String fbKey();
    abstract String dfpKey();

    public static TypeAdapter<AdData> typeAdapter(final Gson gson) {
        return new $AutoValue_AdData.GsonTypeAdapter(gson);
    }

    public static AdData create(final int position, final int repetition, final String fbKey, final String dfpKey) {
        return new AutoValue_AdData(position, repetition, fbKey, dfpKey);
    }

    /**
     * "dfp" returns dfpKey and "facebook" returns fbKey. Any other provider returns null. A null
     * provider throws NullPointerException from the string switch.
     */
    public String getAdsKey(final String provider) {
        switch (provider) {
            case "dfp":
                return dfpKey();
            case "facebook":
                return fbKey();
            default:
                return null;
        }
    }
}
