package com.norsavia.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.PandaApplication;
import com.norsavia.android.R;
import com.norsavia.android.data.api.ads.BannerSource;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.request.event.PostSubmitRequest;
import com.norsavia.android.ui.fragments.PostFragment;
import com.norsavia.android.ui.widget.GalleryViewPager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.BackgroundSchedulers;
import unnamed.BannerAdManager;
import unnamed.DeviceInfo;
import unnamed.ErrorLogger;
import unnamed.FeedCache;
import unnamed.FeedCallObservable;
import unnamed.FeedError;
import unnamed.FeedLoaded;
import unnamed.FeedRelease;
import unnamed.FeedReset;
import unnamed.FeedResponseMapper;
import unnamed.FeedService;
import unnamed.FeedSubscription;
import unnamed.FragmentPageAdapter;
import unnamed.PostPagerAdapter;
import unnamed.PostView;
import unnamed.PostViewError;
import unnamed.PostViewRelease;
import unnamed.PostViewResult;
import unnamed.PostViewTimerCallback;
import unnamed.ScreenViewError;
import unnamed.ScreenViewRelease;
import unnamed.ScreenViewResult;
import unnamed.StringUtils;
import unnamed.SubscriptionChecker;
import unnamed.SubscriptionUtils;
import unnamed.TimerRelease;
import unnamed.TimerReset;
import unnamed.TokenProvider;
import unnamed.UiSchedulers;
import unnamed.ViewTracker;
import unnamed.VoteService;

/**
 * Pager screen for either one post or a feed handed over through the cache. It tracks screen and
 * post views and loads more of the feed as the user swipes toward its end.
 */
public class PostActivity extends AppCompatActivity implements PostView, ViewPager.OnPageChangeListener {

    private static final String POST_EXTRA = "postActivityPostExtra";
    private static final String POST_TYPE_EXTRA = "postActivityPostTypeExtra";

    private static final String POSITION_EXTRA = "postActivityPositionExtra";
    private static final String PAGE_EXTRA = "postActivityPageExtra";
    private static final String CATEGORY_ID_EXTRA = "postActivityCategoryIdExtra";

    private static final String POST_TYPE_EXTRA_DEFAULT = "Featured";
    /**
     * The next feed page loads once the selected index is within this many items of the end. With
     * 20 items, selecting index 17 or later starts a load.
     */
    private static final int FEED_POST_LOAD_DISTANCE = 3;

    /**
     * A timed post must stay selected this long before a post view is recorded.
     */
    private static final int POST_VIEW_SHOW_DELAY_MILLIS = 5000;

    private static final int POST_TYPE_SINGLE = 0;
    private static final int POST_TYPE_FEED = 1;

    @Inject public FeedService postService;
    @Inject public AnalyticsTracker analytics;
    @Inject public VoteService userSession;
    @Inject public DeviceInfo deviceInfo;
    @Inject public FeedCache feedCache;
    @Inject public BannerAdManager bannerAds;
    @Inject public ViewTracker viewTracker;

    @BindView(R.id.post_pager) GalleryViewPager pager;
    @BindView(R.id.post_banner_container) FrameLayout bannerContainer;

    private Feed feed;
    private PostPagerAdapter adapter;
    private Integer categoryId;

    private int position;
    private String pageName = POST_TYPE_EXTRA_DEFAULT;

    private FeedSubscription feedSubscription;
    private FeedSubscription screenViewSubscription;
    private FeedSubscription postViewSubscription;
    private FeedSubscription timerSubscription;

    /**
     * A null post gives a null intent rather than one with no post in it.
     */
    public static Intent createIntent(Context context, Post post) {
        if (post == null) { return null; }

        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(POST_TYPE_EXTRA, POST_TYPE_SINGLE);
        intent.putExtra(POST_EXTRA, post);

        return intent;
    }

    /**
     * The feed goes through the shared cache, not the intent, and onCreate reads it back from
     * there. Only the position, page name and category travel as extras.
     */
    public static void startFromFeed(Context context, int position, String pageName, Integer categoryId,
                                     FeedCache cache, Feed feed) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(POST_TYPE_EXTRA, POST_TYPE_FEED);
        intent.putExtra(POSITION_EXTRA, position);
        intent.putExtra(PAGE_EXTRA, pageName);
        intent.putExtra(CATEGORY_ID_EXTRA, categoryId);

