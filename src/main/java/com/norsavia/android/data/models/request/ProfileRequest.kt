/*
 * Profile update body whose property names differ from the snake_case keys Gson writes, so a
 * property rename leaves the JSON unchanged but editing an annotation changes the key.
 */
package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

data class ProfileRequest(
    @SerializedName("display_name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("homepage_url") val homepage: String,
    @SerializedName("facebook_url") val facebook: String,
    @SerializedName("twitter_url") val twitter: String,
    @SerializedName("flickr_url") val flickr: String = "",
    @SerializedName("submitted_from") val submittedFrom: String = "android"
)
