/*
 * Checks, against the running app and the test backend, which holder each adapter creates for each
 * item type, and where Feed puts ads. startHome launches MainActivity and waits for the feed. The
 * tests then borrow the live FeedFragment's api, session, vote service and ads manager to build
 * adapters, and holders() creates one holder per position. The ad test does not start the activity
 * and works on Feed directly, with posts built from JSON.
 */
package com.norsavia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.data.api.ads.model.AdsConfig;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.FeedItem.FeedType;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.internal.feed.FeedAdItemV2;
import com.norsavia.android.data.models.internal.post.PostContentData;
import com.norsavia.android.ui.adapters.FeedAdapter;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.ui.fragments.FeedFragment;
import com.norsavia.android.ui.holders.NativeAdHolder;
import com.norsavia.android.ui.holders.feed.FeedItemHolder;
import com.norsavia.android.ui.holders.feed.FeedVideoHolder;
import com.norsavia.android.ui.holders.feed.SubmissionHolder;
import com.norsavia.android.ui.holders.post.DescriptionItemHolder;
import com.norsavia.android.ui.holders.post.FullHeaderHolder;
import com.norsavia.android.ui.holders.post.HeadingItemHolder;
import com.norsavia.android.ui.holders.post.NativeVideoHolder;
import com.norsavia.android.ui.holders.post.OpenListAddHolder;
import com.norsavia.android.ui.holders.post.OpenListControlsItemHolder;
import com.norsavia.android.ui.holders.post.OpenListLoadMoreHolder;
import com.norsavia.android.ui.holders.post.OpenListTexItemHolder;
import com.norsavia.android.ui.holders.post.PostFooterHolder;
import com.norsavia.android.ui.holders.post.PostImageHolder;
import com.norsavia.android.ui.holders.post.UserHeaderHolder;
import com.norsavia.android.ui.holders.post.VideoHolder;
import com.norsavia.android.ui.home.MainActivity;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the UI parts hold that the feed and post jobs rest on, through the real classes: the
 * holder FeedAdapter and PostAdapter give each item type, and where Feed.addAds puts the ads.
 */
@RunWith(AppTestRunner.class)
public class UiPartsTest extends BackendTest {

  /** The home screen as the launcher starts it; returns its feed fragment once the feed shows. */
  private static FeedFragment startHome() {
    // The intent the launcher would send, so the activity starts through its declared entry point.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // setup() takes the activity through create, start and resume, and visible() attaches its
    // window so its views count as shown.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
    View root = activity.getWindow().getDecorView();
    // The tip text appears once the feed has loaded. If the wait ends without it, the test fails
    // here rather than later on a missing fragment.
    assertTrue(AppStartTest.waitFor(() -> AppStartTest.visibleTexts(root).contains("Your best one-line travel tip")));
    FeedFragment feed = findFeed(activity.getSupportFragmentManager());
    assertNotNull(feed);
    return feed;
  }

  /**
   * Depth-first search through nested fragment managers, returning null when nothing matches. Only
   * a resumed FeedFragment counts, and only added fragments are searched further.
   */
  private static FeedFragment findFeed(FragmentManager manager) {
    for (Fragment f : manager.getFragments()) {
      if (f instanceof FeedFragment && f.isResumed()) {
        return (FeedFragment) f;
      }
      FeedFragment inner = f.isAdded() ? findFeed(f.getChildFragmentManager()) : null;
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }

  /**
   * Creates, without binding, one holder per adapter position from that position's view type.
   * Holders go into out in position order so callers can bind them, and their classes come back in
   * the same order.
   */
  private static List<Class<?>> holders(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, RecyclerView parent,
                                        List<RecyclerView.ViewHolder> out) {
    List<Class<?>> classes = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
      out.add(holder);
      classes.add(holder.getClass());
    }
    return classes;
  }

  @Test
  public void feedAdapterGivesEachItemTypeItsHolder() {
    FeedFragment fragment = startHome();
    RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
    List<Post> trending = fragment.api.feed("trending", 20, 0, true, true, null).toBlocking().single()
        .getData(Collections.emptyList());
    Post submission = fragment.api.submissions(106, 20, 0).toBlocking().single().getData(Collections.emptyList()).get(0);
    List<FeedItem> items = new ArrayList<>();
    // Takes the first trending post of each type. get() throws, failing the test, if the trending
    // feed lacks one of the four types.
    for (FeedType type : new FeedType[] {FeedType.POST, FeedType.OPEN_LIST, FeedType.VIDEO, FeedType.SINGLE_PIC}) {
      items.add(trending.stream().filter(p -> p.getItemType() == type).findFirst().get());
    }
    items.addAll(Arrays.asList(submission, new FeedAdItemV2()));
    Feed feed = new Feed(items);
    // Seven rows in all: four posts, the submission, the empty ad item and the progress row.
    feed.addBottomProgress();
    FeedAdapter adapter = new FeedAdapter(fragment, feed, fragment.session, fragment.voteService,
        new ViewPreloadSizeProvider<>(), fragment, fragment.abAdsManager);

    List<RecyclerView.ViewHolder> created = new ArrayList<>();
    // POST, OPEN_LIST and SINGLE_PIC share FeedItemHolder. Only VIDEO, at position 2, gets
    // FeedVideoHolder.
    assertEquals(Arrays.asList(FeedItemHolder.class, FeedItemHolder.class, FeedVideoHolder.class, FeedItemHolder.class,
        SubmissionHolder.class, NativeAdHolder.class, FeedAdapter.ProgressHolder.class), holders(adapter, list, created));
    // Binding each holder at its own position checks that binding accepts the holder the adapter
    // chose.
    for (int i = 0; i < created.size(); i++) {
      adapter.bindViewHolder(created.get(i), i);
    }
    // Position 2 is the video post, so its bound row must show that post's title.
    assertTrue(AppStartTest.visibleTexts(created.get(2).itemView).contains(trending.stream()
        .filter(p -> p.getItemType() == FeedType.VIDEO).findFirst().get().getTitle()));
  }

