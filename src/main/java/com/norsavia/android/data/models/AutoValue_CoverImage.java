/*
 * Parcelable form of a cover image. writeToParcel writes url, width and height, and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_CoverImage extends $AutoValue_CoverImage {

    public static final Parcelable.Creator<AutoValue_CoverImage> CREATOR
            = new Parcelable.Creator<AutoValue_CoverImage>() {
        @Override public AutoValue_CoverImage createFromParcel(Parcel in) {
            // The int before the url is a null flag. A 0 means a string follows, and a 1 means the
            // url was null and no string was written.
            return new AutoValue_CoverImage(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override public AutoValue_CoverImage[] newArray(int size) {
            return new AutoValue_CoverImage[size];
        }
    };

    public AutoValue_CoverImage(@Nullable String url,
                         int width,
                         int height) {
        super(url,
                width,
                height);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }
        // Width and height are written without flags, since ints can't be null.
        dest.writeInt(width());
        dest.writeInt(height());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
