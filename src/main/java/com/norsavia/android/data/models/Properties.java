/*
 * Immutable payload attached to a notification, naming the post, submission and comments it
 * concerns together with a position and a post id. It is deserialized by the generated Gson
 * adapter and is parcelable. The post id is read from the JSON key post_id, independently of
 * post(), so it is present even when post() is null.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Properties implements Parcelable {

    @Nullable
    public abstract Post post();

    @Nullable
    public abstract Post submission();

    public abstract int position();

    @Nullable
    public abstract Comment comment();

    @Nullable
    @SerializedName("comment_parent")
    public abstract Comment parentComment();

    @SerializedName("post_id")
    public abstract int postId();

    public static TypeAdapter<Properties> typeAdapter(Gson gson) {
        return new AutoValue_Properties.GsonTypeAdapter(gson);
    }

    /**
     * Argument order matches the accessor order, so positional calls line up directly. Only the
     * four object references may be null.
     */
    public static Properties create(Post post, Post submission, int position, Comment comment,
                                    Comment parentComment, int postId) {

        return new AutoValue_Properties(post, submission, position, comment, parentComment, postId);
    }
}
