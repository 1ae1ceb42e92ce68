package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * email and password serialize under their own names; submitted_from defaults to android.
 */
data class LoginRequest(
    val email: String,
    val password: String,
    @SerializedName("submitted_from") val submittedFrom: String = "android"
)
