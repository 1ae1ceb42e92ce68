package com.norsavia.android.ui.activities

import com.norsavia.android.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import rx.Observable

/**
 * Lets WelcomeActivity (Java, RxJava 1) send the newsletter choice through the suspend
 * UserRepository.subscribeToNewsletter: one null item on success, the failure as an error.
 */
fun newsletterStatus(userRepository: UserRepository, status: Boolean): Observable<Void> =
    Observable.fromCallable<Void> { runBlocking { userRepository.subscribeToNewsletter(status) }.getOrThrow(); null }
