/*
 * Parcel form of AdBanner. writeToParcel writes provider, fbKey, dfpKey, frequency and
 * frequencyHours in that order, and CREATOR reads them back in the same order into the
 * constructor. The two sequences share no stored layout, so they must be kept in step by hand.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdBanner extends $AutoValue_AdBanner {

    AutoValue_AdBanner(
            final String provider,
            final String fbKey,
            final String dfpKey,
            final int frequency,
            final int frequencyHours) {
        super(
                provider,
                fbKey,
                dfpKey,
                frequency,
                frequencyHours);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        // Strings are written with no marker of their own, because writeString encodes null itself
        // and readString returns it.
        dest.writeString(provider());
        dest.writeString(fbKey());
        dest.writeString(dfpKey());
        dest.writeInt(frequency());
        dest.writeInt(frequencyHours());
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AdBanner> CREATOR = new Parcelable.Creator<AutoValue_AdBanner>() {

        @Override
        public AutoValue_AdBanner createFromParcel(final Parcel in) {
            // The three readString calls fill provider, fbKey and dfpKey by position. Since all
            // three are strings, swapping two of them would swap the keys with no error.
            return new AutoValue_AdBanner(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_AdBanner[] newArray(final int size) {
            return new AutoValue_AdBanner[size];
        }
    };
}
