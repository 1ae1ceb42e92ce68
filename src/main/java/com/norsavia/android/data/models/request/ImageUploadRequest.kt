/*
 * Holds only the source tag, written under its Kotlin name with no SerializedName.
 */
package com.norsavia.android.data.models.request

data class ImageUploadRequest(
    val submittedFrom: String = "android"
)
