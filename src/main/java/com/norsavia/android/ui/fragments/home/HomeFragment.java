package com.norsavia.android.ui.fragments.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.norsavia.android.data.api.ads.BannerSource;
import com.norsavia.android.data.models.Category;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.response.CategoryResponse;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.SettingsActivity;
import com.norsavia.android.ui.activities.UserActivityActivity;
import com.norsavia.android.ui.activities.WebViewActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.home.CategoryActivity;
import com.norsavia.android.ui.home.LoggedInUserHeader;
import com.norsavia.android.ui.home.LoggedOutUserHeader;
import com.norsavia.android.ui.home.MainActivity;
import com.norsavia.android.ui.widget.PandaToolbar;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.BackPressHandler;
import unnamed.ToolbarUtils;
import unnamed.SubscriptionUtils;
import unnamed.ProgressDrawerItem;
import unnamed.en;
import unnamed.evn;
import unnamed.evo;
import unnamed.evp;
import unnamed.ewg;
import unnamed.ewj;
import unnamed.ewk;
import unnamed.exv;
import unnamed.flp;
import unnamed.fls;
import unnamed.flw;
import unnamed.flz;
import unnamed.fpj;
import unnamed.fps;
import unnamed.AnalyticsTracker;
import unnamed.FeedService;
import unnamed.UnseenCountService;
import unnamed.BannerManager;
import unnamed.SessionManager;
import unnamed.VoteService;
import unnamed.FeedPagerAdapter;

/**
 * Serves two screens picked by the "key_screen_type" argument: 0 is the main feed with user
 * header, categories and account menu; 1 is one category with a back-arrow toolbar. Any other
 * value fails when the view is created.
 */
