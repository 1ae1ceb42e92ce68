/*
 * Receives Firebase Cloud Messaging pushes and shows them as system notifications, and passes
 * refreshed tokens to MessagingTokenManager for backend registration. onMessageReceived copies the
 * data payload into a Bundle and picks one of two paths. Messages that carry data_json, type and
 * text go through handleNotification, which parses the JSON with the injected Gson and may attach
 * downloaded images. Messages that carry only a post_id get a text post notification. Images are
 * loaded with Glide on the main looper, and the notification is posted from Glide's callbacks.
 * Every notification uses id 1, so each new one replaces the one shown before.
 */
package com.norsavia.android.notifications

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class MyFirebaseMessagingService :
    Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var tokenManager: MessagingTokenManager

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Deferred until first use because the service has no base Context while it is being
     * constructed.
     */
    private val notificationManagerLazy = lazy { (this as Context).notificationManager() }
    private fun notificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        val bundle = data.toBundle()
        val notification = remoteMessage.notification

        Timber.i(
            "onMessageReceived: " +
                    "from - ${remoteMessage.from}" +
                    " | data - $bundle" +
                    " | notification - ${notification?.title} ${notification?.body}"
        )

        val dataJson = bundle.getString("data_json")
        val type = bundle.getString("type")
        val text = bundle.getString("text")
        val postId = bundle.getString("post_id")
        val campaignName = bundle.getString("campaign_name")

        // The full data branch wins when both sets of keys are present, and a message that matches
        // neither branch shows nothing.
        when {
            //default handling
            !dataJson.isNullOrBlank() && !type.isNullOrBlank() && !text.isNullOrBlank() -> {
                handleNotification(dataJson, type, text)
            }

            !postId.isNullOrBlank() -> {
                // A missing campaign_name is passed as an empty string.
                showPostNotification(postId, campaignName ?: "", remoteMessage.notification)
            }
        }
    }

    /**
     * Sizes the Bundle to the map's entry count and copies every pair in as a string extra.
     */
    private fun Map<String, String>.toBundle() = Bundle(size).apply {
        for ((key, value) in this@toBundle) {
            putString(key, value)
        }
    }

    private fun showPostNotification(
        postId: String,
        campaignName: String,
        remoteNotification: RemoteMessage.Notification?
    ) {
        val notificationText = remoteNotification?.body.orEmpty()
        val builder = postNotificationBuilder(
            postId = postId,
            campaignName = campaignName,
            type = "n_post",
            message = notificationText,
            title = remoteNotification?.title
        ).setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))

        notificationManager().notify(1, builder.build())
    }

    private fun handleNotification(dataJson: String, type: String, text: String) {
        val notification = dataJson.toPushNotificationModel(gson)
        // Either URL is null when the JSON does not parse into a model or the model returns no
        // image.
        val imageUrl = notification?.thumb()
        val squareImageUrl = notification?.thumbSquare()
        val builder = baseNotificationBuilder(dataJson, type, text)

        // Example: if the main image loads but the square one fails, the main image also becomes
        // the large icon. If the main image fails, a text notification is shown and the square URL
        // is never fetched. With no main URL at all, the notification is text only.
        imageUrl?.let { url ->
            loadBitmap(url, this, { image ->
                squareImageUrl?.let { squareUrl ->
                    loadBitmap(squareUrl, this, { squareImage ->
                        showNotificationWithImage(builder, this, image, squareImage)
                    }, {
                        showNotificationWithImage(builder, this, image)
                    })
                } ?: showNotificationWithImage(builder, this, image)
            }, {
                Timber.e(it)
                showTextNotification(builder, text, this)
            })
        } ?: showTextNotification(builder, text, this)
    }

    /**
     * Firebase calls this when the token changes. The manager stores the token before sending it,
     * so a failed send can be retried later.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token:%s", token.take(10))
        tokenManager.sendRegistrationToServer(token)
    }

    private fun loadBitmap(
        imageUrl: String,
        context: Context,
        onSuccess: (Bitmap) -> Unit,
        onError: (Exception?) -> Unit
    ) {
        fun fetchBitmap(
            context: Context,
            imageUrl: String,
            onSuccess: (Bitmap) -> Unit,
            onError: (Exception?) -> Unit
        ) {
            Glide.with(context).asBitmap().load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing needs releasing here, because the bitmap is only handed on to the
                    // callback.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // Glide gives no exception at this point, so onError receives null.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onError(null)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        onSuccess(resource)
                    }
                })
        }
        // The Glide request is started on the main looper through the handler, not on the thread
        // that delivered the message.
        mainHandler.post {
            fetchBitmap(
                context = context,
                imageUrl = imageUrl,
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }

    companion object {
        private fun showNotificationWithImage(
            builder: NotificationCompat.Builder,
            service: MyFirebaseMessagingService,
            image: Bitmap,
            squareImage: Bitmap? = null
        ) {
            // The square image, when present, becomes the collapsed large icon. Passing null to
            // bigLargeIcon hides the large icon in the expanded view so that only the big picture
            // shows.
            val notification = builder
                .setLargeIcon(squareImage ?: image)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null as Bitmap?))
                .build()
            service.notificationManager().notify(1, notification)
        }

        private fun showTextNotification(
            builder: NotificationCompat.Builder,
            text: String,
            service: MyFirebaseMessagingService
        ) {
            val notification = builder.setStyle(NotificationCompat.BigTextStyle().bigText(text)).build()
            service.notificationManager().notify(1, notification)
        }
    }
}
