/*
 * An event asking the fragment to copy the given text to the clipboard.
 */
package com.norsavia.android.ui.fragments.debugscreen

internal data class CopyToClipBoard(val text: String) : DebugScreenViewEvent
