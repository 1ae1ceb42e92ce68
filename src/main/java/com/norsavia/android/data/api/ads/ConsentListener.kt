/*
 * Single-method callback for when consent is given.
 */
package com.norsavia.android.data.api.ads

fun interface ConsentListener {
    fun onConsentGiven()
}
