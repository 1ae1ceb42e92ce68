package com.norsavia.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.PandaApplication;
import com.norsavia.android.R;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.SharableUrls;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.VideoActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.adapters.FeedAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.SubscriptionCleanup;
import unnamed.VoteSuccessAction;
import unnamed.VoteFailureAction;
import unnamed.VoteSubscriptionCleanup;
import unnamed.FeedResponseMapper;
import unnamed.FeedResponseHandler;
import unnamed.FeedErrorHandler;
import unnamed.FeedSuccessAction;
import unnamed.FeedFailureAction;
import unnamed.RetryFeedAction;
import unnamed.RecyclerRecycleListener;
import unnamed.RecyclableViewHolder;
import unnamed.FeedItemDecoration;
import unnamed.ImpressionTracker;
import unnamed.DividerDecorationBuilder;
import unnamed.SubscriptionUtils;
import unnamed.ShareHelper;
import unnamed.SubscriptionChecker;
import unnamed.ToastHelper;
import unnamed.ObservableItemList;
import unnamed.PreferencesStore;
import unnamed.FeedCallObservable;
import unnamed.FeedSubscription;
import unnamed.flz;
import unnamed.IoScheduler;
import unnamed.Logger;
import unnamed.AnalyticsTracker;
import unnamed.FeedService;
import unnamed.VoteService;
import unnamed.BaseFragment;

/**
 * Profile list for one user, chosen by ProfileFragmentType, loaded in pages of 20 and extended
 * while scrolling. Votes change the shown score before the server answers.
 */
public class ProfileFragment extends BaseFragment implements FeedAdapter.Callback {

    /**
     * NORMAL is the first page (or a reload) and may show the empty or retry state. ADD_PAGE
     * appends a later page and advances the current page count.
     */
    public enum SubscribeType {
        NORMAL, ADD_PAGE
    }

    public enum ProfileFragmentType {
        POSTS, SUBMISSIONS, UPVOTES;

        /**
         * Cached because values() returns a new array on every call.
         */
        public static final ProfileFragmentType[] VALUES = values();
    }

    @BindView(R.id.main_list)
    RecyclerView recycler;

    @Inject
    public FeedService feedService;
    @Inject
    public VoteService voteService;
    @Inject
    public PreferencesStore preferences;
    @Inject
    public AnalyticsTracker analytics;
    private final ObservableItemList<FeedItem> feedItems = new ObservableItemList<>();
    private ImpressionTracker impressionTracker;
    private FeedAdapter adapter;
    private ProfileFragmentType profileType;
    private int userId;
    private Feed feed;
    private FeedSubscription feedSubscription;
    private FeedSubscription voteSubscription;
    private LinearLayoutManager layoutManager;
    private boolean endReached;

    public ProfileFragment() {
    }

    /**
     * The bundle keys must match the ones read back in a(Bundle). A null type makes that read
     * throw.
     */
    public static ProfileFragment newInstance(ProfileFragmentType type, int userId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("profileTypeKey", type);
        bundle.putInt("userIdKey", userId);

        ProfileFragment fragment = new ProfileFragment();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        PandaApplication.companion.from(m()).getComponent().inject(this);

        // userId defaults to 0 when the key is absent. Only the type is checked.
        profileType = (ProfileFragmentType) i().getSerializable("profileTypeKey");
        userId = i().getInt("userIdKey");
        if (profileType == null) {
            throw new IllegalStateException("profileFragmentType must not be null when creating ProfileFragment");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131361880, container, false);
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(k());
        recycler.setLayoutManager(layoutManager);
        recycler.a(new DividerDecorationBuilder.Builder(k())
                .color(2131034562)
                .size(2131099929)
                .build());
        return view;
    }

    @Override
    public void z() {
        super.z();
        // impressionTracker is created in setupAdapter with no null check here, so setupAdapter
        // must already have run.
        impressionTracker.onResume();
    }

    @Override
    public void A() {
        impressionTracker.onPause();
        super.A();
    }

