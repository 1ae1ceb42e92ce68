/*
 * Tests the comment screens end to end: opening them from a feed row or from an activity
 * notification, paging, the empty and error views, writing after a login, voting, replying,
 * reporting and opening a profile. Helpers find views by the text their row shows, take the last
 * started intent for a given screen and complete the login the app asks for. An action tapped
 * while logged out starts WelcomeActivity, and logIn finishes that login so the test can check
 * what follows. Each test depends on the comments and posts the backend seeds.
 */
package com.norsavia.android;

import static com.norsavia.android.AppStartTest.visibleTexts;
import static com.norsavia.android.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norsavia.android.data.models.Comment;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.request.CommentRequest;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.UserActivityActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.fragments.CommentReplyFragment;
import com.norsavia.android.ui.fragments.CommentsFragment;
import com.norsavia.android.ui.home.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Comments and replies, from the feed or a notification, against the backend stand-in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the feed lays out its rows as AppStartTest sees them
public class CommentsJobsTest extends BackendTest {


  /**
   * Depth first, it returns the first visible TextView whose text contains part, or null.
   * Invisible subtrees are skipped, so hidden copies never match.
   */
  static TextView text(View view, String part) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = text(((ViewGroup) view).getChildAt(i), part);
      if (found != null) return found;
    }
    return null;
  }

  /** The view with this id in the row (list item) that shows the text. */
  static View inRow(Activity activity, String part, int id) {
    // Rows bind only after network answers, so the test waits first. The failure message lists the
    // texts that are visible.
    boolean shown = waitFor(() -> text(activity.getWindow().getDecorView(), part) != null);
    assertTrue(part + " not in " + visibleTexts(activity.getWindow().getDecorView()), shown);
    // Climbs from the text toward the root until an ancestor holds the id. Precondition: some
    // ancestor does hold it.
    View row = text(activity.getWindow().getDecorView(), part);
    while (row.findViewById(id) == null) row = (View) row.getParent();
    return row.findViewById(id);
  }

  /** The intent the app started last for this screen. */
  static Intent started(Class<?> type) {
    Intent intent;
    do {
      // Each call takes one intent off the recorded queue, and intents for other screens are
      // thrown away. A matching intent must have been started, or the queue runs out.
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
    return intent;
  }

  static <T extends Activity> T next(Class<T> type) {
    // Builds and shows the screen from the intent the app actually started, so its extras are the
    // app's own.
    return Robolectric.buildActivity(type, started(type)).setup().visible().get();
  }

  static CommentsFragment comments(CommentsActivity activity) {
    return (CommentsFragment) activity.getSupportFragmentManager().findFragmentByTag("commentsFragmentTag");
  }

  /** The login the app asks for (a started WelcomeActivity), done with the email form's call. */
  static void logIn(String email, String password) {
    // Calls the activity's login method directly instead of filling in the form.
    WelcomeActivity welcome = next(WelcomeActivity.class);
    welcome.login(email, password);
    // The login counts as done only once the session is logged in and the welcome screen is
    // finishing.
    boolean in = waitFor(() -> welcome.session.isLoggedIn() && welcome.isFinishing());
    assertTrue(visibleTexts(welcome.getWindow().getDecorView()).toString(), in);
  }

  static CommentsActivity fromFeed(String title) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    // Taps the comment button in the feed row that shows the title.
    inRow(main, title, R.id.feed_comment_button).performClick();
    return next(CommentsActivity.class);
  }

  /** Logs alice in, opens her activity screen and taps the notification. */
  static CommentsActivity fromNotification(String part) {
    // The activity is only needed as a context for starting the welcome screen, so it is never
    // made visible.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // logIn then builds WelcomeActivity from the intent this call starts.
    WelcomeActivity.startWithScreenType(main, 0);
    logIn("alice@example.com", "alice-pass");
    UserActivityActivity activity = Robolectric.buildActivity(UserActivityActivity.class).setup().visible().get();
    View row = inRow(activity, part, R.id.notification_text);
    while (!row.hasOnClickListeners()) row = (View) row.getParent();
    row.performClick();
    return next(CommentsActivity.class);
  }

  @Test
  public void listPagesShowsEmptyAndErrorAndOpensThePost() {
    CommentsActivity fromPost = fromNotification("commented on");
    inRow(fromPost, "That fog looks like milk.", R.id.comment_content);
    // Seeded on 1 January 2025 (seconds since the epoch), so the row shows its year.
    assertTrue(((TextView) inRow(fromPost, "That fog looks like milk.", R.id.comment_time)).getText().toString().contains("2025"));
    ((Toolbar) fromPost.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_comment_toolbar_open, 0);
    // The toolbar action starts PostActivity, and the post travels as a parcelable extra.
    assertEquals(105, started(PostActivity.class).<Post>getParcelableExtra("postActivityPostExtra").getId());

    for (int i = 1; i <= 11; i++) {
      // Eleven comments are posted on post 104 before its screen opens.
      comments(fromPost).api.postComment(new CommentRequest("Launch note " + i, 104, null, "android")).toBlocking().first();
    }
    CommentsActivity paged = Robolectric.buildActivity(CommentsActivity.class,
        CommentsActivity.getActivityIntent(fromPost, null, 104, 0)).setup().visible().get();
    RecyclerView list = paged.findViewById(R.id.comments_list);
    // The test expects the first page to stop at 10 items. Scrolling to the last loaded row then
    // fetches the next page, which brings the total to 11.
    assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));
    list.scrollToPosition(9);
    assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 11));

    CommentsActivity empty = Robolectric.buildActivity(CommentsActivity.class,
        CommentsActivity.getActivityIntent(fromPost, null, 102, 0)).setup().visible().get();
    // Post 102 is expected to load no comments and show the empty view.
    assertTrue(waitFor(() -> empty.findViewById(R.id.comments_empty_view).getVisibility() == View.VISIBLE));
    CommentsActivity error = Robolectric.buildActivity(CommentsActivity.class,
        CommentsActivity.getActivityIntent(fromPost, null, 999, 0)).setup().visible().get();
    // Post 999 is expected to make the load fail and show the error view.
    assertTrue(waitFor(() -> error.findViewById(R.id.comments_error_view).getVisibility() == View.VISIBLE));
  }

  @Test
  public void retryAfterAFailedSingleCommentLoadShowsThatComment() {
    // Only the next request fails with 503, so the first load of comment 301 shows the error view
    // and the retry succeeds.
    backend.failNext(503);
    CommentsActivity single = Robolectric.buildActivity(CommentsActivity.class,
        CommentsActivity.getActivityIntent(RuntimeEnvironment.getApplication(), null, 101, 301)).setup().visible().get();
    assertTrue(waitFor(() -> single.findViewById(R.id.comments_error_view).getVisibility() == View.VISIBLE));
    single.findViewById(R.id.error_retry).performClick();
    inRow(single, "Slept like a log", R.id.comment_content);
    // The single-comment screen is expected not to show this text, even though it shows comment
    // 301.
    assertEquals(null, text(single.getWindow().getDecorView(), "More routes are planned for spring."));
  }

  @Test
  public void writeAfterLoggingInAndEmptyIsNotSent() {
    CommentsActivity activity = fromFeed("How the night trains came back");
    inRow(activity, "Slept like a log", R.id.comment_content);
    // Tapping submit while logged out asks for a login first.
    activity.findViewById(R.id.comment_submit).performClick();
    logIn("carol@example.com", "carol-pass");

    CommentsFragment fragment = comments(activity);
    // The count is taken right before posting, so the assertion below measures only this test's
    // comment.
    int before = fragment.api.comments(10, 0, 101).toBlocking().first().getData().size();
    EditText input = activity.findViewById(R.id.comments_input);
    // Whitespace-only input is not sent, so only one comment is added across the two taps.
    input.setText("   ");
    activity.findViewById(R.id.comment_submit).performClick();
    input.setText("Booked the sleeper for May.");
    activity.findViewById(R.id.comment_submit).performClick();
    assertTrue(waitFor(() -> text(activity.getWindow().getDecorView(), "Booked the sleeper for May.") != null
        && !visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.comments_posting))));
    List<Comment> after = fragment.api.comments(10, 0, 101).toBlocking().first().getData();
    assertEquals(before + 1, after.size());
    // The newest comment comes first in the fetched page.
    assertEquals("Booked the sleeper for May.", after.get(0).content());
  }

  @Test
  public void voteUpDownAndRemove() {
    CommentsActivity activity = fromFeed("How the night trains came back");
    inRow(activity, "Slept like a log", R.id.comment_upvote).performClick();
    logIn("carol@example.com", "carol-pass");
    // The upvote asked for before the log-in is sent after it, and the row shows it.
    assertTrue(waitFor(() -> backend.score(301) == 6));
    assertEquals("6", ((TextView) inRow(activity, "Slept like a log", R.id.comment_vote_score)).getText().toString());

    String[] clicks = {"down", "down", "up"};
    // Starting from 6 with the upvote: down gives 4 (the upvote is removed and a downvote added),
    // down again gives 5 (the downvote is removed), and up gives 6.
    int[] scores = {4, 5, 6};
    for (int i = 0; i < clicks.length; i++) {
      int id = clicks[i].equals("up") ? R.id.comment_upvote : R.id.comment_downvote;
      inRow(activity, "Slept like a log", id).performClick();
      String shown = String.valueOf(scores[i]);
      int score = scores[i];
      // The wait's result is ignored, but the two assertions after it fail if the score never
      // arrives.
      waitFor(() -> backend.score(301) == score);
      assertEquals(shown, ((TextView) inRow(activity, "Slept like a log", R.id.comment_vote_score)).getText().toString());
      assertEquals(score, backend.score(301));
    }
  }

  @Test
  public void replyToACommentInItsThread() {
    CommentsActivity activity = fromNotification("replied to your comment");
    inRow(activity, "Which line was that?", R.id.comment_content);
    inRow(activity, "Slept like a log", R.id.comment_reply_button).performClick();
    // The condition holds at once, so the loop is skipped and only the final idle runs, which lets
    // the reply fragment attach.
    waitFor(() -> true);
    CommentReplyFragment reply = (CommentReplyFragment) activity.getSupportFragmentManager().findFragmentByTag(CommentReplyFragment.TAG);
    // The reply fragment shows the full text of the comment being answered.
    assertTrue(visibleTexts(reply.requireView()).contains("I took the one to the coast last month. Slept like a log."));

    ((EditText) reply.requireView().findViewById(R.id.comments_post_text)).setText("The coast line, overnight.");
    reply.requireView().findViewById(R.id.comments_post_submit).performClick();
    assertTrue(waitFor(() -> text(activity.getWindow().getDecorView(), "The coast line, overnight.") != null));
    // Re-fetches comment 301 with its children until the new reply is among them.
    assertTrue(waitFor(() -> comments(activity).api.comment(301, true).toBlocking().first().getData().get(0).children()
        .stream().anyMatch(c -> c.content().equals("The coast line, overnight."))));
  }

  @Test
  public void reportACommentFromItsActionMenu() {
    CommentsActivity activity = fromFeed("How the night trains came back");
    inRow(activity, "Slept like a log", R.id.comment_action_menu_button).performClick();
    // The menu tap while logged out asks for a login. The second tap below opens the popup.
    logIn("carol@example.com", "carol-pass");

    inRow(activity, "Slept like a log", R.id.comment_action_menu_button).performClick();
    // Picks the offensive content item from the open popup.
    PostJobsTest.pickPopupItem(R.id.offensive_content);
    assertTrue(waitFor(() -> !backend.flags().isEmpty()));
    // The flag names its object type, the comment id and the reason text.
    assertEquals("comment", backend.flags().get(0).get("object_type").getAsString());
    assertEquals(301, backend.flags().get(0).get("comment_id").getAsInt());
    assertEquals("Offensive Content", backend.flags().get(0).get("reason").getAsString());
    assertEquals(activity.getString(R.string.report_success_message), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tapCommenterOpensProfile() {
    CommentsActivity activity = fromFeed("How the night trains came back");
    // Tapping the author's portrait starts the profile screen for that user.
    inRow(activity, "Slept like a log", R.id.comment_author_portrait).performClick();
    ProfileActivity profile = next(ProfileActivity.class);
    // The profile has loaded once the author's name shows.
    assertTrue(waitFor(() -> visibleTexts(profile.getWindow().getDecorView()).contains("Alice Martin")));
  }
}
