/*
 * Hosts a comments screen for one post, showing either all its comments or a single comment
 * thread, chosen by an extra written in getActivityIntent and checked in onCreate. The list lives
 * in a CommentsFragment added under a fixed tag; replying swaps in a CommentReplyFragment on the
 * back stack, and onBackPressed and postReply pop it again, keeping the toolbar icon and title in
 * step. Votes go through VoteService on an IO thread and only log their outcome, and actions that
 * need an account send the user to WelcomeActivity with a PostLoginAction.
 */
package com.norsavia.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.models.Comment;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.fragments.CommentReplyFragment;
import com.norsavia.android.ui.fragments.CommentsFragment;
import com.norsavia.android.utils.HandlesLogin;
import com.norsavia.android.utils.HandlesVote;
import com.norsavia.android.utils.Keyboard;
import com.norsavia.android.utils.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Shows a list of comments
 */
@SuppressWarnings("ConstantConditions")
public class CommentsActivity extends Hilt_CommentsActivity implements HandlesLogin, HandlesVote {

    @Inject public UserSession session;
    @Inject public RootTracker tracker;
    @Inject public VoteService voteService;

    private static final String KEY_TYPE = "commentsActivityTypeExtra";
    private static final String KEY_COMMENT_ID = "commentsActivityCommentId";
    /**
     * Intent extra keys; KEY_TYPE holds a serializable CommentsActivityType.
     */
    private static final String KEY_POST_ID = "commentsActivityPostId";
    private static final String KEY_POST = "commentsActivityPostExtra";

    private MaterialMenuDrawable menuDrawable;

    @BindView(R.id.toolbar)Toolbar toolbar;

    /**
     * Latest vote request; vote overwrites it on each call, so onDestroy unsubscribes only the
     * most recent one.
     */
    private Subscription subscription;


    /**
     * The transition animation is applied only when getActivityIntent produced an intent.
     */
    public static void startActivity(
            Activity c,
            Post post,
            int postId,
            int commentId) {

        Intent intent = getActivityIntent(c, post, postId, commentId);
        if (intent != null) {
            c.startActivity(intent);
            c.overridePendingTransition(R.anim.close_panel_from_left, R.anim.open_panel_from_right);
        }
    }

    public static Intent getActivityIntent(
            Context c,
            Post post,
            int postId,
            int commentId) {

        Intent intent = new Intent(c, CommentsActivity.class);
        if (post != null) {
            intent.putExtra(KEY_POST, post);
        }
        // A postId of 0 yields null even when a post was given. Example: postId 5 with commentId 0
        // gives ALL_COMMENTS; postId 5 with commentId 7 gives SINGLE_COMMENT with comment id 7.
        if (postId != 0) {
            intent.putExtra(KEY_POST_ID, postId);

            if (commentId != 0) {
                intent.putExtra(KEY_COMMENT_ID, commentId);
                intent.putExtra(KEY_TYPE, CommentsActivityType.SINGLE_COMMENT);
            } else {
                intent.putExtra(KEY_TYPE, CommentsActivityType.ALL_COMMENTS);
            }
            return intent;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommentsActivityType type = (CommentsActivityType) getIntent().getSerializableExtra(KEY_TYPE);
        if (type == null) {
            throw new IllegalStateException("Can't create comments with no type specified.");
        }

        // -1 marks an absent extra; intents from getActivityIntent always carry a post id.
        int postId = getIntent().getIntExtra(KEY_POST_ID, -1);
        if (postId == -1) {
            throw new IllegalStateException("Can't create comments with no post id supplied.");
        }

        // For ALL_COMMENTS the id stays -1 and is passed on to the fragment as is.
        int commentId = getIntent().getIntExtra(KEY_COMMENT_ID, -1);
        if (type == CommentsActivityType.SINGLE_COMMENT && commentId == -1) {
            throw new IllegalStateException("Can't create comment with no comment id supplied.");
        }

        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);

        CommentsFragment fragment = CommentsFragment.newInstance(type, postId, commentId);
        // The "commentsFragmentTag" tag is how postReply finds this fragment later.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_comments_fragment, fragment, "commentsFragmentTag")
                .commit();

        // Runs after ButterKnife.bind so that toolbar is already set.
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("Comments");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Preconditions.runIfNotNull(subscription, Subscription::unsubscribe);
    }

