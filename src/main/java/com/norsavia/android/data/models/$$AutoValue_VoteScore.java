/*
 * Holds a score and an id as an immutable pair with value-based equality and hashing.
 */
package com.norsavia.android.data.models;

abstract class $$AutoValue_VoteScore extends VoteScore {

  public $$AutoValue_VoteScore(
      final int score,
      final int id) {
    this.score = score;
    this.id = id;
  }

  private final int score;
  private final int id;

  @Override
  public int score() {
    return score;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String toString() {
    return "VoteScore{"
        + "score=" + score + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoteScore) {
      VoteScore that = (VoteScore) o;
      return (this.score == that.score())
           && (this.id == that.id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For score 2 and id 5: 1 * 1000003 = 1000003, and XOR 2 gives 1000001. Multiplying by 1000003
    // wraps in int arithmetic to -723379965, and XOR 5 gives -723379962.
    h *= 1000003;
    h ^= this.score;
    h *= 1000003;
    h ^= this.id;
    return h;
  }

}
