package com.norsavia.android.data;

import static org.junit.Assert.assertEquals;

import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.modules.DataModule;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norsavia.android.AppTestRunner;

/** The data layer's jobs that need no server, built through DataModule as the app builds them. */
@RunWith(AppTestRunner.class)
public class DataLayerTest {

  private final DataModule module = new DataModule();
  private final Gson gson = module.provideGson();

  @Test
  public void feedParsesThroughTheAppsGsonAndDropsBlockedAuthors() {
    String json = "{\"data\":[{\"id\":1,\"title\":\"First\",\"comment_count\":3,"
        + "\"cover_image\":{\"url\":\"http://img/1.jpg\",\"width\":600,\"height\":400},"
        + "\"author\":{\"id\":7,\"login\":\"ana\"},"
        + "\"content\":[{\"type\":\"text\",\"text\":\"Hello\"}]},"
        + "{\"id\":2,\"title\":\"Second\",\"author\":{\"id\":9,\"login\":\"bo\"}}]}";
    FeedResponse feed = gson.fromJson(json, FeedResponse.class);

    List<Post> all = feed.getData(Collections.emptyList());
    assertEquals(2, all.size());
    Post first = all.get(0);
    assertEquals("First", first.getTitle());
    assertEquals(3, first.getCommentCount());
    assertEquals(600, first.getCoverImage().width());
    assertEquals("ana", first.getAuthor().login());
    assertEquals("Hello", first.getContent().get(0).text());

    List<Post> visible = feed.getData(Collections.singletonList(9));
    assertEquals(1, visible.size());
    assertEquals(1, visible.get(0).getId());
  }

  @Test
  public void leadingParagraphsAreMergedInFrontOfThePostsContent() {
    // A video post without a video item puts its leading paragraphs at the top.
    Post video = gson.fromJson("{\"id\":3,\"content_type\":\"video\",\"content\":["
        + "{\"type\":\"paragraph\",\"text\":\"A\"},{\"type\":\"text\",\"text\":\"B\"}]}", Post.class);
    assertEquals("A", video.getContentItems().get(0).text());
    // An image paragraph first is dropped; the paragraphs after it are kept.
    Post regular = gson.fromJson("{\"id\":4,\"content_type\":\"regular\",\"content\":["
        + "{\"type\":\"paragraph\",\"text\":\"<img src=a.png>\"},{\"type\":\"paragraph\",\"text\":\"A\"},"
        + "{\"type\":\"paragraph\",\"text\":\"B\"},{\"type\":\"text\",\"text\":\"C\"}]}", Post.class);
    assertEquals("A<br /><br />B", regular.getContentItems().get(0).text());
    assertEquals(2, regular.getContentItems().size());
  }
}
