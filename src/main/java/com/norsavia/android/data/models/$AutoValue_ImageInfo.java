/*
 * Stores an image's nullable URL, width, height and nullable list of variant ImageInfo values in
 * final fields, and supplies value-based toString, equals and hashCode. equals and hashCode use
 * the same four fields, so equal instances hash alike.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_ImageInfo extends ImageInfo {

  private final @Nullable String url;

  private final int width;

  private final int height;

  private final @Nullable List<ImageInfo> variants;

  public $AutoValue_ImageInfo(
      @Nullable final String url,
      final int width,
      final int height,
      @Nullable final List<ImageInfo> variants) {
    this.url = url;
    this.width = width;
    this.height = height;
    this.variants = variants;
  }

  @Override
  @Nullable
  public String url() {
    return this.url;
  }

  @Override
  public int width() {
    return this.width;
  }

  @Override
  public int height() {
    return this.height;
  }

  @Override
  @Nullable
  public List<ImageInfo> variants() {
    return this.variants;
  }

  @Override
  public String toString() {
    return "ImageInfo{"
        + "url=" + url + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "variants=" + variants
        + "}";
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any ImageInfo can compare equal, because the other side is read through its accessors.
    // Variants are compared with List.equals, which compares the nested ImageInfo elements in
    // order using this same method.
    if (object instanceof ImageInfo) {
      ImageInfo that = (ImageInfo) object;
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && (this.width == that.width())
          && (this.height == that.height())
          && ((this.variants == null) ? (that.variants() == null) : this.variants.equals(that.variants()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, with a null field contributing 0; int
    // overflow simply wraps around.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : this.url.hashCode();
    h$ *= 1000003;
    h$ ^= this.width;
    h$ *= 1000003;
    h$ ^= this.height;
    h$ *= 1000003;
    h$ ^= (variants == null) ? 0 : this.variants.hashCode();
    return h$;
  }

}
