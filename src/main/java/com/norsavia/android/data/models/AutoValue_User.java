/*
 * Writes a User value into an Android Parcel and rebuilds it from one. writeToParcel writes the
 * twelve fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order
 * before passing them to the superclass constructor. Booleans are stored as 1 or 0. Each nullable
 * string is preceded by an int marker: 0 means a value follows and 1 means it is null. The nested
 * statistics object goes through writeParcelable. Any change to the field list must be made on
 * both sides at once, or every later field is read from the wrong position.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_User extends $AutoValue_User {
    public static final Parcelable.Creator<AutoValue_User> CREATOR = new Parcelable.Creator<AutoValue_User>() {
        @Override
        public AutoValue_User createFromParcel(Parcel in) {
            // The arguments follow writeToParcel's order exactly. Each nullable string first reads
            // its marker and calls readString only when the marker is 0, so a null facebook
            // consumes one int and no string.
            return new AutoValue_User(
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(User.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_User[] newArray(int size) {
            return new AutoValue_User[size];
        }
    };

    public AutoValue_User(
            boolean staff,
            @Nullable String facebook,
            @Nullable String twitter,
            @Nullable String login,
            @Nullable String email,
            int id,
            @Nullable String description,
            @Nullable String homepage,
            @Nullable Statistics statistics,
            boolean newsletterStatus,
            @Nullable String avatar_url,
            @Nullable String display_name
    ) {
        super(
                staff,
                facebook,
                twitter,
                login,
                email,
                id,
                description,
                homepage,
                statistics,
                newsletterStatus,
                avatar_url,
                display_name
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep these writes in the order the reader expects. For example, a user with staff true
        // and a null facebook starts the parcel with the ints 1 and 1.
        dest.writeInt(staff() ? 1 : 0);
        if (facebook() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(facebook());
        }
        if (twitter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(twitter());
        }
        if (login() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(login());
        }
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
        // id is a primitive and always present, so it has no null marker.
        dest.writeInt(id());
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        if (homepage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(homepage());
        }
        dest.writeParcelable(statistics(), flags);
        dest.writeInt(newsletterStatus() ? 1 : 0);
        if (avatarUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatarUrl());
        }
        if (displayName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(displayName());
        }
    }
}
