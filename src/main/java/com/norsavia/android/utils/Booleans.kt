package com.norsavia.android.utils

/** A nullable Boolean read as false when it is null. */
fun Boolean?.getBoolean(): Boolean = this ?: false
