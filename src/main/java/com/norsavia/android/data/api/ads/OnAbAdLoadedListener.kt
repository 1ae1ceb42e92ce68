/*
 * Single-method callback that receives an AbAdViewWrapper through onLoad.
 */
package com.norsavia.android.data.api.ads

interface OnAbAdLoadedListener {
    fun onLoad(abAdViewWrapper: AbAdViewWrapper)
}
