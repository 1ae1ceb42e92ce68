/*
 * A null-safe emptiness check: true for a null list or one with no elements.
 */
package com.norsavia.android.utils;

import java.util.List;

public class Lists {

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
