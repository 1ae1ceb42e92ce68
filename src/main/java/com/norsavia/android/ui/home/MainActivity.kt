/*
 * Hosts the home fragment, opens the screen a tapped notification names, and starts the debug
 * drawer, push token check and ads at creation. onCreate adds the home fragment on a fresh start
 * and sets an ads listener that may show an interstitial after a post closes. It also installs a
 * back handler that asks the home fragment first, and asks once for notification permission.
 * Notification extras are read in both onCreate and onNewIntent, then removed so each tap acts
 * once.
 */
package com.norsavia.android.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.api.Api
import com.norsavia.android.data.api.NotificationsApi
import com.norsavia.android.data.api.ads.AbAdsManager
import com.norsavia.android.data.api.ads.AbInterstitialAdWrapper
import com.norsavia.android.data.api.ads.InterstitialAdManager
import com.norsavia.android.data.api.ads.OnAbInterstitialAdLoadedListener
import com.norsavia.android.data.api.ads.PostScreenListener
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.repository.AppSettingsRepository
import com.norsavia.android.data.services.UserSession
import com.norsavia.android.notifications.MessagingTokenManager
import com.norsavia.android.notifications.NotificationData
import com.norsavia.android.notifications.toNotificationModel
import com.norsavia.android.ui.activities.PostActivity
import com.norsavia.android.ui.fragments.home.HomeFragment
import com.norsavia.android.utils.DebugDrawerInitializer
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher: hosts the home screen, opens what a tapped push notification names, and starts
 * the push token check and the ads.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), HomeFragment.CategoryListener {

    @Inject
    lateinit var messagingTokenManager: MessagingTokenManager

    @Inject
    lateinit var debugDrawerInitializer: DebugDrawerInitializer

    @Inject
    lateinit var session: UserSession

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var notificationsApi: NotificationsApi

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var tracker: RootTracker

    @Inject
    lateinit var abAdsManager: AbAdsManager

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    /**
     * This is a field because result launchers must be registered before the activity reaches the
     * started state. Only the grant result is tracked.
     */
    private val notificationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            tracker.trackNotificationPermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After re-creation the fragment manager restores the home fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, HomeFragment.newInstance(), HOME_TAG)
                .commitNow()
        }
        debugDrawerInitializer.init(this)
        messagingTokenManager.checkTokenStatus()
        abAdsManager.setPostScreenListener(object : PostScreenListener {
            override fun onPostOpened() {
            }

            // Closing a post is the only trigger for an interstitial here. Opening one does
            // nothing.
            override fun onPostClosed() {
                showInterstitialIfDue()
            }
        })
        abAdsManager.init(this)
        // The home fragment gets the first chance to consume back. If it declines, this callback
        // turns itself off and dispatches back again, so the next handler or the default finish
        // runs. Without turning off first, the dispatch would call this same callback again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val home = supportFragmentManager.findFragmentByTag(HOME_TAG) as? OnBackAction
                // `!= true` also covers a missing fragment or one that does not implement
                // OnBackAction, since both give null.
                if (home?.onBackClick() != true) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        askNotificationPermissionOnce()
        handleNotificationIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced so later reads of `intent` see the latest one.
        setIntent(intent)
        handleNotificationIntent(intent)
    }

    override fun onCategorySelected(categoryId: Int, categoryName: String) {
        CategoryActivity.startActivity(this, categoryId, categoryName)
    }

    override fun onLoggedOut() {
        session.logout()
    }

    /**
     * A data push carries the notification as JSON; a post push carries the post id. The extras
     * are removed once handled, so a re-created activity does not open the screen again.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val data = extras.getString(NotificationData.DATA_KEY)
        val postId = extras.getString(NotificationData.POST_ID_KEY)
        // When both keys are present, the JSON payload wins and the post id is ignored.
        if (data != null) {
            // If the JSON does not parse, nothing opens, but the extras are still removed below.
            data.toNotificationModel(gson)?.let { notification ->
                tracker.trackNotificationOpen(notification.getPostId())
                notification.getIntentByNotificationType(this)?.let { startActivity(it) }
            }
        } else if (postId != null) {
            // A non-numeric id such as "abc" gives null and is skipped. "123" opens post 123.
            postId.toIntOrNull()?.let { id ->
                tracker.trackNotificationOpen(
                    id,
                    extras.getString(NotificationData.CAMPAIGN_NAME_KEY) ?: "",
                    extras.getLong(NotificationData.PUSH_RECEIVED_TIMESTAMP_KEY)
                )
                startActivity(PostActivity.getActivityIntent(this, Post.create(id)))
            }
        } else {
            // Neither key is present, so there is nothing to clear.
            return
        }
        // The type key is removed too, though it is not read here.
        listOf(
            NotificationData.DATA_KEY, NotificationData.TYPE_KEY, NotificationData.POST_ID_KEY,
            NotificationData.CAMPAIGN_NAME_KEY, NotificationData.PUSH_RECEIVED_TIMESTAMP_KEY
        ).forEach { intent.removeExtra(it) }
    }

    /**
     * Asks once, on Android 13 and later, for the permission to post notifications.
     */
    private fun askNotificationPermissionOnce() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            appSettingsRepository.notificationPermissionRequested
        ) return
        // The flag is set before the check, so the user is never asked again, even when the
        // permission was already granted or the dialog is dismissed.
        appSettingsRepository.notificationPermissionRequested = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun showInterstitialIfDue() {
        // An interstitial loads only when ads may be requested and the manager approves it for the
        // current ads config.
        if (!abAdsManager.canRequestAds() ||
            !interstitialAdManager.shouldLoadInterstitial(abAdsManager.adsConfig)
        ) return
        abAdsManager.loadInterstitial(object : OnAbInterstitialAdLoadedListener {
            override fun onLoad(abInterstitialAdWrapper: AbInterstitialAdWrapper) {
                // A failed load, or an ad that is not ready, is dropped without a retry.
                if (abInterstitialAdWrapper.readyToShow()) abInterstitialAdWrapper.show()
            }

            override fun onFailed() {
            }
        }, this)
    }

    companion object {
        /**
         * This tag links the fragment added in onCreate to the lookup in the back handler.
         */
        private const val HOME_TAG = "home_screen"
    }
}
