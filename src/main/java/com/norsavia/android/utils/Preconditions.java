/*
 * Runs the given action on the object only when the object is not null; null does nothing.
 */
package com.norsavia.android.utils;

import rx.functions.Action1;

public class Preconditions {

    public static <T> void runIfNotNull(T object, Action1<T> valid) {
        if (object != null) {
            valid.call(object);
        }
    }
}
