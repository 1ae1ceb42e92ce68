/*
 * Immutable bundle of device, screen, OS, app version and network details; networkType may be
 * null.
 */
package com.norsavia.android.utils

data class ReportInfo(
    val model: String,
    val screenResolution: String,
    val osInfo: String,
    val appVersion: String,
    val networkType: String?
)
