/*
 * Parcel form of FeedAdRules. writeToParcel writes three nested Parcelables in a fixed order:
 * native, banner, interstitial. CREATOR reads them back in the same order with each type's class
 * loader. Every nested object writes its own fields, so the full feed rule tree travels in one
 * parcel.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeedAdRules extends $AutoValue_FeedAdRules {

    AutoValue_FeedAdRules(
            final FeedAdNative adNative,
            final AdBanner adBanner,
            final AdInterstitial adInterstitial) {
        super(
                adNative,
                adBanner,
                adInterstitial);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        // This order (native, banner, interstitial) is the order createFromParcel reads in.
        // Reordering only one side would make readParcelable return objects that fail the casts
        // there.
        dest.writeParcelable(adNative(), flags);
        dest.writeParcelable(adBanner(), flags);
        dest.writeParcelable(adInterstitial(), flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_FeedAdRules> CREATOR = new Parcelable.Creator<AutoValue_FeedAdRules>() {

        @Override
        public AutoValue_FeedAdRules createFromParcel(final Parcel in) {
            // Each readParcelable result is cast to the type its position expects. The casts rely
            // on the write order above.
            return new AutoValue_FeedAdRules(
                    (FeedAdNative) in.readParcelable(FeedAdNative.class.getClassLoader()),
                    (AdBanner) in.readParcelable(AdBanner.class.getClassLoader()),
                    (AdInterstitial) in.readParcelable(AdInterstitial.class.getClassLoader()));
        }

        @Override
        public AutoValue_FeedAdRules[] newArray(final int size) {
            return new AutoValue_FeedAdRules[size];
        }
    };
}
