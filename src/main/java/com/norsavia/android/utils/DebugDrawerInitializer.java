package com.norsavia.android.utils;

import android.app.Activity;

public interface DebugDrawerInitializer {

    void init(Activity activity);

    /**
     * A release build installs no debug drawer.
     */
    DebugDrawerInitializer RELEASE = activity -> { };
}
