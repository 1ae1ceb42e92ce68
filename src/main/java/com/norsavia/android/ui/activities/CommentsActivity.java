package com.norsavia.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.norsavia.android.PandaApplication;
import com.norsavia.android.R;
import com.norsavia.android.data.models.Comment;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.ui.fragments.CommentReplyFragment;
import com.norsavia.android.ui.fragments.CommentsFragment;

import javax.inject.Inject;

import unnamed.CommentsHost;
import unnamed.CommentActionHandler;
import unnamed.KeyboardUtils;
import unnamed.SubscriptionUtils;
import unnamed.FeedSubscription;
import unnamed.AndroidSchedulers;
import unnamed.IoScheduler;
import unnamed.Logger;
import unnamed.AnalyticsTracker;
import unnamed.VoteService;

/**
 * Shows a list of comments
 */
@SuppressWarnings("ConstantConditions")
public class CommentsActivity extends AppCompatActivity implements CommentsHost, CommentActionHandler {

    /**
     * Also supplies the login check used before showing the reply screen.
     */
    @Inject public VoteService voteRepository;
    @Inject public AnalyticsTracker analyticsTracker;

    private static final String KEY_TYPE = "commentsActivityTypeExtra";
    private static final String KEY_COMMENT_ID = "commentsActivityCommentId";
    private static final String KEY_POST_ID = "commentsActivityPostId";
    private static final String KEY_POST = "commentsActivityPostExtra";

    private MaterialMenuDrawable menuDrawable;

    @BindView(R.id.toolbar)Toolbar toolbar;

    private FeedSubscription subscription;


    /**
     * The transition animation is applied only when createIntent produced an intent.
     */
    public static void start(
            Activity c,
            Post post,
            int postId,
            int commentId) {

        Intent intent = createIntent(c, post, postId, commentId);
        if (intent != null) {
            c.startActivity(intent);
            c.overridePendingTransition(R.anim.close_panel_from_left, R.anim.open_panel_from_right);
        }
    }

    /**
     * Returns null when postId is 0, even if a post is given. With postId set, a nonzero commentId
     * selects SINGLE_COMMENT, otherwise ALL_COMMENTS.
     */
    public static Intent createIntent(
            Context c,
            Post post,
            int postId,
            int commentId) {

        Intent intent = new Intent(c, CommentsActivity.class);
        if (post != null) {
            intent.putExtra(KEY_POST, post);
        }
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

    /**
     * Missing type or post id throws, and so does SINGLE_COMMENT without a comment id. For
     * ALL_COMMENTS the fragment receives commentId -1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PandaApplication.Companion.from(this).getComponent().inject(this);

        CommentsActivityType type = (CommentsActivityType) getIntent().getSerializableExtra(KEY_TYPE);
        if (type == null) {
            throw new IllegalStateException("Can't create comments with no type specified.");
        }

        int postId = getIntent().getIntExtra(KEY_POST_ID, -1);
        if (postId == -1) {
            throw new IllegalStateException("Can't create comments with no post id supplied.");
        }

        int commentId = getIntent().getIntExtra(KEY_COMMENT_ID, -1);
        if (type == CommentsActivityType.SINGLE_COMMENT && commentId == -1) {
            throw new IllegalStateException("Can't create comment with no comment id supplied.");
        }

        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);

        CommentsFragment fragment = CommentsFragment.newInstance(type, postId, commentId);
        // The "commentsFragmentTag" tag is how onCommentPosted finds this fragment later.
        g().a()
                .a(R.id.activity_comments_fragment, fragment, "commentsFragmentTag")
                .c();

        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsTracker.trackScreen("Comments");
    }

    /**
     * Cancels whatever vote subscription was stored last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscriptionUtils.runIfNotNull(subscription, FeedSubscription::unsubscribe);
    }

    /**
     * Each vote replaces the stored subscription. The callbacks run on the main thread.
     */
    @Override
    public void onVote(int commentId, int value) {
        subscription = voteRepository.vote(1, value, commentId)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onVoteSuccess(this, commentId, aVoid),
                        e -> onVoteError(this, commentId, e));
    }

