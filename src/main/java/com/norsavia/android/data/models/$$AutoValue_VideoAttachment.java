/*
 * Holds a video attachment's required type and optional url, both set once.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

abstract class $$AutoValue_VideoAttachment extends VideoAttachment {

  public $$AutoValue_VideoAttachment(
      final String type,
      final @Nullable String url) {
    // Rejecting a null type here lets equals and hashCode call type.equals and type.hashCode
    // without a null check. url may stay null.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.url = url;
  }

  private final String type;
  private final @Nullable String url;

  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "VideoAttachment{"
        + "type=" + type + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoAttachment) {
      VideoAttachment that = (VideoAttachment) o;
      // url compares null-aware, so two attachments of the same type match when both urls are
      // null.
      return (this.type.equals(that.type()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

}
