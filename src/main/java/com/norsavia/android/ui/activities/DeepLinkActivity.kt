package com.norsavia.android.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.models.Post
import com.norsavia.android.ui.home.MainActivity
import com.norsavia.android.utils.Strings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the base class, and it injects fields before onCreate's body runs.
 */
@AndroidEntryPoint
class DeepLinkActivity : Hilt_DeepLinkActivity() {

    @Inject
    lateinit var tracker: RootTracker

    /**
     * Handles incoming deep links.
     *
     * `/post` with a `post_id` query parameter opens that [Post] on top of [MainActivity];
     * `/home` and any other path open [MainActivity] only.
     *
     * [MainActivity] is added as the parent stack when the builder has no intents yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskStackBuilder = TaskStackBuilder.create(this)
        // A freshly created builder has no intents, so MainActivity always sits at the bottom of
        // the stack.
        if (taskStackBuilder.intentCount == 0) {
            taskStackBuilder.addNextIntentWithParentStack(Intent(this, MainActivity::class.java))
        }
        val path: String? = with(intent?.data) {
            this?.path
        }
        // Only links carrying data reach the tracker; the full URI string includes its query.
        val url = intent?.data?.toString()
        url?.let {
            tracker.trackCampaignParameters(it)
        }
        when (path) {
            "/post" -> intent.data?.apply {
                with(getQueryParameter("post_id")) {
                    // A missing, blank or non-numeric post_id leaves only MainActivity on the
                    // stack.
                    if (!Strings.isBlank(this)) {
                        try {
                            // Values like "12a" or ones beyond Int range throw here and are only
                            // logged.
                            val id = Integer.parseInt(this!!)
                            val activityIntent = PostActivity.getActivityIntent(this@DeepLinkActivity, Post.create(id))
                            activityIntent?.let {
                                taskStackBuilder.addNextIntent(it)
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            "/home" -> {
                // Home action does not require any additional data; the main task already has it
            }
        }
        // The whole stack launches at once, and finishing keeps this routing activity out of back
        // navigation.
        taskStackBuilder.startActivities()
        finish()
    }
}
