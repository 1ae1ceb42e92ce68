package com.norsavia.android.utils;

import android.app.Activity;

import unnamed.DebugDrawers;

public interface DebugDrawerInitializer {

    void init(Activity activity);

    /**
     * Delegates to DebugDrawers.initRelease with the same activity.
     */
    DebugDrawerInitializer RELEASE = DebugDrawers::initRelease;
}
