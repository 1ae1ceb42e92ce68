package com.norsavia.android.data.services

/**
 * Callback that UserSession invokes on each logout, after clearing session state.
 */
interface UserSessionListener {
    fun onUserLogout()
}
