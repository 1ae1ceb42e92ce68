/*
 * Small text helpers: a blank check, short number labels and clickable substrings.
 */
package com.norsavia.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import rx.functions.Action1;

public final class Strings {

  private Strings() {
  }

  public static boolean isBlank(@Nullable CharSequence text) {
    // Trims first, so "  " counts as blank.
    return text == null || text.toString().trim().isEmpty();
  }

  /** 999 stays "999", 1500 becomes "1.5K", 2000000 becomes "2M". */
  public static String formatSuffix(long value) {
    if (Math.abs(value) < 1000) {
      return String.valueOf(value);
    }
    String[] suffixes = {"K", "M", "B"};
    double scaled = value;
    int index = -1;
    // Stops at B: 5000000000000 leaves scaled at 5000 and gives "5000B".
    while (Math.abs(scaled) >= 1000 && index < suffixes.length - 1) {
      scaled /= 1000;
      index++;
    }
    // Truncates to one decimal rather than rounding: 1999 gives 1.999, floored to 1.9, so "1.9K";
    // 999999 gives "999.9K", not "1M".
    String number = String.format(Locale.US, "%.1f", Math.floor(scaled * 10) / 10);
    // Drops a zero decimal, so 2000000 gives "2" plus "M".
    if (number.endsWith(".0")) {
      number = number.substring(0, number.length() - 2);
    }
    return number + suffixes[index];
  }

  /** Makes each of parts, where it stands in text, a link that hands its own text to onClick. */
  public static CharSequence applyIntermittentSpans(Action1<String> onClick, String text, String... parts) {
    SpannableString spannable = new SpannableString(text);
    for (String part : parts) {
      // Only the first occurrence of each part is linked; parts absent from text are skipped.
      int start = text.indexOf(part);
      if (start < 0) {
        continue;
      }
      spannable.setSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          onClick.call(part);
        }
      }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }
}