  @Test
  public void postAdapterGivesEachContentTypeItsHolder() {
    FeedFragment fragment = startHome();
    RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
    Post video = fragment.api.post(103).toBlocking().single().getData();
    Post article = fragment.api.post(101).toBlocking().single().getData();
    // One content row per type, 17 in all; the expected list below follows the same order.
    String[] types = {"full_header", "user_header", "paragraph", "image", "video", "heading", "embed", "title",
        "footer", "recommended_post", "open_list_add", "open_list_text", "open_list_controls",
        "open_list_load_more", "ad", "error", "progress"};
    PostContentData data = new PostContentData();
    for (String type : types) {
      data.add(ContentItem.create(type));
    }
    // The listener answers every call with null; the rows are only created and bound, never
    // clicked.
    PostAdapter.PostInteractionListener listener = (PostAdapter.PostInteractionListener) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {PostAdapter.PostInteractionListener.class}, (p, m, a) -> null);

    // paragraph maps to DescriptionItemHolder; heading, embed and title share HeadingItemHolder;
    // recommended_post reuses the feed's FeedItemHolder.
    List<Class<?>> expected = Arrays.asList(FullHeaderHolder.class, UserHeaderHolder.class, DescriptionItemHolder.class,
        PostImageHolder.class, VideoHolder.class, HeadingItemHolder.class, HeadingItemHolder.class,
        HeadingItemHolder.class, PostFooterHolder.class, FeedItemHolder.class, OpenListAddHolder.class,
        OpenListTexItemHolder.class, OpenListControlsItemHolder.class, OpenListLoadMoreHolder.class,
        NativeAdHolder.class, PostAdapter.ErrorHolder.class, PostAdapter.ProgressHolder.class);
    PostAdapter inArticle = new PostAdapter(fragment, article, data, fragment.session, new ViewPreloadSizeProvider<>(),
        false, listener, fragment.voteService, fragment.abAdsManager);
    // In article post 101, every type gets the holder listed in expected.
    assertEquals(expected, holders(inArticle, list, new ArrayList<>()));

    // A video in a video post plays in the native player row, and binding agrees with the holder.
    PostAdapter inVideo = new PostAdapter(fragment, video, data, fragment.session, new ViewPreloadSizeProvider<>(),
        false, listener, fragment.voteService, fragment.abAdsManager);
    List<RecyclerView.ViewHolder> created = new ArrayList<>();
    List<Class<?>> videoHolders = holders(inVideo, list, created);
    // Row 4, the video type, is the only row where video post 103 differs, giving
    // NativeVideoHolder.
    assertEquals(NativeVideoHolder.class, videoHolders.get(4));
    inVideo.bindViewHolder(created.get(4), 4);
    // Putting VideoHolder back at index 4 lets the other 16 rows be compared with the article's
    // list unchanged.
    videoHolders.set(4, VideoHolder.class);
    assertEquals(expected, videoHolders);
  }

  /**
   * Indices of the AD rows, in ascending order.
   */
  private static List<Integer> adPositions(Feed feed) {
    List<Integer> positions = new ArrayList<>();
    for (int i = 0; i < feed.size(); i++) {
      if (feed.get(i).getItemType() == FeedType.AD) {
        positions.add(i);
      }
    }
    return positions;
  }

  /**
   * Builds count regular posts with consecutive ids from minimal JSON; posts(1, 8) gives ids 1 to
   * 8 at rows 0 to 7.
   */
  private static Feed posts(int from, int count) {
    List<FeedItem> items = new ArrayList<>();
    for (int id = from; id < from + count; id++) {
      items.add(new Gson().fromJson("{\"id\":" + id + ",\"content_type\":\"regular\"}", Post.class));
    }
    return new Feed(items);
  }

  @Test
  public void feedAdsGoEveryDensityItemsAndDoNotStackWhenPagesAreAdded() {
    AdsConfig config = new AdsConfig(); // feed: first ad at 1, then one after every 3 items
    Feed feed = posts(1, 8);
    feed.addAds(config);
    // With 8 posts the ads sit at rows 1 and 5, making 10 rows.
    assertEquals(Arrays.asList(1, 5), adPositions(feed));
    assertEquals(10, feed.size());

    // The next page, as FeedFragment adds it: append, then place the ads again.
    feed.append(posts(9, 8));
    // Placing ads again over the 16 posts keeps rows 1 and 5 and adds 9, 13 and 17 without
    // doubling the first two. That gives 16 posts plus 5 ads, 21 rows.
    feed.addAds(config);
    assertEquals(Arrays.asList(1, 5, 9, 13, 17), adPositions(feed));
    assertEquals(21, feed.size());

    // The clone leaves every ad out: 16 rows, none of them an AD item.
    Feed withoutAds = feed.clone();
    assertEquals(16, withoutAds.size());
    assertTrue(adPositions(withoutAds).isEmpty());
    // Post 10 sits at row 12 of the 21-row feed, after the ads at 1, 5 and 9. The expected answer
    // is 9, its index among the posts alone.
    assertEquals(9, feed.positionByPostId(10));
  }
}