    public static void onVoteSuccess(
            CommentsActivity activity,
            int commentId,
            Void aVoid) {
        Logger.debug("vote success: " + commentId + " " + activity.voteRepository.getVotes(1));
    }

    public static void onVoteError(
            CommentsActivity activity,
            int commentId,
            Throwable e) {
        Logger.errorWithCause(e, "vote fail: " + commentId + " " + activity.voteRepository.getVotes(1));
    }

    @Override
    public void requestLogin(PostLoginAction postLoginAction) {
        WelcomeActivity.startWithLoginAction(this, postLoginAction);
    }

    /**
     * Leaves the reply screen first, then hands the text to the comments fragment registered under
     * "commentsFragmentTag".
     */
    public void onCommentPosted(String comment, int parentId) {
        onBackPressed();
        CommentsFragment fragment = (CommentsFragment) g().a("commentsFragmentTag");
        fragment.createComment(comment, parentId);
    }

    /**
     * Logged-out users are sent to login instead. When the reply screen opens, the icon turns to
     * an arrow and the title changes, and onBackPressed undoes both.
     */
    public void showReplyFragment(Comment comment) {
        if (voteRepository.isLoggedIn()) {
            g().a()
                    .a(R.anim.reply_from_left_in, R.anim.reply_from_left_out, R.anim.reply_from_right_in, R.anim.reply_from_right_out)
                    .b(R.id.activity_comments_fragment, CommentReplyFragment.newInstance(comment), "commentsReplyFragmentTag")
                    .a((String) null)
                    .c();
            menuDrawable.b(MaterialMenuDrawable.IconState.ARROW);
            toolbar.setTitle(R.string.activity_reply_toolbar_title);
        } else {
            requestLogin(PostLoginAction.create(3, 0));
        }
    }

    /**
     * With a post extra, the title is blank and the menu offers opening the post. Without one, the
     * generic comments title is shown.
     */
    private void setupToolbar() {
        menuDrawable = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        menuDrawable.a(MaterialMenuDrawable.IconState.X);
        toolbar.setNavigationIcon(menuDrawable);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        Post parcelableExtra = getIntent().getParcelableExtra(KEY_POST);
        if (parcelableExtra != null) {
            toolbar.setTitle("");
            toolbar.a(R.menu.menu_comment_toolbar);
            toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(this, parcelableExtra, item));
        } else {
            toolbar.setTitle(R.string.activity_comments_toolbar_title);
        }
    }

    public static void onNavigationClick(CommentsActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Returns true for the open item even when no intent could be built, so the click counts as
     * handled.
     */
    public static boolean onMenuItemClick(CommentsActivity activity, Post post, MenuItem item) {
        if (item.getItemId() == R.id.menu_comment_toolbar_open) {
            Intent intent = PostActivity.createIntent(activity, post);
            if (intent != null) {
                activity.analyticsTracker.trackPostOpenedFromComments();
                activity.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * When the check holds, it restores the X icon and comments title set in setupToolbar and
     * hides the keyboard before going back.
     */
    @Override
    public void onBackPressed() {
        if (g().d() == 1) {
            menuDrawable.b(MaterialMenuDrawable.IconState.X);
            toolbar.setTitle(R.string.activity_comments_toolbar_title);
            KeyboardUtils.hideKeyboard(this, getCurrentFocus());
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.open_panel_from_left, R.anim.close_panel_from_right);
    }

    /**
     * Opens another user's profile.
     */
    public void openProfile(User user) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("profileActivityTypeExtra", ProfileActivity.ProfileActivityType.OTHER_PERSON);
        intent.putExtra("profileActivityUserExtra", user);
        startActivity(intent);
    }

    //ENUMS
    public enum CommentsActivityType {
        ALL_COMMENTS, SINGLE_COMMENT
    }
}
