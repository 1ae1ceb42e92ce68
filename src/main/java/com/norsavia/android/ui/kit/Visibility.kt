/*
 * Extension helpers read and set View visibility; the conditional setters all route through
 * setVisibleIf.
 */
package com.norsavia.android.ui.kit

import android.view.View

val View.isGone: Boolean
    get() = visibility == View.GONE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.setGone() {
    visibility = View.GONE
}

fun View.setGoneIf(gone: Boolean) {
    setVisibleIf(!gone)
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setInvisibleIf(invisible: Boolean) {
    setVisibleIf(!invisible) { setInvisible() }
}


fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * The fallback defaults to GONE; setInvisibleIf swaps in INVISIBLE, so a false value hides the
 * view but keeps its layout space.
 */
fun View.setVisibleIf(visible: Boolean, or: View.() -> Unit = { setGone() }) =
    if (visible) setVisible() else or()
