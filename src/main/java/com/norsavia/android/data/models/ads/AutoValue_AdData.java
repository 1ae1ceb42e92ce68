/*
 * Parcel form of AdData. writeToParcel writes position, repetition, fbKey and dfpKey in order, and
 * CREATOR reads them back in that order into the constructor. Both sides must keep the same
 * sequence, because the parcel stores no field names.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdData extends $AutoValue_AdData {

    AutoValue_AdData(
            final int position,
            final int repetition,
            final String fbKey,
            final String dfpKey) {
        super(
                position,
                repetition,
                fbKey,
                dfpKey);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The two ints come first and the two keys follow. createFromParcel reads readInt twice
        // and then readString twice.
        dest.writeInt(position());
        dest.writeInt(repetition());
        dest.writeString(fbKey());
        dest.writeString(dfpKey());
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AdData> CREATOR = new Parcelable.Creator<AutoValue_AdData>() {

        @Override
        public AutoValue_AdData createFromParcel(final Parcel in) {
            // The reads are positional: the first readString becomes fbKey and the second becomes
            // dfpKey.
            return new AutoValue_AdData(
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_AdData[] newArray(final int size) {
            return new AutoValue_AdData[size];
        }
    };
}
