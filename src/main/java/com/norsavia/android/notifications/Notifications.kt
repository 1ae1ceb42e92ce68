/*
 * Builds notifications on the generic channel whose tap opens MainActivity with extras describing
 * the push, and posts a local notification that opens a saved image in a viewer. Each content
 * intent goes through createPendingIntent, which always adds FLAG_IMMUTABLE. The two builder
 * functions return builders for the caller to post; only showLocalImageNotification calls notify
 * itself.
 */
package com.norsavia.android.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.norsavia.android.R
import com.norsavia.android.ui.home.MainActivity

fun Context.baseNotificationBuilder(
    data: String,
    type: String,
    message: String
): NotificationCompat.Builder {
    val intent = Intent(this, MainActivity::class.java).apply {
        putExtra(NotificationData.DATA_KEY, data)
        putExtra(NotificationData.TYPE_KEY, type)
        // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and delivers the new intent to
        // it, instead of stacking another copy.
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    return NotificationCompat.Builder(this, NotificationChannel.GENERIC.id)
        .setSmallIcon(R.drawable.notif_icon)
        .setContentTitle(getString(R.string.notification_title))
        .setContentText(message)
        .setAutoCancel(true)
        .setContentIntent(createPendingIntent(this, intent))
}

fun Context.postNotificationBuilder(
    postId: String,
    campaignName: String,
    type: String,
    message: String?,
    title: String?
): NotificationCompat.Builder {
    val intent = Intent(this, MainActivity::class.java).apply {
        putExtra(NotificationData.POST_ID_KEY, postId)
        putExtra(NotificationData.CAMPAIGN_NAME_KEY, campaignName)
        // The timestamp is taken when the builder is created, not when the user taps the
        // notification.
        putExtra(NotificationData.PUSH_RECEIVED_TIMESTAMP_KEY, System.currentTimeMillis())
        putExtra(NotificationData.TYPE_KEY, type)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    return NotificationCompat.Builder(this, NotificationChannel.GENERIC.id)
        .setSmallIcon(R.drawable.notif_icon)
        .setContentTitle(title ?: getString(R.string.notification_title))
        .setContentText(message ?: "")
        .setAutoCancel(true)
        .setContentIntent(createPendingIntent(this, intent))
}

fun Context.notificationManager(): NotificationManager {
    return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

fun Bundle.isNotificationValid(): Boolean {
    // Only the presence of the keys is checked, so a bundle that maps either key to null still
    // counts as valid.
    return containsKey(NotificationData.TYPE_KEY) && containsKey(NotificationData.MESSAGE_KEY)
}

fun createPendingIntent(
    context: Context,
    intent: Intent,
    flags: Int = PendingIntent.FLAG_UPDATE_CURRENT
): PendingIntent {
    // The request code is always 0. With FLAG_UPDATE_CURRENT, intents that differ only in extras
    // share one PendingIntent, so building a new notification replaces the extras of earlier ones
    // still shown. Caller flags are ORed, so immutability cannot be removed.
    return PendingIntent.getActivity(
        context,
        0,
        intent,
        flags or PendingIntent.FLAG_IMMUTABLE
    )
}

fun Context.showLocalImageNotification(picture: Bitmap, path: Uri) {
    val notificationIntent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(path, "image/*")
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    val notification = NotificationCompat.Builder(this, NotificationChannel.GENERIC.id)
        .setAutoCancel(true)
        .setContentTitle(getString(R.string.notification_image_saved_title))
        .setSmallIcon(android.R.drawable.ic_menu_gallery)
        .setContentText(getString(R.string.notification_image_saved_content))
        .setStyle(
            NotificationCompat.BigPictureStyle()
                .bigPicture(picture)
        )
        .setContentIntent(createPendingIntent(this, notificationIntent))
        .build()

    // Because the id is fixed, saving another image replaces this notification instead of adding a
    // new one.
    notificationManager().notify(NotificationData.SUBMISSION_NOTIFICATION_ID, notification)
}
