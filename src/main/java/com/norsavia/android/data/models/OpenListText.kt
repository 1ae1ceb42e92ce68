/*
 * Parcelable holder of a nullable integer and nullable text.
 */
package com.norsavia.android.data.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenListText(val after: Int?, val text: String?) : Parcelable
