/*
 * Shows one gallery item as a zoomable still image or an animated GIF, together with its
 * description, vote buttons, score, comment count, a share button and a menu that opens the source
 * link. onCreate reads the item from the arguments and registers on the event bus, and
 * onCreateView binds the views. onActivityCreated then loads the image and binds the post's vote
 * state. A vote changes the buttons and the shown score at once and then sends a request through
 * VoteService; when the user is logged out, the vote is passed to the login screen and replayed in
 * onEvent. Long-pressing the image opens a download popup.
 */
package com.norsavia.android.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.events.PostLoginEvent;
import com.norsavia.android.data.models.GalleryItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.widget.VoteButton;
import com.norsavia.android.utils.DialogFactory;
import com.norsavia.android.utils.Downloader;
import com.norsavia.android.utils.GlideImageRequestUtils;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.ShareUtils;
import com.norsavia.android.utils.Strings;
import com.norsavia.android.utils.Toaster;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.util.Date;

import javax.inject.Inject;

import ooo.oxo.library.widget.TouchImageView;

import pl.droidsonroids.gif.GifImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@AndroidEntryPoint
public class GalleryImageFragment extends Hilt_GalleryImageFragment implements RequestListener<Object> {

  /**
   * Argument key under which newInstance stores the GalleryItem and from which onCreate reads it
   * back.
   */
  public static final String ITEM_KEY = "galleryImageFragmentAttachmentKey";

  @BindView(R.id.gallery_image)
  TouchImageView image;

  @BindView(R.id.gallery_gif_image)
  GifImageView gifImageView;

  @BindView(R.id.gallery_progress)
  ProgressBar progress;

  @BindView(R.id.gallery_image_description)
  TextView description;

  @BindView(R.id.gallery_share_button)
  ImageView share;

  @BindView(R.id.gallery_extra_settings)
  ImageView extra;

  @BindView(R.id.gallery_upvote_post)
  VoteButton upvote;

  @BindView(R.id.gallery_downvote_post)
  VoteButton downvote;

  @BindView(R.id.gallery_vote_score)
  TextView score;

  @BindView(R.id.gallery_comment_button)
  TextView comment;

  @Inject
  public VoteService voteService;

  @Inject
  public UserSession session;

  @Inject
  public RootTracker tracker;

  /**
   * Holds the current item; vote() replaces it with a copy that carries the post's new score, and
   * shareItem reads its share URL.
   */
  public GalleryItem item;
  /**
   * Holds only the most recent vote request, and onDestroy unsubscribes that one.
   */
  public Subscription voteSubscription;

  /**
   * Download popup that is currently shown; it is dismissed in onPause and before a new one is
   * created.
   */
  public AlertDialog imageDialog;

  /**
   * The item goes into the arguments bundle rather than a field, so the fragment can be rebuilt
   * from it when the system recreates it.
   */
  public static GalleryImageFragment newInstance(GalleryItem item) {
    Bundle arguments = new Bundle();
    arguments.putParcelable(ITEM_KEY, item);
    GalleryImageFragment fragment = new GalleryImageFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The view fields used here are set in onCreateView, which runs before this callback.
    bindImage();
    if (!Strings.isBlank(item.description())) {
      description.setVisibility(View.VISIBLE);
      description.setText(item.description());
    } else {
      description.setVisibility(View.GONE);
    }
    bindSubmission();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lets onEvent receive PostLoginEvent and is undone in onDestroy.
    EventBus.getDefault().register(this);
    item = getArguments().getParcelable(ITEM_KEY);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_gallery_image, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    // The subscription is null when no vote was made while this fragment lived.
    Preconditions.runIfNotNull(voteSubscription, Subscription::unsubscribe);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Replays a vote that was pending when login was requested, but only if it targets this
   * fragment's post and VoteService records no vote for that post id. Example: with a score of 10
   * and a pending UPVOTE, the score shows 11, upvote becomes active and request type 0 is sent; a
   * DOWNVOTE shows 9 and sends type 1.
   */
  public void onEvent(PostLoginEvent event) {
    Toaster.showMessage(getActivity(), getString(R.string.login_success), -1);
    PostLoginAction postLoginAction = event.getAction();
    if (postLoginAction == null) {
      return;
    }
    PostLoginActionName action = postLoginAction.getName();
    if (action == PostLoginActionName.UPVOTE || action == PostLoginActionName.DOWNVOTE) {
      int postId = postLoginAction.getId();
      Post post = item.submission();
      if (post != null && post.getId() == postId) {
        // A vote already recorded for this post means the replay would count twice, so it is
        // skipped.
        if (!voteService.getVotes(0).containsKey(postId)) {
          boolean isUpvote = action == PostLoginActionName.UPVOTE;
          int newScore = isUpvote ? post.getScore() + 1 : post.getScore() - 1;
          post = post.withScore(newScore);
          upvote.setActive(isUpvote);
          downvote.setActive(!isUpvote);
          score.setText(Strings.formatSuffix(newScore));
          vote(isUpvote ? 0 : 1, post);
        }
      }
    }
  }

  /**
   * Load failure only hides the spinner; returning false lets Glide go on with its own failure
   * handling.
   */
  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
    if (progress != null) {
      progress.setVisibility(View.GONE);
    }
    return false;
  }

