/*
 * Immutable, parcelable cover image with an optional url and a pixel size, which can report the
 * height that keeps its aspect ratio at a given width.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CoverImage implements Parcelable {

    @Nullable
    public abstract String url();
    public abstract int width();
    public abstract int height();

    public static CoverImage create(String url,
                                    int width,
                                    int height) {
        return new AutoValue_CoverImage(url, width, height);
    }

    public static TypeAdapter<CoverImage> typeAdapter(Gson gson) {
        return new AutoValue_CoverImage.GsonTypeAdapter(gson);
    }

    private boolean hasImageDimensions() {
        return width() != 0 && height() != 0;
    }

    /**
     * Scales height by currentWidth / width in integer math, multiplying first. Width 800 and
     * height 600 at a width of 400 give 240000 / 800 = 300. Returns 0 when either stored dimension
     * is 0, which also avoids a division by zero.
     */
    public int getHeightProportionalToWidth(int currentWidth) {
        return hasImageDimensions() ? height() * currentWidth/ width() : 0;
    }
}
