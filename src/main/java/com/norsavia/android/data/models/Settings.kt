/*
 * Five boolean flags read and written by Gson under the JSON keys given in @SerializedName, so the
 * Kotlin property names differ from the keys.
 */
package com.norsavia.android.data.models

import com.google.gson.annotations.SerializedName

data class Settings(
        @SerializedName("n_comment_reply") val commentReply: Boolean,
        @SerializedName("n_open_list_author") val openListAuthor: Boolean,
        @SerializedName("n_open_list_contributor") val openListContributor: Boolean,
        @SerializedName("n_post_author") val postAuthor: Boolean,
        @SerializedName("n_post_comment") val postComment: Boolean
)
