/*
 * Turns a list of comments into a flat list of RecyclerView rows: top-level comments, replies at
 * two indent depths, a "show more" row and a bottom progress row. It also binds each row's text,
 * avatar, vote buttons and posting status. buildItems does the flattening at construction and in
 * append. The posting, expansion, filtering and voting methods then edit the shared items list in
 * place and call notifyDataSetChanged. Votes change the score locally and go out through the
 * hosting activity, which must implement both HandlesVote and HandlesLogin. When the user is
 * logged out, the adapter asks for login and replays the vote when a PostLoginEvent reaches it
 * through the EventBus, which the constructor registers it with.
 */
package com.norsavia.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.norsavia.android.R;
import com.norsavia.android.data.events.PostLoginEvent;
import com.norsavia.android.data.models.Comment;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.VoteScore;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.databinding.CommentItemBinding;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.widget.VoteButton;
import com.norsavia.android.utils.CircleTransform;
import com.norsavia.android.utils.HandlesLogin;
import com.norsavia.android.utils.HandlesVote;
import com.norsavia.android.utils.Lists;
import com.norsavia.android.utils.Strings;
import com.norsavia.android.utils.Toaster;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import rx.functions.Action1;
import rx.functions.Action2;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each constant's ordinal is used as the RecyclerView view type in getItemViewType and is
     * mapped back through VALUES in onCreateViewHolder, so both directions stay consistent if
     * constants are reordered.
     */
    public enum CommentItem {
        MAIN,
        REPLY,
        SHOW_MORE_REPLIES,
        PROGRESS;

        /**
         * Cached so onCreateViewHolder can index by view type without building a new array on
         * every call.
         */
        public static final CommentItem[] VALUES = CommentItem.values();

        public static CommentItem[] allItems() {
            return new CommentItem[] { MAIN, REPLY, SHOW_MORE_REPLIES, PROGRESS };
        }
    }

    /**
     * Reply depth: ONE is indented by sidePadding and TWO by twice that, and TWO rows hide the
     * reply button, so nesting stops at two levels.
     */
    public enum ReplyLevel {
        ONE,
        TWO;

        public static ReplyLevel[] allLevels() {
            return new ReplyLevel[] { ONE, TWO };
        }
    }

    /**
     * One ordered list backs every row; positions captured at bind time by bindShowMore, upvote
     * and downvote index straight into it, so any insertion or removal must be followed by a
     * data-set notification before those positions are trusted again.
     */
    public final List<ListItem> items;

    public final Fragment fragment;

    public final Context context;

    public final HandlesVote voteHandler;

    public final HandlesLogin loginHandler;

    public final UserSession session;

    public final Action1<User> avatarClickCallback;

    public final Action2<Comment, View> actionMenuCallback;

    public final VoteService voteService;

    public final Action1<Comment> replyCallback;

    public final Action1<Comment> postErrorCallback;

    public final CommentsActivity.CommentsActivityType activityType;

    public final int sidePadding;

    /**
     * Used for the initials avatar of top-level comments; replyDrawableBuilder is configured the
     * same way and is chosen for replies in bindComment.
     */
    public final TextDrawable.IBuilder mainDrawableBuilder = TextDrawable.builder()
        .beginConfig()
        .bold()
        .endConfig()
        .round();

    public final TextDrawable.IBuilder replyDrawableBuilder = TextDrawable.builder()
        .beginConfig()
        .bold()
        .endConfig()
        .round();

    /**
     * The fragment must already be attached, because its context and activity are read here; if
     * the activity does not implement HandlesVote and HandlesLogin, the casts throw
     * ClassCastException.
     */
    public CommentsAdapter(final Fragment fragment,
        final UserSession session,
        final List<Comment> items,
        final Action1<Comment> postErrorCallback,
        final Action1<Comment> replyCallback,
        final CommentsActivity.CommentsActivityType activityType,
        final VoteService voteService,
        final Action2<Comment, View> actionMenuCallback,
        final Action1<User> avatarClickCallback) {
        // Registering makes onEvent receive PostLoginEvent, which is how a vote requested while
        // logged out is completed after login.
        EventBus.getDefault().register(this);

        this.fragment = fragment;
        this.context = fragment.getContext();
        this.voteHandler = (HandlesVote) fragment.getActivity();
        this.loginHandler = (HandlesLogin) fragment.getActivity();
        this.session = session;
        this.voteService = voteService;
        this.postErrorCallback = postErrorCallback;
        this.replyCallback = replyCallback;
        this.actionMenuCallback = actionMenuCallback;
        this.activityType = activityType;
        // buildItems reads activityType, which is why activityType is assigned on the line before
        // this one.
        this.items = buildItems(items);
        // Horizontal indent unit for reply rows, resolved once in pixels.
        this.sidePadding = context.getResources().getDimensionPixelSize(R.dimen.side_padding_default);
        this.avatarClickCallback = avatarClickCallback;
    }

    /**
     * Base row type; pending and failed drive the status message that bindComment shows instead of
     * the button section, and comment is null for a ProgressItem.
     */
    public abstract static class ListItem {

        public Comment comment;

        public boolean pending;

        public boolean failed;

        public ListItem(final Comment comment) {
            this.comment = comment;
        }

        public Comment getComment() {
            return comment;
        }

        public boolean isPending() {
            return pending;
        }

        public boolean isFailed() {
            return failed;
        }

        public void setComment(final Comment comment) {
            this.comment = comment;
        }

        public void setPending(final boolean pending) {
            this.pending = pending;
        }

        public void setFailed(final boolean failed) {
            this.failed = failed;
        }

        public abstract CommentItem getItemType();
    }

    public class MainCommentItem extends CommentsAdapter.ListItem {

        public MainCommentItem(final Comment comment) {
            super(comment);
        }

        @Override
        public CommentItem getItemType() {
            return CommentItem.MAIN;
        }
    }

    public class ReplyItem extends CommentsAdapter.ListItem {

        /**
         * Depth chosen at creation, by buildItems, onShowMoreClick or addPendingComment, and read
         * by bindComment for indent and reply-button visibility.
         */
        public final ReplyLevel level;

        public ReplyItem(final Comment comment, final ReplyLevel level) {
            super(comment);
            this.level = level;
        }

        @Override
        public CommentItem getItemType() {
            return CommentItem.REPLY;
        }

        public ReplyLevel getLevel() {
            return level;
        }
    }

    public class ProgressItem extends CommentsAdapter.ListItem {

        public ProgressItem(final Comment comment) {
            super(comment);
        }

        @Override
        public CommentItem getItemType() {
            return CommentItem.PROGRESS;
        }
    }

    public class ShowMoreRepliesItem extends CommentsAdapter.ListItem {

        public ShowMoreRepliesItem(final Comment comment) {
            super(comment);
        }

        @Override
        public CommentItem getItemType() {
            return CommentItem.SHOW_MORE_REPLIES;
        }
    }

    public static class CommentHolder extends RecyclerView.ViewHolder {

        /**
         * Shared by MAIN and REPLY rows; bindComment switches between the portrait and the reply
         * section depending on the level.
         */
        public CommentItemBinding binding;

        public CommentHolder(final CommentItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public static class ShowMoreHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so bindShowMore can attach the click listener to the whole row.
         */
        public final View view;

        public ShowMoreHolder(final View view) {
            super(view);
            this.view = view;
        }
    }

    public static class ProgressBarHolder extends RecyclerView.ViewHolder {

        public ProgressBarHolder(final View view) {
            super(view);
        }
    }

    /**
     * Flattens the comments into list items. In the all comments view only the first reply of each comment is added,
     * followed by an item to show the rest when there is more than one descendant. Otherwise all replies and their
     * replies are added.
     */
    private List<ListItem> buildItems(final List<Comment> items) {
        final List<ListItem> flattened = new ArrayList<>();
        for (final Comment comment : items) {
            flattened.add(new MainCommentItem(comment));

            // Only show one reply
            if (activityType == CommentsActivity.CommentsActivityType.ALL_COMMENTS) {

                if (comment.getTotalDescendants() > 0) {
                    flattened.add(new ReplyItem(comment.children().get(0), ReplyLevel.ONE));
                }
                if (comment.getTotalDescendants() > 1) {
                    flattened.add(new ShowMoreRepliesItem(comment));
                }
            } else {
                // A null children list means no replies, so only the main row is added.
                if (comment.children() != null) {
                    for (final Comment reply : comment.children()) {
                        flattened.add(new ReplyItem(reply, ReplyLevel.ONE));

                        // Add the second-level replies
                        if (reply.children() != null) {
                            for (final Comment subReply : reply.children()) {
                                flattened.add(new ReplyItem(subReply, ReplyLevel.TWO));
                            }
                        }
                    }
                }
            }
        }

        return flattened;
    }

    /**
     * Shows a comment being posted. A retry of an existing row only flips its flags; a new reply
     * is placed right after its parent, and a new top-level comment goes to the top.
     */
    public void addPendingComment(final Comment comment) {
        // If it is already in the list, mark it as pending again
        for (ListItem item : items) {
            // Progress rows have no comment, so they are skipped when matching with equalsTo.
            if (item.getComment() != null && item.getComment().equalsTo(comment)) {
                item.setFailed(false);
                item.setPending(true);

                notifyDataSetChanged();
                return;
            }
        }

        ListItem listItem;
        if (comment.parentId() != null) {
            // Find the parent and the depth
            ReplyLevel parentReplyLevel = null;
            int parentIndex = -1;
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i).getComment().id() == comment.parentId()) {
                    parentIndex = i;
                    // Replying to a top-level comment gives depth ONE, and replying to any reply
                    // gives TWO. A reply to a TWO row therefore stays at TWO and is not nested
                    // deeper.
                    parentReplyLevel = items.get(i).getItemType() == CommentItem.REPLY ? ReplyLevel.TWO : ReplyLevel.ONE;
                    break;
                }
            }

            // A reply whose parent is not currently in the list cannot be placed, so this throws
            // instead of inserting it at a guessed position.
            if (parentReplyLevel == null) {
                throw new IllegalStateException("Could not find parent in list");
            }

            listItem = new ReplyItem(comment, parentReplyLevel);
            listItem.setPending(true);
            listItem.setFailed(false);

            // Inserting at parentIndex + 1 puts the new reply above the parent's existing replies.
            items.add(parentIndex + 1, listItem);
        } else {
            listItem = new MainCommentItem(comment);
            listItem.setPending(true);
            listItem.setFailed(false);

            items.add(0, listItem);
        }

        notifyDataSetChanged();
    }

    /**
     * Swaps the placeholder for the comment the server returned and clears pending. Only the first
     * row matched by equalsTo changes, and the failed flag is left as it was.
     */
    public void successfulPost(final Comment successfulComment) {
        for (ListItem item : items) {
            if (item.getComment().equalsTo(successfulComment)) {
                item.setPending(false);
                item.setComment(successfulComment);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Marks the first matching row as failed without clearing pending. bindComment checks failed
     * first, so the error text wins and a tap on it reaches postErrorCallback.
     */
    public void failedPost(final Comment comment) {
        for (ListItem item : items) {
            if (item.getComment().equalsTo(comment)) {
                item.setFailed(true);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The next page is flattened with the same rules and added at the end. A progress row already
     * in the list stays in place, so hideBottomProgress keeps it from ending up between pages.
     */
    public void append(final List<Comment> comments) {
        items.addAll(buildItems(comments));

        notifyDataSetChanged();
    }

    public void showBottomProgress() {
        // The null comment marks this row as having nothing to bind; onBindViewHolder has no
        // PROGRESS case.
        items.add(new ProgressItem(null));

        notifyDataSetChanged();
    }

    public void hideBottomProgress() {
        // Removes every progress row, not just the last one, using the iterator so removal is
        // allowed during the loop.
        ListIterator iter = items.listIterator();

        while (iter.hasNext()) {
            ListItem item = (ListItem) iter.next();

            if (item.getItemType() == CommentItem.PROGRESS) {
                iter.remove();
            }
        }

        notifyDataSetChanged();
    }

    public void filterBlockedComments(List<Integer> blockedUserIds) {
        // Rows whose author is in blockedUserIds are dropped.
        List<ListItem> filtered = CollectionsKt.filter(items, item -> isNotBlocked(blockedUserIds, item));

        // items is final, so the filtered result is copied back into the same list rather than
        // replacing it.
        items.clear();
        items.addAll(filtered);

        notifyDataSetChanged();
    }

    public static Boolean isNotBlocked(List<Integer> blockedAuthorIds, ListItem item) {
        // firstOrNull returns null when no blocked id matches this row's author, and null here
        // means the row is kept. For example, blocked ids [4, 9] with author 7 give null, so the
        // row stays; author 9 gives 9, so it is dropped.
        return CollectionsKt.firstOrNull(blockedAuthorIds, (blockedId) -> isSameAuthor(item, blockedId)) == null;
    }

    public static Boolean isSameAuthor(ListItem item, Integer blockedAuthorId) {
        // Rows without a comment, such as progress rows, never match a blocked id and always
        // survive filtering.
        return commentOf(item) != null && blockedAuthorId == commentOf(item).authorId();
    }

    public static Comment commentOf(ListItem item) {
        return item.getComment();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(final int position) {
        final ListItem item = items.get(position);

        return item.getItemType().ordinal();
    }

    /**
     * MAIN and REPLY share one inflated layout and differ only in how bindComment configures it.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (CommentItem.VALUES[viewType]) {
            case MAIN:
            case REPLY:
                return new CommentHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case SHOW_MORE_REPLIES:
                View showMoreView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.comment_show_more, parent, false);

                return new ShowMoreHolder(showMoreView);

            case PROGRESS:
                View progressView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);

                return new ProgressBarHolder(progressView);

            default:
                throw new IllegalStateException("Unknown view type: " + CommentItem.VALUES[viewType]);
        }
    }

    /**
     * PROGRESS needs no binding because its layout is static, which is why it has no case here.
     */
    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItem item = items.get(position);
        switch (item.getItemType()) {
            case MAIN:
                bindComment((CommentHolder) holder, item, null, position);
                break;

            case REPLY:
                final ReplyItem replyItem = (ReplyItem) item;
                bindComment((CommentHolder) holder, item, replyItem.getLevel(), position);
                break;
            case SHOW_MORE_REPLIES:
                bindShowMore((ShowMoreHolder) holder, position);
                break;
        }
    }

    /**
     * A null level means a top-level comment: it gets the large portrait, while replies hide it
     * and show the indented reply section with its own secondary portrait.
     */
    public final void bindComment(final CommentHolder holder, final ListItem item, final ReplyLevel level, final int position) {
        holder.binding.commentAuthorPortrait.setVisibility(level == null ? View.VISIBLE : View.GONE);
        holder.binding.commentReplySection.setVisibility(level == null ? View.GONE : View.VISIBLE);

        // With a sidePadding of 16 px, ONE gets 16 and TWO gets 32. A null level also computes 32,
        // but the reply section is hidden for top-level rows.
        int paddingLeft = level == ReplyLevel.ONE ? sidePadding : sidePadding * 2;

        holder.binding.commentReplySection.setPadding(paddingLeft, 0, 0, 0);

        holder.binding.commentContent.setText(item.getComment().content());

        final User author = item.getComment().author();

        if (author != null) {
            holder.binding.commentAuthorName.setText(author.displayName());

            // The click listener and image target go to whichever portrait view is visible for
            // this level.
            final ImageView portraitView = level == null ? holder.binding.commentAuthorPortrait : holder.binding.commentSecondaryAuthorPortrait;

            portraitView.setOnClickListener(view -> onAvatarClick(author, view));

            if (author.hasAvatar()) {
                Glide.with(holder.itemView.getContext())
                    .load(author.avatarUrl())
                    .transform(new CircleTransform(context))
                    .into(portraitView);
            } else {
                // Without an avatar URL, a round initials badge on the default background color is
                // drawn instead.
                final TextDrawable.IBuilder avatarDrawableBuilder = level == null ? mainDrawableBuilder : replyDrawableBuilder;

                final TextDrawable drawable = avatarDrawableBuilder
                    .build(author.getInitials(),
                        ContextCompat.getColor(context,
                            R.color.default_user_background));

                portraitView.setImageDrawable(drawable);
            }
        }

        holder.binding.commentReplyButton.setVisibility(level == ReplyLevel.TWO ? View.GONE : View.VISIBLE);
        holder.binding.commentReplyButton.setOnClickListener(view -> onReplyClick(item, view));

        // date() is read as seconds; the long literal keeps the millisecond product in long
        // arithmetic.
        holder.binding.commentTime.setReferenceTime(item.getComment().date() * 1000L);
        holder.binding.commentVoteScore.setText(Strings.formatSuffix(item.getComment().score()));

        // position is captured by the vote listeners and later used to write the updated score
        // back into items.
        bindVoteButtons(holder.binding.commentUpvote, holder.binding.commentDownvote, item.getComment(), position);

        holder.binding.commentActionMenuButton.setOnClickListener((view) -> onActionMenuClick(item, view));

        // Failed takes priority over pending for both the text and its red color. While either
        // flag is set, the reply and vote buttons are hidden so the row cannot be voted on or
        // replied to mid-post.
        if (item.isFailed() || item.isPending()) {
            holder.binding.commentMessage.setText(item.isFailed() ? R.string.comments_post_error : R.string.comments_posting);
            holder.binding.commentMessage.setOnClickListener(view -> onMessageClick(item, view));
            holder.binding.commentMessage.setTextColor(ContextCompat.getColor(context, item.isFailed() ? R.color.red : R.color.comment_text));

            holder.binding.commentButtonSection.setVisibility(View.GONE);
            holder.binding.commentMessage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.commentMessage.setVisibility(View.GONE);
            holder.binding.commentButtonSection.setVisibility(View.VISIBLE);
        }
    }

    public final void onAvatarClick(final User author, final View view) {
        avatarClickCallback.call(author);
    }

    public final void onUpvoteClick(final VoteButton upvoteView,
        final VoteButton downvoteView,
        final Comment comment,
        final int position,
        final View v) {
        upvote(upvoteView, downvoteView, comment, position);
    }

    public final void onDownvoteClick(final VoteButton upvoteView,
        final VoteButton downvoteView,
        final Comment comment,
        final int position,
        final View v) {
        downvote(upvoteView, downvoteView, comment, position);
    }

    public final void onReplyClick(final ListItem item, final View v) {
        replyCallback.call(item.getComment());
    }

    /**
     * Only failed rows react to a tap; tapping "posting" does nothing.
     */
    public final void onMessageClick(final ListItem item, final View view) {
        if (item.isFailed()) {
            postErrorCallback.call(item.getComment());
        }
    }

    public final void onActionMenuClick(final ListItem item, final View view) {
        actionMenuCallback.call(item.getComment(), view);
    }

    /**
     * The position is captured at bind time and relied on by onShowMoreClick to locate the row and
     * the single reply above it.
     */
    public final void bindShowMore(final ShowMoreHolder holder, final int position) {
        final ShowMoreRepliesItem item = (ShowMoreRepliesItem) items.get(position);

        holder.view.setClickable(true);
        holder.view.setOnClickListener((view) -> onShowMoreClick(position, item, view));
    }

    /**
     * Replaces the one-reply preview with the full thread. The show-more row and the reply just
     * above it, which buildItems placed there, are removed; then every child and grandchild of the
     * matching main comment is inserted after it. For example, [M1, R1a, More1, M2] clicked at 2
     * becomes [M1, M2], and then [M1, R1a, R1b, R1b', M2].
     */
    public final void onShowMoreClick(final int position, final ShowMoreRepliesItem item, final View view) {
        items.remove(position); // Remove 'Show More' item
        items.remove(position - 1); // Remove the single reply shown before it

        // The new items will start being added on the position of the show more button
        ListIterator iterator = items.listIterator();

        while (iterator.hasNext()) {
            ListItem currentItem = (ListItem) iterator.next();

            // Progress rows have no comment to compare, so they are skipped.
            if (currentItem.getComment() == null) {
                continue;
            }

            List<Comment> children = currentItem.getComment().children();

            if (children != null && currentItem.getItemType() == CommentItem.MAIN) {
                if (currentItem.getComment().id() == item.getComment().id()) {
                    for (Comment child : children) {
                        // ListIterator.add inserts before the iterator's next element, so the new
                        // replies follow the main row in order and are not visited again by this
                        // loop.
                        iterator.add(new ReplyItem(child, ReplyLevel.ONE));

                        // Add the second-level replies
                        if (child.children() != null) {
                            for (Comment subChild : child.children()) {
                                iterator.add(new ReplyItem(subChild, ReplyLevel.TWO));
                            }
                        }
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Button state comes from the vote stored in voteService rather than from the row. A stored
     * value of 1 lights up, -1 lights down, and anything else leaves both off.
     */
    public final void bindVoteButtons(final VoteButton upvoteView,
        final VoteButton downvoteView,
        final Comment comment,
        final int position) {
        // Update the votes to match the scores
        int activeVote = voteService.getVote(1, comment.id());
        upvoteView.setActive(activeVote == 1);
        downvoteView.setActive(activeVote == -1);

        upvoteView.setOnClickListener((view) -> onUpvoteClick(upvoteView, downvoteView, comment, position, view));
        downvoteView.setOnClickListener((view) -> onDownvoteClick(upvoteView, downvoteView, comment, position, view));
    }

    /**
     * Toggles the upvote and predicts the new score locally. With a score of 10: a downvote
     * already active gives 12, no vote gives 11, and an upvote already active gives 9 and
     * withdraws it. A logged-out user changes nothing locally and is sent to login with an
     * UPVOTE_COMMENT action for this comment.
     */
    public final void upvote(final VoteButton upvoteView, final VoteButton downvoteView, final Comment comment, final int position) {
        if (session.isLoggedIn()) {
            int newScore = comment.score();

            if (upvoteView.isActive()) {
                --newScore;

                upvoteView.setActive(false);

                // 2: withdraw the upvote
                voteHandler.vote(2, comment.id());
            } else {
                newScore = downvoteView.isActive() ? comment.score() + 2 : comment.score() + 1;

                if (downvoteView.isActive()) {
                    downvoteView.setActive(false);
                }

                upvoteView.setActive(true);

                // 0: upvote
                voteHandler.vote(0, comment.id());
            }

            // Stores a copy carrying the new score at the row position captured when the buttons
            // were bound, then rebinds so the score text updates.
            items.get(position).setComment(comment.withScore(newScore));
            notifyDataSetChanged();
        } else {
            loginHandler.gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.UPVOTE_COMMENT, comment.id()));
        }
    }

    /**
     * Mirror of upvote. With a score of 10: an active upvote gives 8, no vote gives 9, and an
     * active downvote gives 11 and withdraws it. A logged-out user goes to login with a
     * DOWNVOTE_COMMENT action.
     */
    public final void downvote(final VoteButton upvoteView, final VoteButton downvoteView, final Comment comment, final int position) {
        if (session.isLoggedIn()) {
            int newScore = comment.score();

            if (downvoteView.isActive()) {
                ++newScore;

                downvoteView.setActive(false);

                // 3: withdraw the downvote
                voteHandler.vote(3, comment.id());
            } else {
                newScore = upvoteView.isActive() ? comment.score() - 2 : comment.score() - 1;

                if (upvoteView.isActive()) {
                    upvoteView.setActive(false);
                }

                downvoteView.setActive(true);

                // 1: downvote
                voteHandler.vote(1, comment.id());
            }

            items.get(position).setComment(comment.withScore(newScore));
            notifyDataSetChanged();
        } else {
            loginHandler.gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.DOWNVOTE_COMMENT, comment.id()));
        }
    }

    /**
     * Replays a vote started before login. The toast shows for every PostLoginEvent, but the vote
     * is applied only for comment-vote actions whose comment is in this list.
     */
    public void onEvent(final PostLoginEvent event) {
        Toaster.showMessage(fragment.getActivity(), context.getString(R.string.login_success), -1);

        final PostLoginAction action = event.getAction();

        if (action == null) {
            return;
        }

        final PostLoginActionName actionName = action.getName();

        if ((actionName != PostLoginActionName.UPVOTE_COMMENT && actionName != PostLoginActionName.DOWNVOTE_COMMENT) || Lists.isEmpty(
            items)) {
            return;
        }
        final int id = action.getId();

        // If a vote for this comment is already recorded, it is not applied a second time.
        if (voteService.getVotes(1).containsKey(id)) {
            return;
        }

        if (!hasCommentWithId(id)) {
            return;
        }

        // The vote is recorded before the score changes, so the next bindVoteButtons lights the
        // matching button.
        final int ownVote = actionName == PostLoginActionName.UPVOTE_COMMENT ? 1 : -1;
        voteService.addVote(1, VoteScore.create(ownVote, id));

        // Only ±1 is applied, because the check above already made sure no earlier vote on this
        // comment needs undoing.
        final int diff = actionName == PostLoginActionName.UPVOTE_COMMENT ? 1 : -1;

        final Comment comment = findCommentById(id);
        if (comment != null) {
            final int pos = indexOfCommentId(id);
            if (pos != -1) {
                items.get(pos).setComment(comment.withScore(comment.score() + diff));
                notifyDataSetChanged();
            }
        }

        // Sends the same codes upvote and downvote use for a fresh vote: 0 for up, 1 for down.
        voteHandler.vote(
            actionName == PostLoginActionName.UPVOTE_COMMENT
                ? 0
                : 1,
            id
        );
    }

    /**
     * Linear scan over all rows; each of the three lookups below returns the first row whose
     * comment id matches.
     */
    public final boolean hasCommentWithId(final int id) {
        for (final ListItem itm : items) {
            if (itm.getComment().id() == id) {
                return true;
            }
        }

        return false;
    }

    public final Comment findCommentById(final int id) {
        for (final ListItem itm : items) {
            if (itm.getComment().id() == id) {
                return itm.getComment();
            }
        }

        return null;
    }

    /**
     * Returns the position of the first matching row, or -1 when none matches, which onEvent
     * checks before writing.
     */
    public final int indexOfCommentId(final int id) {
        int pos = 0;
        for (final ListItem itm : items) {
            if (itm.getComment().id() == id) {
                return pos;
            }

            ++pos;
        }

        return -1;
    }
}
