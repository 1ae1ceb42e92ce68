/*
 * Describes an attachment by its URL, width, height and an optional shareable URL, and is
 * Parcelable for Android. It offers a factory, a Gson adapter hook, and a helper that scales the
 * height to a target width while keeping the aspect ratio.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Attachment implements Parcelable {

    public abstract @Nullable String attachmentUrl();

    public abstract int attachmentWidth();

    public abstract int attachmentHeight();

    /**
     * The Gson annotation names the JSON key shareable_url for this value.
     */
    @SerializedName("shareable_url")
    public abstract @Nullable String shareableUrl();

    public static Attachment create(String attachmentUrl,
                                    int attachmentWidth,
                                    int attachmentHeight,
                                    String shareableUrl) {
        return new AutoValue_Attachment(attachmentUrl,
                attachmentWidth,
                attachmentHeight,
                shareableUrl);
    }

    /**
     * Returns a new nested adapter on each call, for registration with Gson.
     */
    public static TypeAdapter<Attachment> typeAdapter(Gson gson) {
        return new $AutoValue_Attachment.GsonTypeAdapter(gson);
    }

    /**
     * Multiplies before dividing, so truncation happens only once. For example, height 300, width
     * 400 and target 200 give 300*200/400 = 150. When either dimension is 0 it returns 0, which
     * also avoids dividing by a zero width.
     */
    public int getProportionalHeightToWidth(int targetWidth) {
        if(attachmentWidth() != 0 && attachmentHeight() != 0) {
            return attachmentHeight() * targetWidth / attachmentWidth();
        }
        return 0;
    }
}
