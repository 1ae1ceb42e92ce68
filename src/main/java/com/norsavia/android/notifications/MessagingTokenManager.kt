/*
 * Keeps the Firebase push token in SharedPreferences, together with a flag that says whether the
 * backend accepted it, and registers the token through NotificationsApi. sendRegistrationToServer
 * stores the token first and sets the flag only after the request finishes, so checkTokenStatus
 * can later resend a token whose registration failed or never ran. reload clears both values and
 * fetches a fresh token without sending it, which leaves the send to the next checkTokenStatus
 * call. The installation ID getters do not read or write this stored state.
 */
package com.norsavia.android.notifications

import android.content.SharedPreferences

import com.norsavia.android.data.api.NotificationsApi
import com.norsavia.android.data.models.request.RegisterDeviceRequest
import com.norsavia.android.utils.prefs.BooleanPreference
import com.norsavia.android.utils.prefs.StringPreference
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.coroutines.suspendCoroutine

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/*
 * Class responsible for managing with Firebase messaging token,
 * if for some reason we couldn't sent token right after Firebase invokes onNewToken()
 */
class MessagingTokenManager(
    sharedPreferences: SharedPreferences,
    private val notificationsApi: NotificationsApi
) {

    /**
     * The empty default means no token is stored, and hasStoredToken treats any blank value as
     * absent.
     */
    private val tokenPreference = StringPreference(sharedPreferences, "tokenExtra", "")
    private val sentTokenPreference =
        BooleanPreference(sharedPreferences, "sentTokenToServer", false)

    fun checkTokenStatus() {
        if (hasStoredToken() && !isTokenSentToServer()) {
            sendRegistrationToServer(tokenPreference.get())
        }
    }

    private fun hasStoredToken(): Boolean = tokenPreference.get().isNotBlank()
    private fun isTokenSentToServer(): Boolean = sentTokenPreference.get()

    /**
     * onTokenReceived runs only on success, and a failed task never invokes it.
     */
    fun getInstallationToken(onTokenReceived: (String) -> Unit) {
        FirebaseInstallations.getInstance()
            .id
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onTokenReceived(task.result)
                }
            }
    }

    /**
     * Suspends until the installation ID task completes, and yields null instead of throwing if
     * the task fails.
     */
    suspend fun getInstallationToken(): String? {
        return suspendCoroutine { continuation ->
            FirebaseInstallations.getInstance()
                .id
                .addOnCompleteListener(TokenContinuationListener(continuation))
        }
    }

    fun getPushToken(): String? = tokenPreference.get()

    fun reload() {
        tokenPreference.remove()
        sentTokenPreference.set(false)

        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    tokenPreference.set(task.result)
                }
            }
    }

    fun sendRegistrationToServer(token: String) {
        // Only the first 10 characters of the token are logged.
        Timber.d("Registering token to server: ${token.take(10)}")
        tokenPreference.set(token)

        // The request runs on the IO scheduler and the result is handled on the main thread. An
        // error clears the flag so that checkTokenStatus tries again.
        notificationsApi.registerDevice(RegisterDeviceRequest(token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Registered token")
                    sentTokenPreference.set(true)
                },
                { error ->
                    Timber.e(error, "Error sending token to server")
                    sentTokenPreference.set(false)
                }
            )
    }
}
