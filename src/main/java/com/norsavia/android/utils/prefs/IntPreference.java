/*
 * Binds one key and its default to a SharedPreferences file: get reads the int, set writes it.
 */
package com.norsavia.android.utils.prefs;

import android.content.SharedPreferences;

/** One int value stored under a key in shared preferences. */
public class IntPreference {
  private final SharedPreferences preferences;
  private final String key;
  private final int defaultValue;

  public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public int get() {
    // A key stored under another type makes getInt throw ClassCastException.
    return preferences.getInt(key, defaultValue);
  }

  public void set(int value) {
    // apply updates memory at once and disk in the background.
    preferences.edit().putInt(key, value).apply();
  }
}
