package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * email, username and password serialize under their own names; submitted_from defaults to android.
 */
data class RegisterRequest(
    val email: String,
    val username: String,
    val password: String,
    @SerializedName("submitted_from") val submittedFrom: String = "android"
)
