/*
 * Runs the login screen inside WelcomeActivity. Each button logs an analytics event through the
 * injected RootTracker, then hands the action to the host activity, which does the sign-in or
 * navigation. Listeners are attached in onViewCreated. attemptLogin checks the email and password
 * fields and marks every failing field in one pass. It then either passes the credentials to
 * WelcomeActivity.login or replays the validation animation over the input block and submit
 * button.
 */
package com.norsavia.android.ui.fragments

import android.animation.AnimatorSet
import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.databinding.FragmentLoginBinding
import com.norsavia.android.ui.activities.WelcomeActivity
import com.norsavia.android.utils.Animators
import com.norsavia.android.utils.Keyboard
import com.norsavia.android.utils.Strings
import com.norsavia.android.utils.getBoolean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norsavia.android.utils.viewBinding

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {
    @Inject lateinit var tracker: RootTracker

    /**
     * Holds the last validation animation so a later failed attempt can end it if it is still
     * running. It stays null until the first failed attempt.
     */
    private var validationAnimator: AnimatorSet? = null

    val binding by viewBinding(FragmentLoginBinding::bind)

    private fun onFacebookClick(view: View) {
        // true marks the Facebook button, and onGoogleClick sends false through the same event.
        tracker.trackModalLoginSocialClick(true)

        (activity as? WelcomeActivity)?.facebookLogin()
    }

    private fun onSubmitClick(view: View) {
        attemptLogin()
    }

    private fun onSignupClick(view: View) {
        tracker.trackModalLoginSignUpClick()

        (activity as? WelcomeActivity)?.gotoScreen(WelcomeActivity.ScreenType.SIGNUP)
    }

    private fun onForgotClick(view: View) {
        tracker.trackModalLoginForgotClick()

        (activity as? WelcomeActivity)?.gotoScreen(WelcomeActivity.ScreenType.FORGOT)
    }

    private fun onGoogleClick(view: View) {
        tracker.trackModalLoginSocialClick(false)
        (activity as? WelcomeActivity)?.googleSignIn()
    }

    fun playValidationAnimation() {
        // Ending the running set moves its views to their final values before a new set is built
        // for the same two views, so two sets never animate them together.
        if (validationAnimator?.isRunning.getBoolean()) {
            validationAnimator?.end()
        }

        validationAnimator = Animators.prepareValidationAnimation(
            context,
            listOf(
                binding.loginInputHolder, binding.loginSubmit
            )
        )

        validationAnimator?.start()
    }

    fun bindClickListeners() {
        binding.loginFacebookButton.setOnClickListener(::onFacebookClick)
        binding.loginSubmit.setOnClickListener(::onSubmitClick)
        binding.loginSignup.setOnClickListener(::onSignupClick)
        binding.loginForgot.setOnClickListener(::onForgotClick)
        binding.loginGoogleButton.setOnClickListener(::onGoogleClick)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen logs it again.
        tracker.trackScreen("Login")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set for each created view, so a recreated view gets them again.
        bindClickListeners()
    }

    fun attemptLogin() {
        tracker.trackModalLoginLoginClick()

        var isValid = true

        // Errors from the previous attempt are cleared first, so only the fields failing this time
        // stay marked.
        binding.loginEmail.toggleError(false)
        binding.loginPassword.toggleError(false)

        val email = binding.loginEmail.text
        val password = binding.loginPassword.text

        // A blank email fails both this check and the pattern check, and both mark the same field.
        if (Strings.isBlank(email)) {
            binding.loginEmail.toggleError(true)
            isValid = false
        }

        // matches() needs the whole text to fit the pattern. For example, "ann@example" is not
        // blank but has no dot after the @, so the email field is flagged and the animation plays
        // instead of a login.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.loginEmail.toggleError(true)
            isValid = false
        }

        if (Strings.isBlank(password)) {
            binding.loginPassword.toggleError(true)
            isValid = false
        }

        if (isValid) {
            // The keyboard is hidden before control passes to the activity's login.
            Keyboard.hideIfPossible(activity, binding.loginInputHolder.focusedChild)

            (activity as? WelcomeActivity)?.login(email!!, password!!)
        } else {
            playValidationAnimation()
        }
    }

    companion object {
        const val TAG = "loginFragmentTag"
    }
}