public class HomeFragment extends Fragment
    implements BackPressHandler, LoggedInUserHeader.Listener, LoggedOutUserHeader.Listener {

  @Inject public FeedService categoryApi;
  @Inject public UnseenCountService unseenApi;
  @Inject public VoteService userSession;
  @Inject public AnalyticsTracker analytics;
  @Inject public exv eventBus;
  @Inject public SessionManager sessionManager;
  @Inject public BannerManager bannerManager;

  @BindView(R.id.toolbar) PandaToolbar toolbar;
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.pager) ViewPager pager;
  @BindView(R.id.appbar_layout) AppBarLayout appBarLayout;
  @BindView(R.id.toolbar_badge) View toolbarBadge;
  @BindView(R.id.banner_container) FrameLayout bannerContainer;


  private Unbinder unbinder;
  private flw categorySubscription;
  private flw unseenSubscription;
  private evo sectionAdapter;
  private HomeFragment.CategoryListener listener;
  // 0: main feed screen, 1: single category screen
  int screenType;
  private int lastOpenedTab = 0;
  private FeedPagerAdapter pagerAdapter;

  public interface CategoryListener {
    void onCategorySelected(int categoryId, String categoryName);

    void onLoggedOut();
  }

  /**
   * Category screen: type 1, with the id and name the view creation reads back.
   */
  public static Fragment newCategory(int categoryId, String categoryName) {
    Fragment homeFragment = new HomeFragment();
    Bundle args = new Bundle();
    args.putInt("key_category_id", categoryId);
    args.putString("key_category_name", categoryName);
    args.putInt("key_screen_type", 1);
    homeFragment.g(args);

    return homeFragment;
  }

  /**
   * Main screen: type 0 only, with no category id or name.
   */
  public static Fragment newMain() {
    Fragment homeFragment = new HomeFragment();
    Bundle args = new Bundle();
    args.putInt("key_screen_type", 0);
    homeFragment.g(args);

    return homeFragment;
  }

  @Override
  public void a(Context context) {
    super.a(context);
    // Only a host that implements CategoryListener gets category and logout callbacks; otherwise
    // listener stays null.
    if (context instanceof HomeFragment.CategoryListener) {
      listener = (HomeFragment.CategoryListener) context;
    }
  }

  @Override
  public void a(Bundle savedInstanceState) {
    // Injection runs before anything uses the injected fields. A missing screen type reads as -1
    // and injects nothing.
    switch (screenType = i().getInt("key_screen_type", -1)) {
      case 0:
        ((MainActivity) m()).component.inject(this);
        break;
      case 1:
        ((CategoryActivity) m()).component.inject(this);
    }
    super.a(savedInstanceState);
    // Restores the tab saved in e(Bundle); a fresh start opens tab 0.
    if (savedInstanceState != null) {
      lastOpenedTab = savedInstanceState.getInt("key_last_opened_tab_index");
    }
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    unbinder = ButterKnife.bind(this, view);
    ToolbarUtils.setupAppBar(appBarLayout, tabLayout, toolbar);

    Bundle args = i();

    switch (screenType) {

      case 0:
        pagerAdapter = new FeedPagerAdapter(k(), p());
        // bindUserHeader creates sectionAdapter, which the loading step in loadCategories uses
        // without a null check, so it must run first.
        bindUserHeader();
        loadCategories();
        setupToolbar();
        break;

      case 1:
        setupToolbarTitle(args.getString("key_category_name", ""));
        pagerAdapter = new FeedPagerAdapter(k(), p(), Integer.valueOf(args.getInt("key_category_id")));
        break;

      default:
        throw new IllegalArgumentException("other screen types are not supported...");
    }

    pager.setAdapter(pagerAdapter);
    // Compares with the previous tab before overwriting it: moving from tab 1 to tab 3 tracks
    // true, from 3 to 1 tracks false.
    pager.a(new ViewPager.h() {
      @Override
      public void b(int position) {

        analytics.trackTabChanged(lastOpenedTab < position);
        lastOpenedTab = position;
        analytics.trackTabSelected(String.valueOf(pagerAdapter.getFeedType(position)));
      }
    });
    tabLayout.setupWithViewPager(pager);
    pager.setCurrentItem(lastOpenedTab);

    bannerManager.showBanner(bannerContainer, BannerSource.FEED);

    return view;
  }

  @Override
  public void z() {
    super.z();
    // The main screen rebinds the header and menu on every resume, because the login state may
    // have changed while away. Polling restarts only for a logged-in user.
    analytics.trackScreenView(pagerAdapter.getFeedType(lastOpenedTab));

    bannerManager.resumeBanner(bannerContainer);

    if (screenType == 0) {
      bindUserHeader();
      updateToolbarMenu(userSession.isLoggedIn());

      if (userSession.isLoggedIn()) {
        startUnseenPolling();
      }
    }
  }

  @Override
  public void A() {
    // Only the main screen starts these subscriptions, so only it cancels them here. Polling
    // starts again on resume.
    if (screenType == 0) {
      SubscriptionUtils.ifNotNull(unseenSubscription, flw::unsubscribe);
      SubscriptionUtils.ifNotNull(categorySubscription, flw::unsubscribe);
    }

    bannerManager.pauseBanner(bannerContainer);

    super.A();
  }

  @Override
  public void B() {
    super.B();
    eventBus.a(this);
  }

  private void loadCategories() {
    categorySubscription = categoryApi.getCategories()
        .b(fpj.c())
        .a(flz.a())
        .a(() -> {
          // show a loading item while the categories are fetched
          sectionAdapter.j();
          sectionAdapter.a(new ProgressDrawerItem());
        })
        .a(this::populateCategories, error -> fps.a(error, "error getting categories"));
  }

  private void populateCategories(CategoryResponse response) {

    // A response that arrives with no section adapter is dropped. Otherwise the list is rebuilt as
    // a title item followed by one item per category; empty data leaves just the title.
    if (sectionAdapter != null) {

      sectionAdapter.j();
      sectionAdapter.a(new ewj().a(R.string.home_categories_title)
          .e(false)
          .b(R.color.category_header_bg));

      for (Category category : response.getData()) {

        sectionAdapter.a((ewk) new ewg()
            .a(category.name())
            .a((view, position, drawerItem) -> {
              analytics.trackCategoryClicked();
              // Each item's lambda captures its own category, so a click reports that item's id
              // and name.
              listener.onCategorySelected(category.id(), category.name());
              return false;
            })
            .d(false)
            .a(R.color.item_border));
      }
    }
  }

  // polls the unseen count every 15 seconds
  private void startUnseenPolling() {
    // Cancels any earlier poller first, so repeated resumes never stack two pollers. Each call
    // builds a new single-thread executor for the scheduler.
    SubscriptionUtils.ifNotNull(unseenSubscription, flw::unsubscribe);

    fls updateScheduler = fpj.a(Executors.newSingleThreadExecutor());

    unseenSubscription = flp.a(0L, 15L, TimeUnit.SECONDS, updateScheduler)
        .b(tick -> unseenApi.getUnseenCount())
        .b(updateScheduler)
        .a(flz.a())
        .a(response -> setBadgeVisible(response.data > 0),
            error -> fps.a(error, "error getting unseen count"));
  }

  private void setBadgeVisible(boolean show) {
    // The badge stays hidden once logged out, even if a late response reports unseen items. The
    // header badge is set only while the header is a LoggedInUserHeader.
    boolean byteBufferFlag = show && userSession.isLoggedIn();
    toolbarBadge.setVisibility(byteBufferFlag ? View.VISIBLE : View.GONE);

    if (this.sectionAdapter == null
        || this.sectionAdapter.h() == null
        || !(this.sectionAdapter.h() instanceof LoggedInUserHeader)) {
      return;
    }

    LoggedInUserHeader header = (LoggedInUserHeader) this.sectionAdapter.h();
    byteBufferFlag = show && userSession.isLoggedIn();
    header.showBadge(byteBufferFlag);
  }

  @Override
  public void e(Bundle outState) {
    outState.putInt("key_last_opened_tab_index", lastOpenedTab);
    super.e(outState);
  }

  @Override
  public void g() {
    unbinder.unbind();
    super.g();
  }

  private void toggleHeader() {

    // Does nothing until the section adapter exists.
    if (sectionAdapter == null) {
      return;
    }
    if (sectionAdapter.d()) {
      sectionAdapter.c();
    } else {
      sectionAdapter.b();
    }
  }

  private void updateToolbarMenu(boolean authorized) {

    // Expects the toolbar_menu items that setupToolbar inflates, so it is called only on the main
    // screen. Login shows only when logged out; the other three show only when logged in.
    if (toolbar != null) {
      Menu menu = toolbar.getMenu();
      menu.findItem(R.id.toolbar_login).setVisible(!authorized);
      menu.findItem(R.id.toolbar_logout).setVisible(authorized);
      menu.findItem(R.id.toolbar_profile).setVisible(authorized);
      menu.findItem(R.id.toolbar_settings).setVisible(authorized);
    }
  }

  private void bindUserHeader() {

    // Creates the adapter lazily, then replaces the header on every call. The tag records which
    // kind of header is showing.
    if (sectionAdapter == null) {
      createSectionAdapter();
    }
    if (userSession.isLoggedIn()) {

      User user = userSession.getUser();
      // True only when switching from a header tagged with another class, such as logged-out to
      // logged-in. With no header or no tag yet, the reset below is skipped.
      boolean needResetAppBar =
          sectionAdapter.h() != null
              && sectionAdapter.h().getTag() != null
              && !sectionAdapter.h()
              .getTag()
              .equals(LoggedInUserHeader.class.getSimpleName());

      sectionAdapter.a(new LoggedInUserHeader(k(), this, user), false);
      if (sectionAdapter.h() != null) {
        sectionAdapter.h().setTag(LoggedInUserHeader.class.getSimpleName());
      }
      if (needResetAppBar && sectionAdapter.e() != null) {
        sectionAdapter.e().a(0);
      }
    } else {

      sectionAdapter.a(new LoggedOutUserHeader(k(), this), false);
      if (sectionAdapter.h() != null) {
        sectionAdapter.h().setTag(LoggedOutUserHeader.class.getSimpleName());
      }
    }
  }

  private void createSectionAdapter() {

    evp builder = new evp()
        .a(m())
        .c(false)
        .b(false)
        .b(R.color.drawer_background)
        .a(-1L);

    // Applies only on API 19 exactly, not above or below it.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
      builder.a(false);
    }
    builder.a(new evn().a(false).a(m()).a());

    sectionAdapter = builder.e();
  }

  private void setupToolbarTitle(String title) {

    toolbar.m();
    toolbar.setTitle(title);
    toolbar.setNavigationIcon(en.a(k(), R.drawable.up_indicator));
    // The up arrow defers to the host's back handling.
    toolbar.setNavigationOnClickListener(v -> m().onBackPressed());
  }

  private void setupToolbar() {
    toolbar.n();
    toolbar.setOverflowIcon(en.a(k(), R.drawable.ic_more));
    toolbar.setNavigationIcon(en.a(k(), R.drawable.ic_logo));
    toolbar.setNavigationOnClickListener(v -> toggleHeader());
    toolbar.a(R.menu.toolbar_menu);
    toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
    updateToolbarMenu(userSession.isLoggedIn());
  }

  private boolean onToolbarMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.toolbar_login:
        WelcomeActivity.startWithScreenType(m(), 3);
        break;
      case R.id.toolbar_logout:
        // bindUserHeader reads userSession, so it runs after the host is told of the logout. The
        // badge is hidden outright, whatever the session says.
        listener.onLoggedOut();
        setBadgeVisible(false);
        bindUserHeader();
        updateToolbarMenu(false);
        SubscriptionUtils.ifNotNull(unseenSubscription, flw::unsubscribe);
        break;
      case R.id.toolbar_profile:
        ProfileActivity.startMyProfile(m());
        break;
      case R.id.toolbar_settings:
        analytics.trackSettingsOpened();
        SettingsActivity.start(m());
        break;
      case R.id.toolbar_privacy_policy:
        WebViewActivity.start(m(), "http://www.feedsite.example/privacy-policy/?content_only=1");
        break;
      case R.id.toolbar_terms_of_service:
        WebViewActivity.start(m(), "http://www.feedsite.example/terms-of-service/?content_only=1");
        break;
      default:
        break;
    }
    // Every menu click returns false, handled or not.
    return false;
  }

  @Override
  public boolean onBackPressed() {

    // Only the main screen handles back. There the adapter exists once the view is created.
    if (screenType != 0) {
      return false;
    }
    boolean isScrolled = sectionAdapter.d();

    if (isScrolled) {
      toggleHeader();
    }

    // Back is consumed, and the header toggled, only when d() is true.
    return isScrolled;
  }

  @Override
  public void onProfileClicked() {
    analytics.trackProfileClicked();
    ProfileActivity.startMyProfile(m());
  }

  @Override
  public void onActivityClicked() {
    analytics.trackUserActivityClicked();
    UserActivityActivity.start(m());
  }

  @Override
  public void onSignUpClicked() {
    WelcomeActivity.startWithScreenType(m(), 1);
  }

  @Override
  public void onLogInClicked() {
    WelcomeActivity.startWithScreenType(m(), 0);
  }
}
