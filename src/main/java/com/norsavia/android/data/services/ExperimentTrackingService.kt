/*
 * Reports post experiment events to the API, sending a page view or a feed impression at most once
 * per post id for the life of this instance. Both public methods skip posts without an experiment
 * and check the id against their own in-memory list. They record the id there before handing off
 * to a shared sender. That sender submits a one-item list off the main thread and only logs
 * errors.
 */
package com.norsavia.android.data.services

import android.content.SharedPreferences
import com.norsavia.android.data.api.Api
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.internal.feed.FeedType
import com.norsavia.android.data.models.request.event.PostExperimentRequest
import com.norsavia.android.utils.prefs.StringPreference
import com.google.gson.Gson
import java.util.Locale
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class ExperimentTrackingService(
    prefs: SharedPreferences,
    private val gson: Gson,
    private val api: Api,
    private val uuid: String?
) {
    private val trackingStore = StringPreference(prefs, "experimentsTrackingStore", "")

    /**
     * Ids already reported as page views. The list is never cleared, so a later view of the same
     * post is not sent again.
     */
    private val viewedPostIds = mutableListOf<Int>()
    private val impressionPostIds = mutableListOf<Int>()

    private fun sendPostExperiment(
        post: Post,
        indexInFeed: Int,
        feedType: FeedType,
        action: String
    ) {
        // Position is reported 1-based.
        val postExperimentRequest = PostExperimentRequest(
            action,
            uuid,
            post.experiment,
            post.id,
            indexInFeed + 1,
            feedType.value.lowercase(Locale.getDefault())
        )
        // Success is ignored and failures only reach the log, so a dropped event is not retried.
        api.submitPostExperiment(listOf(postExperimentRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, ::logSendError)
    }

    fun trackPostView(post: Post, indexInFeed: Int, feedType: FeedType) {
        if (post.experiment == null) return
        if (viewedPostIds.contains(post.id)) return
        viewedPostIds.add(post.id)

        sendPostExperiment(post, indexInFeed, feedType, "pageview")
    }

    fun trackPostViewInList(post: Post, indexInFeed: Int, feedType: FeedType) {
        if (post.experiment == null) return
        if (impressionPostIds.contains(post.id)) return
        impressionPostIds.add(post.id)

        sendPostExperiment(post, indexInFeed, feedType, "feed_impression")
    }

    private fun logSendError(e: Throwable) {
        Timber.e(e, "error sending post experiment")
    }

}
