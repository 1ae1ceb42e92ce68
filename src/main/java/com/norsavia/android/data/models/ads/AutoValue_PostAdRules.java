/*
 * Parcel form of PostAdRules. writeToParcel writes the native rules and then the banner as nested
 * Parcelables, and CREATOR reads them in the same order. Each nested type writes and restores its
 * own fields inside this parcel.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PostAdRules extends $AutoValue_PostAdRules {

    AutoValue_PostAdRules(
            final PostAdNative adNative,
            final AdBanner adBanner) {
        super(
                adNative,
                adBanner);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        // Native comes before banner, the same order createFromParcel reads and casts them in.
        dest.writeParcelable(adNative(), flags);
        dest.writeParcelable(adBanner(), flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_PostAdRules> CREATOR = new Parcelable.Creator<AutoValue_PostAdRules>() {

        @Override
        public AutoValue_PostAdRules createFromParcel(final Parcel in) {
            // Each value is read with its own type's class loader and cast to the type its
            // position expects.
            return new AutoValue_PostAdRules(
                    (PostAdNative) in.readParcelable(PostAdNative.class.getClassLoader()),
                    (AdBanner) in.readParcelable(AdBanner.class.getClassLoader()));
        }

        @Override
        public AutoValue_PostAdRules[] newArray(final int size) {
            return new AutoValue_PostAdRules[size];
        }
    };
}
