/*
 * Builds the event body for a post shown under a content experiment, with one device identifier
 * and a fixed list of named properties; Gson writes topic, identifiers, properties and the
 * submitted_from tag.
 */
package com.norsavia.android.data.models.request.event

import com.norsavia.android.data.models.Experiment
import com.google.gson.annotations.SerializedName

class PostExperimentRequest(val topic: String, uuid: String?, experiment: Experiment?, postId: Int, positionInFeed: Int, feedCategory: String?) {
    val identifiers: MutableList<Identifier> = arrayListOf()
    val properties: MutableList<Property> = arrayListOf()

    @SerializedName("submitted_from")
    private val submittedFrom = "android"

    init {
        identifiers.add(Identifier("android_udid", uuid))

        properties.add(Property("content_experiment_post_id", postId.toString()))
        // A null experiment leaves the id and variation values null instead of dropping these
        // entries.
        properties.add(Property("content_experiment_id", experiment?.id()))
        properties.add(Property("content_experiment_variation", experiment?.variationId()))
        properties.add(Property("post_id", postId.toString()))
        properties.add(Property("position_in_feed", positionInFeed.toString()))
        properties.add(Property("feed", feedCategory))
    }

}
