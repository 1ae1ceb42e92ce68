/*
 * Sends user feedback as a Firebase Analytics event that combines device details from the report
 * info provider with the report source, message and email, and reports the outcome as a Result
 * instead of throwing.
 */
package com.norsavia.android.data.repository

import androidx.core.os.bundleOf
import com.norsavia.android.ui.activities.ReportSource
import com.norsavia.android.utils.ReportInfoProvider
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ReportRepository @Inject constructor(
    private val reportInfoProvider: ReportInfoProvider,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    suspend fun sendReport(
        source: ReportSource?,
        email: String?,
        message: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher; any Exception raised while reading the info or logging
        // becomes a failed Result.
        try {
            val reportInfo = reportInfoProvider.reportInfo
            // The page name and id come from the source map and default to unknown. The message is
            // cut to 250 characters and the email to 50, and a null email stays null.
            firebaseAnalytics.logEvent("FEEDBACK_SUBMIT", bundleOf(
                "app_version" to reportInfo.appVersion,
                "device_model" to reportInfo.model,
                "network_type" to reportInfo.networkType,
                "os_info" to reportInfo.osInfo,
                "screen_resolution" to reportInfo.screenResolution,
                "page_name" to (source?.map?.get("page") ?: "unknown"),
                "page_id" to (source?.map?.get("id") ?: "unknown"),
                "feedback" to message.take(250),
                "email" to email?.take(50)
            ))

            return@withContext Result.success(Unit)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }
}
