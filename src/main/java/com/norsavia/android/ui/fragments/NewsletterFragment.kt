/*
 * Asks the user whether they want the newsletter. Each of the two buttons logs the choice through
 * RootTracker, then forwards the same boolean to WelcomeActivity.sendNewsletterStatus.
 */
package com.norsavia.android.ui.fragments

import android.os.Bundle
import android.view.View
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.databinding.FragmentNewsletterBinding
import com.norsavia.android.ui.activities.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norsavia.android.utils.viewBinding

@AndroidEntryPoint
class NewsletterFragment : Hilt_NewsletterFragment(R.layout.fragment_newsletter) {
    @Inject lateinit var rootTracker: RootTracker

    val binding by viewBinding(FragmentNewsletterBinding::bind)

    private fun onNoClicked(view: View) {
        rootTracker.trackNewsletterClick(false)
        // Tracking runs before forwarding, so the event is logged even when the host is not a
        // WelcomeActivity and the answer goes nowhere.
        sendNewsletterStatus(false)
    }

    private fun onYesClicked(view: View) {
        rootTracker.trackNewsletterClick(true)
        sendNewsletterStatus(true)
    }

    private fun sendNewsletterStatus(status: Boolean) {
        (activity as? WelcomeActivity)?.sendNewsletterStatus(status)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are bound for each created view.
        binding.newsletterNo.setOnClickListener(::onNoClicked)
        binding.newsletterYes.setOnClickListener(::onYesClicked)
    }

    companion object {
        const val TAG = "newsletterFragmentTag"
    }
}
