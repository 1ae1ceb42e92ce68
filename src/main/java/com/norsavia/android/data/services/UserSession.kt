/*
 * Keeps the logged-in user as Gson JSON in shared preferences, alongside the cookie store of the
 * given CookieManager, and notifies registered listeners on logout. Login state requires both a
 * set session preference and at least one cookie. Logout clears both before calling the listeners.
 */
package com.norsavia.android.data.services

import android.content.SharedPreferences
import com.norsavia.android.data.models.User
import com.norsavia.android.utils.prefs.StringPreference
import com.google.gson.Gson
import java.net.CookieManager
import java.net.CookieStore
import timber.log.Timber

class UserSession(
    prefs: SharedPreferences,
    cookieManager: CookieManager,
    private val gson: Gson
) {
    private val cookieStore: CookieStore = cookieManager.cookieStore
    private val sessionPref = StringPreference(prefs, "sessionStateUserSessionPref", "")

    private val listeners = ArrayList<UserSessionListener>()

    fun getUser(): User? {
        return try {
            // Returns null when parsing throws, so corrupt stored data reads as no user.
            gson.fromJson(sessionPref.get(), User::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse user data")
            null
        }
    }

    fun setUser(user: User?) {
        try {
            sessionPref.set(gson.toJson(user))
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse user data")
        }
    }

    val isLoggedIn: Boolean
        get() = sessionPref.isSet && !cookieStore.cookies.isEmpty()

    fun logout() {
        sessionPref.remove()
        cookieStore.removeAll()
        // Listeners run after the preference and cookies are cleared, so they see a logged-out
        // session.
        listeners.forEach { it.onUserLogout() }
    }

    fun addListener(listener: UserSessionListener): Boolean {
        return listeners.add(listener)
    }

    fun removeListener(listener: UserSessionListener): Boolean {
        return listeners.remove(listener)
    }
}
