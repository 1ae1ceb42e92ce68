package com.norsavia.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norsavia.android.PandaApplication;
import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.ab.AbDoubledPostPagination;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.ui.widget.GalleryViewPager;

import javax.inject.Inject;

import unnamed.SubscriptionUtils;
import unnamed.SubscriptionChecker;
import unnamed.PreferencesStore;
import unnamed.FeedSubscription;
import unnamed.AndroidSchedulers;
import unnamed.IoScheduler;
import unnamed.Logger;
import unnamed.AnalyticsTracker;
import unnamed.FeedService;
import unnamed.AbTestProvider;
import unnamed.GalleryPagerAdapter;

/**
 * Displays submission in page format instead of a scroll-through list.
 */
public class GalleryActivity extends AppCompatActivity implements ViewPager.e {

    private static final String KEY_POST = "galleryActivityPostExtra";
    private static final String KEY_POST_SAVED = "galleryActivityPostSavedState";
    private static final String KEY_POSITION = "galleryActivityPositionExtra";
    private static final String KEY_TYPE = "galleryActivityTypeExtra";
    private static final String KEY_SAVED_TYPE = "galleryActivityTypeSavedState";
    private static final String KEY_POSITION_SAVED = "galleryActivityPositionSavedState";

    @Inject public FeedService submissionService;
    @Inject public PreferencesStore tracker;
    @Inject public AnalyticsTracker analyticsTracker;
    @Inject public AbTestProvider abTestProvider;

    @BindView(R.id.activity_gallery_view_pager)GalleryViewPager pager;
    @BindView(R.id.activity_gallery_toolbar) Toolbar toolbar;

    private FeedSubscription subscription;
    private PostType postType;
    private Post post;
    private int position;
    private int lastPosition;

    private Unbinder unbinder;
    private GalleryPagerAdapter adapter;

    /**
     * Always opens in PAGED mode.
     */
    public static void start(Context c, Post post, int position) {
        Intent intent = new Intent(c, GalleryActivity.class);
        intent.putExtra(KEY_POST, post);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_TYPE, PostType.PAGED);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PandaApplication.Companion.from(this).getComponent().inject(this);

        // Saved state wins over the intent. The intent fills in only what was not restored.
        if (savedInstanceState != null) {
            post = savedInstanceState.getParcelable(KEY_POST_SAVED);
            position = savedInstanceState.getInt(KEY_POSITION_SAVED);
            postType = (PostType) savedInstanceState.getSerializable(KEY_SAVED_TYPE);
        }

        if (post == null) {
            post = getIntent().getParcelableExtra(KEY_POST);
            position = getIntent().getIntExtra(KEY_POSITION, 0);
        }
        // Missing post or type throws instead of opening an empty gallery.
        if (post == null) {
            throw new RuntimeException("post must not be null when creating Gallery.");
        }

        if (postType == null)
            postType = (PostType) getIntent().getSerializableExtra(KEY_TYPE);
        if (postType == null) {
            throw new RuntimeException("post must have type when creating Gallery.");
        }

        setContentView(R.layout.activity_gallery);

        unbinder = ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        adapter = new GalleryPagerAdapter(post, g(), postType);
        pager.setAdapter(adapter);

        // lastPosition is seeded with the start page so the first swipe's direction is measured
        // from there.
        lastPosition = position;
        pager.setCurrentItem(position);

        if (post.openList()) {
            pager.a(this);

            // Opening on the last loaded submission runs the load check at once.
            if (postType == PostType.PAGED && post.submissions() != null) {
                if (position == post.submissions().size() - 1) {
                    b(position);
                }
            }
        }

        pager.a(new ViewPager.e() {
            @Override
            public void b(int i) {
                // True when moving to a higher index, i.e. a forward swipe.
                analyticsTracker.trackGallerySwipe(lastPosition < i);
                lastPosition = i;
            }

            @Override
            public void a(int i) {}

            @Override
            public void a(int i, float v, int i2) {}
        });
    }

    public static void onNavigationClick(GalleryActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * The post is saved with every submission loaded so far, so a restore skips refetching them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_POST_SAVED, post);
        outState.putInt(KEY_POSITION_SAVED, this.position);
        outState.putSerializable(KEY_SAVED_TYPE, postType);
    }

    /**
     * Loads more when fewer submissions are loaded than exist and i is within 3 of the end.
     * Example: 20 loaded of 50, so i of 17 or more loads from offset 20. Skipped while a load is
     * active.
     */
    @Override
    public void b(int i) {
        int size = 0;
        if (post.submissions() != null) {
            size = post.submissions().size();
        }
        if (size < post.submissionCount() && i >= size - 3) {
            if (SubscriptionChecker.isActive(subscription)) {
                return;
            }
            loadSubmissions(size);
        }
    }

    /**
     * The page is 10 items when the pagination test is enabled, otherwise 20.
     */
    private int getPageSize() {
        return AbDoubledPostPagination.isEnabled(abTestProvider) ? 10 : 20;
    }

    private void loadSubmissions(int i) {
        subscription = submissionService.getSubmissions(post.id(), getPageSize(), i)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSubmissionsLoaded(this, response),
                        GalleryActivity::onLoadMoreError);
    }

    /**
     * The post returned by addSubmissions replaces the stored one.
     */
    public static void onSubmissionsLoaded(GalleryActivity activity, FeedResponse response) {
        activity.post = activity.post.addSubmissions(response.getData());
        if (activity.adapter != null) {
            activity.adapter.c();
        }
    }

    public static void onLoadMoreError(Throwable e) {
        Logger.errorWithCause(e, "Could not load more submissions in gallery.");
    }

    /**
     * Unbinds views and cancels any pending load.
     */
    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
        SubscriptionUtils.runIfNotNull(subscription, FeedSubscription::unsubscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsTracker.trackScreen("Gallery");
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(int i, float v, int i2) {

    }

    public enum PostType {
        SINGLE, PAGED
    }
}
