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
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.request.LoginRequest;
import com.norsavia.android.data.models.request.RegisterRequest;
import com.norsavia.android.data.models.response.LoginResponse;
import com.norsavia.android.data.services.UserSession;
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
 * Retrofit, Api and NotificationsApi as the Hilt component does.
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
  public void unauthorizedAnswerLogsTheUserOut() {
    logIn("alice@example.com", "alice-pass");

    backend.failNext(401);
    Throwable e = error(api.votes(1));
    assertEquals(401, RetrofitExceptionUtils.getErrorStatusCode(e));
    assertFalse(session.isLoggedIn());
    assertNull(session.getUser());
    assertTrue(cookies.getCookieStore().getCookies().isEmpty());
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
