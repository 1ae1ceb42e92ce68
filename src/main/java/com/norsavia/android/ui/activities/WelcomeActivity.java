/*
 * Hosts the sign-in flow. A launcher picks the first screen from an int extra, later screens are
 * pushed over it as back-stack entries, and the toolbar icon moves between a close X and a back
 * arrow to match the stack depth. Email login, registration and Facebook or Google sign-in each
 * run an Rx chain that stores the returned user in the session, fetches that user's votes, then
 * either finishes or shows a newsletter screen. Each request's Subscription is kept in a field, so
 * a cancelled progress dialog or onDestroy can unsubscribe all of them. Finishing posts a
 * PostLoginEvent and returns RESULT_OK with the PostLoginAction the activity was started with.
 */
package com.norsavia.android.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.RetrofitExceptionUtils;
import com.norsavia.android.data.events.PostLoginEvent;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.request.ForgotRequest;
import com.norsavia.android.data.models.request.LoginRequest;
import com.norsavia.android.data.models.request.RegisterRequest;
import com.norsavia.android.data.models.request.ThirdPartyLoginRequest;
import com.norsavia.android.data.models.response.LoginResponse;
import com.norsavia.android.data.repository.UserRepository;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.notifications.MessagingTokenManager;
import com.norsavia.android.ui.fragments.ForgotFragment;
import com.norsavia.android.ui.fragments.LoginFragment;
import com.norsavia.android.ui.fragments.NewsletterFragment;
import com.norsavia.android.ui.fragments.SignupFragment;
import com.norsavia.android.ui.fragments.WelcomeFragment;
import com.norsavia.android.utils.Keyboard;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.Toaster;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class WelcomeActivity extends Hilt_WelcomeActivity {

  /**
   * Starts for request code 9999 with the given int as the first-screen choice; onCreate maps 0 to
   * login, 1 to signup and 2 or 3 to welcome. No PostLoginAction extra is put, so postLoginAction
   * stays null and finishWithResult posts and returns null.
   */
  public static void startWithScreenType(Activity activity, int screenType) {
    Intent intent = new Intent(activity, WelcomeActivity.class);
    intent.putExtra("welcomeActivityScreenTypeExtra", screenType);
    activity.startActivityForResult(intent, 9999);
    // Slides this screen up while the caller stays in place; onBackPressed and finishWithResult
    // play the reverse slide_back_down.
    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_in_place);
  }

  /**
   * Always opens on the welcome screen (type 3) and carries postLoginAction, which
   * finishWithResult hands back both in the result intent and in a PostLoginEvent.
   */
  public static void startNewActivity(Activity activity, PostLoginAction postLoginAction) {
    Intent intent = new Intent(activity, WelcomeActivity.class);
    intent.putExtra("welcomeActivityLoginActionExtra", postLoginAction);
    intent.putExtra("welcomeActivityScreenTypeExtra", 3);
    activity.startActivityForResult(intent, 9999);
    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_in_place);
  }

  public static void startFromFragmentWithLoginAction(Fragment fragment, PostLoginAction postLoginAction) {
    // Same as startNewActivity, but the result is delivered to the fragment's
    // onActivityResult.
    Intent intent = new Intent(fragment.getContext(), WelcomeActivity.class);
    intent.putExtra("welcomeActivityLoginActionExtra", postLoginAction);
    intent.putExtra("welcomeActivityScreenTypeExtra", 3);
    // Uses the same request code 9999 as the activity launchers, so callers can match the result
    // with one code.
    fragment.startActivityForResult(intent, 9999);
    fragment.requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay_in_place);
  }

  /**
   * Read from the launch intent in onCreate, where getParcelable gives null if the extra was never
   * put; it is passed back unchanged when the activity finishes.
   */
  private PostLoginAction postLoginAction;
  @Inject public RootTracker tracker;
  @Inject public Api api;
  @Inject public UserSession session;
  /**
   * Used after every successful login or registration to fetch the user's votes before the
   * response reaches the main thread.
   */
  @Inject public VoteService voteService;
  @Inject public MessagingTokenManager messagingTokenManager;
  @Inject public UserRepository userRepository;

  /**
   * Receives Facebook login results; onActivityResult forwards every request code except 1011
   * here, so it must exist before any result arrives, which initFacebookLogin in onCreate ensures.
   */
  private CallbackManager callbackManager;

  /**
   * Built with enableAutoManage, so its connection follows this activity's lifecycle; googleSignIn
   * asks it for the sign-in intent.
   */
  private GoogleApiClient googleApiClient;
  /**
   * Only one dialog is kept; showProgressDialog builds a new one only when this is null or not
   * showing, and cancelling it cancels every pending request.
   */
  private ProgressDialog progressDialog;
  /**
   * One Subscription per request kind; starting the same request again overwrites its field, so
   * cancelRequests reaches only the latest of each kind.
   */
  private Subscription registerSubscription;
  private Subscription loginSubscription;
  private Subscription forgotSubscription;
  private Subscription thirdPartySubscription;
  private Subscription newsletterSubscription;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // bind runs after setContentView so the toolbar exists when it is used below.
    setContentView(R.layout.activity_welcome);
    ButterKnife.bind(this);

    // Both sign-in clients are set up on every create, recreation included, because
    // onActivityResult needs callbackManager and googleSignIn needs googleApiClient.
    initFacebookLogin();
    initGoogleSignIn();

    final String fragmentTag;
    final Fragment fragmentToShow;

    postLoginAction = getIntent().getExtras().getParcelable("welcomeActivityLoginActionExtra");

    // The icon starts as X because the first screen has no back-stack entry; gotoScreen animates
    // it to an arrow and onBackPressed animates it back when the last entry is popped.
    materialMenu = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
    materialMenu.setIconState(MaterialMenuDrawable.IconState.X);
    toolbar.setNavigationIcon(materialMenu);

    // Navigation taps act like the system back button, so they share onBackPressed's icon and
    // keyboard handling.
    toolbar.setNavigationOnClickListener(v -> handleNavigationClick(this, v));

    // Defaults to 3, the welcome screen, when the extra is absent. Example:
    // startWithScreenType(activity, 0) selects LoginFragment with tag loginFragmentTag.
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

    // Only a fresh start adds the first fragment; after recreation the fragment manager restores
    // the existing fragments and back stack itself, and adding here would put a second copy on
    // top.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.content_container, fragmentToShow, fragmentTag)
          .commit();
    } else {
      // restore indicator icon
      if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
        // The drawable was rebuilt as X above, so any restored back-stack entry means the arrow
        // must be set again, without animation.
        materialMenu.setIconState(MaterialMenuDrawable.IconState.ARROW);
      }
    }
  }

  /**
   * Static helper taking the activity explicitly; the clicked view is not used.
   */
  public static void handleNavigationClick(WelcomeActivity activity, View v) {
    activity.onBackPressed();
  }

  private void initFacebookLogin() {
    callbackManager = CallbackManager.Factory.create();
    // Registers on the shared LoginManager, so results fed into callbackManager reach this
    // callback.
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override public void onSuccess(LoginResult result) {
        // If email was denied in this login only a toast is shown and no profile is fetched;
        // otherwise the access token goes to requestFacebookProfile.
        Set<String> declinedPermissions = result.getRecentlyDeniedPermissions();
        if (declinedPermissions.contains("email")) {
          Toaster.showMessage(WelcomeActivity.this, getString(R.string.toast_fb_email_needed), Toast.LENGTH_SHORT);
        } else {
          requestFacebookProfile(result.getAccessToken());
        }
      }

      // Cancelling the Facebook dialog leaves the screen as it was, with no message.
      @Override public void onCancel() {}

      @Override public void onError(FacebookException error) {
        Timber.e("fb login error: %s", error.toString());
        Toaster.showMessage(WelcomeActivity.this, getString(R.string.toast_fb_login_error), -1);
      }
    });
  }

  private void initGoogleSignIn() {
    // Requests an ID token for the client id in resources plus email and profile, which
    // onActivityResult copies into the ThirdPartyLoginRequest.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(getString(R.string.google_client_id))
        .requestEmail()
        .requestProfile()
        .build();

    // Connection failures reach onGoogleConnectionFailed, which only logs.
    googleApiClient = new GoogleApiClient.Builder(this)
        .enableAutoManage(this, WelcomeActivity::onGoogleConnectionFailed)
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();
  }

  public static void onGoogleConnectionFailed(ConnectionResult connectionResult) {
    Timber.e("google sign in connection error");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1011 is the request code used by googleSignIn. Every other result goes to the Facebook
    // callback manager, so any new request code started here reaches it too.
    if (requestCode == 1011) {
      // A null result or failed status is only logged below, so the user sees no message for a
      // failed Google sign-in.
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

      if (result != null && result.isSuccess()) {
        GoogleSignInAccount acct = result.getSignInAccount();
        // A successful result without an account ends here with no request and no message.
        if (acct == null) {
          return;
        }

        Timber.d("google sign in token received");

        // Positions match the Facebook request in handleFacebookResponse: Google fills the ID
        // token, display name and photo URL (empty string when there is none) but no username or
        // first and last names, while Facebook fills the reverse.
        final ThirdPartyLoginRequest request =
            new ThirdPartyLoginRequest("google", acct.getId(), acct.getEmail(), null, acct.getIdToken(), null, null,
                acct.getDisplayName(), acct.getPhotoUrl() != null ? acct.getPhotoUrl()
                .toString() : "", "android");
        loginWithThirdParty(request);
      } else {
        Timber.e("google sign in failure: %s", result != null ? result.getStatus()
            .toString() : "result is null");
      }
    } else {
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onBackPressed() {
    // A count of 1 means this press pops the last pushed screen, so the icon returns to X and the
    // keyboard is hidden; with no entries super finishes the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);

      Keyboard.hideIfPossible(this, getCurrentFocus());
    }
    super.onBackPressed();
    // Reverses the slide-up entry animation when this press closes the activity.
    overridePendingTransition(R.anim.stay_in_place, R.anim.slide_back_down);
  }

  /**
   * LOGIN, SIGNUP or FORGOT is pushed over the first screen. Note that the launch extra counts
   * screens as ints, where 2 means welcome.
   */
  public void gotoScreen(ScreenType screenType) {
    final String tag;
    final Fragment fragment;

    switch (screenType) {
      case LOGIN:
        tag = "loginFragmentTag";
        fragment = new LoginFragment();
        break;
      case SIGNUP:
        tag = "signupFragmentTag";
        fragment = new SignupFragment();
        break;
      case FORGOT:
        tag = "forgotFragmentTag";
        fragment = new ForgotFragment();
        break;
      default:
        // Reached only if a ScreenType member is added without a case here.
        throw new IllegalStateException("Unhandled screen type.");
    }

    // Every pushed screen shows the back arrow; X comes back in onBackPressed when the count drops
    // from 1.
    materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW);

    // replace with addToBackStack lets back restore the previous fragment using the pop
    // animations; each call adds one entry, so LOGIN then FORGOT leaves two.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_in, R.anim.pop_out)
        .replace(R.id.content_container, fragment, tag)
        .addToBackStack(null)
        .commit();
  }

  /**
   * Fetches the listed profile fields with the token. The dialog shown here is dismissed by
   * handleFacebookResponse on a Graph error, or by the login chain's doOnTerminate once the server
   * request ends.
   */
  private void requestFacebookProfile(AccessToken token) {
    GraphRequest meRequest = GraphRequest.newMeRequest(token, (object, response) -> handleFacebookResponse(this, token, object, response));
    Bundle requestParams = new Bundle();
    requestParams.putString("fields", "id, email, name, first_name, last_name");
    meRequest.setParameters(requestParams);
    showProgressDialog();
    meRequest.executeAsync();
  }

  public static void handleFacebookResponse(WelcomeActivity activity, AccessToken token, JSONObject object, GraphResponse response) {
    Timber.d("v1: facebook extra response: " + response.toString());

    // A Graph error or missing token ends with a toast; the dialog is dismissed here because no Rx
    // chain was started to do it.
    if (response.getError() != null || token == null) {
      activity.dismissProgressDialog();
      Toaster.showMessage(activity, activity.getString(R.string.toast_fb_login_error), -1);
      return;
    }

    // Each field is read on its own, so one missing key becomes null without losing the others;
    // for example a profile without last_name still logs in with email, name and first_name.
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

    // The server receives the Facebook user id and access token; the two slots Google fills with
    // display name and photo stay null.
    ThirdPartyLoginRequest request = new ThirdPartyLoginRequest("facebook", token.getUserId(), email, username, token.getToken(), firstName,
        lastName, null, null, "android");
    activity.loginWithThirdParty(request);
  }

  private void loginWithThirdParty(ThirdPartyLoginRequest request) {
    // The request and the doOnNext and flatMap steps run on the io scheduler, and observeOn moves
    // only the final response or error to the main thread. doOnNext saves the user before flatMap
    // fetches votes, and doOnTerminate dismisses the dialog on success and on error.
    thirdPartySubscription = api.thirdPartyAuth(request).subscribeOn(Schedulers.io()).doOnSubscribe(() -> showProgressForThirdPartyStart(this)).doOnTerminate(() -> dismissProgressForThirdPartyEnd(this))
        .doOnNext(r -> storeLoginResponse(this, r)).flatMap(r -> mapThirdPartyLogin(this, r)).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> handleThirdPartyResponse(this, r), e -> onThirdPartyLoginError(this, e));
  }

  /**
   * Hands the response to getUserVotesRequest together with 0 and continues with the Observable it
   * returns, so that votes request decides when and whether the response reaches the subscriber.
   */
  public static Observable<LoginResponse> mapThirdPartyLogin(WelcomeActivity activity, LoginResponse response) {
    return activity.voteService.getUserVotesRequest(0, Observable.just(response));
  }

  /**
   * Runs in doOnNext, so the session holds the user before the votes request starts, and keeps it
   * even if that request fails.
   */
  public static void storeLoginResponse(WelcomeActivity activity, LoginResponse response) {
    activity.session.setUser(response.getData());
  }

  /**
   * Connectivity failures get the network message; any other failure, a server rejection included,
   * gets the generic third-party error.
   */
  public static void onThirdPartyLoginError(WelcomeActivity activity, Throwable throwable) {
    Timber.e(throwable, "external login error");

    final String errorMessage;
    if (RetrofitExceptionUtils.isConnectivityError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else {
      errorMessage = activity.getString(R.string.toast_thirdparty_login_error);
    }

    Toaster.showMessage(activity, errorMessage, -1);
  }

  /**
   * All three success handlers call handleLoginResponse, so email login, registration and
   * third-party login end the same way.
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

  /**
   * Same chain shape as loginWithThirdParty: dialog on subscribe, request on io, user saved, votes
   * fetched, result handled on the main thread.
   */
  public void login(String email, String password) {
    loginSubscription = api.login(new LoginRequest(email, password, "android")).subscribeOn(Schedulers.io()).doOnSubscribe(() -> showProgressForEmailStart(this)).doOnTerminate(() -> dismissProgressForEmailEnd(this))
        .doOnNext(r -> storeEmailLoginResponse(this, r)).flatMap(r -> mapEmailLoginResponse(this, r)).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> handleEmailLoginResponse(this, r), e -> onEmailLoginError(this, e));
  }

  public static void storeEmailLoginResponse(WelcomeActivity activity, LoginResponse response) {
    activity.session.setUser(response.getData());
  }

  public static Observable<LoginResponse> mapEmailLoginResponse(WelcomeActivity activity, LoginResponse response) {
    return activity.voteService.getUserVotesRequest(0, Observable.just(response));
  }

  public static void onEmailLoginError(WelcomeActivity activity, Throwable throwable) {
    Timber.e(throwable, "login error");

    final String errorMessage;

    if (RetrofitExceptionUtils.isConnectivityError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else {
      errorMessage = activity.getString(R.string.error_login);
    }

    Toaster.showMessage(activity, errorMessage, -1);
  }

  /**
   * Same chain shape as login, with its own error handler for the signup messages.
   */
  public void register(String email, String username, String password) {
    registerSubscription = api.register(new RegisterRequest(email, username, password, "android")).subscribeOn(Schedulers.io()).doOnSubscribe(() -> showProgressForRegisterStart(this)).doOnTerminate(() -> dismissProgressForRegisterEnd(this))
        .doOnNext(r -> storeRegisterResponse(this, r)).flatMap(r -> mapRegisterResponse(this, r)).observeOn(AndroidSchedulers.mainThread())
        .subscribe(r -> handleRegisterResponse(this, r), e -> onRegisterError(this, e));
  }

  public static void storeRegisterResponse(WelcomeActivity activity, LoginResponse response) {
    activity.session.setUser(response.getData());
  }

  public static Observable<LoginResponse> mapRegisterResponse(WelcomeActivity activity, LoginResponse response) {
    return activity.voteService.getUserVotesRequest(0, Observable.just(response));
  }

  public static void onRegisterError(WelcomeActivity activity, Throwable throwable) {
    Timber.e(throwable, "registration error");

    final String errorMessage;

    if (RetrofitExceptionUtils.isConnectivityError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else if (RetrofitExceptionUtils.getErrorStatusCode(throwable) == 400) {
      errorMessage = activity.getString(R.string.toast_signup_error);
    } else {
      errorMessage = activity.getString(R.string.error_signup);
    }

    Toaster.showMessage(activity, errorMessage, -1);
  }

  /**
   * Unlike the other chains, observeOn comes before doOnSubscribe and doOnNext, so
   * dismissForgotFragment runs on the main thread. There is no doOnTerminate: the dialog is
   * dismissed in onNext on success and in onForgotError on failure.
   */
  public void requestPasswordReset(String email) {
    forgotSubscription = api.forgot(new ForgotRequest(email, "android")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> showProgressForForgotStart(this)).doOnNext(r -> dismissForgotFragment(this, r)).subscribe(r -> dismissProgressForForgotEnd(this), e -> onForgotError(this, e));
  }

  /**
   * Looks the fragment up by the tag gotoScreen(FORGOT) used; if the user has already left that
   * screen, nothing is told. The Void response is not read.
   */
  public static void dismissForgotFragment(WelcomeActivity activity, Void response) {
    ForgotFragment fragment = (ForgotFragment) activity.getSupportFragmentManager().findFragmentByTag("forgotFragmentTag");
    if (fragment != null) {
      fragment.forgotSuccess();
    }
  }

  /**
   * Dismisses the dialog itself because this chain has no doOnTerminate.
   */
  public static void onForgotError(WelcomeActivity activity, Throwable throwable) {
    Timber.e(throwable, "error in forgot email");
    activity.dismissProgressDialog();

    final String errorMessage;

    if (RetrofitExceptionUtils.isConnectivityError(throwable)) {
      errorMessage = activity.getString(R.string.error_toast_network);
    } else {
      errorMessage = activity.getString(R.string.error_forgot);
    }

    Toaster.showMessage(activity, errorMessage, -1);
  }

  /**
   * The success path dismisses the dialog and finishes with a result, so the newsletter choice is
   * the last step before returning; the error path logs and dismisses but stays open.
   */
  public void sendNewsletterStatus(boolean status) {
    newsletterSubscription = NewsletterStatusKt.newsletterStatus(userRepository, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> showProgressForNewsletterStart(this)).doOnNext(r -> storeNewsletterStatus(this, r)).subscribe(r -> dismissProgressAndFinish(this), e -> {
          onNewsletterError(e);
          dismissProgressDialog();
        });
  }

  public static void dismissProgressAndFinish(WelcomeActivity activity) {
    activity.dismissProgressDialog();
    activity.finishWithResult();
  }

  /**
   * Sets the session's current user back on itself; the Void response carries nothing to store.
   */
  public static void storeNewsletterStatus(WelcomeActivity activity, Void response) {
    activity.session.setUser(activity.session.getUser());
  }

  public static void onNewsletterError(Throwable throwable) {
    Timber.e(throwable, "error sending newsletter sub status");
  }

  @BindView(R.id.welcome_toolbar) Toolbar toolbar;

  /**
   * Called on the main thread by all three success handlers. Example: a user whose
   * newsletterStatus() is false gets NewsletterFragment, and sendNewsletterStatus later finishes;
   * a subscribed user finishes at once.
   */
  private void handleLoginResponse(LoginResponse response) {
    // not yet subscribed: offer the newsletter before finishing
    if (!response.getData()
        .newsletterStatus()) {
      materialMenu.animateIconState(MaterialMenuDrawable.IconState.X);
      // Popping inclusively with a null name clears every entry, so back from the newsletter
      // screen cannot return to login or signup; the icon was set to X above to match the empty
      // stack.
      getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content_container, new NewsletterFragment(), "newsletterFragmentTag")
          .commit();
    } else {
      finishWithResult();
    }
  }

  private void showProgressDialog() {
    // A dialog already showing is kept, so back-to-back show calls, such as requestFacebookProfile
    // followed by the chain's doOnSubscribe, leave a single dialog.
    if (progressDialog == null || !progressDialog.isShowing()) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setTitle("");
      progressDialog.setMessage(getString(R.string.progress_processing_your_request));
      progressDialog.setIndeterminate(true);
      // Back cancels it but an outside touch does not; cancelling runs onProgressCancelled, which
      // unsubscribes every pending request.
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setOnCancelListener(dialog -> onProgressCancelled(this, dialog));
      progressDialog.show();
    }
  }

  public static void onProgressCancelled(WelcomeActivity activity, DialogInterface dialog) {
    activity.cancelRequests();
  }

  private void dismissProgressDialog() {
    // runIfNotNull skips the call while no dialog has been created yet.
    Preconditions.runIfNotNull(progressDialog, ProgressDialog::dismiss);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops pending chains from delivering results to this destroyed activity; the
    // dialog is then dismissed with the window.
    cancelRequests();
    dismissProgressDialog();
  }

  public void facebookLogin() {
    tracker.trackAuthenticationClick(true);
    // The result returns through onActivityResult to callbackManager and then to the callback from
    // initFacebookLogin; email is asked for because onSuccess stops a login without it.
    LoginManager.getInstance()
        .logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
  }

  public void googleSignIn() {
    tracker.trackAuthenticationClick(false);
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
    // 1011 must match the check in onActivityResult, which otherwise sends the result to the
    // Facebook callback manager.
    startActivityForResult(signInIntent, 1011);
  }

  /**
   * Both legal pages open in WebViewActivity, with the page address put under
   * WebViewActivityUrlExtra.
   */
  public void openPrivacyPolicy() {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("WebViewActivityUrlExtra", "http://www.app.example/privacy-policy/?content_only=1");
    startActivity(intent);
  }

  public void openTermsOfCondition() {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("WebViewActivityUrlExtra", "http://www.app.example/terms-of-service/?content_only=1");
    startActivity(intent);
  }

  /**
   * Null fields are skipped; unsubscribing a chain that already ended has no effect.
   */
  private void cancelRequests() {
    Preconditions.runIfNotNull(registerSubscription, Subscription::unsubscribe);
    Preconditions.runIfNotNull(loginSubscription, Subscription::unsubscribe);
    Preconditions.runIfNotNull(forgotSubscription, Subscription::unsubscribe);
    Preconditions.runIfNotNull(thirdPartySubscription, Subscription::unsubscribe);
    Preconditions.runIfNotNull(newsletterSubscription, Subscription::unsubscribe);
  }

  /**
   * The event reaches default-bus subscribers that did not start this activity for a result; the
   * same action also goes back in the result intent under the launch extra key.
   */
  private void finishWithResult() {
    EventBus.getDefault().post(new PostLoginEvent(postLoginAction));

    Intent intent = new Intent();
    intent.putExtra("welcomeActivityLoginActionExtra", postLoginAction);
    setResult(RESULT_OK, intent);
    finish();
    overridePendingTransition(R.anim.stay_in_place, R.anim.slide_back_down);
  }

  /**
   * These static helpers wrap show and dismiss so the Rx lambdas above can call them with the
   * activity passed explicitly.
   */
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

  /**
   * Only screens gotoScreen can push; the welcome and newsletter screens are added by onCreate and
   * handleLoginResponse instead.
   */
  public enum ScreenType {
    LOGIN, SIGNUP, FORGOT
  }
}
