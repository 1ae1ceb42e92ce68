/*
 * Runs the account features through the app's real screens under Robolectric with native graphics:
 * each test starts at MainActivity, clicks views, types into fields and then checks the screens,
 * the session and the server through the activities' api objects and the backend field from
 * BackendTest. Activities are not started for the tests; each step takes the intent the last
 * screen started with next and builds that activity from it with open, and results go back by hand
 * through receiveResult. Checks that something happens use waitFor, while checks that nothing
 * happens call settle first and then assert.
 */
package com.norsavia.android;

import static com.norsavia.android.AppStartTest.visibleTexts;
import static com.norsavia.android.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.ProfileEditActivity;
import com.norsavia.android.ui.activities.ReportProblemActivity;
import com.norsavia.android.ui.activities.SettingsActivity;
import com.norsavia.android.ui.activities.UserActivityActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.fragments.LoginFragment;
import com.norsavia.android.ui.fragments.NewsletterFragment;
import com.norsavia.android.ui.fragments.ProfileFragment;
import com.norsavia.android.ui.fragments.SignupFragment;
import com.norsavia.android.ui.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The account jobs through the app's screens, against the backend stand-in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends BackendTest {


  /**
   * Builds the activity from the intent and runs setup so it is resumed with a visible window
   * before any view is clicked.
   */
  private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().visible();
  }

  /**
   * Opens the home screen as a launcher would and lets its first work finish before a test reads
   * its views.
   */
  private static ActivityController<MainActivity> openMain() {
    ActivityController<MainActivity> main = open(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    settle();
    return main;
  }

  /** Lets pending work run for about a second (for checks that nothing happened). */
  private static void settle() {
    // Twenty rounds of waitFor with an always-true condition followed by a 50 ms sleep, about one
    // second in all.
    for (int i = 0; i < 20; i++) {
      waitFor(() -> true);
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        // Keeps the interrupt flag set rather than losing it; the loop still runs its remaining
        // rounds.
        Thread.currentThread().interrupt();
      }
    }
  }

  private static Intent next(Activity activity) {
    // Pops the next intent the activity started, so each call sees a new one; a screen that
    // started none fails the test here.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertNotNull(intent);
    return intent;
  }

  private static void type(View input, String text) {
    // Accepts an EditText or any container holding one, and sets the first EditText found.
    EditText field = input instanceof EditText ? (EditText) input : findEditText((ViewGroup) input);
    field.setText(text);
  }

  private static EditText findEditText(ViewGroup group) {
    // Depth-first in child order; null when the group holds no EditText at any depth.
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof EditText) return (EditText) child;
      if (child instanceof ViewGroup && findEditText((ViewGroup) child) != null) return findEditText((ViewGroup) child);
    }
    return null;
  }

  private static boolean shows(Activity activity, String text) {
    // Substring match, so a name inside a longer line still counts.
    return visibleTexts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
  }

  private static <T> T fragment(FragmentActivity activity, String tag) {
    // Unchecked cast to whatever the caller assigns; a fragment of another type fails only where
    // it is used.
    @SuppressWarnings("unchecked") T f = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    return f;
  }

  /** Logs in through the header's log-in button and the login screen; returns the finished screen. */
  private static WelcomeActivity logIn(MainActivity main, String email, String password) {
    // The header's log-in button must start the welcome screen, whose intent is taken next.
    main.findViewById(R.id.button_log_in).performClick();
    Intent intent = next(main);
    WelcomeActivity welcome = open(WelcomeActivity.class, intent).get();
    LoginFragment login = fragment(welcome, "loginFragmentTag");
    type(login.getBinding().loginEmail, email);
    type(login.getBinding().loginPassword, password);
    login.getBinding().loginSubmit.performClick();
    // The login either finishes the screen at once or first shows the newsletter question, which
    // is declined here so the screen finishes.
    waitFor(() -> welcome.isFinishing() || fragment(welcome, "newsletterFragmentTag") != null);
    if (!welcome.isFinishing()) {
      ((NewsletterFragment) fragment(welcome, "newsletterFragmentTag")).getBinding().newsletterNo.performClick();
    }
    assertTrue(waitFor(welcome::isFinishing));
    // Delivers the welcome screen's result code and intent to the home screen by hand.
    shadowOf(main).receiveResult(intent, shadowOf(welcome).getResultCode(), shadowOf(welcome).getResultIntent());
    return welcome;
  }

  /** The name in the drawer's logged-in header, null while the logged-out header shows. */
  private static String headerName(MainActivity main) {
    android.widget.TextView name = main.findViewById(R.id.header_name);
    // The header view is absent while logged out, so null means the logged-out header.
    return name == null ? null : name.getText().toString();
  }

  private static Toolbar homeToolbar(MainActivity main) {
    return main.findViewById(R.id.toolbar);
  }

  /**
   * Empty form, wrong password, then right password on one login screen; each failure must leave
   * it open and nobody logged in.
   */
  @Test
  public void logInWithEmail() {
    ActivityController<MainActivity> controller = openMain();
    MainActivity main = controller.get();
    assertNotNull(main.findViewById(R.id.button_log_in));

    main.findViewById(R.id.button_log_in).performClick();
    WelcomeActivity welcome = open(WelcomeActivity.class, next(main)).get();
    LoginFragment login = fragment(welcome, "loginFragmentTag");
    // Empty fields: settle rather than waitFor, since the check is that the screen stays.
    login.getBinding().loginSubmit.performClick();
    settle();
    assertFalse(welcome.isFinishing());
    assertFalse(welcome.session.isLoggedIn());

    type(login.getBinding().loginEmail, "alice@example.com");
    type(login.getBinding().loginPassword, "wrong-pass");
    login.getBinding().loginSubmit.performClick();
    // The wrong password must surface the login error text somewhere on screen.
    assertTrue(waitFor(() -> shows(welcome, welcome.getString(R.string.error_login))));
    assertFalse(welcome.session.isLoggedIn());

    type(login.getBinding().loginPassword, "alice-pass");
    login.getBinding().loginSubmit.performClick();
    assertTrue(waitFor(welcome::isFinishing));
    // Success finishes with RESULT_OK and the login action extra, and logs in the right user.
    assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
    assertTrue(shadowOf(welcome).getResultIntent().hasExtra("welcomeActivityLoginActionExtra"));
    assertTrue(welcome.session.isLoggedIn());
    assertEquals("Alice Martin", welcome.session.getUser().displayName());
    // The votes for page 0 must already hold the logged-in user's vote of 1 on post 102 once login
    // ends.
    assertEquals(Integer.valueOf(1), welcome.voteService.getVotes(0).get(102));

    // The header is checked only after the home screen is paused and resumed.
    controller.pause().resume();
    assertTrue(waitFor(() -> "Alice Martin".equals(headerName(main))));
  }

  /**
   * Signs up with a pending upvote action, answers the newsletter question, then asks for a
   * password reset from a second welcome screen.
   */
  @Test
  public void signUpForgotPasswordAndNewsletter() throws Exception {
    MainActivity main = openMain().get();
    // The upvote of post 101 must come back equal in the result extra when signup ends.
    PostLoginAction action = PostLoginAction.Companion.create(PostLoginActionName.UPVOTE, 101);
    WelcomeActivity.startNewActivity(main, action);
    WelcomeActivity welcome = open(WelcomeActivity.class, next(main)).get();
    welcome.findViewById(R.id.welcome_sign_up).performClick();
    settle();
    SignupFragment signup = fragment(welcome, "signupFragmentTag");
    type(signup.getBinding().signupEmail, "dan@example.com");
    type(signup.getBinding().signupPassword, "dan-pass");
    // Submitted without a name: nobody may be logged in.
    signup.getBinding().signupSubmit.performClick();
    settle();
    assertFalse(welcome.session.isLoggedIn());

    type(signup.getBinding().signupName, "Dan Berg");
    signup.getBinding().signupSubmit.performClick();
    // A new account gets the newsletter question before the screen finishes, and is already logged
    // in while it shows.
    assertTrue(waitFor(() -> fragment(welcome, "newsletterFragmentTag") != null));
    assertTrue(welcome.session.isLoggedIn());
    User dan = welcome.session.getUser();
    assertEquals("Dan Berg", dan.displayName());
    NewsletterFragment newsletter = fragment(welcome, "newsletterFragmentTag");
    newsletter.getBinding().newsletterYes.performClick();
    assertTrue(waitFor(welcome::isFinishing));
    assertEquals(action, shadowOf(welcome).getResultIntent().getParcelableExtra("welcomeActivityLoginActionExtra"));
    // The yes answer must be saved on the server record of the new user.
    assertTrue(welcome.api.user(dan.id()).toBlocking().first().getData().newsletterStatus());

    // A second welcome screen opened directly with screen type 0; its forgot link leads to the
    // reset form.
    Intent intent = new Intent(main, WelcomeActivity.class).putExtra("welcomeActivityScreenTypeExtra", 0);
    WelcomeActivity again = open(WelcomeActivity.class, intent).get();
    again.findViewById(R.id.login_forgot).performClick();
    settle();
    View email = again.findViewById(R.id.forgot_email);
    type(email, "alice@example.com");
    again.findViewById(R.id.forgot_submit).performClick();
    // The success view is not enough; the backend must also have recorded a reset for that
    // address.
    assertTrue(waitFor(() -> again.findViewById(R.id.forgot_success_content).getVisibility() == View.VISIBLE));
    assertTrue(backend.passwordResets().contains("alice@example.com"));
  }

  /**
   * Checks that the two provider buttons only start their sign-in activities, then logs in by
   * passing a Facebook token and profile straight to handleFacebookResponse.
   */
  @Test
  public void thirdPartyTokenLogsIn() throws Exception {
    MainActivity main = openMain().get();
    WelcomeActivity.startNewActivity(main, null);
    WelcomeActivity welcome = open(WelcomeActivity.class, next(main)).get();
    welcome.findViewById(R.id.login_facebook_button).performClick();
    assertEquals("com.facebook.FacebookActivity", next(welcome).getComponent().getClassName());
    waitFor(() -> true);
    welcome.findViewById(R.id.login_google_button).performClick();
    Intent google = next(welcome);
    assertTrue(google.getComponent().getClassName().endsWith("SignInHubActivity"));
    // A cancelled Google sign-in must leave the welcome screen open.
    shadowOf(welcome).receiveResult(google, Activity.RESULT_CANCELED, null);
    assertFalse(welcome.isFinishing());
    // Token and profile built in the test; the profile's name is erin.k, but the display name must
    // come from first_name and last_name as "Erin Kay".
    AccessToken token = new AccessToken("fb-token-9", "app-id", "fb-user-9", null, null, null, null, null, null, null);
    JSONObject me = new JSONObject("{\"email\":\"erin@example.com\",\"name\":\"erin.k\",\"first_name\":\"Erin\",\"last_name\":\"Kay\"}");
    WelcomeActivity.handleFacebookResponse(welcome, token, me, new GraphResponse(GraphRequest.newMeRequest(token, null), null, me.toString(), me));
    assertTrue(waitFor(() -> fragment(welcome, "newsletterFragmentTag") != null));
    assertTrue(welcome.session.isLoggedIn());
    assertEquals("erin@example.com", welcome.session.getUser().email());
    assertEquals("Erin Kay", welcome.session.getUser().displayName());
  }

  /**
   * Logs in, then logs out from the toolbar menu and checks that session, votes, header and server
   * session are all cleared.
   */
  @Test
  public void logOutFromTheToolbar() {
    ActivityController<MainActivity> controller = openMain();
    MainActivity main = controller.get();
    WelcomeActivity welcome = logIn(main, "alice@example.com", "alice-pass");
    controller.pause().resume();
    assertTrue(waitFor(() -> "Alice Martin".equals(headerName(main))));
    // Votes must exist before logout, so the empty check after it shows they were cleared rather
    // than never loaded.
    assertFalse(welcome.voteService.getVotes(0).isEmpty());

    // Runs the logout menu item as a tap would, without opening the menu.
    homeToolbar(main).getMenu().performIdentifierAction(R.id.toolbar_logout, 0);
    settle();
    UserSession session = main.session;
    assertFalse(session.isLoggedIn());
    assertNull(session.getUser());
    assertTrue(welcome.voteService.getVotes(0).isEmpty());
    assertNotNull(main.findViewById(R.id.button_log_in));
    assertNull(headerName(main));
    // The call must fail with a RuntimeException; AssertionError is an Error, so it escapes the
    // catch and fails the test if the call succeeds.
    try {
      main.api.votes(1).toBlocking().first();
      throw new AssertionError("the session cookie is still sent");
    } catch (RuntimeException expected) {
      // 401: no session cookie left
    }
  }

  /**
   * Opens the logged-in user's own profile and pages its posts, then opens user 3's profile and
   * its homepage link.
   */
  @Test
  public void myProfileAndAnotherUsersProfile() {
    MainActivity main = openMain().get();
    logIn(main, "alice@example.com", "alice-pass");
    homeToolbar(main).getMenu().performIdentifierAction(R.id.toolbar_profile, 0);
    // Added after the menu click but before the profile activity is built, so its first load sees
    // them and the older post "Fog over the bay" must not show yet.
    for (int i = 0; i < 20; i++) {
      backend.addPost("Story " + i, 1);
    }
    ProfileActivity mine = open(ProfileActivity.class, next(main)).get();
    assertTrue(waitFor(() -> shows(mine, "Story 19")));
    assertFalse(shows(mine, "Fog over the bay"));
    // Picks the posts tab by the profileTypeKey each profile fragment carries in its arguments;
    // that fragment's root view is the list.
    RecyclerView posts = (RecyclerView) mine.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f.getArguments().getSerializable("profileTypeKey") == ProfileFragment.ProfileFragmentType.POSTS)
        .findFirst().get().getView();
    // Each poll scrolls to the last loaded item until paging brings in the older post.
    assertTrue(waitFor(() -> {
      posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
      return shows(mine, "Fog over the bay");
    }));
    List<String> texts = visibleTexts(mine.getWindow().getDecorView());
    // texts.toString() is the failure message, so a failing run prints everything that was
    // visible.
    assertTrue(texts.toString(), texts.contains("Alice Martin"));
    assertTrue(texts.contains("Walks, trains and long lunches."));
    assertTrue(texts.contains(mine.getString(R.string.profile_title_favorites)));
    assertEquals(3, ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.profile_pager)).getAdapter().getCount());

    // Another user's profile must show their post and name, no favourites title, and a homepage
    // link that starts an ACTION_VIEW intent.
    User carol = main.api.user(3).toBlocking().first().getData();
    ProfileActivity.startActivity(main, carol);
    ProfileActivity other = open(ProfileActivity.class, next(main)).get();
    assertTrue(waitFor(() -> shows(other, "Show us the view from your window")));
    assertTrue(shows(other, "Carol Diaz"));
    assertFalse(shows(other, other.getString(R.string.profile_title_favorites)));
    assertEquals(View.VISIBLE, other.findViewById(R.id.profile_url).getVisibility());
    other.findViewById(R.id.profile_url).performClick();
    assertEquals(Intent.ACTION_VIEW, next(other).getAction());
  }

  /**
   * Edits name, about text, homepage and avatar, checks the session and server copies, then
   * deletes the account.
   */
  @Test
  public void editProfileAvatarAndDeleteAccount() throws Exception {
    MainActivity main = openMain().get();
    logIn(main, "bob@example.com", "bob-pass");
    ProfileActivity.startActivity(main);
    ProfileActivity profile = open(ProfileActivity.class, next(main)).get();
    ((Toolbar) profile.findViewById(R.id.profile_toolbar)).getMenu().performIdentifierAction(R.id.menu_profile_edit, 0);
    ProfileEditActivity edit = open(ProfileEditActivity.class, next(profile)).get();
    assertEquals("Bob Chen", ((EditText) edit.findViewById(R.id.profile_edit_name)).getText().toString());
    type(edit.findViewById(R.id.profile_edit_name), "Bob Chen-Li");
    type(edit.findViewById(R.id.profile_edit_info), "Bakes bread.");
    type(edit.findViewById(R.id.profile_edit_website), "http://bob.example");

    edit.findViewById(R.id.profile_edit_image).performClick();
    // The picker is not run; its result is answered by hand with a file URI to a 64x64 PNG written
    // to the cache directory.
    Intent pick = next(edit);
    File png = new File(edit.getCacheDir(), "avatar.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    edit.findViewById(R.id.action_submit).performClick();
    // Submit must finish the screen; the session user carries the new name and the server record
    // the rest, with the avatar under /assets/uploads/.
    assertTrue(waitFor(edit::isFinishing));
    User bob = edit.session.getUser();
    assertEquals("Bob Chen-Li", bob.displayName());
    User server = edit.api.user(2).toBlocking().first().getData();
    assertEquals("Bakes bread.", server.description());
    assertEquals("http://bob.example", server.homepage());
    assertTrue(server.avatarUrl(), server.avatarUrl().contains("/assets/uploads/"));

    // A fresh edit screen opened directly; removing the account asks for confirmation in a dialog
    // first.
    ProfileEditActivity again = open(ProfileEditActivity.class, new Intent(main, ProfileEditActivity.class)).get();
    again.findViewById(R.id.removeAccountButton).performClick();
    AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(waitFor(() -> !again.session.isLoggedIn()));
    // Confirmation must restart MainActivity with FLAG_ACTIVITY_CLEAR_TASK, which drops every
    // other activity of the task.
    Intent restart = next(again);
    assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    // User 2 must no longer be found; the thrown AssertionError escapes the catch as in the logout
    // test.
    try {
      again.api.user(2).toBlocking().first();
      throw new AssertionError("the account is still there");
    } catch (RuntimeException expected) {
      // 404
    }
  }

  /**
   * Checks the unseen badge, the activity list, marking as seen, refresh, opening a post from a
   * row and paging.
   */
  @Test
  public void userActivityListsMarksSeenAndOpens() {
    ActivityController<MainActivity> controller = openMain();
    MainActivity main = controller.get();
    logIn(main, "alice@example.com", "alice-pass");
    controller.pause().resume();
    // After login and a resume, the home toolbar's badge must show.
    assertTrue(waitFor(() -> main.findViewById(R.id.toolbar_badge).getVisibility() == View.VISIBLE));

    main.findViewById(R.id.activity_container).performClick();
    UserActivityActivity activity = open(UserActivityActivity.class, next(main)).get();
    assertTrue(waitFor(() -> shows(activity, "Trending: Why bread rises")));
    assertTrue(shows(activity, "Bob Chen replied to your comment"));
    // Opening the list must bring the server's unseen count to 0.
    assertTrue(waitFor(() -> main.notificationsApi.unseenCount().toBlocking().first().data == 0));

    backend.addNotification(1, "n_text", "Fresh news", 0);
    // A notification added after the first load appears only through refresh.
    UserActivityActivity.refresh(activity);
    assertTrue(waitFor(() -> shows(activity, "Fresh news")));

    RecyclerView list = activity.findViewById(R.id.list);
    // Only rows that are laid out are children of the list, so the target row must be on screen.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (visibleTexts(row).stream().anyMatch(t -> t.contains("Why bread rises"))) {
        row.performClick();
      }
    }
    Intent post = next(activity);
    assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());

    // Twenty new notes fill the first page, so the oldest entry only shows after scrolling to the
    // end.
    for (int i = 0; i < 20; i++) {
      backend.addNotification(1, "n_text", "Note " + i, 0);
    }
    UserActivityActivity paged = open(UserActivityActivity.class, new Intent(main, UserActivityActivity.class)).get();
    RecyclerView pagedList = paged.findViewById(R.id.list);
    assertTrue(waitFor(() -> shows(paged, "Note ")));
    assertFalse(shows(paged, "Welcome to Norsavia"));
    assertTrue(waitFor(() -> {
      pagedList.scrollToPosition(pagedList.getAdapter().getItemCount() - 1);
      return shows(paged, "Welcome to Norsavia");
    }));

    controller.pause().resume();
    // With everything seen, the badge must hide after the next resume.
    assertTrue(waitFor(() -> main.findViewById(R.id.toolbar_badge).getVisibility() != View.VISIBLE));
  }

  /**
   * Loads settings, flips the push reply switch and checks the server and a reopened screen.
   */
  @Test
  public void settingsLoadAndSave() {
    MainActivity main = openMain().get();
    logIn(main, "carol@example.com", "carol-pass");
    homeToolbar(main).getMenu().performIdentifierAction(R.id.toolbar_settings, 0);
    Intent intent = next(main);
    SettingsActivity settings = open(SettingsActivity.class, intent).get();
    assertTrue(waitFor(() -> settings.findViewById(R.id.settings_container).getVisibility() == View.VISIBLE));
    android.widget.CompoundButton pushReply = settings.findViewById(R.id.switch_push_comment_reply);
    assertTrue(pushReply.isChecked());
    pushReply.performClick();
    // Only the Android channel for comment replies must change; the email channel for the same
    // event stays on.
    assertTrue(waitFor(() -> !main.notificationsApi.settings().toBlocking().first().data.android().getCommentReply()));
    assertTrue(main.notificationsApi.settings().toBlocking().first().data.email().getCommentReply());

    // The same intent again: the new screen must read the saved values back.
    SettingsActivity reopened = open(SettingsActivity.class, intent).get();
    assertTrue(waitFor(() -> reopened.findViewById(R.id.settings_container).getVisibility() == View.VISIBLE));
    assertFalse(((android.widget.CompoundButton) reopened.findViewById(R.id.switch_push_comment_reply)).isChecked());
    assertTrue(((android.widget.CompoundButton) reopened.findViewById(R.id.switch_email_comment_reply)).isChecked());
  }

  /**
   * Sends a problem report from the settings toolbar; the message is required.
   */
  @Test
  public void reportAProblem() {
    MainActivity main = openMain().get();
    logIn(main, "carol@example.com", "carol-pass");
    SettingsActivity settings = open(SettingsActivity.class, new Intent(main, SettingsActivity.class)).get();
    ((Toolbar) settings.findViewById(R.id.settings_toolbar)).getMenu().performIdentifierAction(R.id.action_report_problem, 0);
    ReportProblemActivity report = open(ReportProblemActivity.class, next(settings)).get();
    type(report.findViewById(R.id.email), "carol@example.com");
    report.findViewById(R.id.sendButton).performClick();
    // Email alone must not send, so the screen stays open.
    settle();
    assertFalse(report.isFinishing());

    type(report.findViewById(R.id.message), "The settings page is slow.");
    report.findViewById(R.id.sendButton).performClick();
    assertTrue(waitFor(report::isFinishing));
    // A sent report finishes the screen and shows the success text as a toast.
    assertEquals(report.getString(R.string.report_problem_successful), ShadowToast.getTextOfLatestToast());
  }
}
