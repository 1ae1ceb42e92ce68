/*
 * Shows the comments of one post, either as a paged list or, in the other mode, as one comment
 * loaded by its id. It also lets a logged-in user post comments and report them. Requests run as
 * Rx subscriptions on the io scheduler and deliver their results on the main thread. SubscribeType
 * tells the shared show, hide, apply and error steps whether this is the first load (full-screen
 * progress, empty or error view) or an added page (bottom spinner in the adapter). A scroll
 * listener asks for pages of ten until a short page sets endReached. The instance is retained, so
 * on recreation onActivityCreated reattaches the existing adapter instead of reloading.
 */
package com.norsavia.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.models.Comment;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.models.request.CommentRequest;
import com.norsavia.android.data.models.request.ReportRequest;
import com.norsavia.android.data.models.request.ReportType;
import com.norsavia.android.data.models.response.CommentResponse;
import com.norsavia.android.data.models.response.CommentsResponse;
import com.norsavia.android.data.models.response.SingleCommentResponse;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.adapters.CommentsAdapter;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;
import com.norsavia.android.utils.EncryptedPreferences;
import com.norsavia.android.utils.Keyboard;
import com.norsavia.android.utils.Lists;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.Strings;
import com.norsavia.android.utils.Subscriptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class CommentsFragment extends Hilt_CommentsFragment {

  @Inject public UserSession session;
  @Inject public Api api;
  @Inject public RootTracker tracker;
  @Inject public VoteService voteService;
  @Inject public EncryptedPreferences appPrefs;
  @BindView(R.id.comments_list) RecyclerView list;
  @BindView(R.id.comments_progress_bar) ProgressBar progress;
  @BindView(R.id.comments_error_view) ErrorView error;
  @BindView(R.id.comments_empty_view) EmptyView empty;
  @BindView(R.id.comments_send_section) View sendSection;
  @BindView(R.id.comments_input) EditText commentInput;
  @BindView(R.id.comment_submit) ImageView submitButton;
  /**
   * Index of the last page that arrived; the first load is page 0.
   */
  private int page;
  /**
   * Set once any page holds fewer than 10 comments; after that the scroll listener stops loading.
   */
  private boolean endReached;
  private LinearLayoutManager layoutManager;
  /**
   * The latest load request; the scroll listener checks it so that only one page load runs at a
   * time.
   */
  private Subscription pageSubscription;
  /**
   * The pending comment post; a new post is refused while this one is still subscribed.
   */
  private Subscription postSubscription;
  private CommentsActivity activity;
  private CommentsAdapter adapter;
  private int postId;
  private CommentsActivity.CommentsActivityType activityType;
  private int commentId;

  public static CommentsFragment newInstance(CommentsActivity.CommentsActivityType commentsActivityType, Integer postId, Integer commentId) {
    Bundle args = new Bundle();
    // putInt unboxes postId and commentId, so passing null for either throws NullPointerException.
    args.putInt("commentsFragmentPostId", postId);
    args.putSerializable("commentsFragmentType", commentsActivityType);
    args.putInt("commentsFragmentCommentId", commentId);
    CommentsFragment fragment = new CommentsFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a CommentsActivity; any other host fails this cast.
    activity = (CommentsActivity) context;
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so that the retained fragment does not keep the old activity after it is detached.
    activity = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the adapter, page and endReached across activity recreation.
    setRetainInstance(true);
    postId = getArguments().getInt("commentsFragmentPostId", -1);
    // -1 is the default meaning no postId was supplied, and the fragment refuses to go on without
    // one.
    if (postId == -1) throw new IllegalStateException("Can't create comments with no postId " + "supplied.");
    activityType = (CommentsActivity.CommentsActivityType) getArguments().getSerializable("commentsFragmentType");
    if (activityType == null) throw new IllegalStateException("Can't create comments fragment with no type supplied.");
    // Stays -1 when absent; only the single-comment load uses it.
    commentId = getArguments().getInt("commentsFragmentCommentId", -1);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_comments, container, false);
    // Binding has to happen first, because the listeners are set on commentInput and submitButton.
    ButterKnife.bind(this, view);
    bindListeners();

    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The view is new, so it gets a new layout manager; the scroll listener reads this field and
    // so uses the current one.
    layoutManager = new LinearLayoutManager(activity);
    list.setLayoutManager(layoutManager);
    // A null adapter means nothing has been shown yet (first start, an empty first page, or a
    // failed first load), so data is fetched. Otherwise the retained adapter is reused without a
    // request.
    if (adapter == null) {
      if (activityType == CommentsActivity.CommentsActivityType.ALL_COMMENTS) {
        loadPage(SubscribeType.NORMAL, 0);
      } else {
        loadSingleComment();
      }
    } else {
      sendSection.setVisibility(View.VISIBLE);
      list.setAdapter(adapter);
      // The new RecyclerView needs its own scroll listener, but only while more pages may exist.
      if (!endReached) {
        addScrollListener();
      }
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (adapter != null) {
      // Detaches the retained adapter from the RecyclerView that is being destroyed.
      list.setAdapter(null);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Requests are cancelled only when the fragment itself is destroyed, not when its view is, so
    // a load that is running survives recreation.
    Preconditions.runIfNotNull(pageSubscription, Subscription::unsubscribe);
    Preconditions.runIfNotNull(postSubscription, Subscription::unsubscribe);
  }

  private void bindListeners() {
    commentInput.setOnTouchListener((v, event) -> onCommentInputTouch(this, v, event));
    submitButton.setOnClickListener(v -> onSubmitClick(this, v));
  }

  public static boolean onCommentInputTouch(CommentsFragment fragment, View v, MotionEvent event) {
    // Only ACTION_UP counts, so one tap leads to one trip to the login screen rather than one per
    // touch event.
    boolean isActionUp = MotionEvent.ACTION_UP == event.getAction();
    if (isActionUp && !fragment.session.isLoggedIn()) {
      fragment.activity.gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.NOTHING, 0));

      // Returning true consumes the touch, so a logged-out user's tap does not go on to the input
      // field.
      return true;
    }

    return false;
  }

  public static void onSubmitClick(CommentsFragment fragment, View v) {
    if (fragment.session.isLoggedIn()) {
      fragment.tracker.trackSubmitCommentClick(false);
      fragment.submitInput();
    } else {
      fragment.activity.gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.NOTHING, 0));
    }
  }

  private void loadSingleComment(){
    pageSubscription = api.comment(commentId, true)
            .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> onSingleCommentLoadStart(this)).doOnTerminate(() -> onSingleCommentLoadEnd(this))
        .subscribe(response -> onSingleCommentLoaded(this, response), throwable -> onSingleCommentError(this, throwable));

  }

  public static void onSingleCommentLoadStart(CommentsFragment fragment) {
    fragment.showState(SubscribeType.NORMAL);
  }

  public static void onSingleCommentLoadEnd(CommentsFragment fragment) {
    fragment.hideState(SubscribeType.NORMAL);
  }

  public static void onSingleCommentLoaded(CommentsFragment fragment, SingleCommentResponse response) {
    // The single comment goes through the same applyPage as a first page; fewer than 10 items set
    // endReached, so no scroll listener is added.
    fragment.applyPage(SubscribeType.NORMAL, response.getData());
  }

  public static void onSingleCommentError(CommentsFragment fragment, Throwable throwable) {
    fragment.showError(SubscribeType.NORMAL, throwable);
  }


  private void loadPage(SubscribeType type, int page) {
    // Requests 10 comments starting at offset page*10; page 2, for example, asks for offset 20,
    // which is the 21st to 30th comments.
    pageSubscription = api.comments(10, page * 10,
        postId)
        .flatMap(response -> toCommentsPage(this, response))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> onShowState(this, type))
        .doOnTerminate(() -> onHideState(this, type))
        .subscribe(response -> onPageLoaded(this, type, response),
            throwable -> onPageError(this, type, throwable));
  }

  /**
   * The flatMap runs this step before results reach the main thread, so the user's votes are
   * requested as part of the page load before the page is shown.
   */
  public static Observable<CommentsResponse> toCommentsPage(CommentsFragment fragment, CommentsResponse response) {
    return fragment.voteService.getUserVotesRequest(1, Observable.just(response));
  }

  public static void onShowState(CommentsFragment fragment,
      SubscribeType type) {
    fragment.showState(type);
  }

  public static void onHideState(CommentsFragment fragment,
      SubscribeType type) {
    // doOnTerminate fires on both success and error, so the spinner started by showState is always
    // hidden.
    fragment.hideState(type);
  }

  public static void onPageLoaded(CommentsFragment fragment,
      SubscribeType type, CommentsResponse response) {
    fragment.applyPage(type, response.getData());
  }

  public static void onPageError(CommentsFragment fragment,
      SubscribeType type, Throwable throwable) {
    fragment.showError(type, throwable);
  }

  private void showState(SubscribeType type) {
    switch (type) {
      case NORMAL:
        error.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        break;

      // ADD_PAGE only comes from the scroll listener, which is added only after a first page of 10
      // has created the adapter.
      case ADD_PAGE:
        adapter.showBottomProgress();
        break;

      default:break;
    }
  }

  private void hideState(SubscribeType type) {
    switch (type) {
      case NORMAL:
        progress.setVisibility(View.GONE);
        break;
      case ADD_PAGE:
        adapter.hideBottomProgress();
        break;
      default:break;
    }
  }

  private void applyPage(SubscribeType type, List<Comment> comments) {
    // Exactly 10 comments leave endReached false. If the post has exactly 10 comments, the next
    // load returns 0 items and sets it then.
    if (comments.size() < 10) {
      endReached = true;
    }

    switch (type) {
      case NORMAL:
        sendSection.setVisibility(View.VISIBLE);
        // On an empty first page the adapter stays null and the list stays hidden; only the empty
        // view is shown.
        if (Lists.isEmpty(comments)) {
          empty.setTitle(R.string.comments_empty_title);
          empty.setDetails(R.string.comments_empty_details);
          empty.setVisibility(View.VISIBLE);
        } else {
          createAdapter(comments);
          list.setVisibility(View.VISIBLE);
        }

        if (!endReached) {
          addScrollListener();
        }
        break;
      case ADD_PAGE:
        // page advances only when a page arrives, so after a failed load the next scroll asks for
        // the same page again.
        page++;
        adapter.append(comments);
        break;
      default:break;
    }
  }

  private void showError(SubscribeType type, Throwable throwable) {
    Timber.e(throwable, "error getting comments");
    // An error on an added page is only logged; hideState has already removed the bottom spinner,
    // and the next scroll tries again.
    switch (type) {
      case NORMAL:
        sendSection.setVisibility(View.GONE);
        // Retry repeats the first load for the current mode.
        error.setRetryAction(() -> onRetry(this));
        error.setVisibility(View.VISIBLE);
        break;
      default:break;
    }
  }

  public static void onRetry(CommentsFragment fragment) {
    if (fragment.activityType == CommentsActivity.CommentsActivityType.ALL_COMMENTS) {
      fragment.loadPage(SubscribeType.NORMAL, 0);
    } else {
      fragment.loadSingleComment();
    }
  }

  private void submitInput() {
    String input = commentInput.getText().toString().trim();

    // Blank input posts nothing and clears the field, so whitespace does not stay behind.
    if (!Strings.isBlank(input)) {
      createComment(input, null);
      Keyboard.hideIfPossible(getContext(), commentInput);
    } else {
      commentInput.setText("");
    }
  }

  private void addScrollListener() {
    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // Load the next page once the end of the list is within three items.
        boolean needToLoad =
            !endReached && !Subscriptions.isSubscribed(pageSubscription)
                && totalItemCount <= lastVisible + 3;

        if (needToLoad) {
          // The local page+1 is only requested here; the page field advances in applyPage once the
          // page arrives.
          int page = CommentsFragment.this.page + 1;
          loadPage(SubscribeType.ADD_PAGE, page);
        }
      }
    });
  }

  private void createAdapter(List<Comment> items) {
    // The adapter gets postComment so it can post a comment itself, plus callbacks for opening a
    // reply, showing a comment's menu and opening a profile.
    adapter =
        new CommentsAdapter(this, session, items, this::postComment, comment -> onOpenComment(this, comment), activityType, voteService,
            (comment, view) -> onCommentMenuClick(this, comment, view), user -> activity.gotoProfile(user));
    list.setAdapter(adapter);
  }

  private void openComment(Comment comment) {
    activity.showReplyFragment(comment);
  }

  public void createComment(String content, Integer parentId) {
    // Needs a logged-in user, because session.getUser() is dereferenced for its id; the time is
    // stored in seconds.
    Comment newComment = Comment.create(0,
        0,
        null,
        session.getUser(),
        System.currentTimeMillis() / 1000L,
        content,
        parentId,
        postId,
        session.getUser().id());

    postComment(newComment);
  }

  public void postComment(final Comment comment) {
    // While a post is pending, a new post is dropped without any notice, and its text stays in the
    // input field.
    if (Subscriptions.isSubscribed(postSubscription)) {
      return;
    }

    CommentRequest commentRequest = new CommentRequest(comment.content(), postId, comment.parentId(), "android");

    // doOnSubscribe shows the comment straight away, before the server answers; success or failure
    // then updates that same comment in the adapter.
    postSubscription = api.postComment(commentRequest)
            .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> showPendingComment(this, comment))
        .subscribe(response -> onCommentSaved(this, comment, response),
            throwable -> onCommentError(this, comment, throwable));
  }

  public static void showPendingComment(CommentsFragment fragment, Comment comment) {
    // The first comment on a post that had no comments creates the adapter here and swaps the
    // empty view for the list.
    if (fragment.adapter == null) {
      fragment.createAdapter(new ArrayList<Comment>());
      fragment.empty.setVisibility(View.GONE);
      fragment.list.setVisibility(View.VISIBLE);
    }
    fragment.adapter.addPendingComment(comment);
    fragment.commentInput.setText("");
    // Only top-level comments scroll the list back to the first row; replies leave the scroll
    // position alone.
    if (comment.parentId() == null) {
      fragment.list.scrollToPosition(0);
    }
  }

  public static void onCommentSaved(CommentsFragment fragment,
      Comment optimisticComment, CommentResponse response) {
    // withId gives the comment shown so far the id the server returned.
    fragment.adapter.successfulPost(optimisticComment.withId(response.getData().id()));
  }

  public static void onCommentError(CommentsFragment fragment, Comment comment,
      Throwable error) {
    // Marks the comment that was shown before the request finished as failed, since the server
    // never stored it; tapping it posts it again.
    fragment.adapter.failedPost(comment);
    Timber.e(error, "error posting comment");
  }

  /** A comment's action menu: logged out it asks for a log-in first, logged in it offers the report reasons. */
  public static void onCommentMenuClick(CommentsFragment fragment, Comment comment, View view) {
    if (!fragment.session.isLoggedIn()) {
      fragment.activity.gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.NOTHING, 0));
      return;
    }
    PopupMenu popup = new PopupMenu(fragment.requireContext(), view);
    popup.inflate(R.menu.menu_report_actions);
    popup.setOnMenuItemClickListener(item -> onReportReasonClick(fragment, comment, item));
    popup.show();
  }

  /**
   * Returning true marks the menu item as handled; unknown item ids return false.
   */
  public static boolean onReportReasonClick(CommentsFragment fragment, Comment comment, MenuItem item) {
    switch (item.getItemId()) {
      case R.id.copy_violation:
        fragment.sendReport(comment, "Copyright Violation");
        return true;
      case R.id.offensive_content:
        fragment.sendReport(comment, "Offensive Content");
        return true;
      case R.id.spam:
        fragment.sendReport(comment, "Spam");
        return true;
      default:
        return false;
    }
  }

  private void sendReport(Comment comment, String reason) {
    User user = session.getUser();
    // No user means no user id for the report, so nothing is sent.
    if (user == null) return;

    api.report(new ReportRequest(ReportType.COMMENT, comment.id(), reason, user.id()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> Toast.makeText(getContext(), R.string.report_success_message, Toast.LENGTH_SHORT).show())
        .subscribe(response -> Timber.d("Report sent"), throwable -> Timber.e(throwable, "error reporting comment"));
  }

  public static void onOpenComment(CommentsFragment fragment, Comment comment) {
    fragment.openComment(comment);
  }

  /**
   * NORMAL is the first, full-screen load; ADD_PAGE is a further page appended to the list.
   */
  public enum SubscribeType {
    NORMAL, ADD_PAGE
  }
}
