/*
 * Runs the sign-up screen inside WelcomeActivity. onViewCreated prepares the fields and builds the
 * terms sentence with tappable spans. Those spans open the terms or privacy pages through the host
 * activity, and then the submit button is bound. attemptRegister checks the email, name and
 * password and marks every failing field. It then either passes the values to
 * WelcomeActivity.register or plays the validation animation over the input block and submit
 * button.
 */
package com.norsavia.android.ui.fragments

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.databinding.FragmentSignupBinding
import com.norsavia.android.ui.activities.WelcomeActivity
import com.norsavia.android.utils.Animators
import com.norsavia.android.utils.Keyboard
import com.norsavia.android.utils.Strings
import com.norsavia.android.utils.getBoolean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norsavia.android.utils.viewBinding

@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment(R.layout.fragment_signup) {
    @Inject lateinit var tracker: RootTracker

    /**
     * Kept so a repeated failure can end a still-running animation before starting another. It
     * stays null until the first failure.
     */
    private var validationAnimator: AnimatorSet? = null

    val binding by viewBinding(FragmentSignupBinding::bind)

    private fun playValidationAnimation() {
        // Ends a running set first, so its views settle before a new set starts on them.
        if (validationAnimator?.isRunning.getBoolean()) {
            validationAnimator?.end()
        }

        validationAnimator = Animators.prepareValidationAnimation(
            context,
            listOf(
                binding.signupInputHolder, binding.signupSubmit
            )
        )

        validationAnimator?.start()
    }

    // The terms span opens the terms of use, any other span the privacy policy
    private fun onTermsClicked(termsText: String, clickedText: String) {
        // == compares content, so only a span whose text equals R.string.login_terms opens the
        // terms.
        if (clickedText == termsText) {
            (activity as? WelcomeActivity)?.openTermsOfCondition()
        } else {
            (activity as? WelcomeActivity)?.openPrivacyPolicy()
        }
    }

    private fun bindSubmitListener() {
        binding.signupSubmit.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        attemptRegister()
    }

    fun setupTermsText() {
        // fullTerms is the whole sentence, and termsText and privacyText are the pieces passed to
        // be spanned inside it.
        val fullTerms = getString(R.string.login_full_terms)
        val termsText = getString(R.string.login_terms)
        val privacyText = getString(R.string.login_privacy)

        // termsText is captured here so the click handler can tell which span was tapped.
        binding.signupTerms.text = Strings.applyIntermittentSpans(
            { clickedText -> onTermsClicked(termsText, clickedText) },
            fullTerms,
            termsText,
            privacyText
        )

        // Without LinkMovementMethod a TextView does not pass taps to clickable spans, so neither
        // page would open.
        binding.signupTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    fun attemptRegister() {
        // Unlike attemptLogin, this sends no tracker event on submit.
        var isValid = true

        // Clears errors from the last attempt, so only the fields failing now stay marked.
        binding.signupEmail.toggleError(false)
        binding.signupName.toggleError(false)
        binding.signupPassword.toggleError(false)

        val email = binding.signupEmail.text
        val name = binding.signupName.text
        val password = binding.signupPassword.text

        // Every check runs even after a failure, so all bad fields are flagged in one pass. A
        // blank email trips both email checks.
        if (Strings.isBlank(email)) {
            binding.signupEmail.toggleError(true)
            isValid = false
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.signupEmail.toggleError(true)
            isValid = false
        }

        if (Strings.isBlank(name)) {
            binding.signupName.toggleError(true)
            isValid = false
        }

        if (Strings.isBlank(password)) {
            binding.signupPassword.toggleError(true)
            isValid = false
        }

        if (isValid) {
            Keyboard.hideIfPossible(activity, binding.signupInputHolder.focusedChild)

            (activity as? WelcomeActivity)?.register(email!!, name!!, password!!)
        } else {
            playValidationAnimation()
        }
    }

    override fun onResume() {
        super.onResume()

        tracker.trackScreen("Sign up")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.signupEmail.setSubtitleVisibility(View.VISIBLE)
        binding.signupName.setHint(getString(R.string.login_name))
        setupTermsText()
        bindSubmitListener()
    }

    companion object {
        const val TAG = "signupFragmentTag"
    }
}
