/*
 * Compile-time numeric constants shared by the app; as static final primitives, their values are
 * inlined where they are read.
 */
package com.norsavia.android.utils;

public final class Constants {

    public static final long MIN_VIEWS_COUNT = 1;
    public static final long SHOPPING_CATEGORY_ID = 792335; // Shopping category
    public static final int PRELOAD_ITEM_COUNT = 5;
    public static final int MAX_IMAGE_SIZE = 2048;
    public static final int NEW_POSTS_CHECK_INTERVAL = 30;
    public static final int POSTS_PER_PAGE = 20;
    public static final int PREFS_BASE_KEY = 1_000_000;
}
