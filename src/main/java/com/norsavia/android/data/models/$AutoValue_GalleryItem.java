/*
 * Passes a gallery item's URL, description, Post and share URL to the superclass. withSubmission
 * returns a new AutoValue_GalleryItem with another Post and the other three fields taken from this
 * one's accessors.
 */
package com.norsavia.android.data.models;

abstract class $AutoValue_GalleryItem extends $$AutoValue_GalleryItem {

  public $AutoValue_GalleryItem(
      final String url,
      final String description,
      final Post submission,
      final String shareUrl) {
    super(
        url, 
        description, 
        submission, 
        shareUrl);
  }

  @Override
  public final GalleryItem withSubmission(final Post submission) {
    return new AutoValue_GalleryItem(
        this.url(), 
        this.description(), 
        submission, 
        this.shareUrl());
  }
}
