package com.norsavia.android.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public final class Toaster {

  private Toaster() {
  }

  /** A snackbar over the activity's content, with Snackbar's duration; nothing without an activity. */
  public static void showMessage(Context context, String message, int duration) {
    if (context instanceof Activity) {
      Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, duration).show();
    }
  }

  public static void showToast(Context context, String message, int duration) {
    Toast.makeText(context, message, duration).show();
  }
}
