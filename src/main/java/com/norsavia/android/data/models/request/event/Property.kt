/*
 * Holds one named event property; its value may be null.
 */
package com.norsavia.android.data.models.request.event

data class Property(
    val name: String,
    val value: String?
)
