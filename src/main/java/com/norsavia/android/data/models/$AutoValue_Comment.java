/*
 * Passes a comment's nine values to the superclass and adds two copy methods, each of which builds
 * a new AutoValue_Comment that differs in one field.
 */
package com.norsavia.android.data.models;

import java.util.List;

abstract class $AutoValue_Comment extends $$AutoValue_Comment {

  public $AutoValue_Comment(
      final int id,
      final int score,
      final List<Comment> children,
      final User author,
      final long date,
      final String content,
      final Integer parentId,
      final int postId,
      final int authorId) {
    super(
        id,
        score,
        children, 
        author, 
        date, 
        content, 
        parentId, 
        postId,
        authorId);
  }

  /**
   * Returns a new comment with the given id and every other field taken from this instance's
   * accessors; this instance is not changed.
   */
  @Override
  public final Comment withId(final int id) {
    return new AutoValue_Comment(
        id, 
        this.score(), 
        this.children(), 
        this.author(), 
        this.date(), 
        this.content(), 
        this.parentId(), 
        this.postId(),
        this.authorId());
  }
  /**
   * Replaces only the score. All nine values are passed by position, so the argument order must
   * match the constructor's.
   */
  @Override
  public final Comment withScore(final int score) {
    return new AutoValue_Comment(
        this.id(), 
        score, 
        this.children(), 
        this.author(), 
        this.date(), 
        this.content(), 
        this.parentId(), 
        this.postId(),
        this.authorId());
  }
}
