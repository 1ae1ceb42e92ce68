/*
 * Case-insensitive match of .gif anywhere in the URL, so "a.GIF?w=1" matches; null never does.
 */
package com.norsavia.android.utils;

import java.util.Locale;

public final class UrlUtils {

  private UrlUtils() {
  }

  public static boolean isGifUrl(String url) {
    return url != null && url.toLowerCase(Locale.US).contains(".gif");
  }
}
