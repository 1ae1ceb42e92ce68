/*
 * True only for a non-null subscription that has not been unsubscribed.
 */
package com.norsavia.android.utils;

import rx.Subscription;

public final class Subscriptions {

  private Subscriptions() {
  }

  public static boolean isSubscribed(Subscription subscription) {
    return subscription != null && !subscription.isUnsubscribed();
  }
}
