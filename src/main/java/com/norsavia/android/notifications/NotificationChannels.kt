/*
 * Turns each NotificationChannel value into a platform channel and registers them all with the
 * system on Android 8.0 and later. It also maps each value to a compat priority. Both mappings use
 * exhaustive when expressions over the enum, so any new value must be handled in both or the code
 * will not compile.
 */
package com.norsavia.android.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.norsavia.android.R

@RequiresApi(VERSION_CODES.O)
fun NotificationChannel.toAndroidChannel(context: Context): android.app.NotificationChannel {
    return when (this) {
        NotificationChannel.GENERIC -> android.app.NotificationChannel(
            id,
            context.getString(R.string.notification_channel_general),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableVibration(true)
            setShowBadge(true)
        }
    }
}

fun Context.createNotificationChannels() {
    // Notification channels exist only from API 26, so on older devices this returns without doing
    // anything.
    if (SDK_INT < VERSION_CODES.O) return

    // A single batched call registers one channel for every enum value.
    notificationManager().createNotificationChannels(
        NotificationChannel.values().map {
            it.toAndroidChannel(this)
        }
    )
}

fun NotificationChannel.priority(): Int {
    return when (this) {
        NotificationChannel.GENERIC -> NotificationCompat.PRIORITY_DEFAULT
    }
}
