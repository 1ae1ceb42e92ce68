package com.norsavia.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norsavia.android.PandaApplication;
import com.norsavia.android.R;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.SharableUrls;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.response.FeedPosition;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.VideoActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.adapters.FeedAdapter;
import com.norsavia.android.ui.fragments.home.HomeFragment;
import com.norsavia.android.ui.home.CategoryActivity;
import com.norsavia.android.ui.home.MainActivity;
import com.norsavia.android.ui.widget.ErrorView;
import com.norsavia.android.ui.widget.NewStoriesView;
import com.norsavia.android.utils.ExtraSpaceLayoutManager;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.RecyclableViewHolder;
import unnamed.FeedAdapterObserver;
import unnamed.EndlessScrollListener;
import unnamed.NewStoriesScrollListener;
import unnamed.FeedItemDecoration;
import unnamed.ImpressionTracker;
import unnamed.DividerDecorationBuilder;
import unnamed.SubscriptionUtils;
import unnamed.DimensionUtils;
import unnamed.ShareHelper;
import unnamed.SubscriptionChecker;
import unnamed.ToastHelper;
import unnamed.ObservableItemList;
import unnamed.PreferencesStore;
import unnamed.EventBus;
import unnamed.FeedCallObservable;
import unnamed.Scheduler;
import unnamed.FeedSubscription;
import unnamed.AndroidSchedulers;
import unnamed.IoScheduler;
import unnamed.Logger;
import unnamed.AnalyticsTracker;
import unnamed.FeedService;
import unnamed.AdProvider;
import unnamed.LifecycleTracker;
import unnamed.Navigator;
import unnamed.VoteService;
import unnamed.BaseFragment;
import unnamed.RefreshFeedAction;
import unnamed.FeedFailureAction;
import unnamed.ResetSubscriptionAction;
import unnamed.FetchPositionAction;
import unnamed.HandlePositionAction;
import unnamed.LogPositionErrorAction;
import unnamed.RetryFeedAction;
import unnamed.VoteSuccessAction;
import unnamed.VoteFailureAction;
import unnamed.DisposePositionAction;
import unnamed.DisposeVoteAction;
import unnamed.ScrollToTopAction;
import unnamed.RecycleListener;
import unnamed.LoadFeedAction;
import unnamed.FeedErrorFallbackAction;
import unnamed.FeedLoadedAction;
import unnamed.FeedSuccessAction;

/**
 * Shows one feed (a type plus an optional category) in a RecyclerView. It loads pages of 20 posts,
 * polls for newer posts, and handles votes, shares and opening posts. Load actions used
 * throughout: 0 is the first load with a full-screen progress bar, 1 appends the next page, and 2
 * is a refresh that replaces the contents.
 */
public class FeedFragment extends BaseFragment implements EndlessScrollListener.Callback, NewStoriesScrollListener.Callback, FeedAdapter.Callback {

  @Inject public FeedService feedService;
  @Inject public PreferencesStore postService;
  @Inject public VoteService postRepository;
  @Inject public AnalyticsTracker analytics;
  @Inject public AdProvider adProvider;
  @Inject public LifecycleTracker lifecycleTracker;
  @Inject public Navigator navigator;
  @Inject public EventBus eventBus;
  
