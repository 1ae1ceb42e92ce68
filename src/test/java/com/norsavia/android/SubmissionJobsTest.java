/*
 * Exercises open-list posts against the test backend. It opens a list from the home feed, adds
 * image and text submissions after a forced log-in, and acts on a submission reached from a
 * notification. The static helpers are shared with other tests. openList pauses choreographer
 * frames and builds the post screen, and framesThenTexts advances the looper by time because that
 * screen's animation keeps it busy. tapAdd scrolls to the add button and taps it, and created
 * looks up what the backend stored. The add flow is tapAdd, then a log-in, then tapAdd again,
 * because the first tap leads to the welcome screen.
 */
package com.norsavia.android;

import static com.norsavia.android.AdsConfigJobsTest.waitInTime;
import static com.norsavia.android.AppStartTest.visibleTexts;
import static com.norsavia.android.AppStartTest.waitFor;
import static com.norsavia.android.CommentsJobsTest.inRow;
import static com.norsavia.android.CommentsJobsTest.logIn;
import static com.norsavia.android.CommentsJobsTest.started;
import static com.norsavia.android.CommentsJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.ui.activities.AddSubmissionActivity;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.SubmissionActivity;
import com.norsavia.android.ui.activities.UserActivityActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;

/** Open-list submissions, against the backend stand-in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmissionJobsTest extends BackendTest {

  @After
  public void resumeFrames() {
    // Undoes the frame pause that openList sets, so it does not carry into later tests.
    ShadowChoreographer.reset();
  }

  /** Runs the screen's frames for a while: the post footer's panda animation never ends, so the looper is never idle. */
  static List<String> framesThenTexts(Activity activity) {
    // Runs 30 rounds of 50 ms of looper time plus 50 ms of real sleep, about 1.5 s of each. This
    // lets work on other threads finish and its main-thread callbacks run.
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        // Restores the interrupt flag that catching the exception clears.
        Thread.currentThread().interrupt();
      }
    }
    return visibleTexts(activity.getWindow().getDecorView());
  }

  /** Taps the open list with this title in the home feed and opens it, its frames paused (see framesThenTexts). */
  static PostActivity openList(String title) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    View row = inRow(main, title, R.id.feed_comment_button);
    // Climbs from the title text to the nearest ancestor with a click listener, which is the feed
    // row, and clicks it.
    row = CommentsJobsTest.text(main.getWindow().getDecorView(), title);
    while (!row.hasOnClickListeners()) row = (View) row.getParent();
    row.performClick();
    // Frames are paused after the feed tap and before the post screen exists; resumeFrames resets
    // this after the test.
    ShadowChoreographer.setPaused(true);
    // started(PostActivity.class) supplies the intent that the feed tap started, so the screen
    // receives the tapped list's post.
    return Robolectric.buildActivity(PostActivity.class, started(PostActivity.class)).setup().visible().get();
  }

  /** Scrolls the open list to its add button and taps it. */
  static void tapAdd(PostActivity post) {
    // Waits for the list and then for more than three items, so the add row can exist before the
    // loop scrolls to find it.
    assertTrue(waitInTime(() -> post.findViewById(R.id.post_content_list) != null));
    RecyclerView list = post.findViewById(R.id.post_content_list);
    assertTrue(waitInTime(() -> list.getAdapter().getItemCount() > 3));
    // Scrolls one position at a time until the add image view exists or every position has been
    // tried. The result of each wait is ignored.
    for (int i = 0; post.findViewById(R.id.post_open_list_add_image) == null && i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      waitInTime(() -> post.findViewById(R.id.post_open_list_add_image) != null);
    }
    post.findViewById(R.id.post_open_list_add_image).performClick();
  }

  /** The log-in the app asks for, done with the email form's call. The answer reaches the screen only as frames run. */
  static void logInWithFrames(String email, String password) {
    // Takes the welcome screen that the add tap started and logs in through its email call.
    WelcomeActivity welcome = next(WelcomeActivity.class);
    welcome.login(email, password);
    // The wait ends once the session reports a log-in and the welcome screen is finishing.
    assertTrue(waitInTime(() -> welcome.session.isLoggedIn() && welcome.isFinishing()));
  }

  /** The submission with this title or text, as the backend lists it in the open list. */
  static Post created(PostActivity post, int listId, String text) {
    // Fetches the list's first 20 submissions and blocks for the first emission, with
    // getData(List.of()) supplying an empty list when there is no data. A submission matches on
    // its title or its excerpt, because a text submission has an empty title. Returns null when
    // nothing matches.
    return post.api.submissions(listId, 20, 0).toBlocking().first().getData(List.of()).stream()
        .filter(p -> text.equals(p.getTitle()) || text.equals(p.getExcerpt())).findFirst().orElse(null);
  }

  @Test
  public void openListFromFeedShowsSubmissionsWithPoints() {
    PostActivity post = openList("Show us the view from your window");
    List<String> texts = framesThenTexts(post);
    // Each ranked title is followed directly by its points, so the title and the text right after
    // it are compared together.
    int first = texts.indexOf("#1 Rooftops in the rain");
    assertEquals(List.of("#1 Rooftops in the rain", "6"), texts.subList(first, first + 2));
    // The second entry must appear exactly once among the visible texts.
    assertEquals(1, Collections.frequency(texts, "#2 A chestnut tree"));
  }

  @Test
  public void addImageSubmissionThenShareAndViewIt() throws Exception {
    PostActivity post = openList("Show us the view from your window");
    tapAdd(post);
    // The first tap asked for a log-in; after logging in, the second tap starts the image picker
    // for a result.
    logInWithFrames("alice@example.com", "alice-pass");
    tapAdd(post);
    IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
    // A 1200x900 JPEG written to the cache dir becomes the picked image. It is wider than the 1000
    // px checked after the upload.
    File picked = new File(post.getCacheDir(), "window.jpg");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // Returning the picker's result makes the post screen start AddSubmissionActivity for a
    // result, which is read next.
    shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    IntentForResult start = shadowOf(post).getNextStartedActivityForResult();
    // A rotation: the screen is destroyed for a configuration change and made again; the picked image stays.
    ActivityController<AddSubmissionActivity> rotated = Robolectric.buildActivity(AddSubmissionActivity.class, start.intent).setup();
    // Activity answers isChangingConfigurations() from this field, so setting it makes the destroy
    // below count as a configuration change rather than a close.
    ReflectionHelpers.setField(rotated.get(), "mChangingConfigurations", true);
    rotated.pause().stop().destroy();
    // A second instance built from the same intent must still have the picked image and stay open.
    AddSubmissionActivity add = Robolectric.buildActivity(AddSubmissionActivity.class, start.intent).setup().visible().get();
    assertFalse(add.isFinishing());
    ((EditText) add.findViewById(R.id.add_image_submission_text)).setText("Harbour cranes at dusk");
    add.findViewById(R.id.action_submit).performClick();
    // A successful submit shows the view-submission button's text.
    assertTrue(waitInTime(() -> visibleTexts(add.getWindow().getDecorView()).contains(add.getString(R.string.add_submission_view))));

    Post created = created(post, 106, "Harbour cranes at dusk");
    // The author is the account logged in above, and the stored cover is narrowed from 1200 to
    // 1000 px wide.
    assertEquals(1, created.getAuthor().id());
    assertEquals(1000, created.getCoverImage().width()); // the picked image, narrowed before its upload
    // The cover URL points under the backend's uploads path.
    assertTrue(created.getCoverImage().url().contains("/assets/uploads/"));

    add.findViewById(R.id.add_submission_share).performClick();
    // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does.
    Intent share = shadowOf(add).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/p/" + created.getId()));
    add.findViewById(R.id.add_submission_view).performClick();
    assertTrue(add.isFinishing());
    // The add screen's result is handed back to the post screen by hand, after which the new entry
    // appears ranked #3.
    shadowOf(post).receiveResult(start.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    assertTrue(waitInTime(() -> visibleTexts(post.getWindow().getDecorView()).contains("#3 Harbour cranes at dusk")));
  }

  @Test
  public void addTextSubmissionAsksForLogInAndRefusesTooShortText() {
    PostActivity post = openList("Your best one-line travel tip");
    tapAdd(post);
    logInWithFrames("carol@example.com", "carol-pass");
    tapAdd(post);
    IntentForResult start = shadowOf(post).getNextStartedActivityForResult();
    AddSubmissionActivity add = Robolectric.buildActivity(AddSubmissionActivity.class, start.intent).setup().visible().get();
    EditText input = add.findViewById(R.id.add_text_submission_text);
    // Only two letters between spaces, which the add screen rejects as too short.
    input.setText(" ab ");
    add.findViewById(R.id.action_submit).performClick();
    assertTrue(waitInTime(() -> visibleTexts(add.getWindow().getDecorView()).contains(add.getString(R.string.add_submission_description_too_short))));
    // The list still holds two submissions, so the rejected text was never posted.
    assertEquals(2, post.api.submissions(107, 20, 0).toBlocking().first().getData(List.of()).size());

    input.setText("Carry a spare phone charger.");
    add.findViewById(R.id.action_submit).performClick();
    assertTrue(waitInTime(() -> visibleTexts(add.getWindow().getDecorView()).contains(add.getString(R.string.add_submission_view))));
    Post created = created(post, 107, "Carry a spare phone charger.");
    assertEquals(3, created.getAuthor().id());
    // A text submission is stored with an empty title; its words are found through the excerpt.
    assertEquals("", created.getTitle());
  }

  @Test
  public void submissionFromNotificationVotesAndOpensCommentsListAndAuthor() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Screen type 0 starts the welcome screen, and logIn completes the log-in on it.
    WelcomeActivity.startWithScreenType(main, 0);
    logIn("alice@example.com", "alice-pass");
    UserActivityActivity activity = Robolectric.buildActivity(UserActivityActivity.class).setup().visible().get();
    // Climbs from the notification's text to its clickable row and opens the submission.
    View row = inRow(activity, "Your tip is", R.id.notification_text);
    while (!row.hasOnClickListeners()) row = (View) row.getParent();
    row.performClick();
    SubmissionActivity submission = next(SubmissionActivity.class);
    assertTrue(visibleTexts(submission.getWindow().getDecorView()).contains("#1 "));

    submission.findViewById(R.id.post_open_list_upvote).performClick();
    // The upvote reaches the backend, raising submission 203 to a score of 5, and the shown score
    // follows.
    assertTrue(waitFor(() -> backend.score(203) == 5));
    assertEquals("5", ((android.widget.TextView) submission.findViewById(R.id.post_open_list_vote_score)).getText().toString());

    submission.findViewById(R.id.post_open_list_comment_button).performClick();
    waitFor(() -> true); // ButterKnife's click debouncing is static: let it re-enable clicks
    assertEquals(203, started(CommentsActivity.class).getIntExtra("commentsActivityPostId", 0));
    ((Toolbar) submission.findViewById(R.id.submission_toolbar)).getMenu().performIdentifierAction(R.id.action_goto_open_list, 0);
    // The toolbar action opens list 107, the list the submission belongs to.
    assertEquals(107, started(PostActivity.class).<Post>getParcelableExtra("postActivityPostExtra").getId());
    submission.findViewById(R.id.post_open_list_author_portrait).performClick();
    // Tapping the author portrait opens the profile of user 1.
    assertEquals(1, started(ProfileActivity.class).<User>getParcelableExtra("profileActivityUserExtra").id());
  }
}
