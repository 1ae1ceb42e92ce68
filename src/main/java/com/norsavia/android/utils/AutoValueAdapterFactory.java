/*
 * A Gson TypeAdapterFactory base whose create() returns the concrete subclass that maps each model
 * class to its own adapter.
 */
package com.norsavia.android.utils;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class AutoValueAdapterFactory implements TypeAdapterFactory {

    public static AutoValueAdapterFactory create() {
        return new AutoValueGson_AutoValueAdapterFactory();
    }
}
