/*
 * Runs the welcome screen, which offers login, sign-up, Google and Facebook sign-in, and terms and
 * privacy links. onCreateView inflates the layout and binds its views through ButterKnife. It sets
 * the login and sign-up listeners and builds the terms text with clickable spans. Every click is
 * forwarded to the host WelcomeActivity, which is held from onAttach until onDetach. The injected
 * tracker records the screen view and which social login was chosen.
 */
package com.norsavia.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.utils.Strings;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class WelcomeFragment extends Hilt_WelcomeFragment {

  public static final String TAG = "welcomeFragmentTag";

  public WelcomeActivity activity;
  @Inject public RootTracker tracker;

  @BindView(R.id.welcome_holder) ViewGroup content;
  @BindView(R.id.welcome_login) TextView login;
  @BindView(R.id.welcome_sign_up) TextView signUp;
  @BindView(R.id.welcome_terms) TextView terms;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast requires the host to be a WelcomeActivity; any other host throws ClassCastException
    // on attach.
    activity = (WelcomeActivity) context;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_welcome, container, false);
    // Binding fills the @BindView fields and attaches the @OnClick handlers, so it must come
    // before login, signUp or terms are used below.
    ButterKnife.bind(this, layout);

    login.setOnClickListener(this::openLoginScreen);
    signUp.setOnClickListener(this::openSignupScreen);

    setupTermsText();

    return layout;
  }

  @Override public void onResume() {
    super.onResume();
    // onResume runs on every return to the foreground, so the screen is tracked each time and not
    // only once.
    tracker.trackScreen("Welcome");
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clears the host reference so the fragment no longer holds the activity once detached.
    activity = null;
  }

  private void openLoginScreen(View v) {
    activity.gotoScreen(WelcomeActivity.ScreenType.LOGIN);
  }

  private void openSignupScreen(View v) {
    activity.gotoScreen(WelcomeActivity.ScreenType.SIGNUP);
  }

  private void setupTermsText() {
    String fullTerms = getString(R.string.login_full_terms);
    String termsText = getString(R.string.login_terms);
    String privacyText = getString(R.string.login_privacy);

    // Each occurrence of termsText or privacyText inside fullTerms becomes a clickable span, and
    // its callback receives the matched text.
    CharSequence formattedText = Strings.applyIntermittentSpans(
        span -> onTermsLinkClicked(termsText, span), fullTerms, new String[] { termsText, privacyText });
    terms.setText(formattedText);
    // Clickable spans only react to touches when the TextView uses LinkMovementMethod.
    terms.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void onTermsLinkClicked(String termsText, String link) {
    // Any span text other than termsText, including privacyText, opens the privacy policy.
    if (link.equals(termsText)) {
      activity.openTermsOfCondition();
    } else {
      activity.openPrivacyPolicy();
    }
  }

  @OnClick(R.id.login_google_button) public void loginGoogle() {
    // The flag is false for Google and true for Facebook.
    tracker.trackTabLogin(false);
    activity.googleSignIn();
  }

  @OnClick(R.id.login_facebook_button) public void facebookLogin() {
    tracker.trackTabLogin(true);
    activity.facebookLogin();
  }

}
