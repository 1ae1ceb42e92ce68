/*
 * Immutable, parcelable comment model that Gson fills from keys such as author_id, parent_id and
 * post_id. Replies nest in children, so comments form a tree. withId and withScore give a Comment
 * that differs in that one field. equalsTo widens equality to comments with matching text and
 * time, and getTotalDescendants counts every reply below this comment.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsavia.android.utils.Lists;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Comment implements Parcelable {

    public abstract int id();
    @SerializedName("author_id")
    public abstract int authorId();
    @Nullable
    public abstract List<Comment> children();
    @Nullable
    public abstract User author();
    public abstract long date();
    @Nullable
    public abstract String content();
    @Nullable
    @SerializedName("parent_id")
    public abstract Integer parentId();
    @SerializedName("post_id")
    public abstract int postId();
    public abstract int score();

    public abstract Comment withId(int id);

    public abstract Comment withScore(int score);

    public static Comment create(int id,
                                 int authorId,
                                 @Nullable List<Comment> children,
                                 User author,
                                 long date,
                                 String content,
                                 @Nullable Integer parentId,
                                 int postId,
                                 int score) {
        return new AutoValue_Comment(
                id,
                authorId,
                children,
                author,
                date,
                content,
                parentId,
                postId,
                score);
    }

    public static TypeAdapter<Comment> typeAdapter(Gson gson) {
        return new $$AutoValue_Comment.GsonTypeAdapter(gson);
    }

    /**
     * True when equals holds, or when the other comment's content is non-null, equals this one's
     * content, and has the same date. Two copies of a comment that carry different ids therefore
     * still match.
     */
    public boolean equalsTo(@NonNull Comment comment) {
        return this.equals(comment) ||
                // Same content and date count as the same comment even when ids differ
                (comment.content() != null &&
                        comment.content().equals(content()) &&
                        comment.date() == date());
    }

    /**
     * Counts the direct children plus, recursively, all of their descendants. For two children
     * where one has three replies, the result is 2 + 3 = 5. Recursion depth equals the nesting
     * depth.
     */
    public int getTotalDescendants() {

        if (Lists.isEmpty(children())) {
            return 0;
        }

        int count = this.children().size();
        for (Comment child : children()) {
            count += child.getTotalDescendants();
        }
        return count;
    }
}
