/*
 * Immutable category value holding an id and a name, built through create or read by Gson with the
 * adapter that typeAdapter returns.
 */
package com.norsavia.android.data.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Category {

    public abstract int id();
    public abstract String name();


    public static Category create(int id, String name) {
        return new AutoValue_Category(id, name);
    }

    public static TypeAdapter<Category> typeAdapter(Gson gson) {
        return new AutoValue_Category.GsonTypeAdapter(gson);
    }
}
