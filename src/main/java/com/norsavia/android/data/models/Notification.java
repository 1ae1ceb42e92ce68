/*
 * Immutable, parcelable notification read by Gson, whose type string decides which screen intent
 * it builds and whether a user picture is shown. getPostId and getReplyCommentId take the relevant
 * ids from properties(), falling back through post, comment and parent comment in turn.
 * getIntentByNotificationType passes those ids to the intent builders of the post, comments and
 * submission screens. seen is an int flag that isSeen turns into a boolean.
 */
package com.norsavia.android.data.models;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.SubmissionActivity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class Notification implements Parcelable {

    public abstract int id();
    @SerializedName("app_text")
    public abstract String appText();
    public abstract String text();
    public abstract String type();
    public abstract int seen();
    public abstract Properties properties();
    @SerializedName("created_at")
    public abstract double createdAt();

    public static Notification create(int id,
                                      String appText,
                                      String type,
                                      String text,
                                      int seen,
                                      Properties properties,
                                      long createdAt) {
        return new AutoValue_Notification(id,
                appText, text, seen, createdAt, type, properties);
    }

    /**
     * Picks the comment id passed to the comments screen for replies. It takes the parent
     * comment's parentId, or that comment's own id when parentId is null or 0. Only if the result
     * is still 0 does it run the same lookup on comment. A parentComment with parentId null and id
     * 42 gives 42. With no parentComment, a comment whose parentId is 7 gives 7. Returns 0 when
     * neither comment is present.
     */
    private int getReplyCommentId() {
        Comment parentComment = properties().parentComment();
        int id = 0;
        if (parentComment != null) {
            id = properties().parentComment().parentId() != null
                    ? properties().parentComment().parentId() : 0;
            if (id == 0) {
                id = properties().parentComment().id();
            }
        }
        if (id == 0 && properties().comment() != null) {
            id = properties().comment().parentId() != null ? properties().comment().parentId() : 0;
            if (id == 0) {
                id = properties().comment().id();
            }
        }
        return id;
    }

    public static TypeAdapter<Notification> typeAdapter(Gson gson) {
        return new AutoValue_Notification.GsonTypeAdapter(gson);
    }

    /**
     * Builds the Intent for this notification's type. POST builds a Post from nothing but
     * getPostId. TEXT and unknown types fall through to null, and so does HIGH_RANKING_SUBMISSION
     * when there is no submission. POST_COMMENTED passes 0 as the comment id, while COMMENT_REPLY
     * passes getReplyCommentId.
     */
    @Nullable
    public Intent getIntentByNotificationType(Context context) {
        switch (type()) {
            case Type.POST:
                return PostActivity.getActivityIntent(context, Post.Companion.create(getPostId()));
            case Type.HIGH_VIEW_COUNT:
                return PostActivity.getActivityIntent(context, properties().post());
            case Type.POST_COMMENTED:
                return CommentsActivity.getActivityIntent(
                        context,
                        properties().post(),
                        getPostId(),
                        0);
            case Type.COMMENT_REPLY:
                return CommentsActivity.getActivityIntent(
                        context,
                        properties().post(),
                        getPostId(),
                        getReplyCommentId());
            case Type.FIRST_SUBMISSION:
                return PostActivity.getActivityIntent(context, properties().post());
            case Type.HIGH_RANKING_SUBMISSION:
                // The submission gets this notification's position attached before it is passed to
                // the screen.
                if (properties().submission() != null) {
                    return SubmissionActivity.Companion.getActivityIntent(
                            context,
                            properties().submission().withPosition(properties().position()));
                } else {
                    return null;
                }

        }
        return null;
    }

    /**
     * Takes the first available source: the post's id, then comment's postId, then parentComment's
     * postId, then properties().postId(). A notification carrying both a comment and a parent
     * comment therefore uses the comment's postId.
     */
    public int getPostId() {
        if (properties().post() != null) {
            return properties().post().getId();
        }
        if (properties().comment() != null) {
            return properties().comment().postId();
        }
        if (properties().parentComment() != null) {
            return properties().parentComment().postId();
        }
        return properties().postId();
    }

    /**
     * Any non-zero seen value, negative ones included, counts as seen.
     */
    public boolean isSeen() {
        return seen() != 0;
    }

    /**
     * Only comment replies and post comments show a user image, the same two types for which
     * getRelevantUser returns the commenter.
     */
    public boolean shouldDisplayUserImage() {
        switch (type()) {
            case Type.COMMENT_REPLY:
            case Type.POST_COMMENTED:
                return true;

            default:
                return false;
        }
    }

    /**
     * Returns the author of properties().comment() for reply and comment notifications. Returns
     * null for other types or when the comment is absent.
     */
    @Nullable
    public User getRelevantUser() {
        switch (type()) {
            case Type.COMMENT_REPLY:
            case Type.POST_COMMENTED:
                return properties().comment() != null ? properties().comment().author() : null;

            default:
                return null;
        }
    }

    /**
     * Values of type(). Several constant names differ from their string values, for example
     * FIRST_SUBMISSION is "n_open_list_author", so match on the constants rather than reading
     * meaning from the strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ Type.POST, Type.TEXT, Type.COMMENT_REPLY, Type.POST_COMMENTED,
            Type.FIRST_SUBMISSION, Type.HIGH_RANKING_SUBMISSION, Type.HIGH_VIEW_COUNT })
    public @interface Type {
        String POST = "n_post";
        String TEXT = "n_text";
        String COMMENT_REPLY = "n_comment_reply";
        String POST_COMMENTED = "n_post_comment";

        String FIRST_SUBMISSION = "n_open_list_author";

        String HIGH_RANKING_SUBMISSION = "n_open_list_contributor";

        String HIGH_VIEW_COUNT = "n_post_author";
    }
}
