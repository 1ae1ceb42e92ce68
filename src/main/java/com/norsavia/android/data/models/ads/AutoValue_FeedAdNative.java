/*
 * Parcel form of FeedAdNative. writeToParcel writes the provider string and then the nested
 * AdData, and CREATOR reads them back in that order. The AdData's own fields are laid out inside
 * this parcel by its writer.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeedAdNative extends $AutoValue_FeedAdNative {

    AutoValue_FeedAdNative(
            final String provider,
            final AdData adData) {
        super(
                provider,
                adData);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        dest.writeString(provider());
        // adData goes in as a nested Parcelable, so its own class writes it and the matching
        // readParcelable restores it.
        dest.writeParcelable(adData(), flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_FeedAdNative> CREATOR = new Parcelable.Creator<AutoValue_FeedAdNative>() {

        @Override
        public AutoValue_FeedAdNative createFromParcel(final Parcel in) {
            // The provider comes first, then the AdData cast from readParcelable, matching the
            // write order.
            return new AutoValue_FeedAdNative(
                    in.readString(),
                    (AdData) in.readParcelable(AdData.class.getClassLoader()));
        }

        @Override
        public AutoValue_FeedAdNative[] newArray(final int size) {
            return new AutoValue_FeedAdNative[size];
        }
    };
}
