package com.norsavia.android.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.norsavia.android.PandaApplication;
import com.norsavia.android.R;
import com.norsavia.android.data.api.RetrofitExceptionUtils;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.request.ForgotRequest;
import com.norsavia.android.data.models.request.LoginRequest;
import com.norsavia.android.data.models.request.NewsletterStatusRequest;
import com.norsavia.android.data.models.request.RegisterRequest;
import com.norsavia.android.data.models.request.ThirdPartyLoginRequest;
import com.norsavia.android.data.models.response.LoginResponse;
import com.norsavia.android.ui.fragments.ForgotFragment;
import com.norsavia.android.ui.fragments.LoginFragment;
import com.norsavia.android.ui.fragments.NewsletterFragment;
import com.norsavia.android.ui.fragments.SignupFragment;
import com.norsavia.android.ui.fragments.WelcomeFragment;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.AppEventBus;
import unnamed.BaseFragment;
import unnamed.ConnectionFailedListener;
import unnamed.DismissEmailProgress;
import unnamed.DismissForgotFragment;
import unnamed.DismissProgressAction;
import unnamed.DismissRegisterProgress;
import unnamed.DismissThirdPartyProgress;
import unnamed.EmailLoginError;
import unnamed.EmailLoginSuccess;
import unnamed.FacebookCallbackManager;
import unnamed.FacebookLoginCallback;
import unnamed.FacebookResponse;
import unnamed.FeedCallObservable;
import unnamed.FeedService;
import unnamed.FeedSubscription;
import unnamed.ForgotCancel;
import unnamed.ForgotError;
import unnamed.ForgotSuccess;
import unnamed.GoogleApiConnection;
import unnamed.GoogleAuth;
import unnamed.IoScheduler;
import unnamed.KeyboardUtils;
import unnamed.LoginCancel;
import unnamed.Logger;
import unnamed.MapEmailLoginResponse;
import unnamed.MapRegisterResponse;
import unnamed.MapThirdPartyLogin;
import unnamed.NavigationClickListener;
import unnamed.NewsletterCancel;
import unnamed.NewsletterError;
import unnamed.NewsletterStart;
import unnamed.NewsletterSuccess;
import unnamed.PostLoginEvent;
import unnamed.ProfileCallback;
import unnamed.ProgressCancelListener;
import unnamed.RegisterCancel;
import unnamed.RegisterError;
import unnamed.RegisterSuccess;
import unnamed.ShowEmailProgress;
import unnamed.ShowForgotProgress;
import unnamed.ShowRegisterProgress;
import unnamed.ShowThirdPartyProgress;
import unnamed.SignInResult;
import unnamed.StoreEmailLoginResponse;
import unnamed.StoreNewsletterStatus;
import unnamed.StoreRegisterResponse;
import unnamed.StoreThirdPartyLogin;
import unnamed.SubscriptionUtils;
import unnamed.ThirdPartyCancel;
import unnamed.ThirdPartyLoginError;
import unnamed.ThirdPartyLoginSuccess;
import unnamed.ToastHelper;
import unnamed.UiSchedulers;
import unnamed.UserPreferences;
import unnamed.VoteService;

/**
 * Hosts the welcome, login, signup, forgot-password and newsletter screens as fragments. On
 * success it finishes with RESULT_OK and hands the PostLoginAction back under the same extra key
 * it was started with.
 */
public class WelcomeActivity extends AppCompatActivity {

