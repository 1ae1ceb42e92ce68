/*
 * Assembles a ReportInfo describing the device, screen, OS, app version and current network, using
 * the Hilt-injected application Context. Each read of reportInfo builds a fresh instance and
 * re-queries connectivity.
 */
package com.norsavia.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.content.getSystemService

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportInfoProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val displayMetrics = context.resources.displayMetrics

    /**
     * Computed per access; resolution is height then width, so a 1080-wide, 2340-tall screen gives
     * 2340x1080.
     */
    val reportInfo: ReportInfo
        get() = ReportInfo(
            model = "${Build.MANUFACTURER} ${Build.MODEL}",
            screenResolution = "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}",
            osInfo = "Android ${Build.VERSION.RELEASE}, API ${Build.VERSION.SDK_INT}",
            appVersion = "0.99.2 (99200)",
            networkType = resolveNetworkType()
        )

    /**
     * Returns only wifi, mobile or unknown, never null.
     */
    private fun resolveNetworkType(): String {
        val connectivityManager: ConnectivityManager? = context.getSystemService()

        if (connectivityManager == null) return "unknown"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns inside these lambdas exit the whole function; no active network or no
            // capabilities falls through to the final unknown.
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                    return when {
                        // Checked before cellular, so a network with both transports reports wifi.
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            "wifi"
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            "mobile"
                        }
                        else -> {
                            "unknown"
                        }
                    }
                }
            }
        } else {
            connectivityManager.activeNetworkInfo?.let {
                // Other types, such as ethernet, match no branch and end at unknown.
                when (it.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        return "mobile"
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        return "wifi"
                    }
                }
            }
        }
        return "unknown"
    }
}
