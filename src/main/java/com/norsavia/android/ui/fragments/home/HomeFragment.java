/*
 * Shows a tabbed feed pager in one of two modes, chosen by the screen-type argument. The main feed
 * mode adds a navigation drawer of categories, a drawer header and toolbar menu that follow the
 * login state, and a notification badge. The single-category mode adds only an up arrow.
 * onCreateView builds the adapter for the mode, wires tab tracking and requests an ad banner; in
 * main mode it creates the drawer before fetching categories into it. Each resume rebinds the
 * header and menu to the session and, when logged in, polls the unseen count every 15 seconds;
 * pause stops that poll, and destroying the view cancels the category fetch.
 */
package com.norsavia.android.ui.fragments.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.data.api.ads.AbAdViewWrapper;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.models.Category;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.response.CategoryResponse;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.SettingsActivity;
import com.norsavia.android.ui.activities.UserActivityActivity;
import com.norsavia.android.ui.activities.WebViewActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.adapters.HomeScreenAdapter;
import com.norsavia.android.ui.home.LoggedInUserHeader;
import com.norsavia.android.ui.home.LoggedOutUserHeader;
import com.norsavia.android.ui.home.OnBackAction;
import com.norsavia.android.ui.widget.PandaToolbar;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.ProgressDrawerItem;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment
    implements OnBackAction, LoggedInUserHeader.LoggedInUserHeaderListener, LoggedOutUserHeader.LoggedOutUserHeaderListener {

  /**
   * Injected collaborators; all of them are used from onCreateView onward.
   */
  @Inject public RootTracker tracker;
  @Inject public FeedDataCache feedDataCache;
  @Inject public UserSession session;
  @Inject public Api api;
  @Inject public NotificationsApi notificationsApi;
  @Inject public AbAdsManager abAdsManager;

  @BindView(R.id.toolbar) PandaToolbar toolbar;
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.pager) ViewPager pager;
  @BindView(R.id.appbar_layout) AppBarLayout appBarLayout;
  @BindView(R.id.toolbar_badge) View toolbarBadge;
  @BindView(R.id.banner_container) FrameLayout bannerContainer;


  /**
   * Returned by the view binding in onCreateView and used in onDestroyView; unbinding nulls the
   * bound view fields below.
   */
  private Unbinder unbinder;
  /**
   * Category fetch started in main mode; cancelled in onDestroyView so no response reaches a
   * destroyed view.
   */
  private Subscription categorySubscription;
  /**
   * Current unseen-count poller; each startUnseenPolling call replaces it, and pause and logout
   * cancel it.
   */
  private Subscription unseenSubscription;
  private Drawer drawer;
  // the drawer's current header: Drawer.getHeader() reports only a header given to its builder
  private View header;
  /**
   * Set once the banner loads, so resume and pause can be forwarded to it.
   */
  private AbAdViewWrapper banner;
  /**
   * Stays null when the host activity does not implement CategoryListener.
   */
  private HomeFragment.CategoryListener listener;
  // 0: main feed screen, 1: single category screen
  int screenType;
  /**
   * Index of the tab now shown; it sets the swipe direction and is kept across recreation through
   * the saved state.
   */
  private int lastOpenedTab = 0;
  private HomeScreenAdapter pagerAdapter;

  /**
   * Lets the host react when a drawer category is picked or when logout is chosen from the toolbar
   * menu.
   */
  public interface CategoryListener {
    void onCategorySelected(int categoryId, String categoryName);

    void onLoggedOut();
  }

  public HomeFragment() {
    super(R.layout.fragment_home);
  }

  /**
   * Builds the single-category mode (type 1), carrying the id and name that onCreateView reads
   * back.
   */
  public static Fragment newInstance(int categoryId, String categoryName) {
    Fragment homeFragment = new HomeFragment();
    Bundle args = new Bundle();
    args.putInt("key_category_id", categoryId);
    args.putString("key_category_name", categoryName);
    args.putInt("key_screen_type", 1);
    homeFragment.setArguments(args);

    return homeFragment;
  }

  /**
   * Builds the main feed mode (type 0), which needs no category arguments.
   */
  public static Fragment newInstance() {
    Fragment homeFragment = new HomeFragment();
    Bundle args = new Bundle();
    args.putInt("key_screen_type", 0);
    homeFragment.setArguments(args);

    return homeFragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof HomeFragment.CategoryListener) {
      listener = (HomeFragment.CategoryListener) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // A missing screen type reads as -1.
    screenType = getArguments().getInt("key_screen_type", -1);
    // A value of -1 falls into onCreateView's default branch and throws IllegalArgumentException.
    super.onCreate(savedInstanceState);
    // Restores the tab saved in onSaveInstanceState; a fresh start opens tab 0.
    if (savedInstanceState != null) {
      lastOpenedTab = savedInstanceState.getInt("key_last_opened_tab_index");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    unbinder = ButterKnife.bind(this, view);

    Bundle args = getArguments();

    // The mode picks both the toolbar setup and the adapter; the order inside each branch matters
    // only for the drawer.
    switch (screenType) {

      case 0:
        pagerAdapter = new HomeScreenAdapter(getContext(), getChildFragmentManager());
        // bindUserHeader creates drawer, which the loading step in loadCategories uses
        // without a null check, so it must run first.
        bindUserHeader();
        loadCategories();
        setupToolbar();
        break;

      case 1:
        setupToolbarTitle(args.getString("key_category_name", ""));
        // The adapter is scoped to this one category. No drawer is created in this mode, so drawer
        // stays null.
        pagerAdapter = new HomeScreenAdapter(getContext(), getChildFragmentManager(), Integer.valueOf(args.getInt("key_category_id")));
        break;

      default:
        throw new IllegalArgumentException("other screen types are not supported...");
    }

    pager.setAdapter(pagerAdapter);
    // Reports the swipe direction before storing the new index, so the flag compares old with new.
    // From tab 1 to tab 2 it reports true; from tab 2 to tab 0 it reports false.
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {

        tracker.trackFeedPageSwipe(lastOpenedTab < position);
        lastOpenedTab = position;
        tracker.trackScreen(pagerAdapter.getScreenName(position));
      }
    });
    tabLayout.setupWithViewPager(pager);
    // Reopens the saved tab after recreation, or tab 0 on a fresh start.
    pager.setCurrentItem(lastOpenedTab);

    // The callback can fire after onDestroyView has nulled bannerContainer, hence the check. The
    // wrapper is still kept so its lifecycle calls continue.
    abAdsManager.loadBanner(wrapper -> {
      banner = wrapper;
      if (bannerContainer != null) bannerContainer.addView(wrapper.getAdView());
    }, getContext());

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tracks the visible tab on every resume, not only when the page changes.
    tracker.trackScreen(pagerAdapter.getScreenName(lastOpenedTab));

    if (banner != null) banner.onResume();

    if (screenType == 0) {
      // Rebinding on each resume picks up a login or logout done in another screen.
      bindUserHeader();
      updateToolbarMenu(session.isLoggedIn());

      if (session.isLoggedIn()) {
        // Only logged-in users are polled.
        startUnseenPolling();
      }
    }
  }

  @Override
  public void onPause() {
    // Only the main screen starts polling, so only it cancels it here. Polling starts again on
    // resume; the category load runs until the view is destroyed.
    if (screenType == 0) {
      Preconditions.runIfNotNull(unseenSubscription, Subscription::unsubscribe);
    }

    if (banner != null) banner.onPause();

    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  private void loadCategories() {
    // Fetches on an io thread and delivers on the main thread, where the drawer is changed. On
    // error the failure is only logged, and the progress item stays in the drawer.
    categorySubscription = api.categories()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> {
          // show a loading item while the categories are fetched
          drawer.removeAllItems();
          drawer.addItem(new ProgressDrawerItem());
        })
        .subscribe(this::populateCategories, error -> Timber.e(error, "error getting categories"));
  }

  private void populateCategories(CategoryResponse response) {

    // A response that arrives with no drawer is dropped. Otherwise the list is rebuilt as
    // a title item followed by one item per category; empty data leaves just the title.
    if (drawer != null) {

      drawer.removeAllItems();
      drawer.addItem(new SectionDrawerItem().withName(R.string.home_categories_title)
          .withDivider(false)
          .withTextColorRes(R.color.category_header_bg));

      // Each category becomes a non-selectable item whose click reports its id and name to the
      // host. Returning false leaves the drawer to apply its default click handling.
      for (Category category : response.getData()) {

        drawer.addItem(new PrimaryDrawerItem()
            .withName(category.name())
            .withOnDrawerItemClickListener((view, position, drawerItem) -> {
              tracker.trackHamburgerCategoryClick();
              listener.onCategorySelected(category.id(), category.name());
              return false;
            })
            .withSelectable(false)
            .withSelectedColorRes(R.color.item_border));
      }
    }
  }

  // polls the unseen count every 15 seconds
  private void startUnseenPolling() {
    // Cancels any earlier poller first, so repeated resumes never stack two pollers. The poller
    // runs on the shared io scheduler, whose threads are released on unsubscribe.
    Preconditions.runIfNotNull(unseenSubscription, Subscription::unsubscribe);

    Scheduler updateScheduler = Schedulers.io();

    // An initial delay of 0 fires the first request at once and then one every 15 seconds. A count
    // above zero shows the badge. An error ends the stream, so polling stops until the next
    // resume.
    unseenSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS, updateScheduler)
        .flatMap(tick -> notificationsApi.unseenCount())
        .subscribeOn(updateScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> setBadgeVisible(response.data > 0),
            error -> Timber.e(error, "error getting unseen count"));
  }

  private void setBadgeVisible(boolean show) {
    // The session is rechecked, so a count that arrives after logout keeps the toolbar badge
    // hidden.
    boolean showBadge = show && session.isLoggedIn();
    toolbarBadge.setVisibility(showBadge ? View.VISIBLE : View.GONE);

    // The header badge is updated only when the current header is the logged-in one.
    if (this.drawer == null
        || header == null
        || !(header instanceof LoggedInUserHeader)) {
      return;
    }

    LoggedInUserHeader header = (LoggedInUserHeader) this.header;
    showBadge = show && session.isLoggedIn();
    header.toggleNotificationsBadge(showBadge);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Restored in onCreate to reopen the same tab.
    outState.putInt("key_last_opened_tab_index", lastOpenedTab);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroyView() {
    // Cancels the fetch before the views are unbound, so populateCategories cannot touch a dead
    // drawer.
    Preconditions.runIfNotNull(categorySubscription, Subscription::unsubscribe);
    unbinder.unbind();
    super.onDestroyView();
  }

  private void toggleDrawer() {

    // Does nothing until the drawer exists.
    if (drawer == null) {
      return;
    }
    if (drawer.isDrawerOpen()) {
      drawer.closeDrawer();
    } else {
      drawer.openDrawer();
    }
  }

  /**
   * Logged-out users see only the login item; logged-in users see logout, profile and settings
   * instead. Nothing happens when no toolbar is bound.
   */
  private void updateToolbarMenu(boolean authorized) {

    if (toolbar != null) {
      Menu menu = toolbar.getMenu();
      menu.findItem(R.id.toolbar_login).setVisible(!authorized);
      menu.findItem(R.id.toolbar_logout).setVisible(authorized);
      menu.findItem(R.id.toolbar_profile).setVisible(authorized);
      menu.findItem(R.id.toolbar_settings).setVisible(authorized);
    }
  }

  /**
   * Creates the drawer on the first call, then puts in a new header that matches the session. The
   * view tag records which kind of header is current.
   */
  private void bindUserHeader() {

    if (drawer == null) {
      createDrawer();
    }
    if (session.isLoggedIn()) {

      User user = session.getUser();
      // True only when the previous header had a different tag, for example when a logged-out
      // header gives way to a logged-in one. The list then scrolls to the top so the new header is
      // visible. Rebinding a logged-in header on resume does not scroll.
      boolean needResetAppBar =
          header != null
              && header.getTag() != null
              && !header
              .getTag()
              .equals(LoggedInUserHeader.class.getSimpleName());

      drawer.setHeader(header = new LoggedInUserHeader(getContext(), this, user), false);
      if (header != null) {
        header.setTag(LoggedInUserHeader.class.getSimpleName());
      }
      if (needResetAppBar && drawer.getRecyclerView() != null) {
        drawer.getRecyclerView().scrollToPosition(0);
      }
    } else {

      drawer.setHeader(header = new LoggedOutUserHeader(getContext(), this), false);
      if (header != null) {
        header.setTag(LoggedOutUserHeader.class.getSimpleName());
      }
    }
  }

  /**
   * Attaches the drawer to the host activity. It has no items until loadCategories runs.
   */
  private void createDrawer() {

    DrawerBuilder builder = new DrawerBuilder()
        .withActivity(getActivity())
        .withInnerShadow(false)
        .withDisplayBelowStatusBar(false)
        .withSliderBackgroundColorRes(R.color.drawer_background)
        .withSelectedItem(-1L);

    // Only on API 19 is the drawer's translucent status bar turned off.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
      builder.withTranslucentStatusBar(false);
    }
    builder.withAccountHeader(new AccountHeaderBuilder().withTranslucentStatusBar(false).withActivity(getActivity()).build());

    drawer = builder.build();
  }

  /**
   * Category mode hides the logo and makes the up arrow act as the activity's back press.
   */
  private void setupToolbarTitle(String title) {

    toolbar.hideLogo();
    toolbar.setTitle(title);
    toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.up_indicator));
    toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
  }

  /**
   * Main mode shows the logo, makes the navigation icon toggle the drawer, and inflates the menu
   * with visibility set for the current session.
   */
  private void setupToolbar() {
    toolbar.showLogo();
    toolbar.setOverflowIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_more));
    toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_logo));
    toolbar.setNavigationOnClickListener(v -> toggleDrawer());
    toolbar.inflateMenu(R.menu.toolbar_menu);
    toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
    updateToolbarMenu(session.isLoggedIn());
  }

  /**
   * Every branch returns false after handling its item.
   */
  private boolean onToolbarMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.toolbar_login:
        WelcomeActivity.startWithScreenType(getActivity(), 3);
        break;
      case R.id.toolbar_logout:
        // bindUserHeader reads session, so it runs after the host is told of the logout. The
        // badge is hidden outright, whatever the session says.
        listener.onLoggedOut();
        setBadgeVisible(false);
        bindUserHeader();
        updateToolbarMenu(false);
        // Stops the poller so no badge updates follow the logout.
        Preconditions.runIfNotNull(unseenSubscription, Subscription::unsubscribe);
        break;
      case R.id.toolbar_profile:
        ProfileActivity.startActivity(getActivity());
        break;
      case R.id.toolbar_settings:
        tracker.trackNotificationSettings();
        SettingsActivity.Companion.startActivity(getActivity());
        break;
      case R.id.toolbar_privacy_policy:
        WebViewActivity.Companion.startActivity(getActivity(), "http://www.feedsite.example/privacy-policy/?content_only=1");
        break;
      case R.id.toolbar_terms_of_service:
        WebViewActivity.Companion.startActivity(getActivity(), "http://www.feedsite.example/terms-of-service/?content_only=1");
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public boolean onBackClick() {

    // The category screen never consumes back; the main screen consumes it only to close an open
    // drawer.
    if (screenType != 0) {
      return false;
    }
    boolean drawerOpen = drawer.isDrawerOpen();

    if (drawerOpen) {
      toggleDrawer();
    }

    // Back is consumed, and the drawer toggled, only when the drawer is open.
    return drawerOpen;
  }

  /**
   * Drawer header callbacks: each one records its click where tracked, then opens the matching
   * screen.
   */
  @Override
  public void onMyProfileClick() {
    tracker.trackHamburgerProfileClick();
    ProfileActivity.startActivity(getActivity());
  }

  @Override
  public void onUserActivityClick() {
    tracker.trackHamburgerActivityClick();
    UserActivityActivity.start(getActivity());
  }

  @Override
  public void onSignUpClick() {
    WelcomeActivity.startWithScreenType(getActivity(), 1);
  }

  @Override
  public void onLoginClick() {
    WelcomeActivity.startWithScreenType(getActivity(), 0);
  }
}
