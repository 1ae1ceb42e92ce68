/*
 * Request body for posting a comment; Gson writes the ids under snake_case keys, and postId and
 * commentId are both nullable.
 */
package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

data class CommentRequest(
    val content: String?,
    @SerializedName("post_id") val postId: Int?,
    @SerializedName("comment_id") val commentId: Int?,
    @SerializedName("submitted_from") val submittedFrom: String = "android"
) {
    /**
     * Gives a three-argument form that pins the source tag to "android".
     */
    constructor(content: String?, postId: Int?, commentId: Int?) : this(content, postId, commentId, "android")
}
