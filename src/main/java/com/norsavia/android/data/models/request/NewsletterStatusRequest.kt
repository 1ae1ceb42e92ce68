/*
 * Body carrying a boolean newsletter status, with the source tag defaulting to "android".
 */
package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

data class NewsletterStatusRequest(
    val status: Boolean,
    @SerializedName("submitted_from") val submittedFrom: String = "android"
)