  @Override
  public void onPause() {
    if (imageDialog != null) imageDialog.dismiss();
    super.onPause();
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
    if (progress != null) {
      progress.setVisibility(View.GONE);
    }
    return false;
  }

  /**
   * Picks the GIF view when ".gif" appears anywhere in the URL, so "a.gif?x=1" also counts. Only
   * one of the two views is visible, and both share the long-click listener. This fragment is the
   * request listener, so the spinner is hidden whether the load succeeds or fails. When the URL is
   * null, the method returns before any view is touched.
   */
  public final void bindImage() {
    String url = item.url();
    if (url == null) {
      return;
    }
    final boolean isGif = url.contains(".gif");
    image.setVisibility(isGif ? View.GONE : View.VISIBLE);

    View.OnLongClickListener listener = (v) -> showImageDownloadPopup(url, isGif, v);
    image.setOnLongClickListener(listener);
    gifImageView.setOnLongClickListener(listener);

    gifImageView.setVisibility(isGif ? View.VISIBLE : View.GONE);
    RequestBuilder request = GlideImageRequestUtils.getGlideRequestByUrl(
        requireContext(), url, 0, 0, false);
    request.listener(this);
    request.into(isGif ? gifImageView : image);
  }

  public final void onUpvoteTap(Post post, View view) {
    upvote(post);
  }

  public final void onDownvoteTap(Post post, View view) {
    downvote(post);
  }

  public final void onCommentsTap(Post post, View view) {
    openComments(post.getId());
  }

  public final void onUpvoteClicked(Post post, View v) {
    upvote(post);
  }

  public final void onDownvoteClicked(Post post, View view) {
    downvote(post);
  }

