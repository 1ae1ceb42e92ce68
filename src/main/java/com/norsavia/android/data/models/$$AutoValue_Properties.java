/*
 * Holds the optional targets a notification points at: two Post references, two Comment references
 * and two int values, all set once. Nothing is validated, so any of the four object fields may be
 * null and the ints may be any value, including 0. equals and hashCode delegate to Post and
 * Comment for the object fields, so those types' own equality rules decide when two Properties
 * match.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Properties extends Properties {

  public $$AutoValue_Properties(
      final @Nullable Post post,
      final @Nullable Post submission,
      final int position,
      final @Nullable Comment comment,
      final @Nullable Comment parentComment,
      final int postId) {
    this.post = post;
    this.submission = submission;
    this.position = position;
    this.comment = comment;
    this.parentComment = parentComment;
    this.postId = postId;
  }

  private final @Nullable Post post;
  private final @Nullable Post submission;
  private final int position;
  private final @Nullable Comment comment;
  private final @Nullable Comment parentComment;
  private final int postId;

  @Nullable
  @Override
  public Post post() {
    return post;
  }

  @Nullable
  @Override
  public Post submission() {
    return submission;
  }

  @Override
  public int position() {
    return position;
  }

  @Nullable
  @Override
  public Comment comment() {
    return comment;
  }

  /**
   * The JSON key comment_parent differs from the accessor name, as post_id does for postId below.
   */
  @SerializedName("comment_parent")
  @Nullable
  @Override
  public Comment parentComment() {
    return parentComment;
  }

  @SerializedName("post_id")
  @Override
  public int postId() {
    return postId;
  }

  @Override
  public String toString() {
    return "Properties{"
        + "post=" + post + ", "
        + "submission=" + submission + ", "
        + "position=" + position + ", "
        + "comment=" + comment + ", "
        + "parentComment=" + parentComment + ", "
        + "postId=" + postId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Properties) {
      Properties that = (Properties) o;
      // Each nullable pair matches when both sides are null or when the left value's equals
      // accepts the right one. position and postId compare as plain ints.
      return ((this.post == null) ? (that.post() == null) : this.post.equals(that.post()))
           && ((this.submission == null) ? (that.submission() == null) : this.submission.equals(that.submission()))
           && (this.position == that.position())
           && ((this.comment == null) ? (that.comment() == null) : this.comment.equals(that.comment()))
           && ((this.parentComment == null) ? (that.parentComment() == null) : this.parentComment.equals(that.parentComment()))
           && (this.postId == that.postId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null Post or Comment contributes 0, so a record whose fields are all null or 0 still
    // passes through all six multiply steps and always ends with the same fixed value.
    h ^= (post == null) ? 0 : this.post.hashCode();
    h *= 1000003;
    h ^= (submission == null) ? 0 : this.submission.hashCode();
    h *= 1000003;
    h ^= this.position;
    h *= 1000003;
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    h *= 1000003;
    h ^= (parentComment == null) ? 0 : this.parentComment.hashCode();
    h *= 1000003;
    h ^= this.postId;
    return h;
  }

}
