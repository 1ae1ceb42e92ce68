package com.norsavia.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsavia.android.AppStartTest;
import com.norsavia.android.AppTestRunner;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.data.api.RetrofitExceptionUtils;
import com.norsavia.android.data.models.Comment;
import com.norsavia.android.data.models.Notification;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.Settings;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.internal.feed.Feed;
import com.norsavia.android.data.models.request.CommentRequest;
import com.norsavia.android.data.models.request.EmptyRequest;
import com.norsavia.android.data.models.request.LoginRequest;
import com.norsavia.android.data.models.request.NotificationMarkRequest;
import com.norsavia.android.data.models.request.RegisterRequest;
import com.norsavia.android.data.models.request.SaveSettingsRequest;
import com.norsavia.android.data.models.response.LoginResponse;
import com.norsavia.android.data.models.response.NotificationsResponse;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.data.services.VoteService.VoteRequestType;
import com.norsavia.android.data.services.VoteService.VoteType;
import com.norsavia.android.modules.DataModule;
import com.norsavia.android.modules.ReleaseDataModule;
import com.norsavia.backend.BackendStub;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The data layer's jobs against the backend stand-in, through the app's own wiring: the module
 * methods build Gson, the cookie store, UserSession, the OkHttp clients with their interceptors,
 * Retrofit, Api, NotificationsApi and VoteService as the Hilt component does.
 */
