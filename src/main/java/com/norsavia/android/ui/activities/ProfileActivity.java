/*
 * Profile screen for either the signed-in user or another user passed in the intent. onCreate
 * checks the launch type and binds the header from the User. It then waits until the header is
 * measured before computing the toolbar fade range and creating the tabbed pager. Statistics come
 * from the User when present, otherwise from a server request made in onResume. Scrolling the app
 * bar fades in the toolbar colour, and the own-profile variant gains an edit menu and one more
 * tab.
 */
package com.norsavia.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.balysv.materialmenu.MaterialMenuDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.response.UserResponse;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.ui.fragments.ProfileFragment;
import com.norsavia.android.ui.widget.TextView;
import com.norsavia.android.utils.CircleTransform;
import com.norsavia.android.utils.EncryptedPreferences;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.ScreenHelper;
import com.norsavia.android.utils.Strings;
import com.norsavia.android.utils.Views;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class ProfileActivity extends Hilt_ProfileActivity {

    private static final String USER_EXTRA = "profileActivityUserExtra";
    private static final String TYPE_EXTRA = "profileActivityTypeExtra";

    /**
     * Own profile: no user travels in the intent, because onCreate reads it from the session.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra(TYPE_EXTRA, ProfileActivityType.MY_PROFILE);
        activity.startActivity(intent);
    }

    /**
     * Another user's profile; the User travels in the intent as a parcelable.
     */
    public static void startActivity(Activity activity, User user) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra(TYPE_EXTRA, ProfileActivityType.OTHER_PERSON);
        intent.putExtra(USER_EXTRA, user);
        activity.startActivity(intent);
    }

    @Inject
    public UserSession session;
    @Inject public Api api;
    @Inject public RootTracker tracker;
    @Inject public EncryptedPreferences appPrefs;

    @BindView(R.id.profile_toolbar) Toolbar toolbar;
    @BindView(R.id.profile_holder_background) View holderBackground;
    @BindView(R.id.profile_holder) View holder;
    @BindView(R.id.profile_image) ImageView image;
    @BindView(R.id.profile_name) TextView name;
    @BindView(R.id.profile_subtitle) TextView subtitle;
    @BindView(R.id.profile_indicator) TabLayout indicator;
    @BindView(R.id.profile_pager) ViewPager pager;

    @BindView(R.id.profile_view_value) TextView viewCount;
    @BindView(R.id.profile_upvote_value) TextView totalUpvotes;
    @BindView(R.id.profile_posts_value) TextView totalPosts;
    @BindView(R.id.profile_popular_value) TextView popularPosts;

    @BindView(R.id.profile_about) TextView about;

    @BindView(R.id.profile_url) ImageView website;
    @BindView(R.id.profile_facebook) ImageView facebook;
    @BindView(R.id.profile_pinterest) ImageView pinterest;
    @BindView(R.id.profile_twitter) ImageView twitter;

    @BindView(R.id.profile_header) AppBarLayout header;

    /**
     * User on screen; it is replaced when a server fetch returns.
     */
    private User user;
    private ProfileActivityType type;
    /**
     * Pixels of app bar scroll over which the toolbar fades to opaque; it is zero until
     * initHeaderHeight runs.
     */
    private int headerScrollRange;

    private ProfilePagerAdapter pagerAdapter;
    private Subscription userSubscription;

    public enum ProfileActivityType {
        MY_PROFILE, OTHER_PERSON
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        // Launching without the type extra fails at once.
        type = (ProfileActivityType) getIntent().getSerializableExtra(TYPE_EXTRA);
        if (type == null) {
            throw new IllegalStateException("Can't create ProfileActivity with null ProfileActivityType");
        }

        switch (type) {
            case MY_PROFILE:
                // Opening one's own profile without a signed-in session throws instead of showing
                // an empty screen.
                if (!session.isLoggedIn()) {
                    throw new IllegalStateException("Can't access my profile when not logged in");
                }
                user = session.getUser();
                break;

            case OTHER_PERSON:
                user = getIntent().getParcelableExtra(USER_EXTRA);
                if (user == null) {
                    throw new IllegalStateException("Can't create Profile Activity with no user");
                }
        }

        setupToolbar();

        bindUser(user);

        // The header has no measured height before layout, so the calculation is posted to run
        // after it.
        header.post(() -> initHeaderHeight(this));
    }

    public static void initHeaderHeight(ProfileActivity activity) {
        // Subtracts twice m_default and the status bar height from the measured header height. For
        // example, a 600 px header with a 32 px dimen and a 72 px status bar gives 600-64-72=464.
        // The pager is created only once this value exists.
        activity.headerScrollRange = activity.header.getMeasuredHeight() - 2 * activity.getResources().getDimensionPixelSize(R.dimen.m_default) - ScreenHelper.getStatusBarHeightResources(activity);
        activity.setupPager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinding the own profile from the session on each start shows a session user that
        // changed while the screen was hidden.
        if (type == ProfileActivityType.MY_PROFILE) {
            bindUser(session.getUser());
        }
    }

    private void updateToolbarAlpha(float verticalOffset) {
        // Takes the fraction of the scroll range covered, scales it to 0-255 and caps it. With a
        // range of 464 and an offset of -232, alpha is round(0.5*255)=128; scrolling past the
        // range stays at 255.
        int alpha = Math.min(Math.round(((Math.abs(verticalOffset / headerScrollRange)) * 255)), 255);
        toolbar.setBackgroundColor(Color.argb(alpha, 54, 57, 70));
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("Profile");

        // Stored statistics avoid a request; without them the user is fetched again.
        User.Statistics statistics = user.statistics();
        if (statistics != null) {
            bindStatistics(statistics);
        } else {
            loadUser(user.id());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Preconditions.runIfNotNull(userSubscription, Subscription::unsubscribe);
    }

    private void loadUser(int id) {
        userSubscription = api.user(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUserLoaded(this, response), throwable -> logUserError(id, throwable));
    }

    /**
     * Replaces the whole stored user but rebinds only the statistics, so the name, avatar and
     * links keep their earlier values.
     */
    public static void onUserLoaded(ProfileActivity activity, UserResponse response) {
        activity.user = response.getData();
        if (activity.user.statistics() != null) {
            activity.bindStatistics(activity.user.statistics());
        }
    }

    public static void logUserError(int id, Throwable throwable) {
        Timber.e(throwable, "error getting user: " + id);
    }

    private void setupPager() {
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        // Keeps two pages on each side alive, so with at most three tabs every tab stays loaded.
        pager.setOffscreenPageLimit(2);
        indicator.setupWithViewPager(pager);
    }

    private void bindUser(final User user) {
        loadAvatar(user);
        bindLinks(user);

        name.setText(user.displayName());
        subtitle.setText(user.staff() ? R.string.profile_subtitle_staff : R.string.profile_subtitle_user);
        // A blank description leaves the text the layout already holds.
        if (!Strings.isBlank(user.description())) {
            about.setText(user.description());
        }

        // Passes every app bar offset on to updateToolbarAlpha.
        AppBarLayout.OnOffsetChangedListener offsetListener = (appBarLayout, verticalOffset) -> onHeaderOffsetChanged(this, appBarLayout, verticalOffset);
        header.addOnOffsetChangedListener(offsetListener);
    }

    public static void onHeaderOffsetChanged(ProfileActivity activity, AppBarLayout appBarLayout, int verticalOffset) {
        activity.updateToolbarAlpha(verticalOffset);
    }

    /**
     * Only non-blank links get a click handler and are made visible; the others keep the
     * visibility set in the layout.
     */
    private void bindLinks(User user) {
        if (!Strings.isBlank(user.facebook())) {
            facebook.setOnClickListener(v -> openFacebook(this, user, v));
            facebook.setVisibility(View.VISIBLE);
        }

        if (!Strings.isBlank(user.homepage())) {
            website.setOnClickListener(v -> openWebsite(this, user, v));
            website.setVisibility(View.VISIBLE);
        }

        if (!Strings.isBlank(user.twitter())) {
            twitter.setOnClickListener(v -> openTwitter(this, user, v));
            twitter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each link opener records the click and hands the stored URL to whichever app handles
     * ACTION_VIEW.
     */
    public static void openFacebook(ProfileActivity activity, User user, View ignored) {
        activity.tracker.trackProfileLinkClick();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(user.facebook())));
    }

    public static void openWebsite(ProfileActivity activity, User user, View ignored) {
        activity.tracker.trackProfileLinkClick();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(user.homepage())));
    }

    public static void openTwitter(ProfileActivity activity, User user, View ignored) {
        activity.tracker.trackProfileLinkClick();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(user.twitter())));
    }

    private void bindStatistics(User.Statistics statistics) {
        // Each count is shortened by Strings.formatSuffix before display.
        viewCount.setText(Strings.formatSuffix(statistics.totalViews()));
        totalUpvotes.setText(Strings.formatSuffix(statistics.totalUpvotes()));
        totalPosts.setText(Strings.formatSuffix(statistics.totalPosts()));
        popularPosts.setText(Strings.formatSuffix(statistics.popularPosts()));
    }

    private void loadAvatar(final User user) {
        // Pink initials drawable, used while the avatar loads and as the avatar when the user has
        // none.
        TextDrawable placeholder = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .build(user.getInitials(), ContextCompat.getColor(this, R.color.colorPink));

        if (user.hasAvatar()) {
            // First load: the avatar, cropped to a circle, goes into the profile image.
            Glide.with(this)
                    .load(user.avatarUrl())
                    .placeholder(placeholder)
                    .transform(new CircleTransform(this))
                    .into(image);

            // Second load of the same image, blurred and centre-cropped as the header background.
            // On success the holder gets the lighter tint and on failure the darker one.
            Glide.with(this)
                    .load(user.avatarUrl())
                    .transform(new BlurTransformation(), new CenterCrop())
                    .into(new CustomViewTarget<View, Drawable>(holderBackground) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            holder.setBackgroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.panda_dark_blur));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            holder.setBackgroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.panda_light_blur));
                            Views.setBackground(view, resource);
                        }

                        // Nothing happens on clear, so the background keeps its last drawable.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            // Without an avatar the header background and holder tint stay as laid out.
            image.setImageDrawable(placeholder);
        }
    }

    private void setupToolbar() {
        // A thin white arrow whose click acts as the back button.
        MaterialMenuDrawable materialMenu = new MaterialMenuDrawable(this,
                Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        materialMenu.setIconState(MaterialMenuDrawable.IconState.ARROW);

        toolbar.setNavigationIcon(materialMenu);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));

        // The edit menu exists only on the user's own profile.
        if (type == ProfileActivityType.MY_PROFILE) {
            toolbar.inflateMenu(R.menu.activity_profile);
            toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
        }
    }

    public static void onNavigationClick(ProfileActivity activity, View ignored) {
        activity.onBackPressed();
    }

    /**
     * Returns true only for the edit item, which opens ProfileEditActivity; any other item is left
     * unhandled.
     */
    public static boolean onMenuItemClick(ProfileActivity activity, MenuItem item) {
        if (item.getItemId() == R.id.menu_profile_edit) {
            activity.tracker.trackProfileEditClick();
            activity.startActivity(new Intent(activity, ProfileEditActivity.class));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads user and type from the enclosing activity each time a page is built or counted.
     */
    class ProfilePagerAdapter extends FragmentPagerAdapter {

        public ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position indexes VALUES directly, so the tab order follows that array.
            return ProfileFragment.newInstance(ProfileFragment.ProfileFragmentType.VALUES[position], user.id());
        }

        @Override
        public int getCount() {
            // Another person's profile shows one tab fewer, which leaves the last VALUES entry out
            // of reach.
            switch (type) {
                case MY_PROFILE:
                    return ProfileFragment.ProfileFragmentType.VALUES.length;
                case OTHER_PERSON:
                    return ProfileFragment.ProfileFragmentType.VALUES.length - 1;
                default:
                    throw new IllegalStateException("Unknown ProfileActivityType: " + type);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles exist only for positions 0 to 2, and any other position throws, so getCount
            // must never exceed 3.
            switch (position) {
                case 0:
                    return getString(R.string.profile_title_uploads);
                case 1:
                    return getString(R.string.profile_title_popular);
                case 2:
                    return getString(R.string.profile_title_favorites);
                default:
                    throw new IllegalStateException("undefined position when getting title: " + position);
            }
        }
    }
}
