/*
 * Holds two optional share links, one for Android and one default. equals and hashCode are
 * value-based and treat null as a distinct value.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SharableUrls extends SharableUrls {

  public $$AutoValue_SharableUrls(
      final @Nullable String android,
      final @Nullable String defaultUrl) {
    this.android = android;
    this.defaultUrl = defaultUrl;
  }

  private final @Nullable String android;
  private final @Nullable String defaultUrl;

  @Nullable
  @Override
  public String android() {
    return android;
  }

  /**
   * Maps to the JSON key default. Because default is a Java keyword, it cannot serve as the
   * accessor name.
   */
  @SerializedName("default")
  @Nullable
  @Override
  public String defaultUrl() {
    return defaultUrl;
  }

  @Override
  public String toString() {
    return "SharableUrls{"
        + "android=" + android + ", "
        + "defaultUrl=" + defaultUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SharableUrls) {
      SharableUrls that = (SharableUrls) o;
      return ((this.android == null) ? (that.android() == null) : this.android.equals(that.android()))
           && ((this.defaultUrl == null) ? (that.defaultUrl() == null) : this.defaultUrl.equals(that.defaultUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both links null, the result is 1000003 squared, wrapped to int: 1000006000009 reduces
    // to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (android == null) ? 0 : this.android.hashCode();
    h *= 1000003;
    h ^= (defaultUrl == null) ? 0 : this.defaultUrl.hashCode();
    return h;
  }

}
