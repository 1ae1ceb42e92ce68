/*
 * Parcel form of AdInterstitial. writeToParcel writes provider, fbKey, dfpKey and frequency, and
 * CREATOR reads those four values in the same order into the constructor. Changing the order on
 * one side alone would assign keys to the wrong provider.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdInterstitial extends $AutoValue_AdInterstitial {

    AutoValue_AdInterstitial(
            final String provider,
            final String fbKey,
            final String dfpKey,
            final int frequency) {
        super(
                provider,
                fbKey,
                dfpKey,
                frequency);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        // writeString accepts null, so a missing key survives the parcel as null. isEnabled then
        // sees it after the parcel is read back.
        dest.writeString(provider());
        dest.writeString(fbKey());
        dest.writeString(dfpKey());
        dest.writeInt(frequency());
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AdInterstitial> CREATOR = new Parcelable.Creator<AutoValue_AdInterstitial>() {

        @Override
        public AutoValue_AdInterstitial createFromParcel(final Parcel in) {
            // The three strings are read by position into provider, fbKey and dfpKey, and the
            // trailing readInt becomes frequency.
            return new AutoValue_AdInterstitial(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt());
        }

        @Override
        public AutoValue_AdInterstitial[] newArray(final int size) {
            return new AutoValue_AdInterstitial[size];
        }
    };
}
