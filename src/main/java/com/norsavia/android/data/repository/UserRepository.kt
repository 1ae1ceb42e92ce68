/*
 * Runs account deletion and newsletter status calls on the IO dispatcher and returns each outcome
 * as a Result, so a thrown exception reaches callers as a failure value instead of propagating.
 */
package com.norsavia.android.data.repository

import com.norsavia.android.data.api.Api
import com.norsavia.android.data.models.request.NewsletterStatusRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class UserRepository @Inject constructor(
    private val api: Api
) {
    suspend fun deleteAccount(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            api.deleteAccount()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    suspend fun subscribeToNewsletter(subscribe: Boolean): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The same method handles both subscribing and unsubscribing, because the flag goes
            // into the request as given.
            val request = NewsletterStatusRequest(subscribe)
            api.newsletter(request)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
