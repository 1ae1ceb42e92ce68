/*
 * Immutable value implementation of ContentItem holding eight values, with equals, hashCode and
 * toString all computed from them. type is the only reference that must be non-null: the
 * constructor rejects a null type with a NullPointerException. That lets equals and hashCode use
 * type directly, while every other reference field is compared null-safely. Lists and objects
 * passed in are stored by reference.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$$AutoValue_ContentItem extends ContentItem {

    private final Post submission;
    /**
     * A plain int, compared with == in equals and xored straight into the hash.
     */
    private final int leftToLoad;
    private final String text;
    private final String poster;
    private final List<VideoAttachment> attachments;
    private final Attachment attachment;
    private final String type;
    private final int position;

    public $$$AutoValue_ContentItem(
            @Nullable Post submission,
            int leftToLoad,
            @Nullable String text,
            @Nullable String poster,
            @Nullable List<VideoAttachment> attachments,
            @Nullable Attachment attachment,
            String type,
            int position) {
        this.submission = submission;
        this.leftToLoad = leftToLoad;
        this.text = text;
        this.poster = poster;
        this.attachments = attachments;
        this.attachment = attachment;
        // Throws before type is stored, so no instance with a null type can exist. Callers must
        // always supply a type, even when every other value is null or zero.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.position = position;
    }

    @Nullable
    @Override
    public Post submission() {
        return submission;
    }

    @Override
    public int leftToLoad() {
        return leftToLoad;
    }

    @Nullable
    @Override
    public String text() {
        return text;
    }

    @Nullable
    @Override
    public String poster() {
        return poster;
    }

    @Nullable
    @Override
    public List<VideoAttachment> attachments() {
        return attachments;
    }

    @Nullable
    @Override
    public Attachment attachment() {
        return attachment;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public int position() {
        return position;
    }

    @Override
    public String toString() {
        return "ContentItem{"
                + "submission=" + submission + ", "
                + "leftToLoad=" + leftToLoad + ", "
                + "text=" + text + ", "
                + "poster=" + poster + ", "
                + "attachments=" + attachments + ", "
                + "attachment=" + attachment + ", "
                + "type=" + type + ", "
                + "position=" + position
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContentItem) {
            ContentItem that = (ContentItem) o;
            // Each nullable field matches when both sides are null or when equals returns true; a
            // null on only one side makes the items unequal.
            return ((this.submission == null) ? (that.submission() == null) : this.submission.equals(that.submission()))
                    && (this.leftToLoad == that.leftToLoad())
                    && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
                    && ((this.poster == null) ? (that.poster() == null) : this.poster.equals(that.poster()))
                    && ((this.attachments == null) ? (that.attachments() == null) : this.attachments.equals(that.attachments()))
                    && ((this.attachment == null) ? (that.attachment() == null) : this.attachment.equals(that.attachment()))
                    && (this.type.equals(that.type()))
                    && (this.position == that.position());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003 and xor scheme, in the same field order as equals. For
        // example, the first step turns h = 1 into 1000003 and then xors in submission's hash, or
        // 0 if it is null.
        int h = 1;
        h *= 1000003;
        h ^= (submission == null) ? 0 : this.submission.hashCode();
        h *= 1000003;
        h ^= this.leftToLoad;
        h *= 1000003;
        h ^= (text == null) ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= (poster == null) ? 0 : this.poster.hashCode();
        h *= 1000003;
        h ^= (attachments == null) ? 0 : this.attachments.hashCode();
        h *= 1000003;
        h ^= (attachment == null) ? 0 : this.attachment.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.position;
        return h;
    }

}
