/*
 * Immutable, parcelable description of a video attached to a post: a required type string and an
 * optional URL. It is read through the generated Gson adapter. The nested Type annotation lists
 * the expected type values, but type() itself carries no @Type check.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class VideoAttachment implements Parcelable {

    public abstract String type();

    @Nullable
    public abstract String url();

    // VideoAttachment

    public static TypeAdapter<VideoAttachment> typeAdapter(Gson gson) {
        // AutoValue's Gson extension generates this adapter; Gson uses it to read and write
        // instances.
        return new AutoValue_VideoAttachment.GsonTypeAdapter(gson);
    }

    public static VideoAttachment create(String type, String url) {
        return new AutoValue_VideoAttachment(type, url);
    }

    // Type

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Type.EXTERNAL, Type.MP4, Type.WEBM})
    public @interface Type {

        // The two MIME types mark directly playable files; "external" is a separate, non-MIME
        // value.
        String EXTERNAL = "external";
        String MP4 = "video/mp4";
        String WEBM = "video/webm";

    }

}
