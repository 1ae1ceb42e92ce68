/*
 * Parcel form of PostAdNative. writeToParcel writes the provider string and then the list of
 * AdData, and CREATOR reads them back in that order. The list is rebuilt with AdData's class
 * loader so its elements can be restored.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PostAdNative extends $AutoValue_PostAdNative {

    AutoValue_PostAdNative(
            final String provider,
            final List<AdData> adsData) {
        super(
                provider,
                adsData);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        dest.writeString(provider());
        // writeList stores each AdData with its type, so readArrayList can rebuild it.
        dest.writeList(adsData());
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_PostAdNative> CREATOR = new Parcelable.Creator<AutoValue_PostAdNative>() {

        @Override
        public AutoValue_PostAdNative createFromParcel(final Parcel in) {
            // readArrayList returns a raw ArrayList, and here it is passed on as the List<AdData>
            // constructor argument.
            return new AutoValue_PostAdNative(
                    in.readString(),
                    in.readArrayList(AdData.class.getClassLoader()));
        }

        @Override
        public AutoValue_PostAdNative[] newArray(final int size) {
            return new AutoValue_PostAdNative[size];
        }
    };
}
