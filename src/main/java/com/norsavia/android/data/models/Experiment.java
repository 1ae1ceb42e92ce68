/*
 * Immutable, parcelable pair of an experiment id and a variation id. Both are nullable strings
 * that Gson reads from the keys id and variation_id, using the adapter from typeAdapter.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Experiment implements Parcelable {

    @SerializedName("id")
    @Nullable
    public abstract String id();
    @SerializedName("variation_id")
    @Nullable
    public abstract String variationId();

    public static Experiment create(String id, String variationId) {
        return new AutoValue_Experiment(id, variationId);
    }

    public static TypeAdapter<Experiment> typeAdapter(Gson gson) {
        return new AutoValue_Experiment.GsonTypeAdapter(gson);
    }
}
