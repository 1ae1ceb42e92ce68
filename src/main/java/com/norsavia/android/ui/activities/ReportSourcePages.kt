/*
 * Holds string constants for ReportSource maps: two key names, for the page and an id, and the
 * page names that may be stored as values under the page key.
 */
package com.norsavia.android.ui.activities

object ReportSourcePages {

    const val PAGE_NAME_KEY = "page"
    const val ID_KEY = "id"

    const val COMMENTS = "comments"
    const val POST = "post"
    const val HOME = "home"
    const val CATEGORY = "category page"
    const val GENERAL_WEBVIEW = "webview"
    const val TERMS_AND_CONDITIONS = "terms and conditions"
    const val PRIVACY_POLICY = "privacy policy"
    const val USER_ACTIVITY = "user activity"
    const val OTHER_USER_PROFILE = "other user profile"
    const val EDIT_PROFILE = "edit profile"
    const val MY_PROFILE = "my profile"
    const val NOTIFICATION_SETTINGS = "notification settings"
}
