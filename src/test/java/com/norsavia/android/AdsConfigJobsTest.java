/*
 * Drives MainActivity under Robolectric to check how remote config values reach the AB flags, the
 * ads settings and analytics, and how the debug screen shows them. startMain adds a recording
 * tracker that fills the shared userProperties and screens fields, and later assertions read those
 * fields. JUnit makes a new instance for each test method, so both fields start empty in every
 * test. fetchAnswered calls the handler's private fetch callback by reflection, so a test can seed
 * values with setDefaultsAsync and then act as if a fetch had activated them. Compose screens are
 * read and tapped through their semantics trees by composeTexts and click. waitInTime moves the
 * looper clock on screens whose animations never let idle() finish.
 */
package com.norsavia.android;

import static com.norsavia.android.AppStartTest.visibleTexts;
import static com.norsavia.android.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.analytics.FirebaseTracker;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.data.api.ads.model.AdsConfig;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.ab.AbDoubledPostPagination;
import com.norsavia.android.data.models.ab.AbPostRecommendations;
import com.norsavia.android.data.models.request.LoginRequest;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.adapters.FeedAdapter;
import com.norsavia.android.ui.fragments.debugscreen.DebugScreenFragment;
import com.norsavia.android.ui.home.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Remote config, ads, analytics and experiment tracking, and the debug screen, as the app joins them. */
@RunWith(AppTestRunner.class)
public class AdsConfigJobsTest extends BackendTest {

  /**
   * Filled by the recording tracker's setUserProperty. A repeated key keeps its last value, so
   * size() counts distinct keys.
   */
  private final Map<String, String> userProperties = new HashMap<>();
  /**
   * Screen names in the order trackScreen received them, with duplicates kept.
   */
  private final List<String> screens = new ArrayList<>();

  private MainActivity startMain() {
    // setup() runs create, start and resume, and visible() attaches the window, so the feed can
    // lay out its rows.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    // The recorder is appended after the activity's own trackers, so index 0 is still the app's
    // first tracker, which the analytics test casts to FirebaseTracker. Only screens and user
    // properties are recorded; the event methods do nothing.
    main.tracker.getTrackers().add(new RootTracker.Tracker() {
      public void trackEvent(String category, String action, String label) { }
      public void trackEvent(String event, Bundle params) { }
      public void trackScreen(String screenName) { screens.add(screenName); }
      public void trackCampaign(String campaignParameters) { }
      public void setUserProperty(String key, String value) { userProperties.put(key, value); }
    });
    return main;
  }

  /** Hands RemoteConfigHandler the answer the Firebase SDK gives when a fetch has activated a config. */
  private static void fetchAnswered(RemoteConfigHandler handler, Task<Boolean> answer) throws Exception {
    // getDeclaredMethod reaches the private method but matches the declared parameter type
    // exactly, so Task.class must be passed rather than a subtype.
    Method onFetchComplete = RemoteConfigHandler.class.getDeclaredMethod("onFetchComplete", Task.class);
    onFetchComplete.setAccessible(true);
    // The callback runs synchronously on the test thread, so assertions right after it see its
    // effects. Anything it throws arrives wrapped in InvocationTargetException, which the throws
    // clause passes on.
    onFetchComplete.invoke(handler, answer);
  }

  @Test
  public void remoteConfigStartsWithDefaultsAndPushesAbFlags() throws Exception {
    MainActivity main = startMain();
    RemoteConfigHandler config = main.tracker.getRemoteConfig();
    // waitFor idles the main looper for up to 100 rounds until the handler returns the default.
    // Both AB keys default to "unspecified" and the ads key to an empty string.
    assertTrue(waitFor(() -> "unspecified".equals(config.getStringValue("ab_post_recommendations"))));
    assertEquals("unspecified", config.getStringValue("ab_doubled_pagination"));
    assertEquals("", config.getStringValue(RemoteConfigHandler.ADS_CONFIG_KEY));
    // With "unspecified", both experiments read as off, while the recommendations footer reads as
    // on.
    assertFalse(AbPostRecommendations.isEnabled(config));
    assertTrue(AbPostRecommendations.isFooterEnabled(config));
    assertFalse(AbDoubledPostPagination.isEnabled(config));

    // The start's fetch reaches no Firebase server: nothing is updated.
    waitFor(() -> false);
    // The previous waitFor never sees its condition hold, so it spends all of its rounds, about
    // five seconds. Even so, the fetch flag stays false and no user property has been pushed.
    assertFalse(config.getConfigFetched());
    assertTrue(userProperties.isEmpty());

    // Tasks.forResult gives a task that is already complete with true, so the callback can read
    // its result at once. It marks the config as fetched and pushes the AB keys as user
    // properties.
    fetchAnswered(config, Tasks.forResult(true));
    assertTrue(config.getConfigFetched());
    assertEquals("unspecified", userProperties.get("ab_post_recommendations"));
    assertEquals("unspecified", userProperties.get("ab_doubled_pagination"));
    // A count of exactly two shows that only the two AB keys, and not the ads key, become user
    // properties.
    assertEquals(2, userProperties.size());
  }

