/*
 * Two argument-free notifications, onPostOpened and onPostClosed, with no return values.
 */
package com.norsavia.android.data.api.ads

interface PostScreenListener {
    fun onPostOpened()
    fun onPostClosed()
}
