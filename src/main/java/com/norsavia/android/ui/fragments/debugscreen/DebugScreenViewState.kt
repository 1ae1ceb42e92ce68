/*
 * Holds everything the debug screen shows as one immutable value, with an optional pending event
 * and dialog, device and app details, and user name and email that default to a dash.
 */
package com.norsavia.android.ui.fragments.debugscreen

internal data class DebugScreenViewState(
    val event: DebugScreenViewEvent? = null,
    val dialog: DebugScreenViewDialog? = null,
    val fcmToken: String = "",
    val installationToken: String = "",
    val showAppLovinDebugger: Boolean = true,
    val deviceModel: String = "",
    val screenResolution: String = "",
    val osVersion: String = "",
    val appVersion: String = "",
    val userName: String = "-",
    val userEmail: String = "-",
)
