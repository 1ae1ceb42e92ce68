/*
 * Shows a problem-report form whose email and message are sent through the injected
 * ReportRepository, tagged with a ReportSource supplied by the caller. Callers open it with the
 * companion startActivity, which stores the source under an extra key that onCreate reads back, so
 * the two key strings must stay identical. The send button calls submitReport. It checks the
 * trimmed message length and swaps the button label for a loader while the repository call runs.
 * It then shows a toast and finishes on success, or shows a toast and stays open on failure.
 */
package com.norsavia.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.balysv.materialmenu.MaterialMenuDrawable
import com.norsavia.android.R
import com.norsavia.android.data.repository.ReportRepository
import com.norsavia.android.databinding.ActivityReportProblemBinding
import com.norsavia.android.utils.Toaster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportProblemActivity : Hilt_ReportProblemActivity() {

    companion object {
        /**
         * Does nothing when activity is null; otherwise the slide-up transition is applied right
         * after the launch so the form animates in while the calling screen stays in place.
         */
        fun startActivity(activity: Activity?, source: ReportSource) {
            activity?.startActivity(
                Intent(activity, ReportProblemActivity::class.java).apply {
                    putExtra("REPORT_SOURCE_EXTRA", source)

                    // bring an existing instance to the front, clearing the activities above it
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            )
            activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        }
    }

    @Inject
    lateinit var reportRepository: ReportRepository

    private lateinit var binding: ActivityReportProblemBinding

    /**
     * Stays null when the launching intent carried no source, and is then passed to sendReport as
     * null.
     */
    private var reportSource: ReportSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportProblemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        reportSource = intent.getParcelableExtra("REPORT_SOURCE_EXTRA")

        setupToolbar()
        setupListeners()
    }

    private fun setupToolbar() {
        val materialMenu = MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN)
        materialMenu.iconState = MaterialMenuDrawable.IconState.ARROW
        binding.reportProblemToolbar.navigationIcon = materialMenu
        binding.reportProblemToolbar.setNavigationOnClickListener {
            close()
        }
    }

    /**
     * The text watcher only swaps the button background once there are three or more raw
     * characters; clicks are never blocked, so the length rule is actually enforced inside
     * submitReport on trimmed text.
     */
    fun setupListeners() {
        binding.sendButton.setOnClickListener {
            submitReport()
        }
        binding.message.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                if (length >= 3) {
                    binding.sendButton.background = ContextCompat.getDrawable(this@ReportProblemActivity, R.drawable.button_gray)
                } else {
                    binding.sendButton.background = ContextCompat.getDrawable(this@ReportProblemActivity, R.drawable.button_gray_disabled)
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }


    fun setLoading(isLoading: Boolean) {
        binding.sendButtonText.setVisibility(if (isLoading) View.GONE else View.VISIBLE)
        binding.sendButtonLoader.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * Runs in lifecycleScope, so the request coroutine is cancelled if the activity is destroyed
     * mid-call; the loader is shown before validation, which is why the early return must call
     * setLoading(false) itself.
     */
    fun submitReport() {
        lifecycleScope.launch {
            setLoading(true)
            with(binding) {
                val email = email.text.toString()
                val message = message.text.toString()

                if (message.trim().length < 3) {
                    setLoading(false)
                    return@launch
                }

                val result = reportRepository.sendReport(reportSource, email, message)
                result.onSuccess {
                    Toaster.showToast(this@ReportProblemActivity, getString(R.string.report_problem_successful), -1)
                    close()
                }.onFailure {
                    Toaster.showToast(this@ReportProblemActivity, getString(R.string.error_title), -1)
                }

                // Reached after both success and failure; on success finish() has already been
                // requested, so this only restores the button on a closing screen.
                setLoading(false)
            }
        }
    }

    private fun close() {
        finish()
    }
}
