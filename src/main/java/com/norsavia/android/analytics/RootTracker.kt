/*
 * Fans analytics calls out to a list of Tracker implementations, which the constructor fills with
 * one FirebaseTracker. Each screen-specific track method maps its boolean, enum or id argument to
 * fixed category, action and label strings and hands them to dispatchEvent. dispatchEvent passes
 * the triple to every tracker. trackEvent, trackScreen, trackCampaignParameters and
 * setUserProperty forward their arguments in the same way. The object registers itself as a remote
 * config listener, so the A/B attributes are pushed as user properties once at construction and
 * again after each config update.
 */
package com.norsavia.android.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.norsavia.android.data.api.RemoteConfigHandler
import pl.aprilapps.easyphotopicker.EasyImage
import timber.log.Timber
import javax.inject.Singleton

@Singleton
class RootTracker(context: Context, val remoteConfig: RemoteConfigHandler) :
    RemoteConfigHandler.OnRemoteConfigChangeListener {
    /**
     * Calls reach the trackers in list order; the list is filled only in init.
     */
    val trackers: MutableList<Tracker>

    init {
        trackers = ArrayList()
        // The FirebaseTracker must be in the list before the first push below, or the initial A/B
        // attributes would reach no tracker.
        trackers.add(FirebaseTracker(context))
        pushAbConfigAttributes()
        // The listener is registered last, so config updates are handled only after the first push
        // has finished.
        remoteConfig.addUpdateListener(this)
    }

    /**
     * Each entry of the A/B attribute map becomes one user property on every tracker. An empty map
     * sets nothing. A key that drops out of a later config is never cleared here.
     */
    fun pushAbConfigAttributes() {
        for ((key, value) in remoteConfig.getAbConfigAttributes()) {
            setUserProperty(key, value)
        }
    }

    /**
     * For FirebaseTracker, the category becomes the event name, the action the parameter name, and
     * the label the value. Example: ("Feed Page", "Share", "Click") logs event Feed_Page with
     * Share = "Click".
     */
    fun dispatchEvent(category: String, action: String, label: String) {
        for (tracker in trackers) {
            tracker.trackEvent(category, action, label)
        }
    }

    /**
     * Called by RemoteConfigHandler after a change, and sends all current A/B attributes again.
     */
    override fun onConfigUpdated() {
        pushAbConfigAttributes()
    }

    /**
     * A null value is passed unchanged to each tracker.
     */
    fun setUserProperty(key: String, value: String?) {
        for (tracker in trackers) {
            tracker.setUserProperty(key, value)
        }
    }

    /**
     * Example: isFacebook = true sends ("Authentication", "Facebook", "Click"); false sends Google
     * as the action.
     */
    fun trackAuthenticationClick(isFacebook: Boolean) {
        dispatchEvent(
            CATEGORY_AUTHENTICATION,
            if (isFacebook) ACTION_FACEBOOK else ACTION_GOOGLE,
            LABEL_CLICK
        )
    }

    fun trackCampaignParameters(campaignParameters: String) {
        for (tracker in trackers) {
            tracker.trackCampaign(campaignParameters)
        }
    }

    /**
     * Like the other isInList methods, only the category varies: Open List when the post sits
     * inside a list, Single Post otherwise.
     */
    fun trackCommentStatsClick(isInList: Boolean) {
        dispatchEvent(
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST,
            ACTION_COMMENTS_STATS,
            LABEL_CLICK
        )
    }

    fun trackEditProfileSaveClick() {
        dispatchEvent(CATEGORY_EDIT_PROFILE, ACTION_SAVE, LABEL_CLICK)
    }

    /**
     * The slots are reversed here: the event-style constant fills the category and the
     * list/single-post context fills the label. FirebaseTracker therefore logs event
     * ARTICLE_COMPLETED with parameter End_Of_Content set to "Open List" or "Single Post".
     */
    fun trackEndOfContent(isInList: Boolean) {
        dispatchEvent(
            BOMP_EVENT_ARTICLE_COMPLETED,
            ACTION_END_OF_CONTENT,
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST
        )
    }

    /**
     * The screen becomes the parameter name and context the value. Through FirebaseTracker a
     * screen longer than 24 characters after sanitizing is cut, and context past 36 characters is
     * dropped.
     */
    fun trackError(screen: String, context: String) {
        dispatchEvent(BOMP_EVENT_OOPS_ERROR, screen, context)
    }

    /**
     * Unlike dispatchEvent, the event name and bundle are passed through unsanitized; params
     * defaults to null.
     */
    fun trackEvent(event: String, params: Bundle? = null) {
        for (tracker in trackers) {
            tracker.trackEvent(event, params)
        }
    }

    fun trackFabShareClick(isInList: Boolean) {
        dispatchEvent(
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST,
            ACTION_FIXED_SHARE,
            LABEL_CLICK
        )
    }

    fun trackFeedPageCommentsClick() {
        dispatchEvent(CATEGORY_FEED_PAGE, ACTION_COMMENTS, LABEL_CLICK)
    }

    /**
     * Example: isImage = true sends ("Feed Page", "Cover Image", "Click"), and false sends Title
     * as the action.
     */
    fun trackFeedPageItemClick(isImage: Boolean) {
        dispatchEvent(
            CATEGORY_FEED_PAGE,
            if (isImage) ACTION_COVER_IMAGE else ACTION_TITLE,
            LABEL_CLICK
        )
    }

    /**
     * Labelled View rather than Click, because it records a page being reached.
     */
    fun trackFeedPageNewPage() {
        dispatchEvent(CATEGORY_FEED_PAGE, ACTION_NEW_PAGE, LABEL_VIEW)
    }

    fun trackFeedPageNewStoriesClick() {
        dispatchEvent(CATEGORY_FEED_PAGE, ACTION_NEW_POSTS, LABEL_CLICK)
    }

    fun trackFeedPageShareClick() {
        dispatchEvent(CATEGORY_FEED_PAGE, ACTION_SHARE, LABEL_CLICK)
    }

    /**
     * next = true labels the swipe "Swipe To Next", and false labels it "Swipe To Previous".
     */
    fun trackFeedPageSwipe(next: Boolean) {
        dispatchEvent(
            CATEGORY_FEED_PAGE,
            ACTION_TABS,
            if (next) LABEL_SWIPE_TO_NEXT else LABEL_SWIPE_TO_PREVIOUS
        )
    }

    fun trackGalleryCommentsClick() {
        dispatchEvent(CATEGORY_GALLERY, ACTION_COMMENT, LABEL_CLICK)
    }

    fun trackGalleryShareClick() {
        dispatchEvent(CATEGORY_GALLERY, ACTION_SHARE, LABEL_CLICK)
    }

    fun trackGallerySwipe(next: Boolean) {
        dispatchEvent(
            CATEGORY_GALLERY,
            ACTION_NAVIGATION,
            if (next) LABEL_SWIPE_TO_NEXT else LABEL_SWIPE_TO_PREVIOUS
        )
    }

    fun trackGalleryVoteClick() {
        dispatchEvent(CATEGORY_GALLERY, ACTION_VOTE, LABEL_CLICK)
    }

    fun trackHamburgerActivityClick() {
        dispatchEvent(CATEGORY_HAMBURGER, ACTION_ACTIVITY, LABEL_CLICK)
    }

    fun trackHamburgerCategoryClick() {
        dispatchEvent(CATEGORY_HAMBURGER, ACTION_CATEGORY, LABEL_CLICK)
    }

    fun trackHamburgerProfileClick() {
        dispatchEvent(CATEGORY_HAMBURGER, ACTION_PROFILE, LABEL_CLICK)
    }

    /**
     * Every source other than CAMERA_IMAGE is reported as Library.
     */
    fun trackImagePickerClick(source: EasyImage.ImageSource) {
        dispatchEvent(
            CATEGORY_ADD_SUBMISSION,
            if (source == EasyImage.ImageSource.CAMERA_IMAGE) ACTION_CAMERA else ACTION_LIBRARY,
            LABEL_CLICK
        )
    }

    fun trackModalLoginForgotClick() {
        dispatchEvent(CATEGORY_MODAL_LOGIN, ACTION_FORGOT, LABEL_CLICK)
    }

    fun trackModalLoginLoginClick() {
        dispatchEvent(CATEGORY_MODAL_LOGIN, ACTION_LOGIN, LABEL_CLICK)
    }

    fun trackModalLoginSignUpClick() {
        dispatchEvent(CATEGORY_MODAL_LOGIN, ACTION_SIGN_UP, LABEL_CLICK)
    }

    fun trackModalLoginSocialClick(isFacebook: Boolean) {
        dispatchEvent(
            CATEGORY_MODAL_LOGIN,
            if (isFacebook) ACTION_FACEBOOK else ACTION_GOOGLE,
            LABEL_CLICK
        )
    }

    /**
     * The choice fills the action slot as "True" or "False", so Firebase logs event Newsletter
     * with a parameter named True or False holding "Click".
     */
    fun trackNewsletterClick(send: Boolean) {
        dispatchEvent(CATEGORY_NEWSLETTER, if (send) LABEL_TRUE else LABEL_FALSE, "Click")
    }

    /**
     * Notification stuff
     */
    fun trackNotificationOpen(postId: Int) {
        dispatchEvent(CATEGORY_NOTIFICATIONS, "" + postId, "Click")
    }

    /**
     * Example: granted = true sends the label "true" in lower case from Boolean.toString, unlike
     * the "True"/"False" labels of trackNewsletterClick.
     */
    fun trackNotificationPermissionResult(granted: Boolean) {
        dispatchEvent(
            BOMP_EVENT_NOTIFICATION_DIALOG_SHOWED,
            "permission_granted",
            java.lang.Boolean.toString(granted)
        )
    }

    fun trackNotificationSettings() {
        dispatchEvent(CATEGORY_SYSTEM_MENU, ACTION_SETTINGS, LABEL_CLICK)
    }

    fun trackOpenListCommentsBottomClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_COMMENTS_BOTTOM, LABEL_CLICK)
    }

    fun trackOpenListFooterAddSubmissionClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_ADD_SUBMISSION_BELOW_LIST, LABEL_CLICK)
    }

    fun trackOpenListHeaderAddSubmissionClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_ADD_SUBMISSION_ABOVE_LIST, LABEL_CLICK)
    }

    fun trackOpenListReadMoreClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_READ_MORE, LABEL_CLICK)
    }

    /**
     * Uses the SHOW_MORE_CLICKED event name as category instead of Open List; through Firebase the
     * action becomes parameter Show_More.
     */
    fun trackOpenListShowMoreClick() {
        dispatchEvent(BOMP_EVENT_SHOW_MORE_CLICKED, "Show More", LABEL_CLICK)
    }

    fun trackOpenListSubmissionAuthorClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_SUBMISSION_AUTHOR, LABEL_CLICK)
    }

    fun trackOpenListSubmissionCommentsClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_SUBMISSION_COMMENTS, LABEL_CLICK)
    }

    fun trackOpenListSubmissionSourceClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_SUBMISSION_SOURCE, LABEL_CLICK)
    }

    fun trackOpenListSubmissionVoteClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_SUBMISSION_VOTE, LABEL_CLICK)
    }

    fun trackOpenListTopAddSubmissionClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_ADD_SUBMISSION_TOP, LABEL_CLICK)
    }

    fun trackOpenListTopCommentsClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_COMMENTS_TOP, LABEL_CLICK)
    }

    fun trackOpenListVoteClick() {
        dispatchEvent(CATEGORY_OPEN_LIST, ACTION_VOTE, LABEL_CLICK)
    }

    fun trackOpenPostFromComments() {
        dispatchEvent(CATEGORY_COMMENTS, ACTION_OPEN_POST, LABEL_CLICK)
    }

    fun trackPostBottomShareClick(isInList: Boolean) {
        dispatchEvent(
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST,
            ACTION_SHARE_BOTTOM,
            LABEL_CLICK
        )
    }

    fun trackPostCommentsBottomClick(isInList: Boolean) {
        dispatchEvent(
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST,
            ACTION_COMMENTS_BOTTOM,
            LABEL_CLICK
        )
    }

    fun trackPostFeedItemClick(isInList: Boolean) {
        dispatchEvent(
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST,
            ACTION_POST_RECOMMENDED_POST,
            LABEL_CLICK
        )
    }

    fun trackPostImageClick(isInList: Boolean) {
        dispatchEvent(
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST,
            ACTION_IMAGE,
            LABEL_CLICK
        )
    }

    fun trackPostSwipe(isInList: Boolean, next: Boolean) {
        // Both choices are independent: isInList picks the category and next picks the swipe
        // label, giving four possible triples.
        dispatchEvent(
            if (isInList) CATEGORY_OPEN_LIST else CATEGORY_SINGLE_POST,
            ACTION_NAVIGATION,
            if (next) LABEL_SWIPE_TO_NEXT else LABEL_SWIPE_TO_PREVIOUS
        )
    }

    /**
     * Example: postId 42 sends ("Post Views", "42", "View"), which Firebase logs as event
     * Post_Views with parameter 42 = "View".
     */
    fun trackPostViews(postId: Int) {
        dispatchEvent(CATEGORY_POST_VIEWS, "" + postId, "View")
    }

    fun trackProfileEditClick() {
        dispatchEvent(CATEGORY_PROFILE, ACTION_EDIT_PROFILE, LABEL_CLICK)
    }

    fun trackProfileLinkClick() {
        dispatchEvent(CATEGORY_PROFILE, ACTION_LINK, LABEL_CLICK)
    }

    /**
     * A null screen name is dropped here, so trackers only ever receive a non-null name.
     */
    fun trackScreen(screenName: String?) {
        if(screenName == null) {
            return
        }
        for (tracker in trackers) {
            tracker.trackScreen(screenName)
        }
    }

    fun trackSinglePostProfileClick() {
        dispatchEvent(CATEGORY_SINGLE_POST, ACTION_PROFILE, LABEL_CLICK)
    }

    fun trackSinglePostReadMoreClick() {
        dispatchEvent(CATEGORY_SINGLE_POST, ACTION_READ_MORE, LABEL_CLICK)
    }

    fun trackSinglePostTopCommentsClick() {
        dispatchEvent(CATEGORY_SINGLE_POST, ACTION_COMMENTS_TOP, LABEL_CLICK)
    }

    fun trackSinglePostVoteClick() {
        dispatchEvent(CATEGORY_SINGLE_POST, ACTION_VOTE, LABEL_CLICK)
    }

    fun trackSubmissionShareClick() {
        dispatchEvent(CATEGORY_ADD_SUBMISSION, ACTION_SHARE, LABEL_CLICK)
    }

    /**
     * fromKeyboard = true reports Submit Keyboard; otherwise Submit Top.
     */
    fun trackSubmissionSubmitClick(fromKeyboard: Boolean) {
        dispatchEvent(
            CATEGORY_ADD_SUBMISSION,
            if (fromKeyboard) ACTION_SUBMIT_KEYBOARD else ACTION_SUBMIT_TOP,
            LABEL_CLICK
        )
    }

    /**
     * A reply and a first-level comment share the Comments category and differ only in the action.
     */
    fun trackSubmitCommentClick(isReply: Boolean) {
        dispatchEvent(CATEGORY_COMMENTS, if (isReply) ACTION_REPLY else ACTION_SUBMIT, LABEL_CLICK)
    }

    /**
     * Labelled View rather than Click, unlike trackAuthenticationClick, which sends the same
     * actions.
     */
    fun trackTabLogin(isFacebook: Boolean) {
        dispatchEvent(
            CATEGORY_TAB_LOGIN,
            if (isFacebook) ACTION_FACEBOOK else ACTION_GOOGLE,
            LABEL_VIEW
        )
    }

    /**
     * Maps an activity type to Post or Comment; any other type, including an empty string,
     * dispatches nothing. Example: "n_comment_reply" sends ("Activity", "Comment", "Click").
     */
    fun trackUserActivityClick(type: String) {
        var category: String? = null
        when (type) {
            "n_open_list_author", "n_open_list_contributor", "n_post_author" -> category = "Post"
            "n_comment_reply", "n_post_comment" -> category = "Comment"
        }
        if (category != null) {
            dispatchEvent(CATEGORY_ACTIVITY, category, LABEL_CLICK)
        }
    }

    /**
     * inPostAdapter picks the action: in_post_view when true, in_feed_view when false.
     */
    fun trackVideoView(inPostAdapter: Boolean, postId: Int) {
        Timber.v("trackVideoView - %s %s", inPostAdapter, postId)
        // The post id travels as a string label. Example: 30 is sent as "30".
        dispatchEvent(
            CATEGORY_VIDEO_VIEWS,
            if (inPostAdapter) ACTION_IN_POST_VIEW else ACTION_IN_FEED_VIEW,
            postId.toString()
        )
    }

    fun trackVoteClick() {
        dispatchEvent(CATEGORY_FEED_PAGE, ACTION_VOTE, LABEL_CLICK)
    }

    /**
     * Contract each registered tracker implements; RootTracker calls every method on all trackers
     * in list order. dispatchEvent uses the triple form of trackEvent, and named events use the
     * bundle form.
     */
    interface Tracker {
        fun trackEvent(category: String, action: String, label: String)
        fun trackEvent(event: String, params: Bundle? = null)
        fun trackScreen(screenName: String)
        fun trackCampaign(campaignParameters: String)
        fun setUserProperty(key: String, value: String?)
    }

    /**
     * Overload that logs the named event APP_OPEN_FROM_PN rather than a category triple. The
     * bundle holds the current wall-clock time in milliseconds, the campaign name and the
     * push-received timestamp supplied by the caller.
     */
    fun trackNotificationOpen(postId: Int, campaignName: String, pushReceivedTimestamp: Long) {
        Timber.d("trackNotificationOpen - postid: ${postId}, campaignName: ${campaignName}, pushReceivedTimestamp: ${pushReceivedTimestamp}");
        trackEvent(
            BOMP_EVENT_APP_OPEN_FROM_PN, bundleOf(
                "timestamp" to System.currentTimeMillis(),
                "campaign_name" to campaignName,
                "push_receive_timestamp" to pushReceivedTimestamp
            )
        )
    }

    /**
     * These strings are what trackers receive. Through FirebaseTracker, spaces become underscores
     * and categories are cut to 32 characters, so editing a value renames the logged event or
     * parameter.
     */
    companion object {
        private const val CATEGORY_AUTHENTICATION = "Authentication"
        private const val CATEGORY_OPEN_LIST = "Open List"
        private const val CATEGORY_SINGLE_POST = "Single Post"
        private const val CATEGORY_EDIT_PROFILE = "Edit Profile"
        private const val CATEGORY_FEED_PAGE = "Feed Page"
        private const val CATEGORY_GALLERY = "Gallery"
        private const val CATEGORY_HAMBURGER = "Hamburger"
        private const val CATEGORY_ADD_SUBMISSION = "Add submission"
        private const val CATEGORY_MODAL_LOGIN = "Modal Login"
        private const val CATEGORY_NEWSLETTER = "Newsletter"
        private const val CATEGORY_NOTIFICATIONS = "Notifications"
        private const val CATEGORY_SYSTEM_MENU = "System Menu"
        private const val CATEGORY_COMMENTS = "Comments"
        private const val CATEGORY_POST_VIEWS = "Post Views"
        private const val CATEGORY_PROFILE = "Profile"
        private const val CATEGORY_TAB_LOGIN = "Tab Login"
        private const val CATEGORY_ACTIVITY = "Activity"
        private const val CATEGORY_VIDEO_VIEWS = "Video Views"

        /**
         * Event-style names that are placed in the category slot of dispatchEvent; only
         * APP_OPEN_FROM_PN is sent through the named-event trackEvent.
         */
        private const val BOMP_EVENT_ARTICLE_COMPLETED = "ARTICLE_COMPLETED"
        private const val BOMP_EVENT_OOPS_ERROR = "OOPS_ERROR"
        private const val BOMP_EVENT_NOTIFICATION_DIALOG_SHOWED = "NOTIFICATION_DIALOG_SHOWED"
        private const val BOMP_EVENT_SHOW_MORE_CLICKED = "SHOW_MORE_CLICKED"
        private const val BOMP_EVENT_APP_OPEN_FROM_PN = "APP_OPEN_FROM_PN"

        /**
         * Actions end up as Firebase parameter names, which are cut to 24 characters after
         * sanitizing.
         */
        private const val ACTION_FACEBOOK = "Facebook"
        private const val ACTION_GOOGLE = "Google"
        private const val ACTION_COMMENTS_STATS = "Comments Stats"
        private const val ACTION_SAVE = "Save"
        private const val ACTION_END_OF_CONTENT = "End Of Content"
        private const val ACTION_FIXED_SHARE = "Fixed Share"
        private const val ACTION_COMMENTS = "Comments"
        private const val ACTION_COVER_IMAGE = "Cover Image"
        private const val ACTION_TITLE = "Title"
        private const val ACTION_NEW_PAGE = "New Page"
        private const val ACTION_NEW_POSTS = "New Posts"
        private const val ACTION_SHARE = "Share"
        private const val ACTION_TABS = "Tabs"
        private const val ACTION_COMMENT = "Comment"
        private const val ACTION_NAVIGATION = "Navigation"
        private const val ACTION_VOTE = "Vote"
        private const val ACTION_ACTIVITY = "Activity"
        private const val ACTION_CATEGORY = "Category"
        private const val ACTION_PROFILE = "Profile"
        private const val ACTION_CAMERA = "Camera"
        private const val ACTION_LIBRARY = "Library"
        private const val ACTION_FORGOT = "Forgot"
        private const val ACTION_LOGIN = "Login"
        private const val ACTION_SIGN_UP = "Sign Up"
        private const val ACTION_SETTINGS = "Settings"
        private const val ACTION_COMMENTS_BOTTOM = "Comments Bottom"
        private const val ACTION_ADD_SUBMISSION_BELOW_LIST = "Add Submission Below List"
        private const val ACTION_ADD_SUBMISSION_ABOVE_LIST = "Add Submission Above List"
        private const val ACTION_READ_MORE = "Read More"
        private const val ACTION_SUBMISSION_AUTHOR = "Submission Author"
        private const val ACTION_SUBMISSION_COMMENTS = "Submission Comment"
        private const val ACTION_SUBMISSION_SOURCE = "Submission Source"
        private const val ACTION_SUBMISSION_VOTE = "Submission Vote"
        private const val ACTION_ADD_SUBMISSION_TOP = "Add Submission Top"
        private const val ACTION_COMMENTS_TOP = "Comments Top"
        private const val ACTION_OPEN_POST = "Open Post"
        private const val ACTION_SHARE_BOTTOM = "Share Bottom"
        private const val ACTION_POST_RECOMMENDED_POST = "Recommended post"
        private const val ACTION_IMAGE = "Image"
        private const val ACTION_EDIT_PROFILE = "Edit Profile"
        private const val ACTION_LINK = "Link"
        private const val ACTION_SUBMIT_KEYBOARD = "Submit Keyboard"
        private const val ACTION_SUBMIT_TOP = "Submit Top"
        private const val ACTION_REPLY = "Reply"
        private const val ACTION_SUBMIT = "Submit"
        private const val ACTION_IN_POST_VIEW = "in_post_view"
        private const val ACTION_IN_FEED_VIEW = "in_feed_view"

        /**
         * Labels end up as Firebase parameter values, kept up to 36 characters.
         */
        private const val LABEL_CLICK = "Click"
        private const val LABEL_VIEW = "View"
        private const val LABEL_SWIPE_TO_NEXT = "Swipe To Next"
        private const val LABEL_SWIPE_TO_PREVIOUS = "Swipe To Previous"
        private const val LABEL_TRUE = "True"
        private const val LABEL_FALSE = "False"
    }
}
