/*
 * Body naming one notification by integer id, plus a default source tag.
 */
package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

data class NotificationMarkRequest(
    val id: Int,
    @SerializedName("submitted_from") val submittedFrom: String = "android"
)
