package com.norsavia.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norsavia.android.data.network.PersistentCookieStore;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norsavia.android.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class PersistentCookieStoreTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void sessionCookieSurvivesRestartAndRemoveAllClearsIt() {
    URI api = URI.create("https://app-api.news.example/user/login");
    HttpCookie session = new HttpCookie("session", "abc123");
    session.setDomain("app-api.news.example");
    session.setPath("/");
    new PersistentCookieStore(context).add(api, session);

    PersistentCookieStore restarted = new PersistentCookieStore(context);
    List<HttpCookie> cookies = restarted.get(URI.create("https://app-api.news.example/feed/featured"));
    assertEquals(1, cookies.size());
    assertEquals("abc123", cookies.get(0).getValue());

    restarted.removeAll();
    assertTrue(new PersistentCookieStore(context).getCookies().isEmpty());
  }
}
