/*
 * Immutable author-and-link pair, both nullable, read from JSON through the generated Gson adapter
 * or built with create(author, link), and parcelable between Android components.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Source implements Parcelable {

    @Nullable
    public abstract String author();

    @Nullable
    public abstract String link();

    public static TypeAdapter<Source> typeAdapter(Gson gson) {
        return new AutoValue_Source.GsonTypeAdapter(gson);
    }

    public static Source create(String author, String link) {
        return new AutoValue_Source(author, link);
    }
}
