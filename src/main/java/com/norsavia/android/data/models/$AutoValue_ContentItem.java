/*
 * Passes a content item's eight values to the superclass and offers withSubmission, which builds a
 * new AutoValue_ContentItem with a different Post. Every other field is read from this instance's
 * accessors, and this instance is left unchanged.
 */
package com.norsavia.android.data.models;

import java.util.List;

abstract class $AutoValue_ContentItem extends $$AutoValue_ContentItem {

  public $AutoValue_ContentItem(
      final Post submission,
      final int leftToLoad,
      final String text,
      final String poster,
      final List<VideoAttachment> attachments,
      final Attachment attachment,
      final String type,
      final int position) {
    super(
        submission, 
        leftToLoad, 
        text, 
        poster,
        attachments,
        attachment,
        type,
        position);
  }

  @Override
  public final ContentItem withSubmission(final Post submission) {
    return new AutoValue_ContentItem(
        submission, 
        this.leftToLoad(), 
        this.text(), 
        this.poster(), 
        this.attachments(), 
        this.attachment(), 
        this.type(), 
        this.position());
  }
}
