/*
 * Login body for an external provider. It carries the provider name, id, email and access token,
 * plus optional profile fields that are serialized under snake_case JSON names.
 */
package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

data class ThirdPartyLoginRequest(val provider: String,
                             val id: String?,
                             val email: String?,
                             val username: String? = null,
                             @SerializedName("access_token") val token: String?,
                             @SerializedName("first_name") val firstName: String? = null,
                             @SerializedName("last_name") val lastName: String? = null,
                             @SerializedName("display_name") val displayName: String? = null,
                             @SerializedName("picture_url") val imageUrl: String? = null,
                             @SerializedName("request_origin") val origin: String = "android")
