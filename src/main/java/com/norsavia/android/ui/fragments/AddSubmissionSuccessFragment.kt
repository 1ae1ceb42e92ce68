/*
 * Shows the confirmation screen after a submission is added and logs a screen view each time it
 * resumes. The view and share buttons hand off to AddSubmissionActivity, and the toolbar's close
 * icon goes through the host's back dispatcher.
 */
package com.norsavia.android.ui.fragments

import android.os.Bundle
import android.view.View

import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.databinding.FragmentAddSubmissionSuccessBinding
import com.norsavia.android.ui.activities.AddSubmissionActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import com.norsavia.android.utils.viewBinding

@AndroidEntryPoint
class AddSubmissionSuccessFragment : Hilt_AddSubmissionSuccessFragment(R.layout.fragment_add_submission_success) {
    private val binding by viewBinding(FragmentAddSubmissionSuccessBinding::bind)

    @Inject lateinit var tracker: RootTracker

    /**
     * Tracking sits in onResume rather than onViewCreated, so coming back to this screen from
     * elsewhere is logged as a new view.
     */
    override fun onResume() {
        super.onResume()
        tracker.trackScreen("Submission Added")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a safe cast, the view and share buttons do nothing when the host is not an
        // AddSubmissionActivity, instead of crashing.
        val activity = activity as? AddSubmissionActivity

        binding.addSubmissionView.setOnClickListener { activity?.viewSubmission() }
        binding.addSubmissionShare.setOnClickListener { activity?.shareSubmission() }
        binding.addSubmissionSuccessToolbar.apply {
            setNavigationIcon(R.drawable.ic_close_white_24dp)
            // Closes via the hosting activity, whatever its type
            setNavigationOnClickListener { this@AddSubmissionSuccessFragment.activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    companion object {

        fun newInstance(): AddSubmissionSuccessFragment {
            return AddSubmissionSuccessFragment()
        }

    }

}
