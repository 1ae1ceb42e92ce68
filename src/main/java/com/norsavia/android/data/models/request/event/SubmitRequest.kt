/*
 * Builds an event body that carries only identifiers: the push token and user entries appear only
 * when the push token is non-blank.
 */
package com.norsavia.android.data.models.request.event

import com.google.gson.annotations.SerializedName

class SubmitRequest(val topic: String, pushToken: String?, uuid: String, userId: String?) {
    val identifiers: MutableList<Identifier> = arrayListOf()

    @SerializedName("submitted_from")
    private val submittedFrom = "android"

    init {
        if (!pushToken.isNullOrBlank()) {
            identifiers.add(Identifier("android_push_token", pushToken))
        }

        // The device id is always added, so the list is never empty.
        identifiers.add(Identifier("android_udid", uuid))

        if (!pushToken.isNullOrBlank()) {
            identifiers.add(Identifier("bp_user", userId))
        }
    }

}
