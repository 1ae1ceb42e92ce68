/*
 * Lets each response pass through unchanged, and for failed requests to logged URLs records a
 * non-fatal Crashlytics exception with the URL, status code and start of the body.
 */
package com.norsavia.android.data.api

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val requestUrl = response.request.url.toString()
        val shouldLogUrl = requestUrl.shouldLogUrl()

        if (!response.isSuccessful && shouldLogUrl) {
            // `until` excludes 600, so only codes 402 through 599 are reported. 400 and 401 never
            // are.
            if (response.code in 402 until 600) {
                val customKeys = CustomKeysAndValues.Builder()
                    .putString("url", requestUrl)
                    .putInt("httpCode", response.code)
                    .putString("response", response.peekBody(Long.MAX_VALUE).string().take(100))
                    .build()
                // The custom keys are set before recording the exception so they attach to that
                // report.
                FirebaseCrashlytics.getInstance().setCustomKeys(customKeys)
                FirebaseCrashlytics.getInstance().recordException(BackendRequestException("Request failed $requestUrl"))
            }
        }

        return response
    }

}
