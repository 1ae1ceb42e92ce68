package com.norsavia.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.response.FeedResponse;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.data.services.VoteService.VoteRequestType;
import com.norsavia.android.data.services.VoteService.VoteType;
import com.norsavia.android.modules.DataModule;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norsavia.android.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** The data layer's jobs that need no server, built through DataModule as the app builds them. */
@RunWith(AppTestRunner.class)
public class DataLayerTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final DataModule module = new DataModule();
  private final SharedPreferences prefs = module.createSharedPreferences(context);
  private final CookieManager cookies = module.provideCookieStore(context);
  private final Gson gson = module.provideGson();
  private final UserSession session = module.createUserSession(prefs, cookies, gson);

  private User logIn() {
    User user = gson.fromJson("{\"id\":7,\"login\":\"ana\",\"display_name\":\"Ana\",\"email\":\"ana@example.org\"}", User.class);
    session.setUser(user);
    HttpCookie cookie = new HttpCookie("session", "s1");
    cookie.setDomain("app-api.news.example");
    cookies.getCookieStore().add(URI.create("https://app-api.news.example/"), cookie);
    return user;
  }

  @Test
  public void userSessionKeepsTheUserUntilLogout() {
    assertFalse(session.isLoggedIn());
    logIn();
    assertTrue(session.isLoggedIn());
    assertEquals("Ana", module.createUserSession(prefs, module.provideCookieStore(context), gson).getUser().displayName());

    session.logout();
    assertFalse(session.isLoggedIn());
    assertNull(session.getUser());
    assertTrue(cookies.getCookieStore().getCookies().isEmpty());
  }

  private VoteService votes;
  private int voteWhileRequesting;

  /** An Api whose post downvote the server refuses; every other vote succeeds. */
  private Api api() {
    return (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class<?>[] {Api.class},
        (proxy, method, args) -> method.getName().equals("downvote")
            ? Observable.defer(() -> {
                voteWhileRequesting = votes.getVote(VoteType.POST_VOTES, 43);
                return Observable.error(new IOException("refused"));
              })
            : Observable.just(null));
  }

  @Test
  public void votesAreOptimisticRolledBackOnErrorAndClearedOnLogout() {
    logIn();
    votes = module.createVoteService(prefs, gson, api(), session);

    votes.getVoteRequest(VoteType.POST_VOTES, 42, VoteRequestType.UPVOTE).subscribe();
    assertEquals(VoteService.UPVOTED, votes.getVote(VoteType.POST_VOTES, 42));

    votes.getVoteRequest(VoteType.POST_VOTES, 43, VoteRequestType.DOWNVOTE).subscribe(ok -> { }, error -> { });
    assertEquals(VoteService.DOWNVOTED, voteWhileRequesting);
    assertEquals(VoteService.NONE, votes.getVote(VoteType.POST_VOTES, 43));

    votes.getVoteRequest(VoteType.POST_VOTES, 42, VoteRequestType.REMOVE_UPVOTE).subscribe();
    assertEquals(VoteService.NONE, votes.getVote(VoteType.POST_VOTES, 42));

    votes.getVoteRequest(VoteType.COMMENT_VOTES, 5, VoteRequestType.UPVOTE).subscribe();
    session.logout();
    assertTrue(votes.getVotes(VoteType.COMMENT_VOTES).isEmpty());
  }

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
}
