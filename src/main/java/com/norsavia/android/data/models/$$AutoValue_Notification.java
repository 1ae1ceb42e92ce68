/*
 * Holds one immutable notification record whose seven values are set once in the constructor and
 * returned unchanged by the accessors. The class is abstract and package-private, so instances
 * come only from a subclass that calls this constructor. Accessors whose JSON key differs from the
 * method name carry @SerializedName (created_at, app_text). equals, hashCode and toString all read
 * the same fields in the same order, so records with equal contents compare and hash alike.
 */
package com.norsavia.android.data.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Notification extends Notification {

  public $$AutoValue_Notification(
      final int id,
      final String text,
      final String type,
      final int seen,
      final double createdAt,
      final String appText,
      final Properties properties) {
    // id, seen and createdAt are primitives and need no check. Each reference argument is checked
    // before it is stored, so no later method has to guard against a null text, type, appText or
    // properties.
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
  private final int seen;
  private final double createdAt;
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
  public int seen() {
    return seen;
  }

  @SerializedName("created_at")
  @Override
  public double createdAt() {
    return createdAt;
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
    return "Notification{"
        + "id=" + id + ", "
        + "text=" + text + ", "
        + "type=" + type + ", "
        + "seen=" + seen + ", "
        + "createdAt=" + createdAt + ", "
        + "appText=" + appText + ", "
        + "properties=" + properties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Notification through its accessors rather than its fields, so this
    // record equals an instance of another subclass that holds the same values.
    if (o instanceof Notification) {
      Notification that = (Notification) o;
      // createdAt compares by bit pattern rather than with ==, so NaN equals NaN and 0.0 differs
      // from -0.0, which matches what hashCode sees.
      return (this.id == that.id())
           && (this.text.equals(that.text()))
           && (this.type.equals(that.type()))
           && (this.seen == that.seen())
           && (Double.doubleToLongBits(this.createdAt) == Double.doubleToLongBits(that.createdAt()))
           && (this.appText.equals(that.appText()))
           && (this.properties.equals(that.properties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.seen;
    h *= 1000003;
    // Folds the 64-bit pattern of createdAt into an int the way Double.hashCode does. For 1.0 the
    // high half 0x3FF00000 XOR the low half 0 leaves 1072693248.
    h ^= (int) ((Double.doubleToLongBits(this.createdAt) >>> 32) ^ Double.doubleToLongBits(this.createdAt));
    h *= 1000003;
    h ^= this.appText.hashCode();
    h *= 1000003;
    h ^= this.properties.hashCode();
    return h;
  }

}
