/*
 * Throwable that carries only a message, used to report failed backend requests to Crashlytics.
 */
package com.norsavia.android.data.api

class BackendRequestException(override val message: String?) : Throwable(message)
