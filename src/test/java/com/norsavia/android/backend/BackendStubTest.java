package com.norsavia.android.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsavia.backend.BackendStub;

import java.net.CookieManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;

/** The backend stand-in: log in with a session cookie, read the user, vote, and refuse a wrong password. */
public class BackendStubTest {

  private static final MediaType JSON = MediaType.get("application/json");

  @Test
  public void logsInVotesAndRefusesWrongPassword() throws Exception {
    BackendStub stub = new BackendStub().start(0);
    try {
      OkHttpClient client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
      String base = stub.baseUrl();

      String login = call(client, post(base + "/user/login", "{\"email\":\"alice@example.com\",\"password\":\"alice-pass\"}"), 200);
      assertTrue(login, login.contains("\"display_name\":\"Alice Martin\""));
      assertTrue(call(client, new Request.Builder().url(base + "/user/me").build(), 200).contains("\"id\":1,"));

      assertEquals(42, stub.score(101));
      call(client, post(base + "/post/upvote", "{\"id\":101,\"submitted_from\":\"android\"}"), 200);
      assertEquals(43, stub.score(101));
      assertTrue(call(client, new Request.Builder().url(base + "/post/votes?user_id=1").build(), 200)
          .contains("{\"id\":101,\"score\":1}"));

      String wrong = call(client, post(base + "/user/login", "{\"email\":\"alice@example.com\",\"password\":\"nope\"}"), 401);
      assertTrue(wrong, wrong.contains("\"error\""));
    } finally {
      stub.stop();
    }
  }

  private static Request post(String url, String json) {
    return new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
  }

  private static String call(OkHttpClient client, Request request, int status) throws Exception {
    try (Response response = client.newCall(request).execute()) {
      String body = response.body().string();
      assertEquals(body, status, response.code());
      return body;
    }
  }
}
