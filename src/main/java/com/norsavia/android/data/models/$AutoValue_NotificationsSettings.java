/*
 * Immutable value holding two Settings, email and android, with equality and hashing based on
 * both.
 */
package com.norsavia.android.data.models;

abstract class $AutoValue_NotificationsSettings extends NotificationsSettings {

  private final Settings email;
  private final Settings android;

  public $AutoValue_NotificationsSettings(
      final Settings email,
      final Settings android) {
    // A null for either argument throws NullPointerException naming that argument, so the
    // accessors, equals and hashCode can use both fields without checks.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (android == null) {
      throw new NullPointerException("Null android");
    }
    this.android = android;
  }

  @Override
  public Settings email() {
    return email;
  }

  @Override
  public Settings android() {
    return android;
  }

  @Override
  public String toString() {
    return "NotificationsSettings{"
        + "email=" + email
        + ", "
        + "android=" + android
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any NotificationsSettings with matching
    // settings is equal.
    if (o instanceof NotificationsSettings) {
      final NotificationsSettings that = (NotificationsSettings) o;
      return (this.email.equals(that.email()))
          && (this.android.equals(that.android()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both hashes with multiplier 1000003, letting int overflow wrap.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= email.hashCode();
    h$ *= 1000003;
    h$ ^= android.hashCode();
    return h$;
  }
}
