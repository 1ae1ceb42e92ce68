/*
 * Immutable value implementation of Comment. The constructor stores nine values as given and the
 * accessors return them, while equals, hashCode and toString are all computed from the same nine
 * values. Two instances built from identical values are therefore equal and hash alike. Nullable
 * reference fields are stored without checks, and the children list is kept by reference, not
 * copied, so later changes to that list show through. equals reads the other object through its
 * accessors, so it works against any Comment, not only this class.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$$AutoValue_Comment extends Comment {

    private final int id;
    private final int score;
    /**
     * Holds nested replies as further Comment values. toString, equals and hashCode descend into
     * them, so deeper threads take more work.
     */
    private final List<Comment> children;
    private final User author;
    private final long date;
    private final String content;
    /**
     * Stored as a boxed Integer so it can be null, unlike postId and authorId, which are plain
     * ints.
     */
    private final Integer parentId;
    private final int postId;
    private final int authorId;

    public $$$AutoValue_Comment(
            int id,
            int score,
            @Nullable List<Comment> children,
            @Nullable User author,
            long date,
            @Nullable String content,
            @Nullable Integer parentId,
            int postId,
            int authorId) {
        this.id = id;
        this.score = score;
        this.children = children;
        this.author = author;
        this.date = date;
        this.content = content;
        this.parentId = parentId;
        this.postId = postId;
        this.authorId = authorId;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public int score() {
        return score;
    }

    @Nullable
    @Override
    public List<Comment> children() {
        return children;
    }

    @Nullable
    @Override
    public User author() {
        return author;
    }

    @Override
    public long date() {
        return date;
    }

    @Nullable
    @Override
    public String content() {
        return content;
    }

    @SerializedName("parent_id")
    @Nullable
    @Override
    public Integer parentId() {
        return parentId;
    }

    @SerializedName("post_id")
    @Override
    public int postId() {
        return postId;
    }

    @SerializedName("author_id")
    @Override
    public int authorId() {
        return authorId;
    }

    @Override
    public String toString() {
        return "Comment{"
                + "id=" + id + ", "
                + "score=" + score + ", "
                + "children=" + children + ", "
                + "author=" + author + ", "
                + "date=" + date + ", "
                + "content=" + content + ", "
                + "parentId=" + parentId + ", "
                + "postId=" + postId + ", "
                + "authorId=" + authorId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Comment) {
            Comment that = (Comment) o;
            // parentId is compared with equals rather than ==. Two values such as 1000 therefore
            // match even when they are different Integer objects.
            return (this.id == that.id())
                    && (this.score == that.score())
                    && ((this.children == null) ? (that.children() == null) : this.children.equals(that.children()))
                    && ((this.author == null) ? (that.author() == null) : this.author.equals(that.author()))
                    && (this.date == that.date())
                    && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
                    && ((this.parentId == null) ? (that.parentId() == null) : this.parentId.equals(that.parentId()))
                    && (this.postId == that.postId())
                    && (this.authorId == that.authorId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order: start at 1, then for each field multiply by
        // 1000003 and xor in that field's hash. Int overflow simply wraps, and a null field
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.score;
        h *= 1000003;
        h ^= (children == null) ? 0 : this.children.hashCode();
        h *= 1000003;
        h ^= (author == null) ? 0 : this.author.hashCode();
        h *= 1000003;
        // Folds the 64-bit date into 32 bits by xoring its high and low halves. For example, date
        // 0x100000002 gives 1 ^ 0x100000002, whose low 32 bits are 3.
        h ^= (int) ((this.date >>> 32) ^ this.date);
        h *= 1000003;
        h ^= (content == null) ? 0 : this.content.hashCode();
        h *= 1000003;
        h ^= (parentId == null) ? 0 : this.parentId.hashCode();
        h *= 1000003;
        h ^= this.postId;
        h *= 1000003;
        h ^= this.authorId;
        return h;
    }

}
