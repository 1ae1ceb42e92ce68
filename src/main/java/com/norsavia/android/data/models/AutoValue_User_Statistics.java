/*
 * Writes the four optional counters of a user's statistics into a Parcel and reads them back. Each
 * Long is written as an int marker, 0 when a value follows and 1 when it is null, followed by the
 * long itself. createFromParcel reads markers and values in the same order: views, upvotes, posts,
 * then the counter exposed as popularPosts.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_User_Statistics extends $AutoValue_User_Statistics {
    public static final Parcelable.Creator<AutoValue_User_Statistics> CREATOR = new Parcelable.Creator<AutoValue_User_Statistics>() {
        @Override
        public AutoValue_User_Statistics createFromParcel(Parcel in) {
            // Each ternary yields a boxed Long or null, and a marker of 1 skips the readLong. With
            // views null and upvotes 5, the stream begins 1, 0, 5, and the reader consumes exactly
            // those values.
            return new AutoValue_User_Statistics(
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readLong() : null
            );
        }

        @Override
        public AutoValue_User_Statistics[] newArray(int size) {
            return new AutoValue_User_Statistics[size];
        }
    };

    public AutoValue_User_Statistics(
            @Nullable Long total_views,
            @Nullable Long total_upvotes,
            @Nullable Long total_posts,
            @Nullable Long total_1000_score_posts
    ) {
        super(
                total_views,
                total_upvotes,
                total_posts,
                total_1000_score_posts
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor arguments read above. Adding or moving a
        // counter needs the same change in createFromParcel.
        if (totalViews() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(totalViews());
        }
        if (totalUpvotes() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(totalUpvotes());
        }
        if (totalPosts() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(totalPosts());
        }
        if (popularPosts() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(popularPosts());
        }
    }
}
