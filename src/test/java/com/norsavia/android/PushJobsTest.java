/*
 * Drives the app end to end against the test backend held in BackendTest's backend field, covering
 * pushes, tokens, links and pages. Incoming push messages become notifications, and each
 * notification's content intent is replayed into the launcher. New push tokens are posted to the
 * backend and resent when the app starts. Deep links build an activity stack, and toolbar items
 * open web pages. startMain builds the launcher and adds a recording tracker, so a test must call
 * it before it reads tracked. startedBy drains Robolectric's record of started activities, so each
 * assertion sees only the intents started since the previous drain.
 */
package com.norsavia.android;

import static com.norsavia.android.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.notifications.MyFirebaseMessagingService;
import com.norsavia.android.ui.activities.DeepLinkActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.WebViewActivity;
import com.norsavia.android.ui.home.MainActivity;
import com.norsavia.backend.BackendStub;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.norsavia.android.ui.holders.post.OpenListControlsItemHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push notifications, the push token, deep links and web pages, against the backend stand-in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushJobsTest extends BackendTest {

  /**
   * Robolectric's application context, used here to reach the notification manager and the app's
   * shared preferences.
   */
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Analytics calls recorded by the tracker that startMain adds, stored as
   * "category/action/label", "event/campaign_name" or "campaign <parameters>" strings. JUnit
   * builds a new instance for each test method, so each test starts with an empty list.
   */
  private final List<String> tracked = new ArrayList<>();

  /** Starts the launcher and records what the app's RootTracker hands to its trackers. */
  private ActivityController<MainActivity> startMain() {
    // setup() takes the launcher through create, start and resume before anything else happens.
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    // The recorder is added only after setup, so events fired while the launcher is being created
    // are not recorded. The bundle overload keeps only the campaign_name parameter.
    main.get().tracker.getTrackers().add(new RootTracker.Tracker() {
      public void trackEvent(String category, String action, String label) { tracked.add(category + "/" + action + "/" + label); }
      public void trackEvent(String event, Bundle params) { tracked.add(event + "/" + params.getString("campaign_name")); }
      public void trackScreen(String screenName) { }
      public void trackCampaign(String campaignParameters) { tracked.add("campaign " + campaignParameters); }
      public void setUserProperty(String key, String value) { }
    });
    // Drains the activities the launcher started during setup, so a later startedBy(main.get())
    // returns only the intents from the step under test.
    startedBy(main.get());
    return main;
  }

  /** The activities started from this one, in the order they were started. */
  private static List<Intent> startedBy(Activity activity) {
    // getNextStartedActivity consumes the most recent start, so inserting each intent at index 0
    // rebuilds the start order. For example, starts A then B come back as B, then A, and end up as
    // [A, B].
    List<Intent> started = new ArrayList<>();
    for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
      started.add(0, i);
    }
    return started;
  }

  private static String screenOf(Intent intent) {
    // Keeps only the text after the last dot, so ".ui.activities.PostActivity" becomes
    // "PostActivity" and the assertions compare bare class names.
    return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
  }

  private static int postIdOf(Intent intent) {
    // Reads the Post parcelled under the post screen's extra key and returns its id.
    return ((Post) intent.getParcelableExtra("postActivityPostExtra")).getId();
  }

  @Test
  public void pushMessagesPostNotificationsThatOpenTheirScreens() {
    // Three push shapes are sent in turn: a data message with thumbnails, a data message without
    // them, and a notification-style message built from gcm.n keys.
    ActivityController<MainActivity> main = startMain();
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    // The shadow keeps notifications by id, and every message here is expected under id 1.
    ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    String img = backend.baseUrl() + "/assets/img/";

    service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("data_json", "{\"id\":9,\"app_text\":\"Bob commented\",\"text\":\"Bob commented on your post\","
            + "\"type\":\"n_post_comment\",\"seen\":false,\"thumb\":\"" + img + "400x200/a.png\","
            + "\"thumb_square\":\"" + img + "96x96/b.png\",\"properties\":{\"post_id\":103,\"position\":0}}")
        .addData("type", "n_post_comment").addData("text", "Bob commented on your post").build());
    // Polls until the notification also carries its large icon, which is loaded from the backend's
    // image URLs. Without this wait, the picture assertions could read a notification that is
    // still incomplete.
    assertTrue(waitFor(() -> shown.getNotification(1) != null && shown.getNotification(1).getLargeIcon() != null));
    Notification n = shown.getNotification(1);
    assertEquals("general_notifications_channel", n.getChannelId());
    assertEquals("Bob commented on your post", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The big picture comes from the wide thumb, so its width is 400, taken from the 400x200 URL.
    assertEquals(400, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
    // Delivering the PendingIntent's saved Intent to the running launcher through newIntent is how
    // this test taps the notification. MainActivity then starts the screen for the notification's
    // type.
    main.newIntent(shadowOf(n.contentIntent).getSavedIntent());
    Intent opened = startedBy(main.get()).get(0);
    assertEquals("CommentsActivity", screenOf(opened));
    assertEquals(103, opened.getIntExtra("commentsActivityPostId", 0));
    // The click is tracked with properties.post_id as the action.
    assertTrue(tracked.contains("Notifications/103/Click"));

    service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("data_json", "{\"id\":10,\"app_text\":\"New story\",\"text\":\"Read it\",\"type\":\"n_post\","
            + "\"seen\":false,\"properties\":{\"post_id\":104,\"position\":0}}")
        .addData("type", "n_post").addData("text", "Read it").build());
    // Waits on the text rather than on presence, because id 1 still holds the first notification
    // until the new one replaces it. String.valueOf keeps a null text from throwing while the wait
    // polls.
    assertTrue(waitFor(() -> "Read it".equals(String.valueOf(shown.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT)))));
    // This payload has no thumb, so the notification has no big picture.
    assertNull(shown.getNotification(1).extras.get(Notification.EXTRA_PICTURE));
    main.newIntent(shadowOf(shown.getNotification(1).contentIntent).getSavedIntent());
    opened = startedBy(main.get()).get(0);
    assertEquals("PostActivity", screenOf(opened));
    assertEquals(104, postIdOf(opened));

    // A notification-style bundle carrying the gcm.n title and body keys. Here post_id and
    // campaign_name are plain string data, and post_id is the string "101" rather than a number
    // inside data_json.
    Bundle post = new Bundle();
    post.putString("gcm.n.e", "1");
    post.putString("gcm.n.title", "Morning read");
    post.putString("gcm.n.body", "Six routes are back");
    post.putString("post_id", "101");
    post.putString("campaign_name", "winter");
    service.onMessageReceived(new RemoteMessage(post));
    // There is no wait here: the assertions expect this notification to be in place as soon as
    // onMessageReceived returns.
    n = shown.getNotification(1);
    assertEquals("Morning read", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Six routes are back", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    main.newIntent(shadowOf(n.contentIntent).getSavedIntent());
    opened = startedBy(main.get()).get(0);
    assertEquals(101, postIdOf(opened));
    // Opening from this notification is tracked as the APP_OPEN_FROM_PN event with the bundle's
    // campaign_name.
    assertTrue(tracked.contains("APP_OPEN_FROM_PN/winter"));
  }

  @Test
  public void newPushTokenIsRegisteredAndAnUnsentOneIsResentAtStart() throws Exception {
    // A new token is posted with device "gcm" and marked as sent in preferences. While the backend
    // is down, a second token's post fails and the mark is cleared. Starting the launcher then
    // resends that token.
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    service.onNewToken("token-one-0123456789");
    assertTrue(waitFor(() -> backend.deviceTokens().stream()
        .anyMatch(t -> t.get("token").getAsString().equals("token-one-0123456789") && t.get("device").getAsString().equals("gcm"))));
    assertEquals("token-one-0123456789", service.getTokenManager().getPushToken());

    // The preferences file name and the sentTokenToServer key are read directly, so renaming
    // either one in the app breaks this test.
    SharedPreferences prefs = app.getSharedPreferences("bored_panda_preferences", Context.MODE_PRIVATE);
    assertTrue(waitFor(() -> prefs.getBoolean("sentTokenToServer", false)));
    // The port is kept so the restarted backend listens at the address the app already uses.
    int port = backend.port();
    backend.stop();
    service.onNewToken("token-two-0123456789");
    // The default of true makes this wait end only once the key has been written as false.
    assertTrue(waitFor(() -> !prefs.getBoolean("sentTokenToServer", true)));
    // The restart uses the same port, and the inherited field now refers to the new instance,
    // whose deviceTokens the waits below read.
    backend = new BackendStub().start(port);

    // Only the launcher's start happens before the wait, so the start is what sends the unsent
    // token.
    startMain();
    assertTrue(waitFor(() -> backend.deviceTokens().stream()
        .anyMatch(t -> t.get("token").getAsString().equals("token-two-0123456789"))));
    assertTrue(waitFor(() -> prefs.getBoolean("sentTokenToServer", false)));
  }

  private List<Intent> openLink(String url) {
    // create() alone is enough: the link activity must already be finishing once onCreate has
    // started its stack.
    Activity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).create().get();
    assertTrue(link.isFinishing());
    return startedBy(link);
  }

  @Test
  public void deepLinksOpenThePostAboveHomeAndTrackTheCampaign() {
    // A post link with a numeric post_id opens home and then the post, and its full URL is tracked
    // as the campaign parameters.
    startMain();
    String url = "https://www.app.example/post?post_id=103&utm_source=mail&utm_campaign=spring";
    List<Intent> stack = openLink(url);
    // Two starts, in start order: home at the bottom and the post on top.
    assertEquals(2, stack.size());
    assertEquals("MainActivity", screenOf(stack.get(0)));
    assertEquals("PostActivity", screenOf(stack.get(1)));
    assertEquals(103, postIdOf(stack.get(1)));
    assertTrue(tracked.contains("campaign " + url));

    // A home link, an unknown path, a post link without post_id and one whose post_id is not a
    // number each open home alone.
    for (String other : new String[] {"https://www.app.example/home", "https://www.app.example/about",
        "https://www.app.example/post", "https://www.app.example/post?post_id=12a"}) {
      stack = openLink(other);
      // The URL is passed as the assertion message, so a failure names the link that broke.
      assertEquals(other, 1, stack.size());
      assertEquals(other, "MainActivity", screenOf(stack.get(0)));
    }
  }

  @Test
  public void webPagesOpenTheirUrlAndReportAProblem() {
    // Both legal pages open WebViewActivity with a content_only URL, which it loads and from which
    // it offers a report-problem action. The last part checks that a submission author's portrait
    // opens the source page.
    MainActivity main = startMain().get();
    Toolbar toolbar = main.findViewById(R.id.toolbar);
    for (int item : new int[] {R.id.toolbar_privacy_policy, R.id.toolbar_terms_of_service}) {
      toolbar.getMenu().performIdentifierAction(item, 0);
      // Only the first started intent is used, and startedBy drains the rest, so the next loop
      // starts clean.
      Intent page = startedBy(main).get(0);
      assertEquals("WebViewActivity", screenOf(page));
      String url = page.getStringExtra(WebViewActivity.URL_EXTRA);
      assertTrue(url, url.endsWith(item == R.id.toolbar_privacy_policy ? "/privacy-policy/?content_only=1" : "/terms-of-service/?content_only=1"));

      WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
      // The web view must have loaded exactly the URL passed in the extra.
      assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view_container)).getLastLoadedUrl());
      ((Toolbar) web.findViewById(R.id.web_view_toolbar)).getMenu().performIdentifierAction(R.id.action_report_problem, 0);
      assertEquals("ReportProblemActivity", screenOf(startedBy(web).get(0)));
    }

    // A submission's source, from the open list's post screen.
    ShadowChoreographer.setPaused(true);
    // Frames are paused before the post screen is built and are reset at the end of this test.
    PostActivity post = Robolectric.buildActivity(PostActivity.class,
        PostActivity.getActivityIntent(main, Post.Companion.create(107))).setup().visible().get();
    // Runs frames for a while so the list content arrives before the test scrolls.
    SubmissionJobsTest.framesThenTexts(post);
    RecyclerView list = post.findViewById(R.id.post_content_list);
    View portrait = null;
    // Scrolls 150 px at a time and idles 100 ms after each step, for up to 30 steps (4500 px). It
    // stops once the controls row of submission 204 is bound.
    for (int step = 0; portrait == null && step < 30; step++) {
      list.scrollBy(0, 150);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      for (int i = 0; i < list.getChildCount(); i++) {
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
        // Matches on the post id, because several submissions' controls rows can be bound at once.
        if (row instanceof OpenListControlsItemHolder && ((OpenListControlsItemHolder) row).post.getId() == 204) {
          portrait = row.itemView.findViewById(R.id.post_open_list_author_portrait);
        }
      }
    }
    PostJobsTest.click(portrait);
    Intent source = startedBy(post).get(0);
    assertEquals("WebViewActivity", screenOf(source));
    // The portrait opens the backend's /sources/business-card page rather than some other screen.
    assertEquals(backend.baseUrl() + "/sources/business-card", source.getStringExtra(WebViewActivity.URL_EXTRA));
    ShadowChoreographer.reset();

  }
}