  //region Bindings
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.progress_bar) View progressBar;
  @BindView(R.id.new_stories_btn) NewStoriesView newStoriesButton;
  @BindView(R.id.error_view) ErrorView errorView;
  //endregion

  //region Internal
  private final ObservableItemList<FeedItem> impressionSet = new ObservableItemList<>();
  private String feedType;
  private Integer categoryId;
  private Feed feed;
  private boolean newStoriesPending;
  private Unbinder unbinder;
  private FeedAdapter adapter;
  private ExtraSpaceLayoutManager layoutManager;
  private ImpressionTracker visibilityTracker;
  private FeedSubscription feedDisposable;
  private FeedSubscription positionDisposable;
  private FeedSubscription voteDisposable;
  //endregion

  public static Fragment newInstance(String feedType, Integer categoryId) {
    Bundle arg = new Bundle();
    arg.putString("feedTypeKey", feedType);
    // The category is stored only when non-null. onCreate reads a missing key as null, which keeps
    // "no category" distinct from category 0.
    if (categoryId != null) {
      arg.putInt("feedCategoryKey", categoryId);
    }
    Fragment fragment = new FeedFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inside a HomeFragment, the host activity's component is used. If that activity is neither
    // MainActivity nor CategoryActivity, no injection happens and the injected fields stay null.
    if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
      Context context = getActivity();
      if (context instanceof MainActivity) {
        ((MainActivity) context).component.inject(this);
      } else if (context instanceof CategoryActivity) {
        ((CategoryActivity) context).component.inject(this);
      }
    } else {
      PandaApplication.Companion.get(getActivity()).getComponent().inject(this);
    }
    feedType = getArguments().getString("feedTypeKey");
    // The containsKey check is needed because getInt would return 0 for a missing key, not null.
    categoryId = getArguments().containsKey("feedCategoryKey") ? getArguments().getInt("feedCategoryKey") : null;
  }

  @Override public void onStart() {
    lifecycleTracker.onStart();
    super.onStart();
    eventBus.register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(2131361872, container, false);
    unbinder = ButterKnife.bind(this, view);

    layoutManager = new ExtraSpaceLayoutManager(getContext());
    layoutManager.setExtraSpace(4);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerDecorationBuilder.Builder(getContext())
            .colorResId(2131034562)
            .sizeResId(2131099929)
            .showLastDivider()
            .build());
    recyclerView.setHasFixedSize(true);
    swipeRefresh.setOnRefreshListener(RefreshFeedAction.create(this));

    // feed outlives the view because onDestroyView clears only the adapter. The first load (action
    // 0, page 0) therefore happens only once per fragment instance.
    if (feed == null) {
      loadFeedPage(0, 0);
    } else {
      // if the feed already exists, just add it to the adapter again (recreated view)
      setupAdapter(feed);
    }

    return view;
  }

  /**
   * Used as the swipe-to-refresh listener, where the gesture has already shown the spinner. It
   * reloads page 0 and replaces the feed.
   */
  public static void refreshFeed(final FeedFragment feedFragment) {
    feedFragment.loadFeedPage(2, 0);
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
    // Clearing the adapter makes onResume skip notifyDataSetChanged until setupAdapter runs for a
    // new view.
    adapter = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // visibilityTracker exists only once setupAdapter has run, which is after the first successful
    // load or on a recreated view.
    if (visibilityTracker != null) {
      visibilityTracker.reset();
    }
    lifecycleTracker.onPause();
  }

  @Override
  public void onStop() {
    // All three subscriptions are released while stopped so no callback touches views in the
    // background. onResume restarts position polling.
    SubscriptionUtils.ifNotNull(positionDisposable, DisposePositionAction.create());
    if (SubscriptionChecker.isActive(feedDisposable)) {
      feedDisposable.unsubscribe();
    }
    SubscriptionUtils.ifNotNull(voteDisposable, DisposeVoteAction.create());
    if (visibilityTracker != null) {
      visibilityTracker.release();
    }
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Polling needs a feed, because fetchNewPosition reads feed.getFirstId(). Before the first
    // load, handleFeedResult starts polling instead.
    if (feed != null) {
      // restart polling for the newest post position when coming back
      pollNewPosition();
    }
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @OnClick(R.id.new_stories_btn) void onNewStoriesClick() {
    analytics.trackNewStoriesClick();
    newStoriesButton.hide();
    recyclerView.scrollToPosition(0);
    // Posting to the view runs the action on a later main-thread pass, after the immediate scroll
    // above.
    swipeRefresh.post(ScrollToTopAction.create(this));
  }

  /**
   * Unlike refreshFeed, this starts the spinner itself, since no swipe gesture triggered it.
   */
  public static void startRefresh(FeedFragment fragment) {
    fragment.swipeRefresh.setRefreshing(true);
    fragment.loadFeedPage(2, 0);
  }

  //region Internal Logic
  private void setupAdapter(Feed feed) {
    // Runs after the first load and on every recreated view. Each new RecyclerView gets a fresh
    // adapter, tracker, listeners and decorations.
    adapter = new FeedAdapter(this, feed, postRepository, impressionSet, this, adProvider);
    visibilityTracker = new ImpressionTracker(adapter, recyclerView);
    recyclerView.addOnScrollListener(new EndlessScrollListener(this, layoutManager));
    // The new-stories threshold is 8dp converted to pixels for the current display density.
    recyclerView.addOnScrollListener(new NewStoriesScrollListener(this, (int) DimensionUtils.dpToPx(getContext(), 8), layoutManager));
    recyclerView.addItemDecoration(new FeedItemDecoration(adapter, impressionSet, 5));
    recyclerView.a(new FeedAdapterObserver(adapter));
    recyclerView.setRecyclerListener(RecycleListener.create());
    recyclerView.setAdapter(adapter);
    visibilityTracker.reset();
  }

  /**
   * Recycler listener: only RecyclableViewHolder instances release their resources, and other
   * holders are ignored.
   */
  public static void recycleHolder(RecyclerView.ViewHolder holder) {
    if (holder instanceof RecyclableViewHolder) {
      ((RecyclableViewHolder) holder).recycle();
    }
  }
  private void loadFeedPage(final int loadAction, int page) {
    // Only one feed request is ever active: a new load cancels the previous one, and canLoadMore
    // depends on this.
    if (SubscriptionChecker.isActive(feedDisposable)) {
      feedDisposable.unsubscribe();
    }

    // Pages are 20 items and the offset is 20 * page, so page 3 requests items 60 to 79. The
    // network work runs on IO and the callbacks run on the main thread.
    feedDisposable = feedService.getFeed(feedType.toLowerCase(), 20, 20 * page, true, categoryId)
            .flatMap(LoadFeedAction.create(this))
            .map(FeedErrorFallbackAction.create())
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(FeedLoadedAction.create(this, loadAction))
            .subscribe(FeedSuccessAction.create(this, loadAction), FeedFailureAction.create(this, loadAction));
  }

  public static FeedCallObservable cacheResponse(FeedFragment fragment, FeedResponse response) {
    // Merges the locally stored votes into the response before it becomes a Feed.
    return fragment.postRepository.mergeVotes(0, FeedCallObservable.just(response));
  }

  public static void showStateFor(FeedFragment fragment, int state) {
    fragment.applyLoadingState(state);
  }

  public static void onFeedLoaded(FeedFragment fragment, int loadAction, Feed result) {
    fragment.handleFeedResult(loadAction, result);
  }

  public static void onFeedFailed(FeedFragment fragment, int loadAction, Throwable throwable) {
    fragment.handleFeedError(loadAction, throwable);
  }

  private void pollNewPosition() {
    // Drops any earlier poll so only one runs at a time.
    SubscriptionUtils.ifNotNull(positionDisposable, ResetSubscriptionAction.create());
    // Category feeds always query the position type "category" together with categoryId. Other
    // feeds use their lowercased type.
    final String cleanType = categoryId != null ? "category" : feedType.toLowerCase();
    Scheduler scheduler = IoScheduler.from(Executors.newSingleThreadExecutor());
    // The first check runs after 3 s and then every 30 s on its own single thread. retry()
    // resubscribes after every error, so network failures do not end polling.
    positionDisposable = FeedCallObservable.interval(3, 30, TimeUnit.SECONDS, scheduler)
            .flatMap(FetchPositionAction.create(this, cleanType))
            .retry()
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HandlePositionAction.create(this), LogPositionErrorAction.create());
  }

  /**
   * Asks whether the feed's first post is still the newest. The tick value is unused and feed must
   * be non-null.
   */
  public static FeedCallObservable fetchNewPosition(FeedFragment fragment, String cleanType, Long tick) {
    return fragment.feedService.getPosition(cleanType, fragment.feed.getFirstId(), fragment.categoryId);
  }

  public static void handleNewPosition(FeedFragment fragment, FeedPosition result) {
    if (!result.isLatest() && fragment.layoutManager.o() != 0) {
      fragment.newStoriesButton.show();
    }
    // The pending flag is recorded even when the button stays hidden, so hasNewStories can report
    // it to the adapter later.
    fragment.newStoriesPending = !result.isLatest();
  }

  public static void logPositionError(Throwable throwable) {
    Logger.error(throwable, "v1: error getting new post position");
  }

  /**
   * Applies the loading state to UI elements.
   *
   * @param loadAction Type of load action.
   */
  private void applyLoadingState(int loadAction) {
    // Action 0 hides the error and shows full-screen progress. Actions 0 and 2 disable swiping so
    // a refresh cannot start over a running load. Action 1 adds a bottom progress row only when
    // the feed already has items.
    switch (loadAction) {
      case 0:
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        swipeRefresh.setEnabled(false);
        break;
      case 1:
        if (feed != null && feed.hasItems()) {
          feed.addBottomProgress();
          adapter.notifyDataSetChanged();
        }
        break;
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
    // A successful load means the list reflects the server, so any pending new-stories notice is
    // dropped.
    newStoriesPending = false;
    switch (loadAction) {
      case 0:
        swipeRefresh.setVisibility(View.VISIBLE);
        this.feed = result;
        this.feed.addAds(adProvider);
        setupAdapter(feed);
        // The first successful load is where polling for newer posts begins.
        pollNewPosition();
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setEnabled(true);
        break;
      case 1:
        // The page counter advances only on success, so a failed page load is requested again with
        // the same page number.
        feed.setCurrentPage(feed.getCurrentPage() + 1);
        feed.append(result);
        analytics.trackPageLoaded();
        // Progress rows are removed before ads are inserted, so ads are placed among real items
        // only.
        feed.removeProgressBars();
        feed.addAds(adProvider);
        adapter.notifyDataSetChanged();
        break;
      case 2:
        // Refresh reuses the same Feed object, which the adapter and later page loads keep
        // referencing. It resets the page counter to 0.
        feed.setCurrentPage(0);
        feed.clear();
        feed.append(result);
        feed.addAds(adProvider);
        adapter.notifyDataSetChanged();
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
    Logger.error(throwable, "error getting feed");

    // Only a failed first load shows the error view with a retry action. Failed page and refresh
    // loads are only logged.
    if (loadAction == 0) {
      errorView.setRetryAction(RetryFeedAction.create(this));
      swipeRefresh.setVisibility(View.INVISIBLE);
      errorView.setVisibility(View.VISIBLE);

    }
  }

  public static void fetchFeed(FeedFragment fragment) {
    fragment.loadFeedPage(0, 0);
  }
  //endregion

  //region FeedAdapter.Callback
  @Override
  public boolean hasNewStories() {
    return newStoriesPending;
  }

  @Override public void setNewStoriesVisible(boolean visible) {
    if (visible) {
      newStoriesButton.show();
    } else {
      newStoriesButton.hide();
    }
  }

  @Override
  public boolean canLoadMore() {
    // Returns false while any feed request, refresh included, is in flight, so the endless scroll
    // cannot queue duplicate pages.
    return !SubscriptionChecker.isActive(feedDisposable);
  }

  @Override
  public void loadNextPage() {
    // Requires feed to be set. The request asks for the page after the last one loaded.
    loadFeedPage(1, feed.getCurrentPage() + 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (visibilityTracker != null) {
      visibilityTracker.onActivityResult(requestCode, requestCode, data);
    }
    // On RESULT_OK for request code 9999, the PostLoginAction returned in the extra is replayed
    // after login.
    if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
      ToastHelper.show(getActivity(), getString(2131624180), -1);
      PostLoginAction action = data.getParcelableExtra("welcomeActivityLoginActionExtra");
      if (action == null) {
        return;
      }
      switch (action.name()) {
        case 0:
        case 1:
          if (feed == null) return;
          int postId = action.id();
          // Only replays a vote on a post that is in this feed and not yet in the stored votes.
          // Action name 0 on a score of 10 calls onVote(0, post with score 11), while name 1 gives
          // vote value 1 and score 9.
          if (!postRepository.getVotes(0).containsKey(postId) && feed.containsId(postId)) {
            int positiveOrNegativeScore = (action.name() == 0) ? 1 : -1;
            Post post = feed.getById(postId);
            onVote((action.name() == 0) ? 0 : 1,
                    post.withScore(post.score() + positiveOrNegativeScore));
          }
          break;
      }
    }
  }

  @Override
  public void onShare(SharableUrls urls) {
    analytics.trackShare();
    ShareHelper.share(urls, getContext());
  }

  @Override
  public void onCommentsClick(int position) {
    analytics.trackCommentsClick();
    CommentsActivity.start(getActivity(), null, position, 0);
  }

  @Override
  public void onVote(int voteValue, Post post) {
    analytics.trackVote();
    // The vote is applied optimistically: the feed and list update before the request, and a
    // failure is only logged.
    feed.updatePost(post);
    adapter.notifyDataSetChanged();
    voteDisposable = postRepository.vote(0, post.id(), voteValue)
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VoteSuccessAction.create(this, voteValue), VoteFailureAction.create(this, voteValue));
  }

  public static void logVoteSuccess(FeedFragment fragment, int votevalue, Void result) {
    Logger.log("vote success: " + votevalue + " " + fragment.postRepository.getVotes(0));
  }

  public static void logVoteFailure(FeedFragment fragment, int votevalue, Throwable throwable) {
    Logger.error(throwable, "vote fail: " + votevalue + " " + fragment.postRepository.getVotes(0));
  }

  @Override
  public void onLoginRequired(PostLoginAction action) {
    WelcomeActivity.startFromFragment(this, action);
  }

  @Override
  public void onHidePost(int postId) {
    analytics.trackHidePost(false, postId);
  }

  @Override
  public void onPlayVideo(int position, long timestamp) {
    // The item at position is cast to Post, so position must point at a post rather than an ad or
    // progress row.
    Post post = (Post) feed.get(position);
    if (visibilityTracker != null) {
      visibilityTracker.pause();
    }
    VideoActivity.start(this, post.getVideoUrl(), timestamp);
  }

  @Override
  public void onPostClick(Post post, boolean isVideoClick) {
    analytics.trackPostClick(isVideoClick);
    // Passes the post's index in this feed and the feed itself, along with its type and category.
    PostActivity.startFromFeed(getContext(), feed.positionByPostId(post.id()), feedType, categoryId, navigator, feed);
    lifecycleTracker.onPostOpened();
  }
  //endregion
}
