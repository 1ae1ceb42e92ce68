/*
 * Parcelable form of a gallery item: url, description, the Post it comes from and a share url.
 * writeToParcel writes them in that order and CREATOR reads them in that order, so adding or
 * moving a field means changing both.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GalleryItem extends $AutoValue_GalleryItem {

    public static final Parcelable.Creator<AutoValue_GalleryItem> CREATOR
            = new Parcelable.Creator<AutoValue_GalleryItem>() {
        @Override public AutoValue_GalleryItem createFromParcel(Parcel in) {
            // The Post is read with Post's class loader so its Parcelable creator can be found.
            // Each of the three strings uses the flag int, 0 for present and 1 for null.
            return new AutoValue_GalleryItem(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(Post.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override public AutoValue_GalleryItem[] newArray(int size) {
            return new AutoValue_GalleryItem[size];
        }
    };

    public AutoValue_GalleryItem(String url,
                         String description,
                         Post submission,
                         String shareUrl) {
        super(url,
                description,
                submission,
                shareUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }
        if(description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        // The Post goes through writeParcelable with the same flags, which records its class so
        // readParcelable can rebuild it.
        dest.writeParcelable(submission(), flags);
        if(shareUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(shareUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
