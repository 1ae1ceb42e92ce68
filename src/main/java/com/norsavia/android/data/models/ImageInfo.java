/*
 * Immutable image description with an optional url, a width and height, and an optional list of
 * variants. The variants are ImageInfo values themselves, so one image can nest others. It does
 * not implement Parcelable and is read through Gson.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ImageInfo {

    @Nullable
    public abstract String url();
    public abstract int width();
    public abstract int height();
    @Nullable
    public abstract List<ImageInfo> variants();

    public static ImageInfo create(String url,
                                   int width,
                                   int height,
                                   List<ImageInfo> variants) {
        return new AutoValue_ImageInfo(url, width, height, variants);
    }

    public static TypeAdapter<ImageInfo> typeAdapter(Gson gson) {
        return new AutoValue_ImageInfo.GsonTypeAdapter(gson);
    }
}
