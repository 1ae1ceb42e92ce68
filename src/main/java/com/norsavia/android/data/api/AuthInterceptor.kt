/*
 * Checks every response passing through the OkHttp chain and ends the user session when the server
 * answers 401. In both cases the caller still gets the response unchanged.
 */
package com.norsavia.android.data.api

import com.norsavia.android.data.services.UserSession

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val userSession: UserSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // we log out if we receive an unauthorized response
        if (originalResponse.code != 401) {
            return originalResponse
        }

        userSession.logout()
        return originalResponse
    }
}
