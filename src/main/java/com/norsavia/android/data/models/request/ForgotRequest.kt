/*
 * Password-reset body carrying an email plus a default source tag.
 */
package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

data class ForgotRequest(
    val email: String,
    @SerializedName("submitted_from") val submittedFrom: String = "android"
)
