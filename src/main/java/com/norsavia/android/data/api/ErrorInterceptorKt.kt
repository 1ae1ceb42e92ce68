/*
 * Returns false for any URL containing "event/", so event-submission calls are never reported as
 * failures.
 */
package com.norsavia.android.data.api

fun String.shouldLogUrl(): Boolean = !this.contains("event/")
