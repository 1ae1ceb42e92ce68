/*
 * Immutable value model for a notification delivered by push, read from JSON through the Gson type
 * adapter that AutoValue generates, and passable between Android components as a Parcelable. The
 * @SerializedName keys map snake_case JSON fields onto the accessors. properties() nests a
 * Properties value that points at the related post and comments.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class NotificationFromPush implements Parcelable {

    public abstract int id();

    @SerializedName("app_text")
    public abstract String appText();

    @Nullable
    @SerializedName("created_at")
    public abstract String createdAt();

    public abstract boolean seen();

    public abstract String text();

    @Nullable
    public abstract String thumb();

    @Nullable
    @SerializedName("thumb_square")
    public abstract String thumbSquare();

    public abstract String type();

    public abstract Properties properties();

    public static TypeAdapter<NotificationFromPush> typeAdapter(Gson gson) {
        return new AutoValue_NotificationFromPush.GsonTypeAdapter(gson);
    }

    public static NotificationFromPush create(int id, String appText, String type, String createdAt,
                                              boolean seen, String thumb, String thumbSquare, Properties properties,
                                              String text) {

        return new AutoValue_NotificationFromPush(id, appText, createdAt, seen, text, thumb, thumbSquare,
                type, properties);
    }
}
