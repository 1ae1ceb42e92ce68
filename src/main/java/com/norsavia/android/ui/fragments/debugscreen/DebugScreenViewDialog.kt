/*
 * Dialog states for the debug screen; ShowDialogWithContent carries plain text to display.
 */
package com.norsavia.android.ui.fragments.debugscreen

internal sealed interface DebugScreenViewDialog

internal data class ShowDialogWithContent(val content: String) : DebugScreenViewDialog