  /**
   * The result arrives in the caller's onActivityResult with request code 9999. screenType picks
   * the first screen in onCreate: 0 is login, 1 is signup, 2 or 3 is welcome.
   */
  public static void startWithScreenType(Activity activity, int screenType) {
    Intent intent = new Intent(activity, WelcomeActivity.class);
    intent.putExtra("welcomeActivityScreenTypeExtra", screenType);
    activity.startActivityForResult(intent, 9999);
    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_in_place);
  }

  public static void startWithLoginAction(Activity activity, PostLoginAction postLoginAction) {
    Intent intent = new Intent(activity, WelcomeActivity.class);
    intent.putExtra("welcomeActivityLoginActionExtra", postLoginAction);
    // 3 opens the same welcome screen as 2.
    intent.putExtra("welcomeActivityScreenTypeExtra", 3);
    activity.startActivityForResult(intent, 9999);
    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_in_place);
  }

  public static void startFromFragmentWithLoginAction(Fragment fragment, PostLoginAction postLoginAction) {
    // Same as startWithLoginAction, but the result is delivered to the fragment's
    // onActivityResult.
    Intent intent = new Intent(fragment.k(), WelcomeActivity.class);
    intent.putExtra("welcomeActivityLoginActionExtra", postLoginAction);
    intent.putExtra("welcomeActivityScreenTypeExtra", 3);
    fragment.startActivityForResult(intent, 9999);
    fragment.m().overridePendingTransition(R.anim.slide_in_up, R.anim.stay_in_place);
  }

  private PostLoginAction postLoginAction;
  @Inject public FeedService apiService;
  @Inject public VoteService userSession;
  @Inject public UserPreferences userPreferences;
  @Inject public AnalyticsTracker socialLoginState;

  private FacebookCallbackManager callbackManager;

  private GoogleApiConnection googleApiClient;
  private ProgressDialog progressDialog;
  private FeedSubscription registerSubscription;
  private FeedSubscription loginSubscription;
  private FeedSubscription forgotSubscription;
  private FeedSubscription thirdPartySubscription;
  private FeedSubscription newsletterSubscription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before anything reads the @Inject fields. bind runs after setContentView so
    // the toolbar exists when it is used below.
    PandaApplication.component.activityComponent(this).build().inject(this);
    setContentView(R.layout.activity_welcome);
    ButterKnife.bind(this);

    // The callback manager and API client live in instance fields, so they are rebuilt on every
    // creation, including recreation.
    initFacebookLogin();
    initGoogleSignIn();

    final String fragmentTag;
    final BaseFragment fragmentToShow;

    // Every starter above puts the screen-type extra, so getExtras() has a bundle. postLoginAction
    // stays null when the activity is opened through startWithScreenType.
    postLoginAction = getIntent().getExtras().getParcelable("welcomeActivityLoginActionExtra");

    materialMenu = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
    materialMenu.a(MaterialMenuDrawable.IconState.X);
    toolbar.setNavigationIcon(materialMenu);

    toolbar.setNavigationOnClickListener(NavigationClickListener.create(this));

    // A missing extra falls back to 3, the welcome screen.
    final int screenToShow = getIntent().getIntExtra("welcomeActivityScreenTypeExtra", 3);
    switch (screenToShow) {
      case 1:
        fragmentTag = "signupFragmentTag";
        fragmentToShow = new SignupFragment();
        break;
      case 0:
        fragmentTag = "loginFragmentTag";
        fragmentToShow = new LoginFragment();
        break;
      case 2:
      case 3:
        fragmentTag = "welcomeFragmentTag";
        fragmentToShow = new WelcomeFragment();
        break;
      default:
        fragmentTag = "";
        fragmentToShow = null;
        break;
    }

    // On recreation the framework restores the attached fragments itself. The first screen is
    // added only when savedInstanceState is null; adding it again would duplicate it.
    if (savedInstanceState == null) {
      g()
          .a()
          .a(R.id.content_container, fragmentToShow, fragmentTag)
          .c();
    } else {
      // restore indicator icon
      if (g().d() > 0) {
        // The drawable was just recreated in the X state, so the arrow has to be set again here.
        materialMenu.a(MaterialMenuDrawable.IconState.ARROW);
      }
    }
  }

  /**
   * Toolbar navigation click, handled exactly like the back button.
   */
  public static void handleNavigationClick(WelcomeActivity activity, View v) {
    activity.onBackPressed();
  }

  private void initFacebookLogin() {
    callbackManager = FacebookCallbackManager.Factory.create();
    LoginManager.c().a(callbackManager, new FacebookLoginCallback<LoginResult>() {
      @Override public void onSuccess(LoginResult result) {
        Set<String> declinedPermissions = result.c();
        // Email is needed for the account. If it was declined, no profile request is made and the
        // user has to start the Facebook login again.
        if (declinedPermissions.contains("email")) {
          ToastHelper.show(WelcomeActivity.this, getString(R.string.toast_fb_email_needed), Toast.LENGTH_SHORT);
        } else {
          requestFacebookProfile(result.a());
        }
      }

      // Cancelling the Facebook dialog leaves the current screen as it is, with no message.
      @Override public void onCancel() {}

      @Override public void onError(FacebookException error) {
        Logger.error("fb login error: %s", error.toString());
        ToastHelper.show(WelcomeActivity.this, getString(R.string.toast_fb_login_error), -1);
      }
    });
  }

  private void initGoogleSignIn() {
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.f)
        .a(getString(R.string.google_client_id))
        .b()
        .c()
        .d();

    googleApiClient = new GoogleApiConnection.Builder(this)
        .enableAutoManage(this, ConnectionFailedListener.create())
        .addApi(GoogleAuth.GOOGLE_SIGN_IN_API, gso)
        .build();
  }

  public static void onGoogleConnectionFailed(ConnectionResult connectionResult) {
    Logger.error("google sign in connection error");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1011 is the request code used by loginWithGoogle. Every other result goes to the Facebook
    // callback manager, so any new request code started here reaches it too.
    if (requestCode == 1011) {
      SignInResult result = GoogleAuth.GoogleSignInApi.getSignInResultFromIntent(data);

      if (result != null && result.isSuccess()) {
        GoogleSignInAccount acct = result.getSignInAccount();
        // A successful result without an account returns silently, with no toast or log.
        if (acct == null) {
          return;
        }

        Logger.debug("google sign in token received");

        final ThirdPartyLoginRequest request =
            new ThirdPartyLoginRequest("google", acct.a(), acct.b(), acct.c(), acct.e(), acct.h() != null ? acct.h()
                .toString() : "");
        loginWithThirdParty(request);
      } else {
        // Google failures are only logged. The user sees no message.
        Logger.error("google sign in failure: %s", result != null ? result.getStatus()
            .toString() : "result is null");
      }
    } else {
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onBackPressed() {
    if (g().d() == 1) {
      materialMenu.b(MaterialMenuDrawable.IconState.X);

      KeyboardUtils.hideKeyboard(this, getCurrentFocus());
    }
    super.onBackPressed();
    // Runs even when this back press finishes the activity, so the exit slides down to mirror the
    // slide-up entry.
    overridePendingTransition(R.anim.stay_in_place, R.anim.slide_back_down);
  }

  /**
   * screenId 0 is login, 1 is signup and 2 is forgot. Any other value throws. Note that 2 here
   * means forgot, while 2 in the launch extra means welcome.
   */
  public void showAuthScreen(int screenId) {
    final String tag;
    final BaseFragment fragment;

    switch (screenId) {
      case 0:
        tag = "loginFragmentTag";
        fragment = new LoginFragment();
        break;
      case 1:
        tag = "signupFragmentTag";
        fragment = new SignupFragment();
        break;
      case 2:
        tag = "forgotFragmentTag";
        fragment = new ForgotFragment();
        break;
      default:
        throw new IllegalStateException("Unhandled screen type.");
    }

    // This screen is pushed on top of the first one, so the icon becomes an arrow. onBackPressed
    // turns it back to X.
    materialMenu.b(MaterialMenuDrawable.IconState.ARROW);

    g().a()
        .a(R.anim.slide_in, R.anim.slide_out, R.anim.pop_in, R.anim.pop_out)
        .b(R.id.content_container, fragment, tag)
        .a((String) null)
        .c();
  }

  /**
   * The dialog shown here stays open through the following third-party login. showProgressDialog
   * reuses a dialog that is already showing instead of stacking a second one.
   */
  private void requestFacebookProfile(AccessToken token) {
    GraphRequest meRequest = GraphRequest.a(token, ProfileCallback.create(this, token));
    Bundle requestParams = new Bundle();
    // Every key read in handleFacebookResponse must be listed here, or it is absent from the
    // response.
    requestParams.putString("fields", "id, email, name, first_name, last_name");
    meRequest.a(requestParams);
    showProgressDialog();
    meRequest.j();
  }

  public static void handleFacebookResponse(WelcomeActivity activity, AccessToken token, JSONObject object, FacebookResponse response) {
    Logger.debug("v1: facebook extra response: " + response.toString());

    // A Graph error or a null token ends with a toast, and nothing is sent to the server.
    if (response.getError() != null || token == null) {
      activity.dismissProgressDialog();
      ToastHelper.show(activity, activity.getString(R.string.toast_fb_login_error), -1);
      return;
    }

    // Each field is read on its own. A missing key makes getString throw JSONException, so only
    // that one value becomes null and the rest are kept.
    String email;
    try {
      email = object.getString("email");
    } catch (JSONException e) {
      e.printStackTrace();
      email = null;
    }

    String username;
    try {
      username = object.getString("name");
    } catch (JSONException e) {
      e.printStackTrace();
      username = null;
    }

    String firstName;
    try {
      firstName = object.getString("first_name");
    } catch (JSONException e) {
      e.printStackTrace();
      firstName = null;
    }

    String lastName;
    try {
      lastName = object.getString("last_name");
    } catch (JSONException e) {
      e.printStackTrace();
      lastName = null;
    }

    ThirdPartyLoginRequest request = new ThirdPartyLoginRequest("facebook", token.i(), token.b(), email, firstName, username, lastName);
    activity.loginWithThirdParty(request);
  }

  private void loginWithThirdParty(ThirdPartyLoginRequest request) {
    // Every flow keeps its subscription in its own field so that cancelRequests can stop all of
    // them when the dialog is cancelled or the activity is destroyed.
    thirdPartySubscription = apiService.request(request).b(ShowThirdPartyProgress.create(this)).b(DismissThirdPartyProgress.create(this)).b(IoScheduler.io())
        .a(UiSchedulers.mainThread()).a(MapThirdPartyLogin.create(this)).c(StoreThirdPartyLogin.create(this)).a(ThirdPartyLoginSuccess.create(this), ThirdPartyLoginError.create(this));
  }

  public static FeedCallObservable mapThirdPartyLogin(WelcomeActivity activity, LoginResponse response) {
    return activity.userSession.attachSession(0, FeedCallObservable.fromResponse(response));
  }

  public static void storeLoginResponse(WelcomeActivity activity, LoginResponse response) {
    activity.userSession.storeSession(response.getData());
  }

  public static void onThirdPartyLoginError(WelcomeActivity activity, Throwable throwable) {
    Logger.error(throwable, "external login error");

    final String errorMessage;
    if (RetrofitExceptionUtils.isNetworkError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else {
      errorMessage = activity.getString(R.string.toast_thirdparty_login_error);
    }

    ToastHelper.show(activity, errorMessage, -1);
  }

  /**
   * Email login, registration and third-party login all end in handleLoginResponse.
   */
  public static void handleEmailLoginResponse(WelcomeActivity activity, LoginResponse response) {
    activity.handleLoginResponse(response);
  }

  public static void handleRegisterResponse(WelcomeActivity activity, LoginResponse response) {
    activity.handleLoginResponse(response);
  }

  public static void handleThirdPartyResponse(WelcomeActivity activity, LoginResponse response) {
    activity.handleLoginResponse(response);
  }

  private MaterialMenuDrawable materialMenu;

  public void loginWithEmail(String email, String password) {
    loginSubscription = apiService.request(new LoginRequest(email, password)).b(ShowEmailProgress.create(this)).b(DismissEmailProgress.create(this)).b(IoScheduler.io())
        .a(UiSchedulers.mainThread()).a(MapEmailLoginResponse.create(this)).c(StoreEmailLoginResponse.create(this)).a(EmailLoginSuccess.create(this), EmailLoginError.create(this));
  }

  public static void storeEmailLoginResponse(WelcomeActivity activity, LoginResponse response) {
    activity.userSession.storeSession(response.getData());
  }

  public static FeedCallObservable mapEmailLoginResponse(WelcomeActivity activity, LoginResponse response) {
    return activity.userSession.attachSession(0, FeedCallObservable.fromResponse(response));
  }

  public static void onEmailLoginError(WelcomeActivity activity, Throwable throwable) {
    Logger.error(throwable, "login error");

    final String errorMessage;

    if (RetrofitExceptionUtils.isNetworkError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else {
      errorMessage = activity.getString(R.string.error_login);
    }

    ToastHelper.show(activity, errorMessage, -1);
  }

  public void registerAccount(String username, String email, String password) {
    registerSubscription = apiService.request(new RegisterRequest(email, username, password)).b(ShowRegisterProgress.create(this)).b(DismissRegisterProgress.create(this))
        .b(IoScheduler.io()).a(UiSchedulers.mainThread()).a(MapRegisterResponse.create(this)).c(StoreRegisterResponse.create(this))
        .a(RegisterSuccess.create(this), RegisterError.create(this));
  }

  public static void storeRegisterResponse(WelcomeActivity activity, LoginResponse response) {
    activity.userSession.storeSession(response.getData());
  }

  public static FeedCallObservable mapRegisterResponse(WelcomeActivity activity, LoginResponse response) {
    return activity.userSession.attachSession(0, FeedCallObservable.fromResponse(response));
  }

  public static void onRegisterError(WelcomeActivity activity, Throwable throwable) {
    Logger.error(throwable, "registration error");

    final String errorMessage;

    if (RetrofitExceptionUtils.isNetworkError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else if (RetrofitExceptionUtils.getStatusCode(throwable) == 400) {
      errorMessage = activity.getString(R.string.toast_signup_error);
    } else {
      errorMessage = activity.getString(2131624182);
    }

    ToastHelper.show(activity, errorMessage, -1);
  }

  public void requestPasswordReset(String email) {
    forgotSubscription = apiService.request(new ForgotRequest(email)).b(IoScheduler.io()).a(UiSchedulers.mainThread())
        .a(ShowForgotProgress.create(this)).c(DismissForgotFragment.create(this)).a(ForgotSuccess.create(this), ForgotError.create(this));
  }

  public static void dismissForgotFragment(WelcomeActivity activity, Void response) {
    // The forgot screen may no longer be attached, so it is reset only if it is found by its tag.
    ForgotFragment fragment = (ForgotFragment) activity.g().a("forgotFragmentTag");
    if (fragment != null) {
      fragment.reset();
    }
  }

  public static void onForgotError(WelcomeActivity activity, Throwable throwable) {
    Logger.error(throwable, "error in forgot email");

    final String errorMessage;

    if (RetrofitExceptionUtils.isNetworkError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else {
      errorMessage = activity.getString(R.string.error_forgot);
    }

    ToastHelper.show(activity, errorMessage, -1);
  }

  public void updateNewsletterStatus(boolean status) {
    // NewsletterError gets no activity. Failures are only logged and never shown to the user.
    newsletterSubscription = apiService.request(new NewsletterStatusRequest(status)).b(IoScheduler.io()).a(UiSchedulers.mainThread())
        .a(NewsletterStart.create(this)).c(StoreNewsletterStatus.create(this)).a(NewsletterSuccess.create(this), NewsletterError.create());
  }

  /**
   * The dialog is closed before finishing so it is not left on a finished activity.
   */
  public static void dismissProgressAndFinish(WelcomeActivity activity) {
    activity.dismissProgressDialog();
    activity.finishWithResult();
  }

  public static void storeNewsletterStatus(WelcomeActivity activity, Void response) {
    // The newsletter response has no body (Void), so the current session object is stored again as
    // it is.
    activity.userSession.storeSession(activity.userSession.getSession());
  }

  public static void onNewsletterError(Throwable throwable) {
    Logger.error(throwable, "error sending newsletter sub status");
  }

  @BindView(2131231266) Toolbar toolbar;

  private void handleLoginResponse(LoginResponse response) {
    // The logged-in flag is set before either branch, so it holds even if the newsletter screen is
    // left without finishing.
    userPreferences.setLoggedIn(this, true);

    // not yet subscribed: offer the newsletter before finishing
    if (!response.getData()
        .newsletterStatus()) {
      materialMenu.b(MaterialMenuDrawable.IconState.X);
      // With a null name and POP_BACK_STACK_INCLUSIVE, every pushed auth screen is popped. Back
      // from the newsletter screen therefore cannot return to the login forms, and the icon goes
      // back to X.
      g().a(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      g().a()
          .b(R.id.content_container, new NewsletterFragment(), "newsletterFragmentTag")
          .c();
    } else {
      finishWithResult();
    }
  }

  private void showProgressDialog() {
    // A new dialog is made only when none is showing. Overlapping show calls, such as the profile
    // request followed by the third-party login, then share one dialog.
    if (progressDialog == null || !progressDialog.isShowing()) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setTitle("");
      progressDialog.setMessage(getString(R.string.progress_processing_your_request));
      progressDialog.setIndeterminate(true);
      // The back button can cancel the dialog but a touch outside cannot. Cancelling calls
      // onProgressCancelled, which cancels every pending request.
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setOnCancelListener(ProgressCancelListener.create(this));
      progressDialog.show();
    }
  }

  public static void onProgressCancelled(WelcomeActivity activity, DialogInterface dialog) {
    activity.cancelRequests();
  }

  private void dismissProgressDialog() {
    SubscriptionUtils.cleanUp(progressDialog, DismissProgressAction.create());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Every request callback holds this activity, so pending requests are cancelled here to keep
    // them from running after destroy.
    cancelRequests();
  }

  public void loginWithFacebook() {
    // true marks the Facebook path and false the Google path. The flag is set before either
    // sign-in starts.
    socialLoginState.setSocialLogin(true);
    LoginManager.c()
        .a(this, Arrays.asList("public_profile", "email"));
  }

  public void loginWithGoogle() {
    socialLoginState.setSocialLogin(false);
    Intent signInIntent = GoogleAuth.GoogleSignInApi.getSignInIntent(googleApiClient);
    // The result comes back to onActivityResult under request code 1011.
    startActivityForResult(signInIntent, 1011);
  }

  public void openPrivacyPolicy() {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("WebViewActivityUrlExtra", "http://www.app.example/privacy-policy/?content_only=1");
    startActivity(intent);
  }

  public void openTermsOfService() {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("WebViewActivityUrlExtra", "http://www.app.example/terms-of-service/?content_only=1");
    startActivity(intent);
  }

  /**
   * All five flows are cancelled whichever one is running. A field is still null if its flow never
   * started.
   */
  private void cancelRequests() {
    SubscriptionUtils.cleanUp(registerSubscription, RegisterCancel.create());
    SubscriptionUtils.cleanUp(loginSubscription, LoginCancel.create());
    SubscriptionUtils.cleanUp(forgotSubscription, ForgotCancel.create());
    SubscriptionUtils.cleanUp(thirdPartySubscription, ThirdPartyCancel.create());
    SubscriptionUtils.cleanUp(newsletterSubscription, NewsletterCancel.create());
  }

  private void finishWithResult() {
    // The outcome is reported twice: as a PostLoginEvent on the bus, and as RESULT_OK carrying the
    // same action for the caller. The action may be null.
    AppEventBus.getDefault().post(new PostLoginEvent(postLoginAction));

    Intent intent = new Intent();
    intent.putExtra("welcomeActivityLoginActionExtra", postLoginAction);
    setResult(RESULT_OK, intent);
    finish();
    // Runs after finish so the exit slides down, mirroring the slide-up entry.
    overridePendingTransition(R.anim.stay_in_place, R.anim.slide_back_down);
  }

  public static void showProgressForThirdPartyStart(WelcomeActivity activity) {
    activity.showProgressDialog();
  }

  public static void dismissProgressForThirdPartyEnd(WelcomeActivity activity) {
    activity.dismissProgressDialog();
  }

  public static void showProgressForEmailStart(WelcomeActivity activity) {
    activity.showProgressDialog();
  }

  public static void dismissProgressForEmailEnd(WelcomeActivity activity) {
    activity.dismissProgressDialog();
  }

  public static void showProgressForRegisterStart(WelcomeActivity activity) {
    activity.showProgressDialog();
  }

  public static void dismissProgressForRegisterEnd(WelcomeActivity activity) {
    activity.dismissProgressDialog();
  }

  public static void showProgressForForgotStart(WelcomeActivity activity) {
    activity.showProgressDialog();
  }

  public static void dismissProgressForForgotEnd(WelcomeActivity activity) {
    activity.dismissProgressDialog();
  }

  public static void showProgressForNewsletterStart(WelcomeActivity activity) {
    activity.showProgressDialog();
  }
}
