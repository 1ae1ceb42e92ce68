/*
 * Immutable, parcelable pair of an item id and its resulting vote score, as returned in
 * VoteResponse lists. It is built by the generated Gson adapter or by create(id, score).
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VoteScore implements Parcelable {

    public abstract int id();
    public abstract int score();

    public static TypeAdapter<VoteScore> typeAdapter(Gson gson) {
        return new AutoValue_VoteScore.GsonTypeAdapter(gson);
    }

    public static VoteScore create(int id, int score) {
        return new AutoValue_VoteScore(id, score);
    }

}
