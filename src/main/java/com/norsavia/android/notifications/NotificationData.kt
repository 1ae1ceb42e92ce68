/*
 * Shared keys for intent extras and push bundles, plus fixed notification ids; posting again with
 * the same id replaces the notification already shown.
 */
package com.norsavia.android.notifications

object NotificationData {
    const val DATA_KEY = "data_json"
    const val TYPE_KEY = "type"
    const val MESSAGE_KEY = "text"

    const val GENERAL_NOTIFICATION_ID = 1

    // Save image to gallery notification
    const val SUBMISSION_NOTIFICATION_ID = 2

    const val POST_ID_KEY = "post_id"
    const val CAMPAIGN_NAME_KEY = "campaign_name"
    const val PUSH_RECEIVED_TIMESTAMP_KEY = "push_received_timestamp"
}
