/*
 * Writes a video attachment, made of a type string and an optional url, into a Parcel and reads it
 * back. The type goes through writeString directly, while the url is preceded by an int marker, 0
 * for present and 1 for null.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_VideoAttachment extends $AutoValue_VideoAttachment {
    public static final Parcelable.Creator<AutoValue_VideoAttachment> CREATOR = new Parcelable.Creator<AutoValue_VideoAttachment>() {
        @Override
        public AutoValue_VideoAttachment createFromParcel(Parcel in) {
            return new AutoValue_VideoAttachment(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_VideoAttachment[] newArray(int size) {
            return new AutoValue_VideoAttachment[size];
        }
    };

    public AutoValue_VideoAttachment(
            String type,
            @Nullable String url
    ) {
        super(
                type,
                url
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        // A null url writes only the marker 1, so the reader must check the marker before calling
        // readString.
        if (url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }
    }
}
