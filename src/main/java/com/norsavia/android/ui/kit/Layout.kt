/*
 * Adds a ViewGroup shortcut that inflates a layout with itself as parent, detached unless
 * attachToRoot is set.
 */
package com.norsavia.android.ui.kit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
