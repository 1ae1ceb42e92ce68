/*
 * The final concrete Attachment, which adds Android Parcel support. writeToParcel writes the four
 * fields in a fixed order, with an int flag before each nullable String. CREATOR reads them back
 * in that same order, so the two must change together.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Attachment extends $AutoValue_Attachment {

    public static final Parcelable.Creator<AutoValue_Attachment> CREATOR
            = new Parcelable.Creator<AutoValue_Attachment>() {
        @Override public AutoValue_Attachment createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each flag is read before its string,
            // matching the write order. For example, url a, 640, 480 and a null shareable URL read
            // back from 0, a, 640, 480, 1.
            return new AutoValue_Attachment(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        // Supplies typed arrays when Android unparcels arrays of this type.
        @Override public AutoValue_Attachment[] newArray(int size) {
            return new AutoValue_Attachment[size];
        }
    };

    public AutoValue_Attachment(@Nullable String attachmentUrl,
                         int attachmentWidth,
                         int attachmentHeight,
                         @Nullable String shareableUrl) {
        super(attachmentUrl,
                attachmentWidth,
                attachmentHeight,
                shareableUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 means null and no string follows. Flag 0 is followed by the string. The reader
        // relies on this flag to decide whether to call readString.
        if(attachmentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(attachmentUrl());
        }
        dest.writeInt(attachmentWidth());
        dest.writeInt(attachmentHeight());
        if(shareableUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(shareableUrl());
        }

    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are written.
        return 0;
    }
}
