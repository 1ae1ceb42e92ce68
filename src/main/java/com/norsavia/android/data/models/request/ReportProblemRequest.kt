/*
 * Problem-report body: an optional email and message, plus a nested block of nullable device, app,
 * network and page details.
 */
package com.norsavia.android.data.models.request

data class ReportProblemRequest(
        val email: String?,
        val message: String?,
        val reportInfo: ReportInfoRequest) {
    data class ReportInfoRequest(
            val model: String?,
            val screenResolution: String?,
            val osInfo: String?,
            val appVersion: String?,
            val networkType: String?,
            val pageInfo: String?)
}
