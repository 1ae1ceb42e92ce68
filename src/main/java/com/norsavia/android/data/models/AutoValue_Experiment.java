/*
 * Parcelable form of an experiment's id and variation id, both nullable. writeToParcel and CREATOR
 * must keep the same field order.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Experiment extends $AutoValue_Experiment {

    public static final Parcelable.Creator<AutoValue_Experiment> CREATOR
            = new Parcelable.Creator<AutoValue_Experiment>() {
        @Override public AutoValue_Experiment createFromParcel(Parcel in) {
            // Each string is read only when the flag int before it is 0. A flag of 1 yields null
            // and reads no string.
            return new AutoValue_Experiment(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override public AutoValue_Experiment[] newArray(int size) {
            return new AutoValue_Experiment[size];
        }
    };

    public AutoValue_Experiment(@Nullable String id,
                         @Nullable String variationId) {
        super(id,
                variationId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes flag 1 and no string. For example, a null id with a variationId set
        // writes 1, then 0, then the string, and the reader must see that same sequence.
        if(id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        if(variationId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(variationId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
