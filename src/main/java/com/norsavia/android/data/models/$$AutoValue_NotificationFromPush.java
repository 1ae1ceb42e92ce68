/*
 * Holds one immutable notification as carried by a push message, with nine values set once in the
 * constructor and read back through accessors. Compared with Notification, seen is a boolean,
 * createdAt is an optional String rather than a double, and two optional thumbnail strings are
 * added. equals and hashCode read the same nine fields in the same order, so equal records always
 * hash alike.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_NotificationFromPush extends NotificationFromPush {

  public $$AutoValue_NotificationFromPush(
      final int id,
      final String text,
      final String type,
      final boolean seen,
      final @Nullable String createdAt,
      final @Nullable String thumb,
      final @Nullable String thumbSquare,
      final String appText,
      final Properties properties) {
    // Only text, type, appText and properties are required. createdAt, thumb and thumbSquare are
    // stored as given and may be null, which toString prints as the word null.
    this.id = id;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.seen = seen;
    this.createdAt = createdAt;
    this.thumb = thumb;
    this.thumbSquare = thumbSquare;
    if (appText == null) {
      throw new NullPointerException("Null appText");
    }
    this.appText = appText;
    if (properties == null) {
      throw new NullPointerException("Null properties");
    }
    this.properties = properties;
  }

  private final int id;
  private final String text;
  private final String type;
  private final boolean seen;
  private final @Nullable String createdAt;
  private final @Nullable String thumb;
  private final @Nullable String thumbSquare;
  private final String appText;
  private final Properties properties;

  @Override
  public int id() {
    return id;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public boolean seen() {
    return seen;
  }

  @SerializedName("created_at")
  @Nullable
  @Override
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public String thumb() {
    return thumb;
  }

  @SerializedName("thumb_square")
  @Nullable
  @Override
  public String thumbSquare() {
    return thumbSquare;
  }

  @SerializedName("app_text")
  @Override
  public String appText() {
    return appText;
  }

  @Override
  public Properties properties() {
    return properties;
  }

  @Override
  public String toString() {
    return "NotificationFromPush{"
        + "id=" + id + ", "
        + "text=" + text + ", "
        + "type=" + type + ", "
        + "seen=" + seen + ", "
        + "createdAt=" + createdAt + ", "
        + "thumb=" + thumb + ", "
        + "thumbSquare=" + thumbSquare + ", "
        + "appText=" + appText + ", "
        + "properties=" + properties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The three optional strings use a null-aware comparison. A null field matches only a null
    // from the other side, and a non-null one defers to String.equals, so an empty string and null
    // count as different.
    if (o instanceof NotificationFromPush) {
      NotificationFromPush that = (NotificationFromPush) o;
      return (this.id == that.id())
           && (this.text.equals(that.text()))
           && (this.type.equals(that.type()))
           && (this.seen == that.seen())
           && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
           && ((this.thumb == null) ? (that.thumb() == null) : this.thumb.equals(that.thumb()))
           && ((this.thumbSquare == null) ? (that.thumbSquare() == null) : this.thumbSquare.equals(that.thumbSquare()))
           && (this.appText.equals(that.appText()))
           && (this.properties.equals(that.properties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, so the order of the fields
    // matters. A null adds 0, and a boolean adds 1231 or 1237, the values Boolean.hashCode uses.
    // For seen true, the fourth step XORs 1231 into the running value.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.seen ? 1231 : 1237;
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h *= 1000003;
    h ^= (thumb == null) ? 0 : this.thumb.hashCode();
    h *= 1000003;
    h ^= (thumbSquare == null) ? 0 : this.thumbSquare.hashCode();
    h *= 1000003;
    h ^= this.appText.hashCode();
    h *= 1000003;
    h ^= this.properties.hashCode();
    return h;
  }

}
