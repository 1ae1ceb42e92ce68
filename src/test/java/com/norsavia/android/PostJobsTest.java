/*
 * Exercises the post screen under Robolectric: each test opens a post from the home feed, builds
 * PostActivity from the intent the tap produced, and checks its content, paging, votes, sharing,
 * download, reporting, gallery, video and comments. Frames are paused before each test, and
 * settle() moves the main looper clock in 50 ms steps, so layout and animations run only while a
 * condition is being awaited. Taps go through click(), which re-enables ButterKnife's debouncer
 * first. Logins bypass the UI by calling the activity's api and storing the user in its session.
 * After each test, frames are resumed and the backend is reseeded; HomeJobsTest reuses findText
 * from here.
 */
package com.norsavia.android;

import static com.norsavia.android.AppStartTest.visibleTexts;
import static com.norsavia.android.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.data.models.ImageInfo;
import com.norsavia.android.data.models.request.LoginRequest;
import com.norsavia.android.data.models.request.SubmissionRequest;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.ExternalVideoActivity;
import com.norsavia.android.ui.activities.GalleryActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.VideoActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.fragments.PostFragment;
import com.norsavia.android.ui.holders.BaseVideoHolder;
import com.norsavia.android.ui.home.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The post screen's jobs, from the home feed through PostActivity, against the backend stand-in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostJobsTest extends BackendTest {


  /** Frames run only as settle() moves the clock: an endless animation on the post screen would keep idle() from returning. */
  @Before
  public void pauseFrames() {
    // The pause is static, so it outlives the test. That is why the @After method below must undo
    // it.
    ShadowChoreographer.setPaused(true);
  }

  @After
  public void resetFramesAndBackend() throws Exception {
    // Frames are resumed before reseed() because reseed() may throw. In that order a failing
    // reseed cannot leave frames paused for the tests that follow.
    ShadowChoreographer.setPaused(false);
    reseed();
  }

  /** A tap. ButterKnife's click debouncer is re-armed by a message to a main looper the sandbox may have replaced. */
  static void click(View view) {
    try {
      // Sets the debouncer's static enabled flag back to true by reflection before each tap.
      // Without this, a tap that comes before the re-arm message runs would be dropped.
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      // A reflection failure becomes an AssertionError, so the test fails instead of the tap
      // silently doing nothing.
      throw new AssertionError(e);
    }
    view.performClick();
  }

  /** AppStartTest.waitFor with the clock moving, so frames (layout, animations) run between the answers. */
  static boolean settle(BooleanSupplier condition) {
    return waitFor(() -> {
      // Each poll moves the paused clock 50 ms and runs whatever became due, so delayed callbacks
      // and frames advance only while this is polling. The overall time limit is waitFor's.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return condition.getAsBoolean();
    });
  }

  /**
   * Depth-first search that returns the first TextView whose text equals the given string exactly,
   * or null if none does. contentEquals also compares styled (Spanned) text.
   */
  static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Opens the home feed, taps the post with this title and starts the PostActivity it asks for. */
  static PostActivity openPost(String title) {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
    View root = home.getWindow().getDecorView();
    // The feed loads asynchronously, so the test waits until the title is on screen before looking
    // for its row.
    assertTrue(settle(() -> findText(root, title) != null));
    View item = findText(root, title);
    while (item.getId() != R.id.feed_item) item = (View) item.getParent();
    item.performClick();
    Intent intent = shadowOf(home).getNextStartedActivity();
    assertNotNull(intent);
    PostActivity post = Robolectric.buildActivity(PostActivity.class, intent).setup().visible().get();
    // Discards any further intents the post screen started during setup, so that each later
    // getNextStartedActivity sees only what the test's own tap started.
    while (shadowOf(post).getNextStartedActivity() != null) { }
    return post;
  }

  /** The PostFragment the pager shows now. */
  static Fragment currentPage(PostActivity activity) {
    ViewPager pager = activity.findViewById(R.id.post_pager);
    // For a position whose fragment already exists, FragmentStatePagerAdapter.instantiateItem
    // returns that fragment. This reaches the current page without needing a tag.
    return (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
  }

  /** Logs in with the app's own Api and UserSession, as the log-in screen stores the answer. */
  static void logIn(PostActivity activity, String email, String password) {
    // toBlocking().first() waits for the login response before the user is stored, so the session
    // is set when this returns.
    activity.session.setUser(activity.api.login(new LoginRequest(email, password, "android")).toBlocking().first().getData());
  }

  /** Taps the item with this id in the popup menu on screen. */
  static void pickPopupItem(int id) {
    // Robolectric keeps track of the most recent popup, which is the one just opened by the
    // preceding tap.
    PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ListView list = findList(window.getContentView());
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Taps each row with a matching id, passing no row view. The loop does not stop at the first
      // match.
      if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) list.performItemClick(null, i, 0);
    }
  }

  static ListView findList(View view) {
    // The loop condition stops the descent at any view that is not a ViewGroup; null means no list
    // was found.
    if (view instanceof ListView) return (ListView) view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView found = findList(((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void postScreenShowsContentAndSwipes() {
    PostActivity activity = openPost("How the night trains came back");
    // Waits for the section heading "What it costs" to show before reading the page's texts.
    assertTrue(settle(() -> visibleTexts(currentPage(activity).getView()).contains("What it costs")));
    List<String> texts = visibleTexts(currentPage(activity).getView());
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("How the night trains came back", "Why now",
        "Short flights got dearer, and travellers asked for a bed instead of a queue.", "42", "Carol Diaz")));

    ViewPager pager = activity.findViewById(R.id.post_pager);
    int first = pager.getCurrentItem();
    // Moving the pager one page forward must show the next post in the feed that was handed to the
    // screen.
    pager.setCurrentItem(first + 1);
    assertTrue(settle(() -> visibleTexts(currentPage(activity).getView()).contains("A glacier in time-lapse")));
  }

  @Test
  public void recommendationsShowWithTheirFlagAndThePagerLoadsTheFeedsNextPage() {
    // The 16 added posts plus the 5 seeded ones make 21, so the feed handed to the post screen
    // holds a full first page of 20.
    for (int i = 1; i <= 16; i++) backend.addPost("Story " + i);
    RemoteConfigHandler config = ((PandaApplication) RuntimeEnvironment.getApplication()).getRemoteConfigHandler();
    // Waits until the remote config handler reports "unspecified" for the flag, meaning it has
    // started, and only then sets the default to "enabled". The post screen opened afterwards
    // should then read "enabled".
    assertTrue(waitFor(() -> "unspecified".equals(config.getStringValue("ab_post_recommendations"))));
    Task<Void> flag = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("ab_post_recommendations", "enabled"));
    assertTrue(waitFor(flag::isComplete));

    PostActivity activity = openPost("Story 16");
    assertTrue(settle(() -> currentPage(activity).getView() != null));
    RecyclerView list = currentPage(activity).getView().findViewById(R.id.post_content_list);
    // Re-scrolls to the end on every poll, because recommendation rows are appended as they load
    // and move the end further down.
    assertTrue(settle(() -> {
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      return visibleTexts(list).contains("Story 13");
    }));
    // Scrolls back four rows so the heading and the first recommendations are on screen together.
    list.scrollToPosition(list.getAdapter().getItemCount() - 4);
    assertTrue(settle(() -> visibleTexts(list).containsAll(Arrays.asList("You may also like", "Story 15", "Story 14"))));

    // The feed handed over holds its first page (20); swiping near its end appends the next one.
    ViewPager pager = activity.findViewById(R.id.post_pager);
    assertEquals(20, pager.getAdapter().getCount());
    // Position 18 of 20 is near the end, which triggers the next page. The single remaining post
    // makes the count 21.
    pager.setCurrentItem(18);
    assertTrue(settle(() -> pager.getAdapter().getCount() == 21));
    // Index 20 is that appended post, the oldest seeded one.
    pager.setCurrentItem(20);
    assertTrue(settle(() -> visibleTexts(currentPage(activity).getView()).contains("How the night trains came back")));
  }

  @Test
  public void voteAsksForLogInFirstThenMovesTheScore() {
    PostActivity activity = openPost("How the night trains came back");
    assertTrue(settle(() -> currentPage(activity).getView().findViewById(R.id.post_open_list_upvote) != null));
    View page = currentPage(activity).getView();
    // Logged out, voting starts WelcomeActivity, and the server's score for post 101 stays at 42.
    click(page.findViewById(R.id.post_open_list_upvote));
    Intent login = shadowOf(activity).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), login.getComponent().getClassName());
    assertEquals(42, backend.score(101));

    logIn(activity, "alice@example.com", "alice-pass");
    // Idling lets the screen see the new session before the next tap.
    shadowOf(Looper.getMainLooper()).idle();
    TextView score = page.findViewById(R.id.post_open_list_vote_score);
    click(page.findViewById(R.id.post_open_list_upvote));
    // The score on screen changes at once, before the server replies, and settle then waits for
    // the server to agree (42 to 43).
    assertEquals("43", score.getText().toString());
    assertTrue(settle(() -> backend.score(101) == 43));
    // Switching from an upvote to a downvote moves the score by two (43 to 41). A second downvote
    // clears the vote and brings the score back to 42.
    click(page.findViewById(R.id.post_open_list_downvote));
    assertEquals("41", score.getText().toString());
    assertTrue(settle(() -> backend.score(101) == 41));
    click(page.findViewById(R.id.post_open_list_downvote));
    assertEquals("42", score.getText().toString());
    assertTrue(settle(() -> backend.score(101) == 42));

    // A vote the backend refuses is rolled back in the vote cache (the app rolls back no score on screen).
    PostFragment fragment = (PostFragment) currentPage(activity);
    // The next request to the server fails with HTTP 503.
    backend.failNext(503);
    // The request is sent straight through the fragment's voteService. onErrorReturn absorbs the
    // failure, so toBlocking().first() returns instead of throwing, and the cached vote is then
    // checked.
    fragment.voteService.getVoteRequest(0, 101, 0).onErrorReturn(err -> null).toBlocking().first();
    assertEquals(0, fragment.voteService.getVote(0, 101));
    assertEquals(42, backend.score(101));
    // A refused switch from a downvote to an upvote keeps the downvote.
    click(page.findViewById(R.id.post_open_list_downvote));
    assertTrue(settle(() -> backend.score(101) == 41));
    backend.failNext(503);
    fragment.voteService.getVoteRequest(0, 101, 0).onErrorReturn(err -> null).toBlocking().first();
    assertEquals(-1, fragment.voteService.getVote(0, 101));
  }

  @Test
  public void sharesThePostAndDownloadsAnImage() {
    PostActivity activity = openPost("How the night trains came back");
    assertTrue(settle(() -> currentPage(activity).getView().findViewById(R.id.post_share_button) != null));
    View page = currentPage(activity).getView();
    // The floating button and the footer share button each start a chooser whose inner intent's
    // text contains the post's path "/p/101".
    click(page.findViewById(R.id.post_fab));
    Intent fab = shadowOf(activity).getNextStartedActivity();
    assertTrue(((Intent) fab.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/p/101"));
    click(page.findViewById(R.id.post_share_button));
    Intent footer = shadowOf(activity).getNextStartedActivity();
    assertTrue(((Intent) footer.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/p/101"));

    // Grants the storage permission up front, so the long press leads straight to the confirm
    // dialog. Accepting it must queue one request with DownloadManager.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    page.findViewById(R.id.post_content_image_holder).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    assertTrue(settle(() -> shadowOf(downloads).getRequestCount() == 1));
  }

  @Test
  public void reportsAPost() {
    PostActivity activity = openPost("How the night trains came back");
    assertTrue(settle(() -> currentPage(activity).getView().findViewById(R.id.post_action_menu_button) != null));
    click(currentPage(activity).getView().findViewById(R.id.post_action_menu_button));
    // Idling lets the popup open before its rows are picked.
    shadowOf(Looper.getMainLooper()).idle();
    pickPopupItem(R.id.report_post);
    // Logged out, reporting asks for a log-in first.
    assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    logIn(activity, "bob@example.com", "bob-pass");
    shadowOf(Looper.getMainLooper()).idle();
    click(currentPage(activity).getView().findViewById(R.id.post_action_menu_button));
    shadowOf(Looper.getMainLooper()).idle();
    // The first pick opens a second popup of reasons, and idling lets it show before "Spam" is
    // picked from it.
    pickPopupItem(R.id.report_post);
    shadowOf(Looper.getMainLooper()).idle();
    pickPopupItem(R.id.spam);
    // The report is sent asynchronously, so the test waits for the server to record it before
    // checking its fields and the toast.
    assertTrue(settle(() -> !backend.flags().isEmpty()));
    assertEquals("Spam", backend.flags().get(0).get("reason").getAsString());
    assertEquals(101, backend.flags().get(0).get("post_id").getAsInt());
    assertEquals(2, backend.flags().get(0).get("reporter").getAsInt());
    assertEquals(activity.getString(R.string.report_success_message), ShadowToast.getTextOfLatestToast());
  }

  /** Taps the post's first image and starts the GalleryActivity it asks for. */
  static GalleryActivity openGallery(PostActivity activity) {
    assertTrue(settle(() -> currentPage(activity).getView().findViewById(R.id.post_content_image_holder) != null));
    click(currentPage(activity).getView().findViewById(R.id.post_content_image_holder));
    Intent intent = shadowOf(activity).getNextStartedActivity();
    intent.setExtrasClassLoader(GalleryActivity.class.getClassLoader()); // as Android does before onCreate
    return Robolectric.buildActivity(GalleryActivity.class, intent).setup().visible().get();
  }

  /** The view of the gallery page shown now, once it has one. */
  static View galleryPage(GalleryActivity gallery) {
    ViewPager pager = gallery.findViewById(R.id.activity_gallery_view_pager);
    FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
    // Gallery pages create their views asynchronously, so the test waits until the current page
    // has one.
    assertTrue(settle(() -> ((Fragment) adapter.instantiateItem(pager, pager.getCurrentItem())).getView() != null));
    return ((Fragment) adapter.instantiateItem(pager, pager.getCurrentItem())).getView();
  }

  @Test
  public void galleryPagesImagesAndSubmissionsLoadsMoreZoomsVotesSharesAndComments() {
    // A post's images, each shared with its own link.
    PostActivity harbours = openPost("How the night trains came back");
    // The second post of the feed has the images, so the pager is moved to it first.
    showPage(harbours, "Ten harbours at dawn");
    GalleryActivity images = openGallery(harbours);
    ViewPager imagePager = images.findViewById(R.id.activity_gallery_view_pager);
    // That post has three images.
    assertEquals(3, imagePager.getAdapter().getCount());
    imagePager.setCurrentItem(1);
    click(galleryPage(images).findViewById(R.id.gallery_share_button));
    Intent share = shadowOf(images).getNextStartedActivity();
    // The link ends with the post id and the 1-based image number, so page 1 gives "#2".
    assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/p/102#2"));

    // An open list with more submissions than a page: the gallery loads the next page near its end.
    logIn(harbours, "alice@example.com", "alice-pass");
    for (int i = 1; i <= 20; i++) {
      String url = backend.baseUrl() + "/assets/img/800x600/window-" + i + ".png";
      harbours.api.submission(new SubmissionRequest(106, "Window " + i, "", "image", ImageInfo.create(url, 800, 600, null)))
          .toBlocking().first();
    }
    // The open-list post has 2 seeded submissions plus these 20, which makes 22. The gallery's
    // first page holds 20 of them.
    GalleryActivity gallery = openGallery(openPost("Show us the view from your window"));
    ViewPager pager = gallery.findViewById(R.id.activity_gallery_view_pager);
    assertTrue(settle(() -> visibleTexts(gallery.getWindow().getDecorView()).contains("#1 Rooftops in the rain")));
    View first = galleryPage(gallery);
    assertEquals(20, pager.getAdapter().getCount());

    // Zoom: a double tap enlarges the image 2.5 times.
    View progress = first.findViewById(R.id.gallery_progress);
    // The image must finish loading before the zoom, so that its matrix reflects the loaded image.
    assertTrue(settle(() -> progress.getVisibility() == View.GONE));
    View zoomable = first.findViewById(R.id.gallery_image);
    float before = scaleOf(zoomable);
    long t = SystemClock.uptimeMillis();
    // Each pair is {offset in ms, action}. The second press comes 150 ms after the first, which is
    // within the platform's double-tap timeout.
    for (long[] e : new long[][] {{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP}, {150, MotionEvent.ACTION_DOWN}, {200, MotionEvent.ACTION_UP}}) {
      zoomable.dispatchTouchEvent(MotionEvent.obtain(t, t + e[0], (int) e[1], 200, 200, 0));
    }
    // Allows 0.01 of slack for floating-point error in the matrix.
    assertEquals(before * 2.5f, scaleOf(zoomable), 0.01f);

    // Vote and comments of a submission.
    TextView score = first.findViewById(R.id.gallery_vote_score);
    // Submission 201 starts at 6. The upvote shows 7 at once, and settle then waits for the server
    // to agree.
    assertEquals("6", score.getText().toString());
    click(first.findViewById(R.id.gallery_upvote_post));
    assertEquals("7", score.getText().toString());
    assertTrue(settle(() -> backend.score(201) == 7));
    click(first.findViewById(R.id.gallery_comment_button));
    Intent comments = shadowOf(gallery).getNextStartedActivity();
    assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());

    // Position 19 is the last of the 20 loaded. Reaching it fetches the 2 remaining submissions,
    // giving 22, and index 21 is the last submission added.
    pager.setCurrentItem(19);
    assertTrue(settle(() -> pager.getAdapter().getCount() == 22));
    pager.setCurrentItem(21);
    assertTrue(settle(() -> visibleTexts(galleryPage(gallery)).contains("#22 Window 20")));
  }

  static float scaleOf(View image) {
    // The image matrix is 3×3, so it has nine values; only the horizontal scale is read.
    float[] values = new float[9];
    ((ImageView) image).getImageMatrix().getValues(values);
    return values[Matrix.MSCALE_X];
  }

  /** Swipes the post pager to the post with this title. */
  static View showPage(PostActivity activity, String title) {
    ViewPager pager = activity.findViewById(R.id.post_pager);
    // Jumps to each page without animation until one shows the title. If none does, it returns
    // whichever page was tried last, and each miss costs a full settle timeout.
    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
      pager.setCurrentItem(i, false);
      if (settle(() -> visibleTexts(currentPage(activity).getView()).contains(title))) break;
    }
    return currentPage(activity).getView();
  }

  @Test
  public void videoPlaysFullScreenAndEmbedsOpenTheirPage() {
    PostActivity activity = openPost("How the night trains came back");
    View page = showPage(activity, "A glacier in time-lapse");
    // The video row binds asynchronously, and the test also expects it to start playing in place
    // before it is tapped.
    assertTrue(settle(() -> page.findViewById(R.id.image_container) != null));
    RecyclerView rows = page.findViewById(R.id.post_content_list);
    assertTrue("plays in place", settle(() -> ((BaseVideoHolder) rows.findContainingViewHolder(page.findViewById(R.id.image_container))).isPlaying()));
    click(page.findViewById(R.id.image_container));
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertTrue(intent.getStringExtra("videoActivityVideoUrlExtra").endsWith("/assets/video/glacier.mp4"));
    VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().visible().get();
    // Lets the full-screen player run for a second before going back.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    video.onBackPressed();
    Intent result = shadowOf(video).getResultIntent();
    // The defaults differ (-2 and -1), so if both intents lacked the extra the assertion would
    // fail instead of passing. The position sent back must equal the one handed in.
    assertEquals(intent.getIntExtra("videoPlaybackPositionExtra", -2), result.getIntExtra("videoPlaybackPositionExtra", -1));
    assertNotNull(result.getParcelableExtra("videoPlaybackInfoExtra"));
    // The result is delivered by hand, as in Robolectric results do not travel back between
    // activities built separately.
    shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result);

    View launch = showPage(activity, "Rocket launch, live");
    assertTrue(settle(() -> launch.findViewById(R.id.post_video_play_cover) != null));
    click(launch.findViewById(R.id.post_video_play_cover));
    // The live post's play cover starts ExternalVideoActivity. Its WebView must load the embed
    // path, and setup() alone is enough to reach that.
    ExternalVideoActivity external = Robolectric.buildActivity(ExternalVideoActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    WebView web = external.findViewById(R.id.activity_external_video_web_view);
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/embed/launch"));
  }

  @Test
  public void commentButtonOpensTheComments() {
    PostActivity activity = openPost("How the night trains came back");
    assertTrue(settle(() -> currentPage(activity).getView().findViewById(R.id.post_open_list_comment_button) != null));
    click(currentPage(activity).getView().findViewById(R.id.post_open_list_comment_button));
    // The comment button starts CommentsActivity.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(CommentsActivity.class.getName(), intent.getComponent().getClassName());
  }
}
