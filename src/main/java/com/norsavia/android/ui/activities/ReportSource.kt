/*
 * Carries free-form string pairs describing where a report started.
 */
package com.norsavia.android.ui.activities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportSource(
    val map: Map<String, String> = mapOf()
): Parcelable
