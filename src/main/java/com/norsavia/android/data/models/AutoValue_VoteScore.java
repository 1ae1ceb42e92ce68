/*
 * Writes a vote score, two plain ints, into a Parcel and reads it back: writeToParcel writes score
 * then id, and createFromParcel reads them in that order.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VoteScore extends $AutoValue_VoteScore {
    public static final Parcelable.Creator<AutoValue_VoteScore> CREATOR = new Parcelable.Creator<AutoValue_VoteScore>() {
        @Override
        public AutoValue_VoteScore createFromParcel(Parcel in) {
            // Both fields are primitives, so there are no null markers. Swapping the two reads
            // would silently exchange score and id.
            return new AutoValue_VoteScore(
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_VoteScore[] newArray(int size) {
            return new AutoValue_VoteScore[size];
        }
    };

    public AutoValue_VoteScore(
            int score,
            int id
    ) {
        super(
                score,
                id
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score());
        dest.writeInt(id());
    }
}
