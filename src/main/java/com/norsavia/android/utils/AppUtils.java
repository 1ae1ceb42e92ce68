package com.norsavia.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppUtils {

  private static final String PREFS_NAME = "app_utils";
  private static final String UNIQUE_ID_KEY = "uniqueId";

  private AppUtils() {
  }

  /** A random id made on the first call and kept in preferences, so it stays the same for this install. */
  public static synchronized String getUniqueID(Context context) {
    SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    String id = preferences.getString(UNIQUE_ID_KEY, null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      preferences.edit().putString(UNIQUE_ID_KEY, id).apply();
    }
    return id;
  }
}