  /**
   * With upvote already active, tapping undoes it: score minus 1 and request type 2. Otherwise it
   * adds 1, or 2 when a downvote is being replaced, and sends type 0. For example, a score of 5
   * with an active downvote shows 7. A logged-out user is sent to login with a pending UPVOTE, and
   * nothing on screen changes.
   */
  public final void upvote(Post post) {
    tracker.trackGalleryVoteClick();
    if(session.isLoggedIn()) {
      if (upvote.isActive()) {
        post = post.withScore(post.getScore() - 1);
        upvote.setActive(false);
        vote(2, post);
      } else {
        post = post.withScore(post.getScore() + (!downvote.isActive() ? 1 : 2));
        if(downvote.isActive()) {
          downvote.setActive(false);
        }
        upvote.setActive(true);
        vote(0, post);
      }
      score.setText(Strings.formatSuffix(post.getScore()));
    } else {
     gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.UPVOTE, post.getId()));
    }
  }

  public void gotoLogin(PostLoginAction pendingAction) {
    WelcomeActivity.startNewActivity(requireActivity(), pendingAction);
  }

  /**
   * Without a post, the vote, score, comment and menu views are hidden. Share visibility depends
   * only on the item's share URL. The extra menu is offered only when the post has a non-blank
   * source link.
   */
  public final void bindSubmission() {
    Post post = item.submission();
    if (post != null) {
      bindVoteState(post);
      score.setText(Strings.formatSuffix(post.getScore()));
      comment.setText(Strings.formatSuffix(post.getCommentCount()));
      comment.setOnClickListener(v -> onCommentsTap(post, v));
      if(post.getSource() != null && !Strings.isBlank(post.getSource().link())) {
        extra.setOnClickListener(v -> showExtraMenu(post, v));
      } else {
        extra.setVisibility(View.GONE);
      }
    } else {
      downvote.setVisibility(View.GONE);
      upvote.setVisibility(View.GONE);
      score.setVisibility(View.GONE);
      comment.setVisibility(View.GONE);
      extra.setVisibility(View.GONE);
    }
    if(Strings.isBlank(item.shareUrl())) {
      share.setVisibility(View.GONE);
    } else {
      share.setVisibility(View.VISIBLE);
      share.setOnClickListener(this::shareItem);
    }
  }

  /**
   * On Android Q and later, the file is saved through Downloader under the current time in
   * milliseconds plus ".gif" or ".jpg", whatever the permission result. Below Q, the save happens
   * only if the permission was granted; otherwise a failure toast is shown.
   */
  public final void downloadImage(boolean isGif, Boolean result) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Downloader.downloadFile(getContext(), (new Date()).getTime() + (isGif ? ".gif" : ".jpg"),
          item.description(), item.url());
    } else {
      if (result) {
        GlideImageRequestUtils.downloadAndSaveImage(this, item.url());
      } else {
        Toaster.showMessage(getActivity(), getString(R.string.image_download_fail), -1);
      }
    }
  }

  /**
   * Asks for storage permission and hands the granted or denied result to downloadImage, which
   * takes the URL from the item.
   */
  public final void requestStorageAndDownload(boolean isGif, String url) {
    RxPermissions rxPermissions = new RxPermissions(getActivity());
    rxPermissions
        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe((result) -> downloadImage(isGif, result));
  }

  /**
   * Returns true for any menu item, which marks the click as handled. Failures from parsing the
   * link or starting an activity, for example when no app can open it, are caught and printed.
   */
  public final boolean openSource(Post post, MenuItem item) {
    if (item.getItemId() == R.id.action_source) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(post.getSource().link()));
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  /**
   * Mirror of upvote. Undoing an active downvote adds 1 and sends type 3. A new downvote subtracts
   * 1, or 2 when it replaces an upvote, and sends type 1.
   */
  public final void downvote(Post post) {
    tracker.trackGalleryVoteClick();
    if(session.isLoggedIn()) {
      if (downvote.isActive()) {
        post = post.withScore(post.getScore() + 1);
        downvote.setActive(false);
        vote(3, post);
      } else {
        post = post.withScore(post.getScore() - (upvote.isActive() ? 2 : 1));
        if(upvote.isActive()) {
          upvote.setActive(false);
        }
        downvote.setActive(true);
        vote(1, post);
      }
      score.setText(Strings.formatSuffix(post.getScore()));
    } else {
     gotoLogin(PostLoginAction.Companion.create(PostLoginActionName.DOWNVOTE, post.getId()));
    }
  }

  /**
   * A stored vote of 1 activates upvote and -1 activates downvote; any other value leaves both
   * inactive. The listeners capture the post as bound here until vote() rebinds them.
   */
  public final void bindVoteState(Post post) {
    int postId = post.getId();
    int vote = voteService.getVote(0, postId);
    upvote.setActive(vote == 1);
    downvote.setActive(vote == -1);

    upvote.setOnClickListener(v -> onUpvoteTap(post, v));
    downvote.setOnClickListener(v -> onDownvoteTap(post, v));
  }

  public final void openComments(int postId) {
    tracker.trackGalleryCommentsClick();
    CommentsActivity.startActivity(
        getActivity(), null, postId, 0);
  }

  public void vote(int requestType, Post post) {
    // The item and the click listeners are rebound to the post with the new score. Without this,
    // the next tap would compute from the score captured in bindVoteState and the displayed score
    // would drift. Request types 0 and 1 come from a new upvote or downvote; 2 and 3 undo them.
    item = item.withSubmission(post);
    upvote.setOnClickListener(view -> onUpvoteClicked(post, view));
    downvote.setOnClickListener(view -> onDownvoteClicked(post, view));
    // The request runs on an IO thread and reports back on the main thread. Success and failure
    // are only logged, so the buttons and score stay as set before the request.
    voteSubscription = voteService.getVoteRequest(0, post.getId(), requestType)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(vote -> onVoteSuccess(requestType, vote), error -> onVoteFailure(requestType, error));
  }

  public final void onVoteSuccess(int status, Void vote) {
    Timber.i("vote success: " + status + " " + voteService.getVotes(0));
  }

  public final void onVoteFailure(int status, Throwable error) {
    Timber.e(error, "vote fail: " + status + " " + voteService.getVotes(0));
  }

  public final void shareItem(View view) {
    tracker.trackGalleryShareClick();
    ShareUtils.sharePost(item.shareUrl(), getActivity());
  }

  public final void showExtraMenu(Post post, View v) {
    // The popup is anchored to the extra button, whatever view was passed in.
    PopupMenu menu = new PopupMenu(getContext(), extra);
    menu.inflate(R.menu.menu_gallery);
    menu.setOnMenuItemClickListener(item -> openSource(post, item));
    menu.show();
  }

  /**
   * Closes any earlier popup first so that at most one is open. The popup's callback passes its
   * string on as the URL. Returning false leaves the long click unconsumed.
   */
  public final boolean showImageDownloadPopup(String url, final boolean isGif, View v) {
    if (imageDialog != null) imageDialog.dismiss();
    imageDialog = DialogFactory.createImageDownloadPopup(getContext(), url,
        s -> requestStorageAndDownload(isGif, s));
    imageDialog.show();
    return false;
  }
}
