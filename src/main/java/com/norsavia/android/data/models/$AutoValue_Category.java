/*
 * Immutable holder for a category's id and name, with equality, hashing and text form built from
 * both values. It is abstract, so instances come from a subclass.
 */
package com.norsavia.android.data.models;

abstract class $AutoValue_Category extends Category {

  private final int id;

  private final String name;

  public $AutoValue_Category(
      final int id,
      final String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public int id() {
    return this.id;
  }

  @Override
  public String name() {
    return this.name;
  }

  @Override
  public String toString() {
    return "Category{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Accepts any Category, not only this class, and compares through its accessors. A null name
    // equals only a null name.
    if (object instanceof Category) {
      Category that = (Category) object;
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    return h$;
  }

}
