/*
 * Drives the home screen from its launch intent under Robolectric and checks its tabs, feed
 * paging, refresh, error and empty views, drawer navigation, toolbar menu and the actions on a
 * feed row. Each test launches MainActivity, then polls with AppStartTest.waitFor until the feeds
 * have loaded from the backend that BackendTest supplies. The helpers find the home fragment in
 * R.id.container, find each tab's feed fragment by the tag the pager adapter gives it, and read
 * post titles from the FeedAdapter rather than from the screen. Tests add posts, stop and restart
 * the server and cast votes, so reseed() runs after each one to restore the seeded data.
 */
package com.norsavia.android;

import static com.norsavia.android.AppStartTest.visibleTexts;
import static com.norsavia.android.AppStartTest.waitFor;
import static com.norsavia.android.PostJobsTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.request.LoginRequest;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.SettingsActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.adapters.FeedAdapter;
import com.norsavia.android.ui.home.CategoryActivity;
import com.norsavia.android.ui.home.MainActivity;
import com.norsavia.backend.BackendStub;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs of the home screen, its feeds and drawer, each from the launcher against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class HomeJobsTest extends BackendTest {

  /**
   * Runs after every test, failed ones included, because tests here add posts, restart the server
   * and change scores. Without it, the fixed counts that later tests assert (5 featured, 8
   * trending, 3 in the Travel category) would drift.
   */
  @After
  public void reseedBackend() throws Exception {
    reseed();
  }

  /**
   * Builds MainActivity from the intent the launcher would send, so launch-time handling runs.
   * setup() takes it through create, start and resume, and visible() attaches the window, so views
   * get laid out and can take clicks.
   */
  private static ActivityController<MainActivity> launch() {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    return Robolectric.buildActivity(MainActivity.class, launch).setup().visible();
  }

  /**
   * The home screen is a fragment inside R.id.container, not part of the activity's layout. The
   * cast is needed because only a FragmentActivity has a support fragment manager.
   */
  private static Fragment home(Activity activity) {
    return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /** The feed fragment of a tab, as the pager adapter tags it. */
  private static Fragment feed(Activity activity, int tab) {
    // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<position>", so
    // 0 is Featured and 1 is Trending. A page the pager has not created yet gives null.
    return home(activity).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
  }

  private static RecyclerView list(Fragment feed) {
    // The fragment's view must already exist, since the list is looked up inside it.
    return feed.getView().findViewById(R.id.recycler_view);
  }

  /** Titles of the posts the feed's adapter holds, in order. */
  private static List<String> titles(Fragment feed) {
    // Counts only the items that are Post, so other rows the adapter may hold do not inflate the
    // size the tests compare with. Rows scrolled off screen still count.
    List<String> titles = new ArrayList<>();
    RecyclerView list = list(feed);
    FeedAdapter adapter = (FeedAdapter) list.getAdapter();
    // A list with no adapter bound yet gives an empty list instead of failing, so callers inside
    // waitFor simply keep polling.
    for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
      if (adapter.getItem(i) instanceof Post) titles.add(((Post) adapter.getItem(i)).getNonNullTitle());
    }
    return titles;
  }

  /** Logs in on the app's login screen (opening it from the welcome screen if needed); the activity finishes. */
  private static WelcomeActivity logIn(Intent welcomeIntent, String email, String password) {
    // Uses the intent handed over by the caller, which may carry a pending action to replay after
    // login.
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, welcomeIntent).setup().visible().get();
    View root = welcome.getWindow().getDecorView();
    // The welcome screen may open without its login form showing. In that case the login button is
    // pressed and the form is awaited before typing.
    if (root.findViewById(R.id.login_email) == null) {
      root.findViewById(R.id.welcome_login).performClick();
      assertTrue(waitFor(() -> root.findViewById(R.id.login_email) != null));
    }
    ((EditText) root.findViewById(R.id.login_email).findViewById(R.id.input_field)).setText(email);
    ((EditText) root.findViewById(R.id.login_password).findViewById(R.id.input_field)).setText(password);
    root.findViewById(R.id.login_submit).performClick();
    // Success finishes the activity, so waiting on isFinishing ensures the result intent is set
    // before the caller reads it with getResultIntent.
    assertTrue(waitFor(welcome::isFinishing));
    return welcome;
  }

  @Test
  public void homeShowsFeaturedAndTrendingTabs() {
    MainActivity activity = launch().get();
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("Featured", tabs.getTabAt(0).getText().toString());
    assertEquals("Trending", tabs.getTabAt(1).getText().toString());

    // The seeded Featured feed holds exactly 5 posts. Waiting for that count means the first load
    // has finished before the order is compared.
    assertTrue(waitFor(() -> titles(feed(activity, 0)).size() == 5));
    assertEquals(List.of("Your best one-line travel tip", "Show us the view from your window", "Rocket launch, live",
        "Ten harbours at dawn", "How the night trains came back"), titles(feed(activity, 0)));
    assertTrue(visibleTexts(feed(activity, 0).getView()).contains("Your best one-line travel tip"));

    // Selecting a tab only queues the page change on the main looper. Idling it lets the ViewPager
    // switch before getCurrentItem is checked.
    tabs.getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    assertTrue(waitFor(() -> titles(feed(activity, 1)).size() == 8));
    assertEquals("Why bread rises", titles(feed(activity, 1)).get(0));
    // After the switch, only the page on screen is expected to be resumed, and the Featured page
    // has dropped below resumed.
    assertTrue(feed(activity, 1).isResumed());
    assertFalse(feed(activity, 0).isResumed());
    assertTrue(visibleTexts(feed(activity, 1).getView()).contains("Why bread rises"));
  }

  @Test
  public void feedPagesRefreshesAndRetriesAfterAnError() throws Exception {
    // The 16 added posts plus the 5 seeded ones make 21, one more than a page of 20. The first
    // load therefore shows 20 posts, newest first ("Story 16"), and the oldest seeded post is left
    // for the second page.
    for (int i = 1; i <= 16; i++) backend.addPost("Story " + i);
    MainActivity activity = launch().get();
    Fragment featured = feed(activity, 0);
    assertTrue(waitFor(() -> titles(featured).size() == 20));
    assertEquals("Story 16", titles(featured).get(0));

    // scrolling to the end loads the next page (offset 20) and appends it
    RecyclerView list = list(featured);
    // Reaching the last row triggers the load of the next page at offset 20. Its single post lands
    // at index 20, giving 21.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    assertTrue(waitFor(() -> titles(featured).size() == 21));
    assertEquals("How the night trains came back", titles(featured).get(20));

    // pull to refresh (at the top) reloads page 0 in place of the contents
    backend.addPost("Fresh story");
    // The refresh is done from the top of the list, as a real pull would be. Idling lets the
    // scroll settle before the listener fires.
    list.scrollToPosition(0);
    shadowOf(Looper.getMainLooper()).idle();
    SwipeRefreshLayout swipe = featured.getView().findViewById(R.id.swipe_refresh);
    // The listener is read from SwipeRefreshLayout's private mListener field and called directly.
    // This runs the same code as a pull gesture without having to simulate touch events.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    assertTrue(waitFor(() -> !titles(featured).isEmpty() && titles(featured).get(0).equals("Fresh story")));
    // A refresh replaces the contents instead of appending to them. With 22 posts on the server,
    // page 0 again holds exactly 20, with "Fresh story" first, and the spinner must have stopped.
    assertEquals(20, titles(featured).size());
    assertFalse(swipe.isRefreshing());

    // a failed first load shows the error view; its retry loads again
    int port = backend.port();
    backend.stop();
    // A separate CategoryActivity for category 3 is built so that its first load happens while the
    // server is down, which is the case that shows the error view.
    Intent category = new Intent(activity, CategoryActivity.class).putExtra(CategoryActivity.ID_KEY, 3)
        .putExtra(CategoryActivity.TITLE_KEY, "Travel");
    CategoryActivity travel = Robolectric.buildActivity(CategoryActivity.class, category).setup().visible().get();
    View error = feed(travel, 0).getView().findViewById(R.id.error_view);
    assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
    // The server is back on the same port before retry is pressed, so the retried load succeeds.
    // The 3 posts expected are the Travel category's seeded Featured posts.
    backend = new BackendStub().start(port);
    error.findViewById(R.id.error_retry).performClick();
    assertTrue(waitFor(() -> titles(feed(travel, 0)).size() == 3));
    assertEquals(View.GONE, error.getVisibility());
    assertEquals(View.VISIBLE, feed(travel, 0).getView().findViewById(R.id.swipe_refresh).getVisibility());
    assertEquals(View.GONE, feed(travel, 0).getView().findViewById(R.id.feed_empty).getVisibility());

    // a category without posts shows the empty view
    category.putExtra(CategoryActivity.ID_KEY, 9);
    CategoryActivity none = Robolectric.buildActivity(CategoryActivity.class, category).setup().visible().get();
    assertTrue(waitFor(() -> feed(none, 0).getView().findViewById(R.id.feed_empty).getVisibility() == View.VISIBLE));
    assertTrue(visibleTexts(feed(none, 0).getView()).contains("Nothing here yet"));
  }

  @Test
  public void newStoriesButtonReloadsAndScrollsToTop() {
    // The 10 added posts plus the 5 seeded ones make 15, which is fewer than a page, so all of
    // them load at once.
    for (int i = 1; i <= 10; i++) backend.addPost("Story " + i);
    MainActivity activity = launch().get();
    Fragment featured = feed(activity, 0);
    assertTrue(waitFor(() -> titles(featured).size() == 15));
    // the feed's position is first checked 3 s after it loaded
    backend.addPost("Breaking story");
    RecyclerView list = list(featured);
    // Being scrolled away from the top is the precondition for the new-stories button, and the
    // next assertion confirms it.
    list.scrollToPosition(8);
    shadowOf(Looper.getMainLooper()).idle();
    LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
    assertTrue(layout.findFirstVisibleItemPosition() > 0);
    View button = featured.getView().findViewById(R.id.new_stories_btn);
    assertTrue(waitFor(() -> button.getVisibility() == View.VISIBLE));
    // Tapping the button reloads the feed and returns to position 0. The test waits for the new
    // post at index 0, then checks the scroll position.
    button.performClick();
    assertTrue(waitFor(() -> titles(featured).get(0).equals("Breaking story")));
    assertEquals(0, layout.findFirstVisibleItemPosition());
  }

  @Test
  public void drawerCategoryOpensCategoryActivity() {
    MainActivity activity = launch().get();
    View root = activity.getWindow().getDecorView();
    // The drawer's categories arrive asynchronously, so the test waits for one of them before
    // checking the other names.
    assertTrue(waitFor(() -> findText(root, "Travel") != null));
    for (String name : List.of("News", "Science", "Lists")) assertNotNull(findText(root, name));

    View row = findText(root, "Travel");
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    row.performClick();
    // Robolectric records the intent instead of starting the activity, so the test builds
    // CategoryActivity from that intent itself.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());

    CategoryActivity travel = Robolectric.buildActivity(CategoryActivity.class, started).setup().visible().get();
    androidx.appcompat.widget.Toolbar toolbar = travel.findViewById(R.id.toolbar);
    assertEquals("Travel", toolbar.getTitle().toString());
    TabLayout tabs = travel.findViewById(R.id.tab_layout);
    assertEquals("Featured", tabs.getTabAt(0).getText().toString());
    assertEquals("Trending", tabs.getTabAt(1).getText().toString());
    // The two tabs load independently, so the test waits until both have their seeded counts (3
    // and 4) before comparing order. The same posts appear in a different order on each tab.
    assertTrue(waitFor(() -> titles(feed(travel, 0)).size() == 3 && titles(feed(travel, 1)).size() == 4));
    assertEquals(List.of("Show us the view from your window", "Ten harbours at dawn", "How the night trains came back"),
        titles(feed(travel, 0)));
    assertEquals(List.of("How the night trains came back", "Ten harbours at dawn", "Fog over the bay",
        "Show us the view from your window"), titles(feed(travel, 1)));

    assertNotNull(toolbar.getNavigationIcon());
    // Clicks every ImageButton in the toolbar, which includes the navigation (up) button. Pressing
    // it must finish the category screen.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }
    assertTrue(travel.isFinishing());
  }

  @Test
  public void drawerHeaderOffersLogInWhenLoggedOut() {
    MainActivity activity = launch().get();
    View root = activity.getWindow().getDecorView();
    // Logged out, the drawer header shows the sign-up and log-in buttons, and the toolbar badge is
    // hidden.
    assertNotNull(root.findViewById(R.id.button_sign_up));
    assertEquals(View.GONE, root.findViewById(R.id.toolbar_badge).getVisibility());

    root.findViewById(R.id.button_log_in).performClick();
    Intent login = shadowOf(activity).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), login.getComponent().getClassName());
    // lets ButterKnife's click guard reset before the next test's clicks
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void toolbarMenuOpensItsScreens() {
    // Keeps the controller so the same activity can be paused and resumed after the session
    // changes.
    ActivityController<MainActivity> controller = launch();
    MainActivity activity = controller.get();
    androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
    android.view.Menu menu = toolbar.getMenu();
    assertTrue(menu.findItem(R.id.toolbar_login).isVisible());
    assertFalse(menu.findItem(R.id.toolbar_logout).isVisible());
    assertFalse(menu.findItem(R.id.toolbar_profile).isVisible());
    assertFalse(menu.findItem(R.id.toolbar_settings).isVisible());

    // Runs the menu item's action as a tap would. Logged out, only the login item is visible, and
    // it starts WelcomeActivity.
    menu.performIdentifierAction(R.id.toolbar_login, 0);
    assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // Logs in through the activity's own api and session, bypassing the login screen.
    // toBlocking().first() waits for the response before the session is set.
    activity.session.setUser(activity.api.login(new LoginRequest("bob@example.com", "bob-pass", "android"))
        .toBlocking().first().getData());
    // The assertions after this pause-resume cycle expect the menu to reflect the logged-in
    // session, with login hidden and logout shown.
    controller.pause().resume();
    assertFalse(menu.findItem(R.id.toolbar_login).isVisible());
    assertTrue(menu.findItem(R.id.toolbar_logout).isVisible());
    menu.performIdentifierAction(R.id.toolbar_profile, 0);
    assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    menu.performIdentifierAction(R.id.toolbar_settings, 0);
    assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void feedItemVotesAfterLoginAndShares() {
    MainActivity activity = launch().get();
    Fragment featured = feed(activity, 0);
    assertTrue(waitFor(() -> titles(featured).size() == 5));
    View root = featured.getView();

    // the first row is post 107 (score 5)
    RecyclerView list = list(featured);
    View row = list.getLayoutManager().findViewByPosition(0);
    // Voting while logged out starts WelcomeActivity for a result. The intent carries a
    // PostLoginAction holding the post's id 107, so the vote can be carried out after login.
    row.findViewById(R.id.feed_upvote_post).performClick();
    org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(WelcomeActivity.class.getName(), forResult.intent.getComponent().getClassName());
    assertEquals(107, ((PostLoginAction) forResult.intent.getParcelableExtra("welcomeActivityLoginActionExtra")).getId());
    WelcomeActivity welcome = logIn(forResult.intent, "alice@example.com", "alice-pass");
    // Robolectric does not pass results between activities built separately, so the welcome
    // screen's result is delivered to MainActivity by hand. The pending vote then raises post
    // 107's score from 5 to 6 on the server.
    shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(welcome).getResultIntent());
    assertTrue(waitFor(() -> backend.score(107) == 6));

    row.findViewById(R.id.feed_share_button).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // The share text sent through the chooser must contain the post's id, 107.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("107"));
    // lets ButterKnife's click guard reset before the next test's clicks
    shadowOf(Looper.getMainLooper()).idle();
  }
}
