/*
 * Shows a scrollable feed of posts for one feed type and optional category, loading 20 items per
 * page from the API over RxJava and turning each response into a Feed that the adapter renders.
 * Every load goes through loadFeedPage with an action code: 0 for the first load with a
 * full-screen progress bar, 1 to append the next page, and 2 for a refresh that replaces the
 * contents. After a first load succeeds, a polling subscription checks for newer posts and drives
 * the new-stories button and flag. The Feed outlives the view, and subscriptions are cancelled in
 * onStop and restarted in onResume.
 */
package com.norsavia.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.SharableUrls;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.internal.feed.FeedType;
import com.norsavia.android.data.models.response.FeedPosition;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.data.services.ExperimentTrackingService;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.VideoActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.adapters.FeedAdapter;
import com.norsavia.android.ui.adapters.FeedInteractionListener;
import com.norsavia.android.ui.holders.ImageHolder;
import com.norsavia.android.ui.utils.FeedPostExperimentTrackerListener;
import com.norsavia.android.ui.utils.MoreItemsListener;
import com.norsavia.android.ui.utils.NewItemsListener;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;
import com.norsavia.android.ui.widget.NewStoriesView;
import com.norsavia.android.utils.EncryptedPreferences;
import com.norsavia.android.utils.ExtraSpaceLayoutManager;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.ScreenHelper;
import com.norsavia.android.utils.ShareUtils;
import com.norsavia.android.utils.Subscriptions;
import com.norsavia.android.utils.Toaster;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import im.ene.toro.media.PlaybackInfo;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@AndroidEntryPoint
public class FeedFragment extends Hilt_FeedFragment implements MoreItemsListener.MoreItemsViewProvider, NewItemsListener.NewItemsPostsProvider, FeedInteractionListener {

  @Inject public Api api;
  @Inject public UserSession session;
  @Inject public RootTracker tracker;
  @Inject public FeedDataCache feedDataCache;
  @Inject public VoteService voteService;
  @Inject public ExperimentTrackingService trackingService;
  @Inject public EncryptedPreferences appPrefs;
  @Inject public AbAdsManager abAdsManager;
  
