/*
 * A single back-click callback; implementers return a boolean for the caller to act on.
 */
package com.norsavia.android.ui.home;

public interface OnBackAction {
    boolean onBackClick();
}
