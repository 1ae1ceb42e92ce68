/*
 * Immutable pair of nullable strings, an experiment id and a variation id, set once in the
 * constructor. It has value-based equals, hashCode and toString. The @SerializedName annotations
 * on the accessors carry the JSON names id and variation_id.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Experiment extends Experiment {

  private final String id;
  private final String variationId;

  public $$AutoValue_Experiment(
      @Nullable String id,
      @Nullable String variationId) {
    this.id = id;
    this.variationId = variationId;
  }

  @Nullable
  @SerializedName(value = "id")
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @SerializedName(value = "variation_id")
  @Override
  public String variationId() {
    return variationId;
  }

  @Override
  public String toString() {
    return "Experiment{"
         + "id=" + id
         + ", variationId=" + variationId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Experiment) {
      Experiment that = (Experiment) o;
      // Both fields are compared null-safely against any Experiment through its accessors. Two
      // instances with null ids and equal variationIds are therefore equal.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.variationId == null) ? (that.variationId() == null) : this.variationId.equals(that.variationId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the same two fields as equals, with
    // null counting as 0.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (variationId == null) ? 0 : this.variationId.hashCode();
    return h;
  }

}
