/*
 * Content-submission body with an id, title, description, type and optional image. submitted_from
 * is declared in the class body, so it is serialized as android but left out of equals, hashCode
 * and copy.
 */
package com.norsavia.android.data.models.request

import com.norsavia.android.data.models.ImageInfo
import com.google.gson.annotations.SerializedName

data class SubmissionRequest(val id: Int,
                        val title: String,
                        val description: String,
                        val type: String,
                        val image: ImageInfo? = null) {
    @SerializedName("submitted_from")
    private val submittedFrom = "android"
}