@RunWith(AppTestRunner.class)
public class BackendJobsTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final DataModule data = new DataModule();
  private final ReleaseDataModule release = new ReleaseDataModule();
  private BackendStub backend;
  private SharedPreferences prefs;
  private CookieManager cookies;
  private Gson gson;
  private UserSession session;
  private Api api;
  private NotificationsApi notificationsApi;
  private VoteService votes;

  @Before
  public void startBackend() throws Exception {
    backend = new BackendStub().start(0);
    System.setProperty("norsavia.api.url", backend.baseUrl());
    System.setProperty("norsavia.notifications.url", backend.baseUrl());
    wire();
  }

  @After
  public void stopBackend() {
    backend.stop();
    System.clearProperty("norsavia.api.url");
    System.clearProperty("norsavia.notifications.url");
  }

  /** The singleton graph as DaggerPandaApplication_HiltComponents_SingletonC joins it. */
  private void wire() {
    prefs = data.createSharedPreferences(context);
    cookies = data.provideCookieStore(context);
    gson = data.provideGson();
    session = data.createUserSession(prefs, cookies, gson);
    GsonConverterFactory converter = data.provideGsonConverterFactory(gson);
    RxJavaCallAdapterFactory adapter = data.createRxJavaCallAdapterFactory();
    api = release.createApi(data.createApiRetrofit(release.productionUrl(),
        release.createAuthOkHttpClient(context, cookies, session), converter, adapter));
    notificationsApi = data.provideNotificationsApi(data.createNotificationsRetrofit(release.notificationsUrl(),
        release.createNotificationOkHttpClient(context, cookies), converter, adapter));
    votes = data.createVoteService(prefs, gson, api, session);
  }

  /** Retrofit's Rx calls run on the subscribing thread: the answer or the error is there on return. */
  private static <T> T result(Observable<T> call) {
    List<T> out = new ArrayList<>();
    call.subscribe(out::add, e -> { throw new AssertionError(e); });
    return out.get(0);
  }

  private static Throwable error(Observable<?> call) {
    List<Throwable> out = new ArrayList<>();
    call.subscribe(r -> { }, out::add);
    return out.get(0);
  }

  /** Email log in as WelcomeActivity.login does it: the answer's user is stored in the session. */
  private User logIn(String email, String password) {
    LoginResponse response = result(api.login(new LoginRequest(email, password, "android")));
    session.setUser(response.getData());
    return response.getData();
  }

  @Test
  public void logInKeepsTheSessionCookieAndTheUser() {
    User alice = logIn("alice@example.com", "alice-pass");
    assertEquals(1, alice.id());
    assertEquals("Alice Martin", alice.displayName());
    assertTrue(session.isLoggedIn());

    wire(); // as after a restart: the cookie and the user come back from storage
    assertTrue(session.isLoggedIn());
    assertEquals("Alice Martin", session.getUser().displayName());
    assertEquals(3, result(notificationsApi.unseenCount()).data);
  }

  @Test
  public void wrongPasswordIsAnHttpErrorAndNobodyIsLoggedIn() {
    Throwable e = error(api.login(new LoginRequest("alice@example.com", "nope", "android")));
    assertFalse(RetrofitExceptionUtils.isConnectivityError(e));
    assertEquals(401, RetrofitExceptionUtils.getErrorStatusCode(e));
    assertFalse(session.isLoggedIn());
  }

  @Test
  public void registerLogsTheNewUserInAndATakenNameIsRefused() {
    LoginResponse response = result(api.register(new RegisterRequest("dan@example.com", "dan", "dan-pass", "android")));
    session.setUser(response.getData());
    assertEquals("dan", session.getUser().login());
    assertTrue(session.isLoggedIn());
    assertEquals(0, result(notificationsApi.unseenCount()).data);

    Throwable e = error(api.register(new RegisterRequest("dan@example.com", "dan", "dan-pass", "android")));
    assertEquals(400, RetrofitExceptionUtils.getErrorStatusCode(e));
  }

  @Test
  public void feedPagesFollowOneAnother() {
    for (int i = 0; i < 15; i++) {
      backend.addPost("Extra " + i);
    }
    Feed first = Feed.Companion.feedFromResponse(result(api.feed("trending", 20, 0, true, true, null)), Collections.emptyList());
    List<Post> next = result(api.feed("trending", 20, 20, true, true, null)).getData(Collections.emptyList());
    assertEquals(20, first.getFeedList().size());
    assertEquals("Extra 14", ((Post) first.getFeedList().get(0)).getTitle());
    assertEquals(3, next.size());
    assertEquals("Rocket launch, live", next.get(0).getTitle());
    assertEquals("Your best one-line travel tip", next.get(2).getTitle());
  }

  @Test
  public void voteChangesTheScoreAndARefusedVoteIsRolledBack() {
    logIn("alice@example.com", "alice-pass");
    votes.getVoteRequest(VoteType.POST_VOTES, 101, VoteRequestType.UPVOTE).subscribe();
    assertEquals(43, backend.score(101));
    assertEquals(VoteService.UPVOTED, votes.getVote(VoteType.POST_VOTES, 101));

    backend.failNext(403);
    votes.getVoteRequest(VoteType.POST_VOTES, 101, VoteRequestType.REMOVE_UPVOTE).subscribe(r -> { }, e -> { });
    assertEquals(43, backend.score(101));
    assertEquals(VoteService.UPVOTED, votes.getVote(VoteType.POST_VOTES, 101));

    votes.getVoteRequest(VoteType.COMMENT_VOTES, 302, VoteRequestType.DOWNVOTE).subscribe();
    assertEquals(0, backend.score(302));
    votes.replaceVotes(VoteType.POST_VOTES, Collections.emptyList());
    result(votes.getUserVotesRequest(VoteType.POST_VOTES, Observable.just(0)));
    assertEquals(VoteService.UPVOTED, votes.getVote(VoteType.POST_VOTES, 101));
    assertEquals(VoteService.DOWNVOTED, votes.getVote(VoteType.POST_VOTES, 108));
  }

  @Test
  public void postedCommentAndReplyAreInThePostsComments() {
    logIn("bob@example.com", "bob-pass");
    Comment comment = result(api.postComment(new CommentRequest("Great read", 101, null, "android"))).getData();
    assertEquals(2, comment.authorId());
    assertEquals("Great read", comment.content());
    Comment reply = result(api.postComment(new CommentRequest("Thanks", 101, comment.id(), "android"))).getData();
    assertEquals(Integer.valueOf(comment.id()), reply.parentId());

    Comment top = result(api.comments(20, 0, 101)).getData().get(0);
    assertEquals(comment.id(), top.id());
    assertEquals("Thanks", top.children().get(0).content());
  }

  @Test
  public void notificationsArriveAndAreMarkedSeen() {
    logIn("alice@example.com", "alice-pass");
    NotificationsResponse page = result(notificationsApi.notifications(20, 0));
    assertEquals(6, page.getNotifications().size());
    assertEquals(3, page.getUnseenCount());
    Notification latest = page.getNotifications().get(0);
    assertEquals(406, latest.id());
    assertFalse(latest.isSeen());
    assertEquals(108, latest.getPostId());

    result(notificationsApi.notificationMark(new NotificationMarkRequest(406, "android")));
    assertEquals(2, result(notificationsApi.unseenCount()).data);
    result(notificationsApi.notifications(new EmptyRequest()));
    assertEquals(0, result(notificationsApi.unseenCount()).data);
  }

  @Test
  public void savedSettingsComeBack() {
    logIn("alice@example.com", "alice-pass");
    assertTrue(result(notificationsApi.settings()).data.email().getCommentReply());

    result(notificationsApi.settings(new SaveSettingsRequest(new Settings(false, true, true, true, true),
        new Settings(true, true, true, true, false))));
    Settings email = result(notificationsApi.settings()).data.email();
    Settings push = result(notificationsApi.settings()).data.android();
    assertFalse(email.getCommentReply());
    assertTrue(push.getCommentReply());
    assertFalse(push.getPostComment());
  }

  @Test
  public void unauthorizedAnswerLogsTheUserOut() {
    logIn("alice@example.com", "alice-pass");
    votes.getVoteRequest(VoteType.POST_VOTES, 102, VoteRequestType.UPVOTE).subscribe();

    backend.failNext(401);
    Throwable e = error(api.votes(1));
    assertEquals(401, RetrofitExceptionUtils.getErrorStatusCode(e));
    assertFalse(session.isLoggedIn());
    assertNull(session.getUser());
    assertTrue(cookies.getCookieStore().getCookies().isEmpty());
    assertTrue(votes.getVotes(VoteType.POST_VOTES).isEmpty());
  }

  /** The non-fatal reports Crashlytics stored (event files under its app's files dir; Firebase keeps the
   *  first test's application across the tests of this JVM). */
  private static String crashReports() {
    try (Stream<Path> files = Files.walk(FirebaseApp.getInstance().getApplicationContext().getFilesDir().toPath())) {
      return files.filter(p -> p.getFileName().toString().startsWith("event")).map(p -> {
        try {
          return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (IOException e) {
          return "";
        }
      }).collect(Collectors.joining());
    } catch (IOException e) {
      return "";
    }
  }

  @Test
  public void serverErrorReachesErrorInterceptor() {
    backend.failNext(503);
    Throwable e = error(api.feed("featured", 20, 0, true, true, null));
    assertEquals(503, RetrofitExceptionUtils.getErrorStatusCode(e));
    assertTrue(AppStartTest.waitFor(() -> crashReports().contains("{\"key\":\"httpCode\",\"value\":\"503\"}")));
    assertTrue(crashReports().contains("\"type\":\"com.norsavia.android.data.api.BackendRequestException\""));
  }
}
