/*
 * Turns an incoming push message into a system notification. When the bundle holds push data, the
 * service is injected, parses the data_json payload and builds a notification around the text. If
 * the payload names a thumbnail, that image and then an optional square one are loaded before
 * posting, and a failed first load falls back to a text-only notification. Every path posts with
 * ID 1, so each new push replaces the one shown before it.
 */
package com.norsavia.android.notifications

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.norsavia.android.PandaApplication
import com.google.android.gms.gcm.GcmListenerService
import javax.inject.Inject
import unnamed.NotificationUtils
import unnamed.PushDataParser
import unnamed.ef
import unnamed.eqe
import unnamed.fps

class MyGcmListenerService : GcmListenerService() {
    /**
     * Set by the inject call in onMessageReceived, which only runs for messages carrying push
     * data, so reading it before such a message arrives throws.
     */
    @Inject lateinit var gson: eqe

    private val mainHandler = Handler(Looper.getMainLooper())

    private val notificationManager: NotificationManager by lazy { NotificationUtils.notificationManager(this@MyGcmListenerService) }

    override fun onMessageReceived(from: String?, data: Bundle?) {
        fps.c("onMessageReceived: from - $from | data - $data")
        if (data != null && NotificationUtils.hasPushData(data)) {
            // Injection must come before PushDataParser.parse, which reads gson.
            PandaApplication.get(this).component().inject(this@MyGcmListenerService)
            val dataJson = data.getString("data_json")
            val type = data.getString("type")
            val text = data.getString("text")
            val notificationFromPush = PushDataParser.parse(dataJson, gson)
            val thumb = notificationFromPush?.thumb()
            val thumbSquare = notificationFromPush?.thumbSquare()
            val builderFacade = NotificationUtils.createNotificationBuilder(this@MyGcmListenerService, dataJson, type, text)

            fun showTextNotification() {
                val notification = builderFacade.a(
                        ef.c().a(text)
                ).a()
                notificationManager.notify(1, notification)
            }

            fun showImageNotification(image: Bitmap, bitmapSquare: Bitmap? = null) {
                // When no square bitmap arrived, the main image is passed in its place.
                val notification = builderFacade.a(bitmapSquare ?: image).a(
                        ef.b().a(image).b(null)
                ).a()
                notificationManager.notify(1, notification)
            }

            fun onLoadError(e: Exception?) {
                fps.a(e)
                showTextNotification()
            }

            // The square load starts only after the thumb has loaded. If the thumb fails, a text
            // notification is shown. If only the square one fails, the image notification is shown
            // without it.
            if (thumb != null) {
                loadImage(thumb, this@MyGcmListenerService, { image ->
                    if (thumbSquare != null) {
                        loadImage(thumbSquare, this@MyGcmListenerService, { showImageNotification(image, it) }, { showImageNotification(image) })
                    } else {
                        showImageNotification(image)
                    }
                }, ::onLoadError)
            } else {
                showTextNotification()
            }
        }
    }

    /**
     * Only queues the load on the main looper, so the load and its callbacks run after
     * onMessageReceived has already returned.
     */
    private fun loadImage(url: String, context: Context, onLoaded: (Bitmap) -> Unit, onError: (Exception?) -> Unit) {
        mainHandler.post(BitmapLoader(
                url,
                context,
                onLoaded = onLoaded,
                onError = onError
        ))
    }

}