  //region Bindings
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.progress_bar) View progressBar;
  @BindView(R.id.new_stories_btn) NewStoriesView newStoriesButton;
  @BindView(R.id.error_view) ErrorView errorView;
  @BindView(R.id.feed_empty) EmptyView feedEmpty;
  //endregion

  //region Internal
  private final ViewPreloadSizeProvider<FeedItem> preloadSizeProvider = new ViewPreloadSizeProvider<>();
  /**
   * Feed type value read from the arguments; it is lower-cased before each API call.
   */
  private String feedType;
  /**
   * Category from the arguments, or null when none was given; when set, position polling uses the
   * type "category" instead of the feed type.
   */
  private Integer categoryId;
  /**
   * Loaded feed model. It stays null until a first load succeeds and survives onDestroyView, so a
   * recreated view rebinds to it without a new request.
   */
  private Feed feed;
  /**
   * Set from each position poll when newer posts exist, cleared by every successful load, and
   * reported to NewItemsListener through newItemsAvailable.
   */
  private boolean newStoriesPending;
  private Unbinder unbinder;
  private FeedAdapter adapter;
  private ExtraSpaceLayoutManager layoutManager;
  /**
   * Feed request currently running, if any; shouldLoadMore treats an active subscription as busy.
   */
  private Subscription feedSubscription;
  /**
   * Position polling subscription, replaced on each pollNewPosition call and cancelled in onStop.
   */
  private Subscription positionSubscription;
  /**
   * Only the most recent vote request is kept here, and that one is cancelled in onStop.
   */
  private Subscription voteSubscription;
  //endregion

  public static Fragment newInstance(FeedType feedType, Integer categoryId, boolean hasNoCategory) {
    Bundle arg = new Bundle();
    arg.putString("feedTypeKey", feedType.getValue());
    // The category is stored only when non-null, so onCreate can tell a missing category by the
    // absent key.
    if (categoryId != null) {
      arg.putInt("feedCategoryKey", categoryId);
    }
    Fragment fragment = new FeedFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    feedType = getArguments().getString("feedTypeKey");
    // getInt would return 0 for a missing key, so containsKey keeps the no-category case as null.
    categoryId = getArguments().containsKey("feedCategoryKey") ? getArguments().getInt("feedCategoryKey") : null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_feed, container, false);
    // The Unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view);

    layoutManager = new ExtraSpaceLayoutManager(getContext());
    layoutManager.setExtraLayoutSpace(4);
    recyclerView.setLayoutManager(layoutManager);
    MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
    divider.setDividerColorResource(getContext(), R.color.feed_divider);
    divider.setDividerThicknessResource(getContext(), R.dimen.feed_divider_height);
    // Decorating the last item too draws a divider below the final post.
    divider.setLastItemDecorated(true);
    recyclerView.addItemDecoration(divider);
    recyclerView.setHasFixedSize(true);
    // A swipe reloads page 0 as action 2, replacing the current contents.
    swipeRefresh.setOnRefreshListener(() -> refreshFeed(this));

    // feed is still null if no first load has succeeded yet, so a recreated view in that case
    // starts the first load again.
    if (feed == null) {
      loadFeedPage(0, 0);
    } else {
      // if the feed already exists, just add it to the adapter again (recreated view)
      setupAdapter(feed);
    }

    return view;
  }

  /**
   * Target of the swipe handler: reloads page 0 as a refresh (action 2).
   */
  public static void refreshFeed(final FeedFragment feedFragment) {
    feedFragment.loadFeedPage(2, 0);
  }

  @Override
  public void onDestroyView() {
    // Clears the bound view fields; dropping the adapter lets onResume skip notifying a list that
    // is gone.
    unbinder.unbind();
    super.onDestroyView();
    adapter = null;
  }

  @Override
  public void onStop() {
    // Cancels polling, any running feed request and the last vote request, so no callback touches
    // views while the fragment is stopped; onResume restarts polling or the first load.
    Preconditions.runIfNotNull(positionSubscription, Subscription::unsubscribe);
    if (Subscriptions.isSubscribed(feedSubscription)) {
      feedSubscription.unsubscribe();
    }
    Preconditions.runIfNotNull(voteSubscription, Subscription::unsubscribe);
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (feed != null) {
      // restart polling for the newest post position when coming back
      pollNewPosition();
    } else if (errorView.getVisibility() != View.VISIBLE && !Subscriptions.isSubscribed(feedSubscription)) {
      // restart a first load that was cancelled in onStop
      loadFeedPage(0, 0);
    }
    // Rebinds every row on each resume while a list is attached.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Hides the button, jumps to the top, then refreshes; the refresh is posted to the swipe
   * layout's message queue so it runs after the current click handling.
   */
  @OnClick(R.id.new_stories_btn) void onNewStoriesClick() {
    tracker.trackFeedPageNewStoriesClick();
    newStoriesButton.hide();
    recyclerView.scrollToPosition(0);
    swipeRefresh.post(() -> startRefresh(this));
  }

  /**
   * Shows the refresh spinner at once and reloads page 0 as action 2.
   */
  public static void startRefresh(FeedFragment fragment) {
    fragment.swipeRefresh.setRefreshing(true);
    fragment.loadFeedPage(2, 0);
  }

  //region Internal Logic
  private void setupAdapter(Feed feed) {
    // Builds a new adapter for the feed with this fragment as its interaction listener, then
    // attaches scroll listeners to the current RecyclerView: experiment tracking for the feed
    // type, MoreItemsListener and NewItemsListener with this fragment as provider (the latter with
    // an 8 dp threshold converted to pixels), and Glide preloading of up to 5 items ahead.
    // recycleHolder is set as the recycler listener.
    adapter = new FeedAdapter(this, feed, session, voteService, preloadSizeProvider, this, abAdsManager);
    recyclerView.addOnScrollListener(new FeedPostExperimentTrackerListener(trackingService, FeedType.Companion.fromValue(feedType)));
    recyclerView.addOnScrollListener(new MoreItemsListener(this, layoutManager));
    recyclerView.addOnScrollListener(new NewItemsListener(this, (int) ScreenHelper.dpToPx(getContext(), 8), layoutManager));
    recyclerView.addOnScrollListener(new RecyclerViewPreloader<>(this, adapter, preloadSizeProvider, 5));
    recyclerView.setRecyclerListener(FeedFragment::recycleHolder);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Recycler listener: only ImageHolder instances release their images, and other
   * holders are ignored.
   */
  public static void recycleHolder(RecyclerView.ViewHolder holder) {
    if (holder instanceof ImageHolder) {
      ((ImageHolder) holder).clearImage();
    }
  }
  /**
   * Starts one feed request, first cancelling any request still running so only the latest load's
   * result is applied. page sets the offset at 20 items per page, so page 3 asks for 20 items from
   * offset 60. The response passes through the vote service's getUserVotesRequest and then becomes
   * a Feed built with the blocked-users list from preferences. Work runs on the IO scheduler and
   * results arrive on the main thread. The loading state is applied when subscribe is called,
   * before the request.
   */
  private void loadFeedPage(final int loadAction, int page) {
    if (Subscriptions.isSubscribed(feedSubscription)) {
      feedSubscription.unsubscribe();
    }

    feedSubscription = api.feed(feedType.toLowerCase(), 20, 20 * page, true, true, categoryId)
            .flatMap(response -> cacheResponse(this, response))
            .map(response -> Feed.Companion.feedFromResponse(response, appPrefs.getBlockedUsersList()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(() -> showStateFor(this, loadAction))
            .subscribe(result -> onFeedLoaded(this, loadAction, result), throwable -> onFeedFailed(this, loadAction, throwable));
  }

  /**
   * Wraps the response in an Observable and hands it to the vote service with key 0; the chain
   * continues with whatever FeedResponse that call emits.
   */
  public static Observable<FeedResponse> cacheResponse(FeedFragment fragment, FeedResponse response) {
    return fragment.voteService.getUserVotesRequest(0, Observable.just(response));
  }

  public static void showStateFor(FeedFragment fragment, int state) {
    fragment.applyLoadingState(state);
  }

  /**
   * Receives the mapped Feed on the main thread and forwards it with the action code to
   * handleFeedResult.
   */
  public static void onFeedLoaded(FeedFragment fragment, int loadAction, Feed result) {
    fragment.handleFeedResult(loadAction, result);
  }

  public static void onFeedFailed(FeedFragment fragment, int loadAction, Throwable throwable) {
    fragment.handleFeedError(loadAction, throwable);
  }

  private void pollNewPosition() {
    Preconditions.runIfNotNull(positionSubscription, Subscription::unsubscribe);
    // A category feed polls with the type "category" whatever feedType is; other feeds use the
    // lower-cased feed type.
    final String cleanType = categoryId != null ? "category" : feedType.toLowerCase();
    Scheduler scheduler = Schedulers.io();
    // The first check runs after 3 s and then every 30 s on the IO scheduler. retry()
    // resubscribes after every error, so network failures do not end polling.
    positionSubscription = Observable.interval(3, 30, TimeUnit.SECONDS, scheduler)
            .flatMap(tick -> fetchNewPosition(this, cleanType, tick))
            .retry()
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> handleNewPosition(this, result), FeedFragment::logPositionError);
  }

  /**
   * Asks whether posts newer than the feed's first id exist; the tick is ignored. feed must be
   * non-null here, which holds because polling only starts once a feed exists.
   */
  public static Observable<FeedPosition> fetchNewPosition(FeedFragment fragment, String cleanType, Long tick) {
    return fragment.api.position(cleanType, fragment.feed.getFirstId(), fragment.categoryId);
  }

  /**
   * The button is shown only when newer posts exist and the first visible item is not position 0.
   * The pending flag is updated either way, so NewItemsListener can still read it.
   */
  public static void handleNewPosition(FeedFragment fragment, FeedPosition result) {
    if (!result.isLatest() && fragment.layoutManager.findFirstVisibleItemPosition() != 0) {
      fragment.newStoriesButton.show();
    }
    fragment.newStoriesPending = !result.isLatest();
  }

  public static void logPositionError(Throwable throwable) {
    Timber.e(throwable, "v1: error getting new post position");
  }

  /**
   * Applies the loading state to UI elements.
   *
   * @param loadAction Type of load action.
   */
  private void applyLoadingState(int loadAction) {
    switch (loadAction) {
      // First load: hides any earlier error, shows the full-screen progress bar and disables
      // pull-to-refresh until the load ends.
      case 0:
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        swipeRefresh.setEnabled(false);
        break;
      // Next page: a bottom progress row is added only when the feed already has items.
      case 1:
        if (feed != null && feed.hasItems()) {
          feed.addBottomProgress();
          adapter.notifyDataSetChanged();
        }
        break;
      // Refresh: shows the spinner and disables further pulls until handleFeedResult or
      // handleFeedError re-enables them.
      case 2:
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setEnabled(false);
        break;
    }
  }

  /**
   * Looks at the loadAction and updates the adapter depending on the result.
   *
   * @param loadAction Type of load action.
   * @param result Received feed with posts.
   */
  private void handleFeedResult(int loadAction, Feed result) {
    // Any successful load makes the feed current, so the new-stories flag is cleared.
    newStoriesPending = false;
    switch (loadAction) {
      // First load: the result becomes the retained feed, gets ads from the current ads config and
      // a new adapter, and position polling starts. The empty view shows when the feed has no
      // items.
      case 0:
        swipeRefresh.setVisibility(View.VISIBLE);
        this.feed = result;
        this.feed.addAds(abAdsManager.getAdsConfig());
        setupAdapter(feed);
        feedEmpty.setVisibility(feed.hasItems() ? View.GONE : View.VISIBLE);
        pollNewPosition();
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setEnabled(true);
        break;
      // Next page: the page counter advances, and progress rows are removed before addAds runs
      // over the combined feed.
      case 1:
        feed.setCurrentPage(feed.getCurrentPage() + 1);
        feed.append(result);
        tracker.trackFeedPageNewPage();
        feed.removeProgressBars();
        feed.addAds(abAdsManager.getAdsConfig());
        adapter.notifyDataSetChanged();
        break;
      // Refresh: the counter resets to 0 and old items are cleared before the new page is
      // appended, so the next loadMoreItems asks for page 1.
      case 2:
        feed.setCurrentPage(0);
        feed.clear();
        feed.append(result);
        feed.addAds(abAdsManager.getAdsConfig());
        adapter.notifyDataSetChanged();
        feedEmpty.setVisibility(feed.hasItems() ? View.GONE : View.VISIBLE);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        break;
    }
  }

  /**
   * Looks at the loadAction and pushes the error on the UI.
   *
   * @param loadAction Type of load action.
   * @param throwable The error cause.
   */
  private void handleFeedError(int loadAction, Throwable throwable) {
    Timber.e(throwable, "error getting feed");

    // Only a failed first load shows the error view with a retry action. Failed page and refresh
    // loads only reset their progress indicators.
    if (loadAction == 0) {
      errorView.setRetryAction(() -> fetchFeed(this));
      // Hiding the swipe layout leaves only the error view visible; a successful retry makes the
      // layout visible again in handleFeedResult.
      swipeRefresh.setVisibility(View.INVISIBLE);
      errorView.setVisibility(View.VISIBLE);

    } else if (loadAction == 2) {
      swipeRefresh.setRefreshing(false);
      swipeRefresh.setEnabled(true);
    } else if (feed != null) {
      // A failed page load removes its bottom progress row; with no feed there is nothing to undo.
      feed.removeProgressBars();
      adapter.notifyDataSetChanged();
    }
  }

  public static void fetchFeed(FeedFragment fragment) {
    fragment.loadFeedPage(0, 0);
  }
  //endregion

  //region FeedInteractionListener
  @Override
  public boolean newItemsAvailable() {
    return newStoriesPending;
  }

  @Override public void toggleNewPostsView(boolean visible) {
    if (visible) {
      newStoriesButton.show();
    } else {
      newStoriesButton.hide();
    }
  }

  @Override
  public boolean shouldLoadMore() {
    // True only when no feed request is running, so scrolling cannot start a second page load
    // while one is in flight.
    return !Subscriptions.isSubscribed(feedSubscription);
  }

  @Override
  public void loadMoreItems() {
    // Asks for the page after the current one, e.g. from page 2 to page 3 at offset 60; the
    // counter itself advances only when the result arrives.
    loadFeedPage(1, feed.getCurrentPage() + 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request code 9999 with RESULT_OK, shows the login-success message and then replays the
    // action carried in the returned data, if any.
    if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
      Toaster.showMessage(getActivity(), getString(R.string.login_success), -1);
      PostLoginAction action = data.getParcelableExtra("welcomeActivityLoginActionExtra");
      if (action == null) {
        return;
      }
      // Action values 0 and 1 replay a vote: 0 adds 1 to the score and sends vote value 0, 1
      // subtracts 1 and sends vote value 1.
      switch (action.getName().getValue()) {
        case 0:
        case 1:
          if (feed == null) return;
          int postId = action.getId();
          // The vote is replayed only when the vote service holds no vote for this post and the
          // post is in the loaded feed, so a post already voted on is not voted again.
          if (!voteService.getVotes(0).containsKey(postId) && feed.containsId(postId)) {
            int positiveOrNegativeScore = (action.getName().getValue() == 0) ? 1 : -1;
            Post post = feed.getById(postId);
            onVoteClick((action.getName().getValue() == 0) ? 0 : 1,
                    post.withScore(post.getScore() + positiveOrNegativeScore));
          }
          break;
      }
    }
  }

  @Override
  public void onShareButtonClicked(SharableUrls urls) {
    tracker.trackFeedPageShareClick();
    ShareUtils.sharePost(urls.getUrl(), getContext());
  }

  @Override
  public void onCommentsClick(int postId) {
    tracker.trackFeedPageCommentsClick();
    CommentsActivity.startActivity(getActivity(), null, postId, 0);
  }

  @Override
  public void onVoteClick(int voteValue, Post post) {
    // Updates the post in the feed and redraws before the request, so the new score shows at once.
    // The request runs on IO, and its success or failure is only logged.
    tracker.trackVoteClick();
    feed.updatePost(post);
    adapter.notifyDataSetChanged();
    voteSubscription = voteService.getVoteRequest(0, post.getId(), voteValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> logVoteSuccess(this, voteValue, result), throwable -> logVoteFailure(this, voteValue, throwable));
  }

  public static void logVoteSuccess(FeedFragment fragment, int voteValue, Void result) {
    Timber.i("vote success: " + voteValue + " " + fragment.voteService.getVotes(0));
  }

  public static void logVoteFailure(FeedFragment fragment, int voteValue, Throwable throwable) {
    Timber.e(throwable, "vote fail: " + voteValue + " " + fragment.voteService.getVotes(0));
  }

  @Override
  public void onLoginActionCalled(PostLoginAction action) {
    // Passes the action to the welcome screen; onActivityResult replays an action found in the
    // returned data.
    WelcomeActivity.startFromFragmentWithLoginAction(this, action);
  }

  @Override
  public void onVideoActionNotice(int postId) {
    tracker.trackVideoView(false, postId);
  }

  @Override
  public void onVideoItemClick(int position, PlaybackInfo playbackInfo) {
    // The item at position must be a Post, or the cast fails.
    Post post = (Post) feed.get(position);
    VideoActivity.startActivity(this, post.getVideoUrl(), playbackInfo, position);
  }

  @Override
  public void onFeedItemClick(Post post, boolean isImageClick) {
    tracker.trackFeedPageItemClick(isImageClick);
    // Passes the post's position in the feed with the feed type, category, cache and the feed
    // itself, then tells the ads manager a post was opened.
    PostActivity.startFromFeed(getContext(), feed.positionByPostId(post.getId()), feedType, categoryId, feedDataCache, feed);
    abAdsManager.onPostOpen();
  }
  //endregion
}
