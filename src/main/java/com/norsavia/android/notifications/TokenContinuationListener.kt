/*
 * Adapts a Play services Task<String?> to a coroutine continuation. It resumes with the task
 * result on success and with null on failure, so the suspending installation ID getter returns a
 * nullable value and never throws.
 */
package com.norsavia.android.notifications

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenContinuationListener(
    private val continuation: Continuation<String?>
) : OnCompleteListener<String?> {

    override fun onComplete(task: Task<String?>) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resume(null)
        }
    }
}
