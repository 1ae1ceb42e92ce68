/*
 * Builds a content-report body in which the report type fills exactly one id field and sets the
 * object type; the other two id fields stay 0.
 */
package com.norsavia.android.data.models.request

import com.google.gson.annotations.SerializedName

class ReportRequest(reportType: ReportType, objectId: Int, val reason: String, @field:SerializedName("reported_by") private val reportedBy: Int) {
    
    @SerializedName("submitted_from") private val submittedFrom: String

    @SerializedName("comment_id") private var commentId: Int = 0
    
    @SerializedName("object_type") private var objectType: String? = null
    
    @SerializedName("user_id") private var userId: Int = 0
    
    @SerializedName("post_id") private var postId: Int = 0

    init {
        submittedFrom = "android"
        // For example, USER with objectId 42 gives user_id 42 and object_type "user", while
        // post_id and comment_id keep their default of 0.
        when (reportType) {
            ReportType.POST -> {
                postId = objectId
                objectType = "post"
            }
            ReportType.USER -> {
                userId = objectId
                objectType = "user"
            }
            ReportType.COMMENT -> {
                commentId = objectId
                objectType = "comment"
            }
        }
    }
}