        cache.setFeed(feed);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PandaApplication.Companion.get(this).getComponent().inject(this);

        // -1 matches neither post type, so an intent without a type falls to the default branch
        // and finishes.
        int postType = getIntent().getIntExtra(POST_TYPE_EXTRA, -1);

        setContentView(R.layout.activity_post);
        ButterKnife.bind(this);

        // A saved position wins over the intent's, so recreation keeps the current post.
        position = savedInstanceState != null ?
                savedInstanceState.getInt(POSITION_EXTRA, 0) :
                getIntent().getIntExtra(POSITION_EXTRA, 0);

        switch (postType) {
            case POST_TYPE_SINGLE:
                Post post = getIntent().getParcelableExtra(POST_EXTRA);
                feed = new Feed(post);
                break;

            case POST_TYPE_FEED:
                if (feedCache.getFeed() != null) {
                    // Pages loaded later are appended to this clone, which is held in the feed
                    // field.
                    feed = feedCache.getFeed().clone();

                    pageName = getIntent().getStringExtra(PAGE_EXTRA);
                    // A missing or null category reads back as -1 and is turned into null.
                    categoryId = getIntent().getIntExtra(CATEGORY_ID_EXTRA, -1);
                    if (categoryId == -1) {
                        categoryId = null;
                    }
                    feed.removeProgressBars();

                    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);

                            // load the next page when nearing the end of the feed
                            if (position >= feed.size() - FEED_POST_LOAD_DISTANCE
                                    && !SubscriptionChecker.isActive(feedSubscription)) {
                                // The active-subscription check above keeps this to one page
                                // request at a time.
                                loadFeedPage(feed.getCurrentPage() + 1);
                            }
                        }
                    });

                    if (position == feed.size() - 1) {
                        onPageSelected(position);
                    }
                } else {
                    finish();
                    return;
                }
                break;

            default:
                finish();
                return;
        }

        adapter = new PostPagerAdapter(feed, g());
        pager.addOnPageChangeListener(this);
        pager.setAdapter(adapter);
        // setCurrentItem comes after setAdapter so the pager has items to move to.
        pager.setCurrentItem(position);

        bannerAds.showBanner(bannerContainer, BannerSource.POST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen events are sent again on every resume, not only on creation.
        if (feed.size() > pager.getCurrentItem()) {
            Post post = (Post) feed.get(position);
            trackScreenView(post.id());
            trackPostScreen(post);
        }
        bannerAds.resumeBanner(bannerContainer);
    }

    @Override
    protected void onPause() {
        bannerAds.pauseBanner(bannerContainer);
        super.onPause();
    }

    /**
     * The same key as the intent extra is used, so onCreate reads the position the same way from
     * either source.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(POSITION_EXTRA, position);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back empties the shared cache that startFromFeed filled.
        feedCache.clear();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Every pending request and timer is released with its own marker before the activity
        // goes.
        SubscriptionUtils.unsubscribe(screenViewSubscription, ScreenViewRelease.create());
        SubscriptionUtils.unsubscribe(feedSubscription, FeedRelease.create());
        SubscriptionUtils.unsubscribe(postViewSubscription, PostViewRelease.create());
        SubscriptionUtils.unsubscribe(timerSubscription, TimerRelease.create());

        super.onDestroy();
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    /**
     * Cancels the view timer of the previous post, logs the swipe, then marks the selected
     * fragment active and its neighbours inactive.
     */
    @Override
    public void onPageSelected(int position) {
        SubscriptionUtils.unsubscribe(timerSubscription, TimerReset.create());
        bannerAds.showBanner(bannerContainer, BannerSource.POST);
        viewTracker.onPageChanged();

        Post post = (Post) feed.get(position);
        // The direction compares against the old position before it is overwritten below. Moving
        // from 3 to 4 reports true.
        analytics.trackPostSwipe(post.openList(), this.position < position);

        trackPostScreen(post);

        this.position = position;

        // Posts that carry only an id, or that scroll, get no view timer here.
        if (!post.hasIdOnly() && !post.isScrollable()) {
            startTimer(post);
        }

        FragmentPageAdapter pagerAdapter = ((FragmentPageAdapter) pager.getAdapter());
        if (pagerAdapter == null) { return; }

        ((PostFragment) pagerAdapter.instantiateItem(pager, position)).setActive(true);

        // Only the pages on either side are switched off. Index 0 and the last index have a
        // neighbour on one side only.
        if (position > 0) {
            ((PostFragment) pagerAdapter.instantiateItem(pager, position - 1)).setActive(false);
        }

        int after = position + 1;
        if (after < feed.size()) {
            ((PostFragment) pagerAdapter.instantiateItem(pager, after)).setActive(false);
        }
    }

    @Override public void onPageScrollStateChanged(int state) { }

    @Override
    public void startTimer(Post post) {
        // The reference is kept so a new selection or onDestroy can cancel the timer before it
        // fires. On expiry it ends in onTimerElapsed.
        timerSubscription = FeedCallObservable.timer(POST_VIEW_SHOW_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(PostViewTimerCallback.create(this, post));
    }

    public static void onTimerElapsed(PostActivity activity, Post post, Long ignored) {
        activity.trackPostView(post);
    }

    @Override
    public void trackPostView(Post post) {
        // The analytics view is always recorded. The server event also needs a login and a
        // non-empty token.
        analytics.trackPostViewed(post.id());

        if (!userSession.isLoggedIn()) {
            // don't track when not logged in
            return;
        }

        String token = TokenProvider.getToken(this);
        if (StringUtils.isEmpty(token)) { return; }

        String userId = String.valueOf(userSession.getUser().id());
        PostSubmitRequest request = new PostSubmitRequest("post_view", deviceInfo.getDeviceId(),
                token, userId, post.id());

        postViewSubscription = postService.submitEvent(request)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(PostViewResult.create(), PostViewError.create());
    }

    public static void onPostViewed(Void ignored) {
        // no-op
    }

    public static void logSubmitError(Throwable throwable) {
        ErrorLogger.log(throwable, "error sending submit");
    }

    /**
     * Cancels any page request in flight, then asks for 20 posts at offset page * 20. Page 2 gives
     * offset 40.
     */
    private void loadFeedPage(int page) {
        SubscriptionUtils.unsubscribe(feedSubscription, FeedReset.create());

        feedSubscription = postService.getFeed(pageName.toLowerCase(), 20,
                page * 20, true, categoryId)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .map(FeedResponseMapper.create())
                .subscribe(FeedLoaded.create(this), FeedError.create());
    }

    public static void appendFeed(PostActivity activity, Feed feed) {
        // The page counter moves before the append, so the next request asks for the following
        // page.
        activity.feed.setCurrentPage(activity.feed.getCurrentPage() + 1);
        activity.feed.append(feed);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    public static void logFeedError(Throwable throwable) {
        ErrorLogger.log(throwable, "error getting feed in PostActivity");
    }

    /**
     * Opens a new PostActivity on a clone with the post placed after the current item, starting
     * there. Viewing index 4 inserts and opens at 5, and this instance's feed is unchanged.
     */
    public void insertNextPost(Post insertedPost) {
        if (feed == null) { return; }

        Feed copy = feed.clone();

        int insertPosition = pager.getCurrentItem() + 1;
        copy.add(insertPosition, insertedPost);

        startFromFeed(this, insertPosition, pageName, categoryId, feedCache, copy);
    }

    private void trackPostScreen(Post post) {
        analytics.trackScreen(post.openList() ? "Submission" : "Post");
    }

    /**
     * Screen views are sent without a login, with a null user id, but not without a token.
     */
    private void trackScreenView(int postId) {
        String token = TokenProvider.getToken(this);
        if (StringUtils.isEmpty(token)) { return; }

        String userId = userSession.isLoggedIn() ? String.valueOf(userSession.getUser().id()) : null;
        PostSubmitRequest request = new PostSubmitRequest("screen_view", deviceInfo.getDeviceId(),
                token, userId, postId);

        screenViewSubscription = postService.submitEvent(request)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(ScreenViewResult.create(), ScreenViewError.create());
    }

    public static void onSubmitDone(Void ignored) {
        // no-op
    }

    public static void logScreenViewError(Throwable throwable) {
        ErrorLogger.log(throwable, "error sending submit");
    }
}
