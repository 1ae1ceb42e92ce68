/*
 * Shows one ad wrapper in a RecyclerView row. bind stores and notifies the wrapper, clears the
 * container, then attaches its ad view, or waits for a loading native MREC ad through a load
 * listener. onDetach forwards to the wrapper. onRecycled clears the container, destroys the
 * wrapper and drops the reference.
 */
package com.norsavia.android.ui.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norsavia.android.data.api.ads.AbAdViewWrapper
import com.norsavia.android.data.api.ads.AbAdViewWrapperLoadListener
import com.norsavia.android.data.api.ads.AdLoadingState
import com.norsavia.android.data.api.ads.NativeMrecAdViewWrapper
import com.norsavia.android.databinding.FeedMrecAdBinding

class NativeAdHolder(private val binding: FeedMrecAdBinding) : RecyclerView.ViewHolder(binding.root) {

    var abAdViewWrapper: AbAdViewWrapper? = null

    private fun attachAdView(adView: View) {
        (adView.parent as? ViewGroup)?.removeAllViews()
        binding.adTitle.isVisible = true
        binding.nativeAdContainer.addView(adView)
    }

    fun bind(abAdViewWrapper: AbAdViewWrapper?) {
        // A null or destroyed wrapper returns early, leaving the previous wrapper and any attached
        // view in place.
        if (abAdViewWrapper == null || abAdViewWrapper.isDestroyed) {
            return
        }

        this.abAdViewWrapper = abAdViewWrapper
        abAdViewWrapper.onBind()

        binding.nativeAdContainer.removeAllViews()

        if (abAdViewWrapper is NativeMrecAdViewWrapper) {
            if (abAdViewWrapper.loadingState == AdLoadingState.Loading) {
                // The ad view is not ready yet, so it is attached when the listener reports the
                // load finished.
                abAdViewWrapper.setLoadListener(object : AbAdViewWrapperLoadListener {
                    override fun onLoaded(adView: View) {
                        attachAdView(adView)
                    }
                })
            } else {
                abAdViewWrapper.adView?.let {
                    attachAdView(it)
                }
            }
        } else {
            abAdViewWrapper.adView?.let {
                attachAdView(it)
            }
        }
    }

    fun onDetach() {
        abAdViewWrapper?.onDetach()
    }

    fun onRecycled() {
        binding.nativeAdContainer.removeAllViews()
        abAdViewWrapper?.onDestroy()
        abAdViewWrapper = null
    }
}
