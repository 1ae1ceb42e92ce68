/*
 * Shows posts one per page in a swipeable pager. The posts come either from a single post passed
 * in the intent or from a feed handed over through FeedDataCache. Page selection drives most of
 * the work: it swaps the banner, counts the swipe, records tracking events and tells the selected
 * fragment and its neighbours whether they are current. In feed mode it also fetches the next
 * server page when the user nears the end. A five-second timer per post sends a content-view event
 * unless the user swipes away first, and feed pages that arrive later are appended to the shared
 * Feed before the adapter is refreshed.
 */
package com.norsavia.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.ads.AbAdViewWrapper;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.cache.PostSwipesCounter;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.internal.feed.FeedType;
import com.norsavia.android.data.models.request.event.PostSubmitRequest;
import com.norsavia.android.data.services.ExperimentTrackingService;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.notifications.MessagingTokenManager;
import com.norsavia.android.ui.adapters.PostPagerAdapter;
import com.norsavia.android.ui.fragments.PostFragment;
import com.norsavia.android.ui.widget.GalleryViewPager;
import com.norsavia.android.utils.AppUtils;
import com.norsavia.android.utils.EncryptedPreferences;
import com.norsavia.android.utils.PostViewTracker;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.Strings;
import com.norsavia.android.utils.Subscriptions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Acts as its own page-change listener and as the PostViewTracker that schedules and sends post
 * content-view events.
 */
@AndroidEntryPoint
public class PostActivity extends Hilt_PostActivity implements PostViewTracker, ViewPager.OnPageChangeListener {

    private static final String POST_EXTRA = "postActivityPostExtra";
    private static final String POST_TYPE_EXTRA = "postActivityPostTypeExtra";

    private static final String POSITION_EXTRA = "postActivityPositionExtra";
    private static final String PAGE_EXTRA = "postActivityPageExtra";
    private static final String CATEGORY_ID_EXTRA = "postActivityCategoryIdExtra";

    /**
     * Default page name. In feed mode the page extra replaces it, and it is later lower-cased to
     * name the feed requested from the server.
     */
    private static final String POST_TYPE_EXTRA_DEFAULT = "Featured";
    /**
     * How close to the end of the feed the next page is requested: with 20 posts loaded, selecting
     * index 17 or beyond starts a load.
     */
    private static final int FEED_POST_LOAD_DISTANCE = 3;

    /**
     * Time a non-scrollable post must stay selected before its content view is reported.
     */
    private static final int POST_VIEW_SHOW_DELAY_MILLIS = 5000;

    /**
     * Values of POST_TYPE_EXTRA. onCreate finishes the activity for any other value, including the
     * -1 read when the extra is missing.
     */
    private static final int POST_TYPE_SINGLE = 0;
    private static final int POST_TYPE_FEED = 1;

    @Inject public Api api;
    @Inject public RootTracker tracker;
    @Inject public UserSession session;
    @Inject public MessagingTokenManager messagingTokenManager;
    @Inject public FeedDataCache feedDataCache;
    @Inject public PostSwipesCounter postSwipesCounter;
    @Inject public AbAdsManager abAdsManager;
    @Inject public EncryptedPreferences appPrefs;
    @Inject public ExperimentTrackingService trackingService;

    @BindView(R.id.post_pager) GalleryViewPager pager;
    @BindView(R.id.post_banner_container) FrameLayout bannerContainer;

    /**
     * Posts backing the pager; in feed mode it is a clone of the cached feed, and later pages are
     * appended to it.
     */
    private Feed feed;
    private PostPagerAdapter adapter;
    private Integer categoryId;

    /**
     * Index of the selected post. It is saved across recreation and compared with the newly
     * selected index to tell the swipe direction.
     */
    private int position;
    private String pageName = POST_TYPE_EXTRA_DEFAULT;

    /**
     * feedSubscription also guards against overlapping page loads; timerSubscription holds the
     * pending delayed content-view event for the current post.
     */
    private Subscription feedSubscription;
    private Subscription screenViewSubscription;
    private Subscription postViewSubscription;
    private Subscription timerSubscription;
    private AbAdViewWrapper banner;

    /**
     * Builds an intent for one post shown on its own. It returns null for a null post, so callers
     * must check the result before starting it.
     */
    public static Intent getActivityIntent(Context context, Post post) {
        if (post == null) { return null; }

        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(POST_TYPE_EXTRA, POST_TYPE_SINGLE);
        intent.putExtra(POST_EXTRA, post);

        return intent;
    }

    /**
     * Opens the pager on a feed at the given index. The feed travels through the shared cache
     * rather than the intent, so the cache is filled before the activity is started.
     */
    public static void startFromFeed(Context context, int position, String pageName, Integer categoryId,
                                     FeedDataCache cache, Feed feed) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(POST_TYPE_EXTRA, POST_TYPE_FEED);
        intent.putExtra(POSITION_EXTRA, position);
        intent.putExtra(PAGE_EXTRA, pageName);
        intent.putExtra(CATEGORY_ID_EXTRA, categoryId);

