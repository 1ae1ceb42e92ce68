/*
 * Holds a user's four optional totals as boxed Long values, so a total that was not supplied stays
 * null rather than becoming 0. equals and hashCode follow the same four fields in the same order.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_User_Statistics extends User.Statistics {

  public $$AutoValue_User_Statistics(
      final @Nullable Long totalViews,
      final @Nullable Long totalUpvotes,
      final @Nullable Long totalPosts,
      final @Nullable Long popularPosts) {
    this.totalViews = totalViews;
    this.totalUpvotes = totalUpvotes;
    this.totalPosts = totalPosts;
    this.popularPosts = popularPosts;
  }

  private final @Nullable Long totalViews;
  private final @Nullable Long totalUpvotes;
  private final @Nullable Long totalPosts;
  private final @Nullable Long popularPosts;

  @SerializedName("total_views")
  @Nullable
  @Override
  public Long totalViews() {
    return totalViews;
  }

  /**
   * The JSON key total_score feeds the accessor named totalUpvotes. The next two accessors
   * likewise read total_regular_format_posts and total_featured_posts.
   */
  @SerializedName("total_score")
  @Nullable
  @Override
  public Long totalUpvotes() {
    return totalUpvotes;
  }

  @SerializedName("total_regular_format_posts")
  @Nullable
  @Override
  public Long totalPosts() {
    return totalPosts;
  }

  @SerializedName("total_featured_posts")
  @Nullable
  @Override
  public Long popularPosts() {
    return popularPosts;
  }

  @Override
  public String toString() {
    return "Statistics{"
        + "totalViews=" + totalViews + ", "
        + "totalUpvotes=" + totalUpvotes + ", "
        + "totalPosts=" + totalPosts + ", "
        + "popularPosts=" + popularPosts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof User.Statistics) {
      User.Statistics that = (User.Statistics) o;
      // Long.equals compares values, so two separately boxed 1000L totals match. A null total
      // matches only another null and never matches 0L.
      return ((this.totalViews == null) ? (that.totalViews() == null) : this.totalViews.equals(that.totalViews()))
           && ((this.totalUpvotes == null) ? (that.totalUpvotes() == null) : this.totalUpvotes.equals(that.totalUpvotes()))
           && ((this.totalPosts == null) ? (that.totalPosts() == null) : this.totalPosts.equals(that.totalPosts()))
           && ((this.popularPosts == null) ? (that.popularPosts() == null) : this.popularPosts.equals(that.popularPosts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each present total contributes its Long.hashCode, which folds the high and low 32 bits
    // together, so a total of 5 contributes 5. A null total contributes 0, the same as a total of
    // 0, although equals still tells the two apart.
    h ^= (totalViews == null) ? 0 : this.totalViews.hashCode();
    h *= 1000003;
    h ^= (totalUpvotes == null) ? 0 : this.totalUpvotes.hashCode();
    h *= 1000003;
    h ^= (totalPosts == null) ? 0 : this.totalPosts.hashCode();
    h *= 1000003;
    h ^= (popularPosts == null) ? 0 : this.popularPosts.hashCode();
    return h;
  }

}
