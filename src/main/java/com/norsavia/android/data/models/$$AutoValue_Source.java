/*
 * Holds an optional link and author for attributed content. Either may be null, and neither is
 * checked.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

abstract class $$AutoValue_Source extends Source {

  public $$AutoValue_Source(
      final @Nullable String link,
      final @Nullable String author) {
    this.link = link;
    this.author = author;
  }

  private final @Nullable String link;
  private final @Nullable String author;

  @Nullable
  @Override
  public String link() {
    return link;
  }

  @Nullable
  @Override
  public String author() {
    return author;
  }

  @Override
  public String toString() {
    return "Source{"
        + "link=" + link + ", "
        + "author=" + author
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Source) {
      Source that = (Source) o;
      // Two Sources are equal only when both fields match, and null equals only null.
      return ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()))
           && ((this.author == null) ? (that.author() == null) : this.author.equals(that.author()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // hashCode folds the same two fields that equals compares, so equal Sources hash alike. With
    // both fields null the result is -721379959, the wrapped square of 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (link == null) ? 0 : this.link.hashCode();
    h *= 1000003;
    h ^= (author == null) ? 0 : this.author.hashCode();
    return h;
  }

}
