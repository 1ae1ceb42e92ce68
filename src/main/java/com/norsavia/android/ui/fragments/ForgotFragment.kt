/*
 * Collects an email address for a password reset and hands it to WelcomeActivity once it passes
 * validation. When validation fails, it plays a validation animation on the submit button and the
 * email field instead. forgotSuccess swaps the form for the success content, and the done button
 * leaves through the back dispatcher.
 */
package com.norsavia.android.ui.fragments

import android.animation.AnimatorSet
import android.os.Bundle
import android.util.Patterns
import android.view.View

import com.norsavia.android.R
import com.norsavia.android.databinding.FragmentForgotBinding
import com.norsavia.android.ui.activities.WelcomeActivity
import com.norsavia.android.utils.Animators
import com.norsavia.android.utils.Keyboard
import com.norsavia.android.utils.Strings

import com.norsavia.android.utils.viewBinding

class ForgotFragment : AnimatedFragment(R.layout.fragment_forgot) {
    private val binding by viewBinding(FragmentForgotBinding::bind)
    private var validationAnimator: AnimatorSet? = null

    private fun playValidationAnimation() {
        // A running animation is ended before a new set is built, so quick repeated taps don't
        // leave two animator sets acting on the same views.
        if (validationAnimator?.isRunning == true) {
            validationAnimator?.end()
        }
        validationAnimator = Animators.prepareValidationAnimation(context, listOf(binding.forgotSubmit, binding.forgotEmail))
        validationAnimator?.start()
    }

    fun forgotSuccess() {
        binding.forgotContent.visibility = View.GONE
        binding.forgotSuccessContent.visibility = View.VISIBLE
    }

    fun setClickListeners() {
        binding.forgotSubmit.setOnClickListener { submitEmail() }
        binding.forgotDone.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private fun submitEmail() {
        var canProceed = true
        // The error is cleared first, so a corrected address no longer shows the previous error.
        binding.forgotEmail.toggleError(false)

        val email = binding.forgotEmail.text

        // Both checks always run, and a blank value also fails the pattern, so either one on its
        // own sets the error and blocks submission.
        if (Strings.isBlank(email)) {
            binding.forgotEmail.toggleError(true)
            canProceed = false
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.forgotEmail.toggleError(true)
            canProceed = false
        }

        if (canProceed) {
            // The keyboard is hidden only on valid input, so after an error the user can keep
            // typing.
            Keyboard.hideIfPossible(activity, binding.forgotEmail)

            val welcomeActivity = activity as? WelcomeActivity
            welcomeActivity?.requestPasswordReset(email!!)
        } else {
            playValidationAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.forgotEmail.setHint(getString(R.string.login_forgot_email))

        setClickListeners()
    }

    companion object {
        const val TAG = "forgotFragmentTag"
    }

}
