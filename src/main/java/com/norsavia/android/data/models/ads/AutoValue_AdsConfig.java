/*
 * Parcel form of AdsConfig. writeToParcel writes the name and then the feed and post rule sets as
 * nested Parcelables, and CREATOR reads them in the same order. Each nested rule set writes its
 * own fields inside this parcel.
 */
package com.norsavia.android.data.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdsConfig extends $AutoValue_AdsConfig {

    AutoValue_AdsConfig(
            final String name,
            final FeedAdRules feed,
            final PostAdRules post) {
        super(
                name,
                feed,
                post);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        dest.writeString(name());
        // writeParcelable records each nested value's class ahead of its data, so readParcelable
        // can find that class's CREATOR.
        dest.writeParcelable(feed(), flags);
        dest.writeParcelable(post(), flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AdsConfig> CREATOR = new Parcelable.Creator<AutoValue_AdsConfig>() {

        @Override
        public AutoValue_AdsConfig createFromParcel(final Parcel in) {
            // The nested rule sets are read with their own class loaders and cast back to
            // FeedAdRules and PostAdRules, in the order they were written.
            return new AutoValue_AdsConfig(
                    in.readString(),
                    (FeedAdRules) in.readParcelable(FeedAdRules.class.getClassLoader()),
                    (PostAdRules) in.readParcelable(PostAdRules.class.getClassLoader()));
        }

        @Override
        public AutoValue_AdsConfig[] newArray(final int size) {
            return new AutoValue_AdsConfig[size];
        }
    };
}
