/*
 * A payload-free debug screen event, usable as the state's event.
 */
package com.norsavia.android.ui.fragments.debugscreen

data object ShowApplovinDebugger : DebugScreenViewEvent
