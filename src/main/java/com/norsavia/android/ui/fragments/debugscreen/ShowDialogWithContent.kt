/*
 * A debug screen dialog holding one text value, compared by that text.
 */
package com.norsavia.android.ui.fragments.debugscreen

data class ShowDialogWithContent(val text: String) : DebugScreenViewDialog {

}