  @Test
  public void adsStartFromMainActivityAndFailedLoadsLeaveTheSlotsEmpty() throws Exception {
    MainActivity main = startMain();
    RecyclerView feed = main.findViewById(R.id.recycler_view);
    // More than four items means the ad slot at position 1 and the rows around it have been bound,
    // so findViewByPosition can find the slot.
    assertTrue(waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 4));
    // Feed.addAds with the default config: first MREC at 1, then every 3 items.
    View slot = feed.getLayoutManager().findViewByPosition(1);
    // The slot row shows its label even though no ad has loaded. Its native container has no
    // children because no ad network answers here.
    assertTrue(visibleTexts(slot).contains("Advertisement"));
    assertEquals(0, ((ViewGroup) slot.findViewById(R.id.native_ad_container)).getChildCount());

    Map<String, Object> remote = new HashMap<>();
    // Post density 5, feed density 4, an interstitial every 600 seconds and one MREC unit. The
    // feed object leaves out the first MREC position.
    remote.put(RemoteConfigHandler.ADS_CONFIG_KEY, "{\"post\":{\"mrecDensity\":5},\"feed\":{\"mrecDensity\":4},"
        + "\"interstitialFrequencySeconds\":600,\"interstitialAdUnitId\":\"inter-1\","
        + "\"mrecAdUnits\":[{\"appLovinId\":\"mrec-1\",\"amazonId\":\"amz-1\",\"type\":\"native\"}]}");
    // Defaults are readable without any server. The returned task completes on another thread, so
    // the test waits for it before moving on.
    Task<Void> remoteValue = FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
    assertTrue(waitFor(remoteValue::isComplete));
    // The fetch answer is simulated only after the new default is in place, so the handler's
    // completion path runs with this JSON.
    fetchAnswered(main.tracker.getRemoteConfig(), Tasks.forResult(true));
    AdsConfig ads = main.abAdsManager.getAdsConfig();
    assertEquals(600, ads.getInterstitialFrequencySeconds());
    assertEquals("inter-1", ads.getInterstitialAdUnitId());
    assertEquals(4, ads.getFeed().getMrecDensity());
    // The JSON gives no first position, so the asserted value of 1 comes from AdsConfig's own
    // default.
    assertEquals(1, ads.getFeed().getFirstMrecPosition());
    assertEquals(5, ads.getPost().getMrecDensity());
    assertEquals("mrec-1", ads.getMrecAdUnits().get(0).getAppLovinId());

    // No ad network answers: the banner and the interstitial are asked for and nothing is shown.
    List<Object> loaded = new ArrayList<>();
    // The callback collects any banner that loads. With no network answer it stays empty.
    main.abAdsManager.loadBanner(loaded::add, main);
    main.abAdsManager.onPostClosed();
    waitFor(() -> false);
    assertTrue(loaded.isEmpty());
    // The test expects canRequestAds to be false after these requests in this environment.
    assertFalse(main.abAdsManager.canRequestAds());

