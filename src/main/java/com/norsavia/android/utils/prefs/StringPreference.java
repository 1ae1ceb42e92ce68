/*
 * Binds one key and its default to a SharedPreferences file, with reads, writes, a presence check
 * and removal.
 */
package com.norsavia.android.utils.prefs;

import android.content.SharedPreferences;

/** One String value stored under a key in shared preferences. */
public class StringPreference {
  private final SharedPreferences preferences;
  private final String key;
  private final String defaultValue;

  public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public String get() {
    // Null when the key is unset and defaultValue is null.
    return preferences.getString(key, defaultValue);
  }

  public boolean isSet() {
    // True for any stored value, even one equal to the default.
    return preferences.contains(key);
  }

  public void set(String value) {
    preferences.edit().putString(key, value).apply();
  }

  public void remove() {
    // After removal get returns defaultValue again and isSet is false.
    preferences.edit().remove(key).apply();
  }
}