    @Override
    public void e() {
        super.e();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void g() {
        super.g();
        // After this, beginLoadMore and endLoading do nothing, because both check for a null
        // adapter.
        adapter = null;
        recycler = null;
    }

    @Override
    public void B() {
        // Both subscriptions are released before the superclass call. Their callbacks hold this
        // fragment.
        SubscriptionUtils.release(feedSubscription, SubscriptionCleanup.create());
        SubscriptionUtils.release(voteSubscription, VoteSubscriptionCleanup.create());
        super.B();
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // The adapter and feed must exist before the first load, because the callbacks write into
        // them.
        setupAdapter();
        loadFeedPage(SubscribeType.NORMAL, 0);
    }

    /**
     * page is zero-based and the offset is page * 20. For example, page 3 requests items 60 to 79.
     */
    private void loadFeedPage(final SubscribeType subscribeType, final int page) {
        final FeedCallObservable<FeedResponse> call;
        switch (profileType) {
            case POSTS:
                call = feedService.getUserPosts(20, page * 20, userId, true);
                break;
            case SUBMISSIONS:
                call = feedService.getUserSubmissions(20, page * 20, userId);
                break;
            case UPVOTES:
                call = feedService.getUserUpvotes(20, page * 20, userId, true);
                break;
            default:
                throw new IllegalStateException("Unknown profileFragmentType: " + profileType);
        }

        feedSubscription = call.subscribeOn(IoScheduler.get())
                .observeOn(flz.a())
                .map(FeedResponseMapper.create())
                .doOnSubscribe(FeedResponseHandler.create(this))
                .doOnTerminate(FeedErrorHandler.create(this))
                .subscribe(FeedSuccessAction.create(this, subscribeType),
                        FeedFailureAction.create(this, subscribeType));
    }

    public static void onFeedSuccess(ProfileFragment profileFragment,
                                     SubscribeType subscribeType,
                                     Feed newItems) {
        profileFragment.appendFeed(subscribeType, newItems);
    }

    public static void onFeedFailure(ProfileFragment profileFragment,
                                     SubscribeType subscribeType,
                                     Throwable error) {
        profileFragment.reportFeedError(subscribeType, error);
    }

    private void beginLoadMore() {
        if (feed != null && adapter != null) {
            feed.removeErrorViews();
            feed.addBottomProgress();
            adapter.notifyDataSetChanged();
        }
    }

    private void endLoading() {
        if (feed != null && adapter != null) {
            feed.removeProgressBars();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any page shorter than 20 stops paging, including an empty first page. A full page of exactly
     * 20 leaves paging on, so the next request may return 0 items and end it then.
     */
    private void appendFeed(SubscribeType subscribeType, Feed response) {
        if (response.size() < 20) {
            endReached = true;
        }
        switch (subscribeType) {
            case NORMAL:
                // An empty first page shows the empty state and adds no scroll listener, so paging
                // never starts.
                if (response.size() == 0) {
                    showEmptyState(feed);
                    return;
                }
                feed.append(response);
                adapter.notifyDataSetChanged();
                addScrollListener();
                break;
            case ADD_PAGE:
                // The page count advances only on success. A failed page keeps the old count and
                // is requested again on the next scroll.
                feed.setCurrentPage(feed.getCurrentPage() + 1);
                feed.append(response);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void reportFeedError(SubscribeType subscribeType, Throwable error) {
        Logger.error(error, "error getting profile posts for profileFragmentType: " + profileType);
        // Only a failed first load shows a retry view. A failed later page is only logged.
        switch (subscribeType) {
            case NORMAL:
                // The retry action goes through reloadFeed, which asks for page 0 again.
                feed.addErrorView(RetryFeedAction.create(this));
                adapter.notifyDataSetChanged();
                break;
            case ADD_PAGE:
                break;
        }
    }

    public static void reloadFeed(ProfileFragment self) {
        self.loadFeedPage(SubscribeType.NORMAL, 0);
    }

    private void showEmptyState(Feed feed) {
        int titleRes;
        int descriptionRes;
        switch (profileType) {
            case POSTS:
                titleRes = 2131624236;
                descriptionRes = 2131624237;
                break;
            case SUBMISSIONS:
                titleRes = 2131624238;
                descriptionRes = 2131624239;
                break;
            case UPVOTES:
                titleRes = 2131624240;
                descriptionRes = 2131624241;
                break;
            default:
                throw new IllegalStateException("Unknown profileFragmentType: " + profileType);
        }
        feed.addEmptyState(titleRes, descriptionRes);
    }

    private void setupAdapter() {
        feed = new Feed(new ArrayList<>());
        adapter = new FeedAdapter(this, feed, voteService, feedItems, this, null);
        recycler.a(new FeedItemDecoration(adapter, feedItems, 5));
        recycler.setRecyclerListener(RecyclerRecycleListener.create());
        recycler.setAdapter(adapter);
        impressionTracker = new ImpressionTracker(adapter, recycler);
    }

    /**
     * Holders of other types are ignored.
     */
    public static void releaseViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof RecyclableViewHolder) {
            ((RecyclableViewHolder) holder).recycle();
        }
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        if (impressionTracker != null) {
            impressionTracker.onActivityResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case 9999:
                //when returning from login state, perform queued action
                if (resultCode == Activity.RESULT_OK) {
                    // Shown for any successful return, even when there is no queued action to
                    // replay.
                    ToastHelper.show(m(), a(2131624180), -1);

                    PostLoginAction action = data.getParcelableExtra("welcomeActivityLoginActionExtra");
                    if (action == null) {
                        return;
                    }

                    // Only actions 0 and 1 are replayed. Action 0 adds 1 to the score and sends
                    // click type 0. Action 1 subtracts 1 and sends click type 1. Other actions are
                    // ignored.
                    switch (action.name()) {
                        case 0:
                        case 1:
                            if (feed == null) {
                                return;
                            }

                            int id = action.id();
                            //if id exists in votes, that means a user already voted on it, so we ignore action
                            if (!voteService.getVotes(0).containsKey(id) && feed.containsId(id)) {
                                int newScore = action.name() == 0 ? 1 : -1;
                                Post post = feed.getById(id);
                                this.onVoteClicked(action.name() == 0 ? 0 : 1, post
                                        .withScore(post.score() + newScore));
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onPostClicked(Post post, boolean singlePost) {
        analytics.trackPostOpened(singlePost);
        // A list submission opens its parent list rather than itself.
        Intent intent = PostActivity.createIntent(k(), "list_submission".equals(post.getItemType()) ? post
                .openListParent() : post);
        // A null intent means nothing is opened.
        if (intent != null) {
            a(intent);
        }
    }

    @Override
    public void onShareClicked(SharableUrls sharableUrls) {
        analytics.trackShare();
        ShareHelper.share(sharableUrls, k());
    }

    @Override
    public void onCommentsClicked(int postId) {
        analytics.trackCommentsOpened();
        CommentsActivity.start(m(), null, postId, 0);
    }

    @Override
    public void onVoteClicked(int appfriendlyClickType, Post post) {
        analytics.trackVote();

        // The feed shows the new score before the request is sent. Neither vote callback changes
        // the feed afterward.
        feed.updatePost(post);
        adapter.notifyDataSetChanged();

        // Each vote replaces the stored subscription, so B() releases only the latest one.
        voteSubscription = voteService.vote(0, post.id(), appfriendlyClickType)
                .subscribeOn(IoScheduler.get())
                .observeOn(flz.a())
                .subscribe(VoteSuccessAction.create(this, appfriendlyClickType),
                        VoteFailureAction.create(this, appfriendlyClickType));
    }

    public static void onVoteSuccess(ProfileFragment self, int appfriendlyClickType, Void response) {
        Logger.debug("vote success: " + appfriendlyClickType + " " + self.voteService.getVotes(0));
    }

    public static void onVoteFailure(ProfileFragment self, int appfriendlyClickType, Throwable error) {
        Logger.error(error, "vote fail: " + appfriendlyClickType + " " + self.voteService.getVotes(0));
    }

    @Override
    public void onLoginRequired(PostLoginAction action) {
        WelcomeActivity.startWithLoginAction(this, action);
    }

    @Override
    public void onItemAction(int value) {
        analytics.trackAction(false, value);
    }

    @Override
    public void onVideoClicked(int position, long videoPosition) {
        // position must point to a Post, or this cast throws.
        Post post = (Post) feed.get(position);

        if (impressionTracker != null) {
            impressionTracker.onVideoOpened();
        }
        VideoActivity.start(this, post.getVideoUrl(), videoPosition);
    }

    private void addScrollListener() {
        if (recycler != null) {
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisibleItem = layoutManager.I();
                    int visibleThreshold = layoutManager.q();
                    // No new page is requested while a feed load is still active, so scrolling
                    // cannot start duplicate requests.
                    if (endReached || SubscriptionChecker.isActive(feedSubscription)) {
                        return;
                    }
                    // The next page loads only when I() is at most q() plus 3.
                    if (firstVisibleItem > visibleThreshold + 3) {
                        return;
                    }

                    int pageToLoad = feed.getCurrentPage() + 1;
                    ProfileFragment.this.loadFeedPage(SubscribeType.ADD_PAGE, pageToLoad);
                }
            });
        }
    }

    /**
     * Static entry point for the feed callbacks. It removes any error views and adds a bottom
     * progress row.
     */
    public static void showLoading(ProfileFragment fragment) {
        fragment.beginLoadMore();
    }

    /**
     * Removes all progress rows. It does nothing once the adapter has been cleared.
     */
    public static void hideLoading(ProfileFragment fragment) {
        fragment.endLoading();
    }
}
