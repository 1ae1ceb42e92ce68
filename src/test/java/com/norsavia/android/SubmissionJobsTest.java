package com.norsavia.android;

import static com.norsavia.android.AppStartTest.visibleTexts;
import static com.norsavia.android.AppStartTest.waitFor;
import static com.norsavia.android.CommentsJobsTest.inRow;
import static com.norsavia.android.CommentsJobsTest.logIn;
import static com.norsavia.android.CommentsJobsTest.started;
import static com.norsavia.android.CommentsJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.SubmissionActivity;
import com.norsavia.android.ui.activities.UserActivityActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.home.MainActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** Issue 14: open-list submissions, against the backend stand-in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmissionJobsTest extends BackendTest {


  /** Runs the screen's frames for a while: the post footer's panda animation never ends, so the looper is never idle. */
  static List<String> framesThenTexts(Activity activity) {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    return visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void openListFromFeedShowsSubmissionsWithPoints() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    View title = inRow(main, "Show us the view from your window", R.id.feed_comment_button);
    title = CommentsJobsTest.text(main.getWindow().getDecorView(), "Show us the view from your window");
    while (!title.hasOnClickListeners()) title = (View) title.getParent();
    title.performClick();
    ShadowChoreographer.setPaused(true);
    PostActivity post = Robolectric.buildActivity(PostActivity.class, started(PostActivity.class)).setup().visible().get();
    List<String> texts = framesThenTexts(post);
    int first = texts.indexOf("#1 Rooftops in the rain");
    assertEquals(List.of("#1 Rooftops in the rain", "6"), texts.subList(first, first + 2));
    assertEquals(1, Collections.frequency(texts, "#2 A chestnut tree"));
    ShadowChoreographer.reset();
  }

  @Test
  public void submissionFromNotificationVotesAndOpensCommentsListAndAuthor() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    WelcomeActivity.startWithScreenType(main, 0);
    logIn("alice@example.com", "alice-pass");
    UserActivityActivity activity = Robolectric.buildActivity(UserActivityActivity.class).setup().visible().get();
    View row = inRow(activity, "Your tip is", R.id.notification_text);
    while (!row.hasOnClickListeners()) row = (View) row.getParent();
    row.performClick();
    SubmissionActivity submission = next(SubmissionActivity.class);
    assertTrue(visibleTexts(submission.getWindow().getDecorView()).contains("#1 "));

    submission.findViewById(R.id.post_open_list_upvote).performClick();
    assertTrue(waitFor(() -> backend.score(203) == 5));
    assertEquals("5", ((android.widget.TextView) submission.findViewById(R.id.post_open_list_vote_score)).getText().toString());

    submission.findViewById(R.id.post_open_list_comment_button).performClick();
    waitFor(() -> true); // ButterKnife's click debouncing is static: let it re-enable clicks
    assertEquals(203, started(CommentsActivity.class).getIntExtra("commentsActivityPostId", 0));
    ((Toolbar) submission.findViewById(R.id.submission_toolbar)).getMenu().performIdentifierAction(R.id.action_goto_open_list, 0);
    assertEquals(107, started(PostActivity.class).<Post>getParcelableExtra("postActivityPostExtra").getId());
    submission.findViewById(R.id.post_open_list_author_portrait).performClick();
    assertEquals(1, started(ProfileActivity.class).<User>getParcelableExtra("profileActivityUserExtra").id());
  }
}
