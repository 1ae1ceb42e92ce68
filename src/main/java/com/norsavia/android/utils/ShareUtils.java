package com.norsavia.android.utils;

import android.content.Context;
import android.content.Intent;

public final class ShareUtils {

  private ShareUtils() {
  }

  /** Offers the post's link to the apps that share plain text. */
  public static void sharePost(String url, Context context) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, url);
    context.startActivity(Intent.createChooser(intent, null));
  }
}
