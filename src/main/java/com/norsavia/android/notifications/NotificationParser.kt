/*
 * Parses push JSON with Gson into NotificationFromPush and converts it into the app's Notification
 * model. A parse failure is logged and yields null instead of throwing, so callers only need a
 * null check.
 */
package com.norsavia.android.notifications

import com.norsavia.android.data.models.NotificationFromPush
import com.google.gson.Gson

import timber.log.Timber

fun String.toPushNotificationModel(
    gson: Gson
): NotificationFromPush? {
    return gson.parseJsonOrNull<NotificationFromPush>(this)
}

fun String.toNotificationModel(gson: Gson): com.norsavia.android.data.models.Notification? {
    return toPushNotificationModel(gson)?.pushToNotification()
}

/**
 * Reified T allows T::class.java to be read at runtime; catching Exception turns any Gson parse
 * error into a logged null.
 */
private inline fun <reified T> Gson.parseJsonOrNull(jsonString: String): T? {
    return try {
        fromJson(jsonString, T::class.java)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

private fun NotificationFromPush.pushToNotification(): com.norsavia.android.data.models.Notification {
    return com.norsavia.android.data.models.Notification.create(
        id(),
        text(),
        appText(),
        type(),
        seenAsInt(),
        properties(),
        parseCreatedAtMillis()
    )
}

/**
 * Notification.create takes the seen flag as an Int, so true becomes 1 and false becomes 0.
 */
private fun NotificationFromPush.seenAsInt(): Int {
    return if (seen()) 1 else 0
}

/**
 * Parses the [NotificationFromPush.createdAt] value to a Long.
 * This value can be a long value or a double value
 * If everything fails the method returns 0L
 */
private fun NotificationFromPush.parseCreatedAtMillis(): Long =
    try {
        // For example, "1690000000000" parses directly, while "1.69E12" throws here and falls
        // through to the Double path, which still gives 1690000000000; a null value gives 0.
        createdAt()?.toLong() ?: 0
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        try { createdAt()?.toDouble()?.toLong() ?: 0 } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
