/*
 * Immutable value holding an image url, which may be null, plus integer width and height. The
 * fields are set once in the constructor and exposed through accessors, with value-based toString,
 * equals and hashCode.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

abstract class $$AutoValue_CoverImage extends CoverImage {

  private final String url;
  private final int width;
  private final int height;

  public $$AutoValue_CoverImage(
      @Nullable String url,
      int width,
      int height) {
    this.url = url;
    this.width = width;
    this.height = height;
  }

  @Override
  @Nullable
  public String url() {
    return url;
  }

  @Override
  public int width() {
    return width;
  }

  @Override
  public int height() {
    return height;
  }

  @Override
  public String toString() {
    return "CoverImage{"
         + "url=" + url
         + ", width=" + width
         + ", height=" + height
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CoverImage and reads the other side through its accessors. url is compared
    // null-safely, so two null urls count as equal.
    if (o instanceof CoverImage) {
      CoverImage that = (CoverImage) o;
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && (this.width == that.width())
           && (this.height == that.height());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in by multiplying by 1000003 and XOR-ing, with a null url counting as 0 and
    // overflow wrapping. It uses the same fields as equals, so equal values give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    return h;
  }

}
