/*
 * Builds the event body for a submitted post, with identifiers collected in the order push token,
 * device id, user, and the post id as the only property.
 */
package com.norsavia.android.data.models.request.event

import com.google.gson.annotations.SerializedName

class PostSubmitRequest(val topic: String, pushToken: String?, uuid: String, userId: String?, postId: Int) {
    val identifiers: MutableList<Identifier> = arrayListOf()
    val properties: MutableList<Property> = arrayListOf()

    @SerializedName("submitted_from")
    private val submittedFrom = "android"

    init {
        if (!pushToken.isNullOrBlank()) {
            identifiers.add(Identifier("android_push_token", pushToken))
        }

        identifiers.add(Identifier("android_udid", uuid))

        // The user entry is added only when the push token is non-blank, and userId itself may
        // still be null here.
        if (!pushToken.isNullOrBlank()) {
            identifiers.add(Identifier("bp_user", userId))
        }

        properties.add(Property("post_id", postId.toString()))
    }

}
