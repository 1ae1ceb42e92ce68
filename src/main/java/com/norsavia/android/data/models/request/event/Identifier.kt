/*
 * Holds one typed identifier for an event request; its value may be null.
 */
package com.norsavia.android.data.models.request.event

data class Identifier(
    val type: String,
    val value: String?
)