    // Before any interstitial has been shown, the gate allows loading one for this config.
    assertTrue(main.interstitialAdManager.shouldLoadInterstitial(ads));
    main.interstitialAdManager.setInterstitialShown();
    // setInterstitialShown turns the answer to false with no looper time passing in between.
    assertFalse(main.interstitialAdManager.shouldLoadInterstitial(ads));
  }

  @Test
  public void analyticsAndExperimentsReachFirebaseAndTheBackend() {
    MainActivity main = startMain();
    RecyclerView feed = main.findViewById(R.id.recycler_view);
    assertTrue(waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 4));
    // Index 0 is the app's first tracker. Spaces and the dash become underscores and the "!" is
    // dropped, so "Open List-2!" becomes "Open_List_2", well within the limit of 32.
    assertEquals("Open_List_2", ((FirebaseTracker) main.tracker.getTrackers().get(0)).sanitizeName("Open List-2!", 32));

    // The first featured post carries an experiment: its impression is sent once.
    for (int i = 0; i < 2; i++) {
      // Scrolling 2000 px down and then 4000 px back up rebinds the top rows. Done twice, this
      // gives any repeat impression for the same post a chance to be sent.
      feed.scrollBy(0, 2000);
      feed.scrollBy(0, -4000);
    }
    assertTrue(waitFor(() -> backend.batchEvents().stream().anyMatch(e -> e.toString().contains("feed_impression"))));
    List<JsonObject> impressions = backend.batchEvents();
    // Counting the events that contain the quoted id "101" checks for exactly one impression of
    // that post.
    assertEquals(1, impressions.stream().filter(e -> e.toString().contains("\"101\"")).count());

    // Opening it from the feed sends its page view, once, however often the pager shows it again.
    FeedAdapter items = (FeedAdapter) feed.getAdapter();
    // Searches the rows in order for the one holding post 101. It needs that post to be among the
    // loaded items, or getItem runs past the end of the list.
    int row = 0;
    while (!(items.getItem(row) instanceof Post && ((Post) items.getItem(row)).getId() == 101)) row++;
    feed.scrollToPosition(row);
    // idle() lets the scroll lay out the target row, so findViewByPosition returns it and not
    // null.
    shadowOf(Looper.getMainLooper()).idle();
    feed.getLayoutManager().findViewByPosition(row).findViewById(R.id.feed_item).performClick();
    // With the choreographer paused, frame callbacks only run as waitInTime moves the clock in 50
    // ms steps.
    ShadowChoreographer.setPaused(true);
    // Robolectric records the intent the click started without launching it, so the test builds
    // PostActivity from that recorded intent.
    PostActivity opened = Robolectric.buildActivity(PostActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    androidx.viewpager.widget.ViewPager posts = opened.findViewById(R.id.post_pager);
    int at = posts.getCurrentItem();
    // Paging away and back shows post 101 a second time, and the assertions below still expect
    // exactly one pageview.
    posts.setCurrentItem(at - 1);
    posts.setCurrentItem(at);
    assertTrue(waitInTime(() -> backend.batchEvents().stream().anyMatch(e -> e.toString().contains("pageview"))));
    assertEquals(1, backend.batchEvents().stream().filter(e -> e.toString().contains("pageview")).count());
    assertTrue(backend.batchEvents().stream().anyMatch(e -> e.toString().contains("pageview") && e.toString().contains("\"101\"")));

    ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
    // Page 1 of the home pager reports the "Trending" screen to the recording tracker.
    assertTrue(waitFor(() -> screens.contains("Trending")));

    // Screen and post views reach /event/submit for a logged-in user with a push token.
    main.session.setUser(main.api.login(new LoginRequest("alice@example.com", "alice-pass", "android")).toBlocking().first().getData());
    // The token is registered after the login, so it belongs to the logged-in user.
    main.messagingTokenManager.sendRegistrationToServer("analytics-token-0123456789");
    ShadowChoreographer.setPaused(true);
    // Built from post id 108 alone. The activity loads the content itself, and the choreographer
    // was paused just before.
    PostActivity post = Robolectric.buildActivity(PostActivity.class, PostActivity.getActivityIntent(main, Post.Companion.create(108))).setup().get();
    // More than three items means the content rows below the top of the post have been bound.
    assertTrue(waitInTime(() -> post.findViewById(R.id.post_content_list) != null
        && ((RecyclerView) post.findViewById(R.id.post_content_list)).getAdapter().getItemCount() > 3));
    // Opening the post sends screen_view at once, while post_view must not appear until the
    // content is scrolled.
    assertTrue(topics().contains("screen_view"));
    assertFalse(topics().contains("post_view"));
    ((RecyclerView) post.findViewById(R.id.post_content_list)).scrollBy(0, 300);
    // The 300 px scroll is what brings post_view.
    assertTrue(waitInTime(() -> topics().contains("post_view")));
    // The first property of the post_view event carries the post id as a string, "108".
    assertTrue(backend.events().stream().anyMatch(e -> e.get("topic").getAsString().equals("post_view")
        && e.getAsJsonArray("properties").get(0).getAsJsonObject().get("value").getAsString().equals("108")));
  }

  /**
   * Topics of every event the backend has received, in arrival order with duplicates kept, so
   * callers can test with contains.
   */
  private static List<String> topics() {
    List<String> topics = new ArrayList<>();
    for (JsonObject e : backend.events()) topics.add(e.get("topic").getAsString());
    return topics;
  }

  /**
   * Like waitFor, but the main looper's clock moves on, one frame at a time once the choreographer
   * is paused: the post footer's panda loops its animation, which never lets a plain idle() end.
   */
  static boolean waitInTime(BooleanSupplier condition) {
    // Each round moves the looper clock by 50 ms and also sleeps 50 ms of real time, for at most
    // 100 rounds, about five seconds. Unlike waitFor, there is no extra idle after the loop.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    return condition.getAsBoolean();
  }

  /** The texts of every Compose root under this view, after scrolling each scrollable node by dy. */
  private static List<String> composeTexts(View view, float dy) {
    // Walks the views depth first. Once it reaches a Compose root, it reads that root's semantics
    // tree and does not walk it as views. A dy of 0 reads the texts without scrolling.
    List<String> texts = new ArrayList<>();
    if (view instanceof ViewRootForTest) {
      // The unmerged tree keeps each text node's strings as separate entries, instead of merging
      // them into clickable parents.
      texts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), dy, texts);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(composeTexts(((ViewGroup) view).getChildAt(i), dy));
      }
    }
    return texts;
  }

  private static void texts(SemanticsNode node, float dy, List<String> into) {
    AccessibilityAction<Function2<Float, Float, Boolean>> scroll =
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
    // The scroll runs before this node's text and its children are read. The action's Boolean
    // result is ignored.
    if (scroll != null && dy != 0) {
      scroll.getAction().invoke(0f, dy);
    }
    List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (text != null) {
      // A node can hold several strings, and each one becomes its own entry.
      for (AnnotatedString t : text) into.add(t.getText());
    }
    for (SemanticsNode child : node.getChildren()) texts(child, dy, into);
  }

  private static void click(View view, String label) {
    if (view instanceof ViewRootForTest) {
      // This uses the merged root, unlike composeTexts, so a clickable node carries its children's
      // text and the label can match on the button itself.
      click(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), label);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), label);
    }
  }

  private static void click(SemanticsNode node, String label) {
    List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
    // text.toString() is the string form of the whole list, so the label matches as a substring
    // across all entries. Every clickable node that matches is clicked, not only the first.
    if (onClick != null && text != null && text.toString().contains(label)) {
      onClick.getAction().invoke();
    }
    for (SemanticsNode child : node.getChildren()) click(child, label);
  }

  @Test
  public void debugScreenShowsUserDeviceTokensAndAdsConfig() throws Exception {
    MainActivity main = startMain();
    // Logs in through the API call, not the UI, and puts the returned user into the session.
    main.session.setUser(main.api.login(new LoginRequest("bob@example.com", "bob-pass", "android")).toBlocking().first().getData());
    main.messagingTokenManager.sendRegistrationToServer("debug-token-0123456789");
    Map<String, Object> remote = new HashMap<>();
    // Only the ads key is set. The dialog is expected to show this raw JSON string exactly.
    remote.put(RemoteConfigHandler.ADS_CONFIG_KEY, "{\"interstitialFrequencySeconds\":900}");
    Task<Void> remoteValue = FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
    assertTrue(waitFor(remoteValue::isComplete));

    DebugScreenFragment debug = new DebugScreenFragment();
    // commitNow attaches the fragment synchronously, so getView() is ready for the wait that
    // follows.
    main.getSupportFragmentManager().beginTransaction().add(R.id.container, debug).commitNow();
    // The logged-in user's email shows once the fragment's data has arrived.
    assertTrue(waitFor(() -> composeTexts(debug.getView(), 0).contains("bob@example.com")));
    List<String> shown = composeTexts(debug.getView(), 0);
    assertTrue(shown.contains("Bob Chen"));
    assertTrue(shown.contains("470x320"));
    assertTrue(shown.contains("Android 15, API 35"));
    List<String> below = new ArrayList<>();
    // Each round scrolls every scrollable node by 3000 again and re-reads the texts from scratch,
    // until the registered token comes into view.
    assertTrue(waitFor(() -> {
      below.clear();
      below.addAll(composeTexts(debug.getView(), 3000));
      return below.contains("debug-token-0123456789");
    }));

    // Matches the button by a substring of its merged text.
    click(debug.getView(), "Show remote configs");
    // The dialog has its own window, so its decor view is searched instead of the fragment's view.
    assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
        && composeTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).contains("{\"interstitialFrequencySeconds\":900}")));
  }
}
