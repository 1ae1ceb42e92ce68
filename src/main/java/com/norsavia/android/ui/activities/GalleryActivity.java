/*
 * Shows a post's submissions one per page in a ViewPager, starting at a given position and
 * restoring post, position and type across recreation. When the post's list is open and paging
 * nears the end of what is loaded, it requests the next page from the API at an offset equal to
 * the loaded count, merges the result into the post and refreshes the adapter. A second page
 * listener reports swipe direction to analytics, and the pending request is cancelled in
 * onDestroy.
 */
package com.norsavia.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.ab.AbDoubledPostPagination;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.ui.adapters.GalleryAdapter;
import com.norsavia.android.ui.widget.GalleryViewPager;
import com.norsavia.android.utils.EncryptedPreferences;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.Subscriptions;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Displays submission in page format instead of a scroll-through list.
 */
@AndroidEntryPoint
public class GalleryActivity extends Hilt_GalleryActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra keys, plus separate saved-state keys for the post, position and PostType.
     */
    private static final String KEY_POST = "galleryActivityPostExtra";
    private static final String KEY_POST_SAVED = "galleryActivityPostSavedState";
    private static final String KEY_POSITION = "galleryActivityPositionExtra";
    private static final String KEY_TYPE = "galleryActivityTypeExtra";
    private static final String KEY_SAVED_TYPE = "galleryActivityTypeSavedState";
    private static final String KEY_POSITION_SAVED = "galleryActivityPositionSavedState";

    @Inject public Api api;
    @Inject public Gson gson;
    @Inject public RootTracker tracker;
    @Inject public RemoteConfigHandler remoteConfigHandler;
    @Inject public EncryptedPreferences appPrefs;

    @BindView(R.id.activity_gallery_view_pager)GalleryViewPager pager;
    @BindView(R.id.activity_gallery_toolbar) Toolbar toolbar;

    private Subscription subscription;
    private PostType postType;
    private Post post;
    /**
     * position is the starting page; lastPosition is the last selected page, used to tell forward
     * swipes from backward ones.
     */
    private int position;
    private int lastPosition;

    private Unbinder unbinder;
    private GalleryAdapter adapter;

    public static void startActivity(Context c, Post post, int position) {
        Intent intent = new Intent(c, GalleryActivity.class);
        intent.putExtra(KEY_POST, post);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_TYPE, PostType.PAGED);
        c.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent; position comes from whichever source supplied the
        // post.
        if (savedInstanceState != null) {
            post = savedInstanceState.getParcelable(KEY_POST_SAVED);
            position = savedInstanceState.getInt(KEY_POSITION_SAVED);
            postType = (PostType) savedInstanceState.getSerializable(KEY_SAVED_TYPE);
        }

        if (post == null) {
            post = getIntent().getParcelableExtra(KEY_POST);
            position = getIntent().getIntExtra(KEY_POSITION, 0);
        }
        if (post == null) {
            throw new RuntimeException("post must not be null when creating Gallery.");
        }

        // The type likewise comes from saved state first, then from the intent.
        if (postType == null)
            postType = (PostType) getIntent().getSerializableExtra(KEY_TYPE);
        if (postType == null) {
            throw new RuntimeException("post must have type when creating Gallery.");
        }

        setContentView(R.layout.activity_gallery);

        unbinder = ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        adapter = new GalleryAdapter(post, getSupportFragmentManager(), postType);
        pager.setAdapter(adapter);

        lastPosition = position;
        // Set before the paging listener is added, so this jump fires no onPageSelected.
        pager.setCurrentItem(position);

        if (post.getOpenList()) {
            pager.addOnPageChangeListener(this);

            if (postType == PostType.PAGED && post.getSubmissions() != null) {
                // Starting on the last loaded item triggers loading directly, since no page change
                // will arrive to do it. Example: 20 loaded and position 19.
                if (position == post.getSubmissions().size() - 1) {
                    onPageSelected(position);
                }
            }
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // True when moving to a higher index, that is, swiping forward.
                tracker.trackGallerySwipe(lastPosition < position);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
    }

    public static void onNavigationClick(GalleryActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_POST_SAVED, post);
        // Stores the page showing now, not the starting position.
        outState.putInt(KEY_POSITION_SAVED, pager.getCurrentItem());
        outState.putSerializable(KEY_SAVED_TYPE, postType);
    }

    @Override
    public void onPageSelected(int i) {
        int size = 0;
        if (post.getSubmissions() != null) {
            size = post.getSubmissions().size();
        }
        // Loads when fewer than submissionCount are loaded and the page is within the last three.
        // Example: 20 loaded of 50, page 17 gives 17 >= 17 and loads from offset 20, while page 16
        // does not. Nothing loads once the size reaches the count.
        if (size < post.getSubmissionCount() && i >= size - 3) {
            // Skips when Subscriptions.isSubscribed reports the current request as active.
            if (Subscriptions.isSubscribed(subscription)) {
                return;
            }
            loadSubmissions(size);
        }
    }

    private int getPageSize() {
        // 10 per page when the AbDoubledPostPagination check on the remote config is enabled,
        // otherwise 20.
        return AbDoubledPostPagination.isEnabled(remoteConfigHandler) ? 10 : 20;
    }

    private void loadSubmissions(int offset) {
        subscription = api.submissions(post.getId(), getPageSize(), offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSubmissionsLoaded(this, response),
                        GalleryActivity::onLoadMoreError);
    }

    public static void onSubmissionsLoaded(GalleryActivity activity, FeedResponse response) {
        // The post returned by addSubmissions replaces the field; response data is filtered
        // against the stored blocked-users list.
        activity.post = activity.post.addSubmissions(response.getData(activity.appPrefs.getBlockedUsersList()));
        // The adapter gets the new post before it is told to redraw.
        if (activity.adapter != null) {
            activity.adapter.post = activity.post;
            activity.adapter.notifyDataSetChanged();
        }
    }

    public static void onLoadMoreError(Throwable e) {
        Timber.e(e, "Could not load more submissions in gallery.");
    }

    @Override
    public void onDestroy() {
        // Views are released before super.onDestroy; the pending load is cancelled afterwards.
        unbinder.unbind();
        super.onDestroy();
        Preconditions.runIfNotNull(subscription, Subscription::unsubscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("Gallery");
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    public enum PostType {
        SINGLE, PAGED
    }
}
