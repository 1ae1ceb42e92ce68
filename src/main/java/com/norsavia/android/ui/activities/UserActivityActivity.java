/*
 * Shows the signed-in user's notifications in a paged list with pages of 20. It has three load
 * modes: NORMAL is the first or retried load with a full-screen spinner, ADD_PAGE comes from
 * scrolling near the end, and REFRESH comes from a swipe. loadPage runs the API call on the IO
 * scheduler and delivers results on the main thread. Its start and end hooks drive the loading
 * indicator for the given mode, and a success goes to showNotifications, which also sends a
 * mark-seen request. The fields page, lastPage and loadSubscription are shared between the load
 * callbacks and the scroll listener, so at most one tracked load runs at a time.
 */
package com.norsavia.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.data.models.Notification;
import com.norsavia.android.data.models.request.EmptyRequest;
import com.norsavia.android.data.models.response.NotificationsResponse;
import com.norsavia.android.ui.adapters.ActivityAdapter;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;
import com.norsavia.android.utils.Lists;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.Subscriptions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class UserActivityActivity extends Hilt_UserActivityActivity {

    /**
     * Launches this screen from another activity with no extras.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, UserActivityActivity.class));
    }

    @Inject
    public NotificationsApi notificationsApi;

    @Inject
    public RootTracker tracker;

    @BindView(R.id.activity_toolbar)
    Toolbar toolbar;

    @BindView(R.id.empty)
    EmptyView empty;

    @BindView(R.id.activity_error)
    ErrorView error;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.list)
    RecyclerView list;

    private LinearLayoutManager layoutManager;
    private ActivityAdapter adapter;
    private Subscription loadSubscription;
    /**
     * Index of the last page shown. It starts at 0, goes up only after an ADD_PAGE load succeeds,
     * and is reset to 0 by a REFRESH.
     */
    private int page = 0;
    /**
     * Set to true once a response holds fewer than 20 items. The scroll listener stops asking for
     * pages while it stays true.
     */
    private boolean lastPage = false;
    private Subscription markSeenSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_activity);
        // Binding must come after setContentView so the ids resolve, and before setupToolbar and
        // the refresh listener, which use the bound fields.
        ButterKnife.bind(this);

        setupToolbar();
        // The first load uses NORMAL, so the whole screen shows the progress bar until the
        // response arrives.
        loadPage(0, SubscribeType.NORMAL);
        // A swipe reloads page 0 in REFRESH mode, replacing the adapter's items instead of
        // rebuilding the list.
        swipeRefresh.setOnRefreshListener(() -> refresh(this));
    }

    private void setupToolbar() {
        // The navigation icon is fixed in its arrow state, and tapping it behaves like the back
        // button.
        MaterialMenuDrawable navIcon = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        navIcon.setIconState(MaterialMenuDrawable.IconState.ARROW);
        toolbar.setNavigationIcon(navIcon);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        toolbar.setTitle(R.string.user_activity_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending subscriptions are cancelled so that their callbacks do not touch views after the
        // activity is destroyed.
        Preconditions.runIfNotNull(loadSubscription, Subscription::unsubscribe);
        Preconditions.runIfNotNull(markSeenSubscription, Subscription::unsubscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("Activity");
    }

    private void loadPage(int pageNumber, SubscribeType subscribeType) {
        // Any earlier load subscription is unsubscribed before being replaced, so only one load is
        // tracked at a time.
        Preconditions.runIfNotNull(loadSubscription, Subscription::unsubscribe);
        // The first argument is the same page size of 20 that showNotifications checks against.
        // The second is the start offset, so page 2 requests with offset 40. In RxJava 1,
        // doOnTerminate runs on both completion and error, and before the error callback, so
        // hideLoading always comes before showError.
        loadSubscription = notificationsApi.notifications(20, pageNumber * 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> onLoadStart(this, subscribeType))
                .doOnTerminate(() -> onLoadEnd(this, subscribeType))
                .subscribe(response -> onLoadSuccess(this, subscribeType, response),
                        throwable -> onLoadError(this, subscribeType, throwable));
    }

    private void showNotifications(SubscribeType subscribeType, List<Notification> notifications) {
        // Each successful load, of any mode, sends one mark-seen request before the items are
        // shown.
        markSeen();

        // A full page of 20 leaves lastPage false. A page of 13, or an empty one, sets it true and
        // ends pagination.
        lastPage = notifications.size() < 20;

        switch (subscribeType) {
            case NORMAL:
                // The empty state only happens in NORMAL mode. An empty ADD_PAGE or REFRESH result
                // just adds nothing to the adapter.
                if (Lists.isEmpty(notifications)) {
                    empty.setTitle(R.string.user_activity_empty_title);
                    empty.setDetails(R.string.user_activity_empty_details);
                    empty.setVisibility(View.VISIBLE);
                } else {
                    // A NORMAL success builds a new layout manager and adapter, which the scroll
                    // listener and the other modes then use.
                    setupList(notifications);
                    swipeRefresh.setVisibility(View.VISIBLE);
                }

                // The pagination listener is only installed when the first page was full, since
                // otherwise there is nothing more to fetch.
                if (!lastPage) {
                    addPaginationListener();
                }
                break;
            case ADD_PAGE:
                // page advances only on success, so a failed ADD_PAGE load leaves page unchanged
                // and the next scroll asks for the same page again.
                page++;
                adapter.addNotifications(notifications);
                break;
            case REFRESH:
                // A refresh fetched page 0, so the counter returns to 0 and the adapter's items
                // are replaced with the new result.
                page = 0;
                adapter.clear();
                adapter.addNotifications(notifications);
                break;
        }
    }

    private void markSeen() {
        // The response is ignored and a failure is only logged, so mark-seen never changes what
        // the screen shows.
        markSeenSubscription = notificationsApi.notifications(new EmptyRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserActivityActivity::ignore,
                        UserActivityActivity::onMarkSeenError);
    }

    public static void ignore(Void ignored) {
        //do nothing
    }

    public static void onMarkSeenError(Throwable throwable) {
        Timber.e(throwable, "Fail to send isSeen event");
    }

    private void setupList(List<Notification> notifications) {
        layoutManager = new LinearLayoutManager(this);
        adapter = new ActivityAdapter(this, notifications, tracker);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    /**
     * Used as the error view's retry action. It restarts from page 0 in NORMAL mode, with the
     * full-screen progress bar.
     */
    public static void reload(UserActivityActivity activity) {
        activity.loadPage(0, SubscribeType.NORMAL);
    }

    public static void refresh(UserActivityActivity activity) {
        activity.loadPage(0, SubscribeType.REFRESH);
    }

    /**
     * These static helpers take the activity explicitly and are called from the Rx and listener
     * lambdas in loadPage and onCreate.
     */
    public static void onLoadStart(UserActivityActivity activity, SubscribeType subscribeType) {
        activity.showLoading(subscribeType);
    }

    public static void onLoadEnd(UserActivityActivity activity, SubscribeType subscribeType) {
        activity.hideLoading(subscribeType);
    }

    public static void onLoadSuccess(UserActivityActivity activity, SubscribeType subscribeType, NotificationsResponse notificationsResponse) {
        activity.showNotifications(subscribeType, notificationsResponse.getNotifications());
    }

    public static void onLoadError(UserActivityActivity activity, SubscribeType subscribeType, Throwable throwable) {
        activity.showError(subscribeType);
    }

    /**
     * NORMAL hides the error, empty and list views and shows the spinner. ADD_PAGE appends a
     * progress row only if a list adapter already exists. REFRESH disables the swipe layout so
     * another refresh cannot start mid-load.
     */
    private void showLoading(SubscribeType subscribeType) {
        switch (subscribeType) {
            case NORMAL:
                error.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                break;
            case ADD_PAGE:
                if (adapter != null) {
                    adapter.addProgress();
                }
                break;
            case REFRESH:
                swipeRefresh.setEnabled(false);
                break;
        }
    }

    /**
     * Each mode undoes what showLoading did for it. For REFRESH, this also stops the swipe spinner
     * and turns swiping back on.
     */
    private void hideLoading(SubscribeType subscribeType) {
        switch (subscribeType) {
            case NORMAL:
                progress.setVisibility(View.GONE);
                break;
            case ADD_PAGE:
                adapter.removeProgress();
                break;
            case REFRESH:
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setEnabled(true);
                break;
        }
    }

    /**
     * Only a NORMAL failure shows the error view, with retry wired to reload. ADD_PAGE and REFRESH
     * failures are silent, and their indicators were already cleared by hideLoading.
     */
    private void showError(SubscribeType subscribeType) {
        switch (subscribeType) {
            case NORMAL:
                swipeRefresh.setVisibility(View.GONE);
                error.setRetryAction(() -> reload(this));
                error.setVisibility(View.VISIBLE);
                break;
            case ADD_PAGE:
                //ignore
                break;
            case REFRESH:
                //ignore
                break;
        }
    }

    private void addPaginationListener() {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // No new page is requested after the last page, or while the current load
                // subscription is still reported as subscribed. This stops each scroll event from
                // starting a duplicate request.
                boolean shouldLoadNext = !lastPage && !Subscriptions.isSubscribed(loadSubscription);
                if (shouldLoadNext) {
                    // load the next page once the list is scrolled within a few items of its end
                    int bufferVisibleItems = 3;
                    // With 40 items and the last visible position at 37, 40 <= 40, so the next
                    // page loads. At position 36 the sum is 39 and nothing happens.
                    if (totalItemCount <= (lastVisiblePosition + bufferVisibleItems)) {
                        int nextPage = UserActivityActivity.this.page + 1;
                        loadPage(nextPage, SubscribeType.ADD_PAGE);
                    }
                }
            }
        });
    }

    /**
     * Selects how loading, success and error are shown for a single loadPage call.
     */
    public enum SubscribeType {
        NORMAL,
        ADD_PAGE,
        REFRESH
    }

    /**
     * The view argument is not used. Navigation simply performs the back action.
     */
    public static void onNavigationClick(UserActivityActivity activity, View unusedView) {
        activity.onBackPressed();
    }

}
