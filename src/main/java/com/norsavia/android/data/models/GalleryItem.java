/*
 * Immutable, parcelable gallery entry with an optional description, share url, url and Post.
 * withSubmission returns a GalleryItem carrying the given Post. typeAdapter supplies the Gson
 * adapter that reads the entry.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GalleryItem implements Parcelable {

    @Nullable
    public abstract String description();
    @Nullable
    public abstract String shareUrl();
    @Nullable
    public abstract Post submission();
    @Nullable
    public abstract String url();

    public abstract GalleryItem withSubmission(Post submission);

    public static GalleryItem create(String description,
                                     String shareUrl,
                                     Post submission,
                                     String url) {
        return new AutoValue_GalleryItem(url, description, submission, shareUrl);
    }

    public static TypeAdapter<GalleryItem> typeAdapter(Gson gson) {
        return new $$AutoValue_GalleryItem.GsonTypeAdapter(gson);
    }
}
