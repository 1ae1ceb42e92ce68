/*
 * Maps the string codes "mrec" and "native" to enum entries.
 */
package com.norsavia.android.data.api.ads.model

enum class MrecType(val value: String) {
    Mrec("mrec"),
    Native("native");


    companion object {
        fun fromValue(value: String?): MrecType {
            // The comparison is case-sensitive, so "native" gives Native while "NATIVE" or null
            // gives Mrec.
            return entries.firstOrNull { it.value == value } ?: Mrec
        }
    }
}