        cache.setFeedData(feed);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read first because it decides which branch builds the feed; a missing extra yields -1
        // and ends in finish().
        int postType = getIntent().getIntExtra(POST_TYPE_EXTRA, -1);

        setContentView(R.layout.activity_post);
        ButterKnife.bind(this);

        // A saved position wins over the intent, so recreation keeps the current post instead of
        // jumping back to the one first opened.
        position = savedInstanceState != null ?
                savedInstanceState.getInt(POSITION_EXTRA, 0) :
                getIntent().getIntExtra(POSITION_EXTRA, 0);

        switch (postType) {
            case POST_TYPE_SINGLE:
                Post post = getIntent().getParcelableExtra(POST_EXTRA);
                feed = new Feed(post);
                break;

            case POST_TYPE_FEED:
                // With nothing in the cache there is nothing to show, and the activity closes.
                if (feedDataCache.getFeedData() != null) {
                    feed = feedDataCache.getFeedData().clone();

                    pageName = getIntent().getStringExtra(PAGE_EXTRA);
                    // -1 is the value read when no category was stored; it becomes null so the
                    // feed request carries no category.
                    categoryId = getIntent().getIntExtra(CATEGORY_ID_EXTRA, -1);
                    if (categoryId == -1) {
                        categoryId = null;
                    }
                    // Loader rows are stripped so that only posts reach the pager, which casts
                    // every item to Post.
                    feed.removeProgressBars();

                    // The isSubscribed check stops a second request while a page load is still
                    // running.
                    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);

                            // load the next page when nearing the end of the feed
                            if (position >= feed.size() - FEED_POST_LOAD_DISTANCE
                                    && !Subscriptions.isSubscribed(feedSubscription)) {
                                loadFeedPage(feed.getCurrentPage() + 1);
                            }
                        }
                    });

                    // Opening on the last post triggers no swipe, so the activity's own selection
                    // handling runs once by hand. The adapter is not set yet, so its
                    // fragment-state step returns at the null adapter check.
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

        adapter = new PostPagerAdapter(feed, getSupportFragmentManager());
        pager.addOnPageChangeListener(this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);

        showBanner();
    }

    /**
     * Returns null while the feed is not set up yet.
     */
    public Post getPost(int position) {
        // The item at the index is cast to Post, so the index must lie within the feed.
        return feed == null ? null : (Post) feed.get(position);
    }

    /**
     * Asks the ads manager for a banner. When one arrives, the previous banner is destroyed and
     * the container's views are replaced, so only the newest banner is shown. It runs on creation
     * and on every page selection.
     */
    private void showBanner() {
        abAdsManager.loadBanner(wrapper -> {
            if (banner != null) banner.onDestroy();
            banner = wrapper;
            bannerContainer.removeAllViews();
            bannerContainer.addView(wrapper.getAdView());
        }, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground sends the screen-view event and the screen tracking for
        // the post at the stored position.
        if (feed.size() > pager.getCurrentItem()) {
            Post post = (Post) feed.get(position);
            trackScreenView(post.getId());
            trackPostScreen(post);
        }
        if (banner != null) banner.onResume();
    }

    @Override
    protected void onPause() {
        if (banner != null) banner.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the index that onCreate reads back from the saved state.
        outState.putInt(POSITION_EXTRA, position);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Drops the cached feed and tells the ads manager that the post screen closed before the
        // activity finishes.
        feedDataCache.clear();
        abAdsManager.onPostClosed();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Every pending request and timer is released before the activity goes.
        Preconditions.runIfNotNull(screenViewSubscription, Subscription::unsubscribe);
        Preconditions.runIfNotNull(feedSubscription, Subscription::unsubscribe);
        Preconditions.runIfNotNull(postViewSubscription, Subscription::unsubscribe);
        Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);

        super.onDestroy();
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // Cancels the previous post's pending content-view timer, so a post left within five
        // seconds never reports a content view.
        Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);
        showBanner();
        postSwipesCounter.onPostSwipe();

        Post post = (Post) feed.get(position);
        // Compared before this.position is updated, so moving from index 2 to 3 reports true and
        // from 3 to 2 reports false.
        tracker.trackPostSwipe(post.getOpenList(), this.position < position);

        trackPostScreen(post);

        this.position = position;
        // Only feed launches carry the page extra, so single-post views skip this per-position
        // tracking.
        if (getIntent().hasExtra(PAGE_EXTRA)) {
            trackingService.trackPostView(post, position, FeedType.Companion.fromValue(pageName));
        }

        // Id-only posts and scrollable posts do not start the timer here.
        if (!post.hasIdOnly() && !post.isScrollable()) {
            trackPostContentViewDelayed(post);
        }

        // Null only before setAdapter has run, as when onCreate calls this method directly.
        FragmentStatePagerAdapter pagerAdapter = ((FragmentStatePagerAdapter) pager.getAdapter());
        if (pagerAdapter == null) { return; }

        ((PostFragment) pagerAdapter.instantiateItem(pager, position)).onFragmentStateChange(true);

        // instantiateItem hands back the fragment for an index. The bounds checks skip index -1
        // and any index past the last post when marking the neighbours inactive.
        if (position > 0) {
            ((PostFragment) pagerAdapter.instantiateItem(pager, position - 1)).onFragmentStateChange(false);
        }

        int after = position + 1;
        if (after < feed.size()) {
            ((PostFragment) pagerAdapter.instantiateItem(pager, after)).onFragmentStateChange(false);
        }
    }

    @Override public void onPageScrollStateChanged(int state) { }

    @Override
    public void trackPostContentViewDelayed(Post post) {
        // Starts a one-shot 5000 ms timer and reports the content view back on the main thread.
        // The subscription is kept so the next page selection or onDestroy can cancel it.
        timerSubscription = Observable.timer(POST_VIEW_SHOW_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> onTimerElapsed(this, post, ignored));
    }

    public static void onTimerElapsed(PostActivity activity, Post post, Long ignored) {
        activity.trackPostContentView(post);
    }

    @Override
    public void trackPostContentView(Post post) {
        // The analytics count is always recorded. The server event below also needs a logged-in
        // user and a non-blank push token.
        tracker.trackPostViews(post.getId());

        if (!session.isLoggedIn()) {
            // don't track when not logged in
            return;
        }

        String token = messagingTokenManager.getPushToken();
        if (Strings.isBlank(token)) { return; }

        String userId = String.valueOf(session.getUser().id());
        // The event carries the push token, a device id from AppUtils, the user id and the post
        // id.
        PostSubmitRequest request = new PostSubmitRequest("post_view", token,
                AppUtils.getUniqueID(this), userId, post.getId());

        // A success result is ignored and a failure is only logged.
        postViewSubscription = api.submitPostEvent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostActivity::onPostViewed, PostActivity::logSubmitError);
    }

    public static void onPostViewed(Void ignored) {
        // no-op
    }

    public static void logSubmitError(Throwable throwable) {
        Timber.e(throwable, "error sending submit");
    }

    /**
     * Cancels any earlier load, then requests 20 posts starting at page*20, so page 2 asks for
     * offset 40. The map step comes after observeOn, so the response is turned into a Feed,
     * without blocked users, on the main thread.
     */
    private void loadFeedPage(int page) {
        Preconditions.runIfNotNull(feedSubscription, Subscription::unsubscribe);

        feedSubscription = api.feed(pageName.toLowerCase(), 20,
                page * 20, true, true, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> Feed.Companion.feedFromResponse(response, appPrefs.getBlockedUsersList()))
                .subscribe(result -> appendFeed(this, result), PostActivity::logFeedError);
    }

    /**
     * Advances the page counter before appending. With the counter at 1, the load for page 2
     * leaves it at 2, so the next request asks for page 3.
     */
    public static void appendFeed(PostActivity activity, Feed feed) {
        activity.feed.setCurrentPage(activity.feed.getCurrentPage() + 1);
        activity.feed.append(feed);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    public static void logFeedError(Throwable throwable) {
        Timber.e(throwable, "error getting feed in PostActivity");
    }

    /**
     * Inserts the recommended post into a clone, right after the current item, and opens a new
     * PostActivity there. With the pager on index 4 the post goes in at 5, and the new screen
     * opens at 5.
     */
    public void onRecommendedPostClick(Post insertedPost) {
        if (feed == null) { return; }

        Feed copy = feed.clone();

        int insertPosition = pager.getCurrentItem() + 1;
        copy.add(insertPosition, insertedPost);

        startFromFeed(this, insertPosition, pageName, categoryId, feedDataCache, copy);
    }

    private void trackPostScreen(Post post) {
        // Submissions and ordinary posts are tracked under different screen names.
        tracker.trackScreen(post.getOpenList() ? "Submission" : "Post");
    }

    /**
     * Unlike the content-view event, this one is sent for logged-out users too, with a null user
     * id; only a blank token stops it.
     */
    private void trackScreenView(int postId) {
        String token = messagingTokenManager.getPushToken();
        if (Strings.isBlank(token)) { return; }

        String userId = session.isLoggedIn() ? String.valueOf(session.getUser().id()) : null;
        PostSubmitRequest request = new PostSubmitRequest("screen_view", token,
                AppUtils.getUniqueID(this), userId, postId);

        screenViewSubscription = api.submitPostEvent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostActivity::onSubmitDone, PostActivity::logScreenViewError);
    }

    public static void onSubmitDone(Void ignored) {
        // no-op
    }

    public static void logScreenViewError(Throwable throwable) {
        Timber.e(throwable, "error sending submit");
    }
}