    @Override
    public void vote(int value, int commentId) {
        // Subscribes on the IO scheduler and delivers on the main thread; both outcomes only log
        // the current vote state from voteService.
        subscription = voteService.getVoteRequest(1, commentId, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onVoteSuccess(this, commentId, aVoid),
                        e -> onVoteError(this, commentId, e));
    }

    public static void onVoteSuccess(
            CommentsActivity activity,
            int commentId,
            Void aVoid) {
        Timber.d("vote success: " + commentId + " " + activity.voteService.getVotes(1));
    }

    public static void onVoteError(
            CommentsActivity activity,
            int commentId,
            Throwable e) {
        Timber.e(e, "vote fail: " + commentId + " " + activity.voteService.getVotes(1));
    }

    @Override
    public void gotoLogin(PostLoginAction postLoginAction) {
        WelcomeActivity.startNewActivity(this, postLoginAction);
    }

    public void postReply(String comment, int parentId) {
        // Pops the reply fragment off the back stack before the tagged CommentsFragment receives
        // the new comment.
        onBackPressed();
        // The cast assumes the fragment exists; onCreate adds it under this tag.
        CommentsFragment fragment = (CommentsFragment) getSupportFragmentManager().findFragmentByTag("commentsFragmentTag");
        fragment.createComment(comment, parentId);
    }

    public void showReplyFragment(Comment comment) {
        // When logged in, replaces the list with the reply editor on the back stack and turns the
        // icon into an arrow; otherwise goes to login with a NOTHING action and id 0.
        if (session.isLoggedIn()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.reply_from_left_in, R.anim.reply_from_left_out, R.anim.reply_from_right_in, R.anim.reply_from_right_out)
                    .replace(R.id.activity_comments_fragment, CommentReplyFragment.Companion.newInstance(comment), "commentsReplyFragmentTag")
                    .addToBackStack(null)
                    .commit();
            menuDrawable.animateIconState(MaterialMenuDrawable.IconState.ARROW);
            toolbar.setTitle(R.string.activity_reply_toolbar_title);
        } else {
            gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.NOTHING, 0));
        }
    }

    private void setupToolbar() {
        // The icon starts as X; showReplyFragment and onBackPressed animate it between X and
        // arrow.
        menuDrawable = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        menuDrawable.setIconState(MaterialMenuDrawable.IconState.X);
        toolbar.setNavigationIcon(menuDrawable);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        Post parcelableExtra = getIntent().getParcelableExtra(KEY_POST);
        // With a post extra the title stays empty and a menu offers to open the post; without one
        // a fixed title is shown.
        if (parcelableExtra != null) {
            toolbar.setTitle("");
            toolbar.inflateMenu(R.menu.menu_comment_toolbar);
            toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(this, parcelableExtra, item));
        } else {
            toolbar.setTitle(R.string.activity_comments_toolbar_title);
        }
    }

    public static void onNavigationClick(CommentsActivity activity, View view) {
        activity.onBackPressed();
    }

    public static boolean onMenuItemClick(CommentsActivity activity, Post post, MenuItem item) {
        if (item.getItemId() == R.id.menu_comment_toolbar_open) {
            Intent intent = PostActivity.getActivityIntent(activity, post);
            if (intent != null) {
                activity.tracker.trackOpenPostFromComments();
                activity.startActivity(intent);
            }
            // The open item counts as handled even when PostActivity gives no intent.
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // One entry means the reply fragment is on top and about to be popped, so icon, title and
        // keyboard are reset before super pops it; with no entries super finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            menuDrawable.animateIconState(MaterialMenuDrawable.IconState.X);
            toolbar.setTitle(R.string.activity_comments_toolbar_title);
            Keyboard.hideIfPossible(this, getCurrentFocus());
        }
        super.onBackPressed();
        // Applied on every back press, including one that only pops the reply fragment.
        overridePendingTransition(R.anim.open_panel_from_left, R.anim.close_panel_from_right);
    }

    public void gotoProfile(User user) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // Opens ProfileActivity as another person's profile, passing the user as an extra.
        intent.putExtra("profileActivityTypeExtra", ProfileActivity.ProfileActivityType.OTHER_PERSON);
        intent.putExtra("profileActivityUserExtra", user);
        startActivity(intent);
    }

    //ENUMS
    public enum CommentsActivityType {
        ALL_COMMENTS, SINGLE_COMMENT
    }
}
