package com.norsavia.android.utils.prefs;

import android.content.SharedPreferences;

/** One enum value stored by its name under a key in shared preferences. */
public class EnumPreference<T extends Enum<T>> {
  private final SharedPreferences preferences;
  private final Class<T> type;
  private final String key;
  private final T defaultValue;

  public EnumPreference(SharedPreferences preferences, Class<T> type, String key, T defaultValue) {
    this.preferences = preferences;
    this.type = type;
    this.key = key;
    this.defaultValue = defaultValue;
  }

}
