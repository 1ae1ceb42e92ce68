/*
 * Shows a paged list of one user's posts, submissions or upvotes and handles the taps, shares,
 * votes and video clicks raised by its rows. newInstance stores the list type and user id,
 * onCreate reads them back, onCreateView sets up the RecyclerView, and onActivityCreated builds an
 * empty Feed with its adapter and requests page 0. Each page request runs on the IO scheduler and
 * turns the response into a Feed without blocked users. On the main thread it then adds and
 * removes a bottom progress row and appends the items, or shows an empty state or error row.
 * Scrolling near the bottom requests the next page, and onStop cancels requests and records
 * whether a page load was cut off so that onStart can repeat it.
 */
package com.norsavia.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.SharableUrls;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.VideoActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.adapters.FeedAdapter;
import com.norsavia.android.ui.adapters.FeedInteractionListener;
import com.norsavia.android.utils.EncryptedPreferences;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.ShareUtils;
import com.norsavia.android.utils.Subscriptions;
import com.norsavia.android.utils.Toaster;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import im.ene.toro.media.PlaybackInfo;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class ProfileFragment extends Hilt_ProfileFragment implements FeedInteractionListener {

    /**
     * NORMAL marks a first-page load, which may show the empty state or a retry row; ADD_PAGE
     * marks a following page, which advances the feed's page counter and only logs errors.
     */
    public enum SubscribeType {
        NORMAL, ADD_PAGE
    }

    public enum ProfileFragmentType {
        POSTS, SUBMISSIONS, UPVOTES;

        /**
         * Kept once because values() returns a new array on every call.
         */
        public static final ProfileFragmentType[] VALUES = values();
    }

    @BindView(R.id.main_list)
    RecyclerView recycler;

    @Inject
    public Api api;
    @Inject
    public UserSession session;
    @Inject
    public VoteService voteService;
    @Inject
    public RootTracker tracker;
    @Inject
    public AbAdsManager adManager;
    @Inject
    public EncryptedPreferences appPrefs;
    private FeedAdapter adapter;
    private ProfileFragmentType profileType;
    private int userId;
    /**
     * Shared with the adapter: every change made here must be followed by notifyDataSetChanged for
     * the list to show it.
     */
    private Feed feed;
    private Subscription feedSubscription;
    private Subscription voteSubscription;
    private LinearLayoutManager layoutManager;
    /**
     * Set once a page returns fewer than 20 items and checked by the scroll listener to stop
     * requesting pages.
     */
    private boolean endReached;
    /**
     * These three remember the last request so onStart can repeat it with the same type and page
     * after onStop cancelled it.
     */
    private SubscribeType feedLoadType;
    private int feedLoadPage;
    private boolean feedLoadInterrupted;

    public ProfileFragment() {
    }

    /**
     * The bundle keys must match the ones read back in onCreate. A null type makes that read
     * throw.
     */
    public static ProfileFragment newInstance(ProfileFragmentType type, int userId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("profileTypeKey", type);
        bundle.putInt("userIdKey", userId);

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        profileType = (ProfileFragmentType) getArguments().getSerializable("profileTypeKey");
        userId = getArguments().getInt("userIdKey");
        // An enum read back from the arguments is null only if newInstance was given null, so the
        // fragment fails here instead of later in loadFeedPage's switch.
        if (profileType == null) {
            throw new IllegalStateException("profileFragmentType must not be null when creating ProfileFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(getContext(), MaterialDividerItemDecoration.VERTICAL);
        divider.setDividerColorResource(getContext(), R.color.feed_divider);
        divider.setDividerThicknessResource(getContext(), R.dimen.feed_divider_height);
        // Leaves no divider below the last row.
        divider.setLastItemDecorated(false);
        recycler.addItemDecoration(divider);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every row when the fragment becomes visible again.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A cancelled request never reaches doOnTerminate, so its progress row is still in the
        // feed; endLoading removes it before the same page is requested again.
        if (feedLoadInterrupted && adapter != null) {
            endLoading();
            loadFeedPage(feedLoadType, feedLoadPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The feed outlives the view; beginLoadMore and endLoading check adapter for null so late
        // callbacks do nothing here.
        adapter = null;
        recycler = null;
    }

    @Override
    public void onStop() {
        // Read before the unsubscribe below, which would end the subscription and make this always
        // false.
        feedLoadInterrupted = Subscriptions.isSubscribed(feedSubscription);
        Preconditions.runIfNotNull(feedSubscription, Subscription::unsubscribe);
        Preconditions.runIfNotNull(voteSubscription, Subscription::unsubscribe);
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
        // Runs after setupAdapter because the load callbacks write into the feed and adapter it
        // creates.
        loadFeedPage(SubscribeType.NORMAL, 0);
    }

    private void loadFeedPage(final SubscribeType subscribeType, final int page) {
        final Observable<FeedResponse> call;
        switch (profileType) {
            case POSTS:
                // Pages hold 20 items at offset page * 20, so page 2 starts at item 40;
                // appendFeed's end check uses the same 20.
                call = api.userPosts(20, page * 20, userId, true);
                break;
            case SUBMISSIONS:
                call = api.userSubmissions(20, page * 20, userId);
                break;
            case UPVOTES:
                call = api.userVotes(20, page * 20, userId, true);
                break;
            default:
                throw new IllegalStateException("Unknown profileFragmentType: " + profileType);
        }

        feedLoadType = subscribeType;
        feedLoadPage = page;
        feedLoadInterrupted = false;
        // Because observeOn comes first, the Feed conversion and both loading hooks run on the
        // main thread where they touch the adapter. doOnSubscribe adds the progress row and
        // doOnTerminate removes it after either success or error.
        feedSubscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> Feed.Companion.feedFromResponse(response, appPrefs.getBlockedUsersList()))
                .doOnSubscribe(() -> showLoading(this))
                .doOnTerminate(() -> hideLoading(this))
                .subscribe(newItems -> onFeedSuccess(this, subscribeType, newItems),
                        error -> onFeedFailure(this, subscribeType, error));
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

    /**
     * Drops any earlier error row before adding the bottom progress row.
     */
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

    private void appendFeed(SubscribeType subscribeType, Feed response) {
        // A short page means the server has no more; for example 13 items sets endReached, while
        // exactly 20 leaves paging on.
        if (response.size() < 20) {
            endReached = true;
        }
        switch (subscribeType) {
            case NORMAL:
                // An empty first page shows the empty state and adds no scroll listener, so no
                // further page is requested.
                if (response.size() == 0) {
                    showEmptyState(feed);
                    return;
                }
                feed.append(response);
                adapter.notifyDataSetChanged();
                // Paging starts only once a first page with items has arrived.
                addScrollListener();
                break;
            case ADD_PAGE:
                // Counts up only on success; with the counter at 0, loading page 1 sets it to 1,
                // so the next scroll asks for page 2.
                feed.setCurrentPage(feed.getCurrentPage() + 1);
                feed.append(response);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void reportFeedError(SubscribeType subscribeType, Throwable error) {
        Timber.e(error, "error getting profile posts for profileFragmentType: " + profileType);
        switch (subscribeType) {
            case NORMAL:
                // The error row's retry action requests page 0 again as a first-page load.
                feed.addErrorView(() -> reloadFeed(this));
                adapter.notifyDataSetChanged();
                break;
            // A failed next page is only logged; the counter is unchanged, so later scrolling asks
            // for the same page again.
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
                titleRes = R.string.profile_posts_empty_title;
                descriptionRes = R.string.profile_posts_empty_details;
                break;
            case SUBMISSIONS:
                titleRes = R.string.profile_submissions_empty_title;
                descriptionRes = R.string.profile_submissions_empty_details;
                break;
            case UPVOTES:
                titleRes = R.string.profile_upvotes_empty_title;
                descriptionRes = R.string.profile_upvotes_empty_details;
                break;
            default:
                throw new IllegalStateException("Unknown profileFragmentType: " + profileType);
        }
        feed.addEmptyState(titleRes, descriptionRes);
    }

    private void setupAdapter() {
        // Starts empty; appendFeed fills it page by page.
        feed = new Feed(new ArrayList<>());
        adapter = new FeedAdapter(this, feed, session, voteService, new ViewPreloadSizeProvider<>(), this, adManager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A successful return from the login flow for this request code may carry one queued
            // vote to replay.
            case 9999:
                //when returning from login state, perform queued action
                if (resultCode == Activity.RESULT_OK) {
                    Toaster.showMessage(getActivity(), getString(R.string.login_success), -1);

                    PostLoginAction action = data.getParcelableExtra("welcomeActivityLoginActionExtra");
                    if (action == null) {
                        return;
                    }

                    switch (action.getName()) {
                        case UPVOTE:
                        case DOWNVOTE:
                            if (feed == null) {
                                return;
                            }

                            int id = action.getId();
                            //if id exists in votes, that means a user already voted on it, so we ignore action
                            if (!voteService.getVotes(0).containsKey(id) && feed.containsId(id)) {
                                // Changes the local score by one, for example 10 becomes 11 for an
                                // upvote; request type 0 is sent for an upvote and 1 for a
                                // downvote.
                                int newScore = action.getName() == PostLoginActionName.UPVOTE ? 1 : -1;
                                Post post = feed.getById(id);
                                this.onVoteClick(action.getName() == PostLoginActionName.UPVOTE ? 0 : 1, post
                                        .withScore(post.getScore() + newScore));
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onFeedItemClick(Post post, boolean isImageClick) {
        tracker.trackFeedPageItemClick(isImageClick);
        // Submission rows open their parent list rather than the row's own post.
        Intent intent = PostActivity.getActivityIntent(getContext(), post.getItemType() == FeedItem.FeedType.SUBMISSION ? post
                .getOpenListParent() : post);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onShareButtonClicked(SharableUrls sharableUrls) {
        tracker.trackFeedPageShareClick();
        ShareUtils.sharePost(sharableUrls.getUrl(), getContext());
    }

    @Override
    public void onCommentsClick(int postId) {
        tracker.trackFeedPageCommentsClick();
        CommentsActivity.startActivity(getActivity(), null, postId, 0);
    }

    @Override
    public void onVoteClick(int requestType, Post post) {
        tracker.trackVoteClick();

        // The row shows the new score before the request completes; a failed request is only
        // logged and the score stays as set.
        feed.updatePost(post);
        adapter.notifyDataSetChanged();

        // Each vote replaces the stored subscription, so onStop releases only the latest one.
        voteSubscription = voteService.getVoteRequest(0, post.getId(), requestType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onVoteSuccess(this, requestType, response),
                        error -> onVoteFailure(this, requestType, error));
    }

    public static void onVoteSuccess(ProfileFragment self, int requestType, Void response) {
        Timber.d("vote success: " + requestType + " " + self.voteService.getVotes(0));
    }

    public static void onVoteFailure(ProfileFragment self, int requestType, Throwable error) {
        Timber.e(error, "vote fail: " + requestType + " " + self.voteService.getVotes(0));
    }

    @Override
    public void onLoginActionCalled(PostLoginAction action) {
        WelcomeActivity.startFromFragmentWithLoginAction(this, action);
    }

    @Override
    public void onVideoActionNotice(int postId) {
        tracker.trackVideoView(false, postId);
    }

    @Override
    public void onVideoItemClick(int position, PlaybackInfo playbackInfo) {
        // Casts the item at this position to Post.
        Post post = (Post) feed.get(position);

        VideoActivity.startActivity(this, post.getVideoUrl(), playbackInfo, position);
    }

    private void addScrollListener() {
        if (recycler != null) {
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // With 40 items the next page loads once the last visible position reaches 37,
                    // since 40 > 37 + 3 is false; at 36 it waits.
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // No request while a page is still loading or after the last page has been
                    // seen.
                    if (endReached || Subscriptions.isSubscribed(feedSubscription)) {
                        return;
                    }
                    // The next page loads only when the item count is at most the last visible position plus 3.
                    if (totalItemCount > lastVisiblePosition + 3) {
                        return;
                    }

                    int pageToLoad = feed.getCurrentPage() + 1;
                    ProfileFragment.this.loadFeedPage(SubscribeType.ADD_PAGE, pageToLoad);
                }
            });
        }
    }

    /**
     * Static entry points passed the fragment explicitly, used by the Rx hooks in loadFeedPage.
     */
    public static void showLoading(ProfileFragment fragment) {
        fragment.beginLoadMore();
    }

    public static void hideLoading(ProfileFragment fragment) {
        fragment.endLoading();
    }
}
