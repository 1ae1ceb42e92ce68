/*
 * Supplies the release network bindings on top of DataModule: the main API base URL, the
 * notifications base URL, two OkHttp clients and the Api interface. The unqualified URL and the
 * authenticated client feed DataModule's unqualified Retrofit factory, and that Retrofit then
 * backs createApi. The URL and plain client bound under NotificationsUrl carry the qualifier the
 * notifications Retrofit factory records. Both URLs can be redirected through system properties
 * and otherwise fall back to the production endpoint.
 */
package com.norsavia.android.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.ApiEndpoint;
import com.norsavia.android.data.api.AuthInterceptor;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.modules.DataModule.NotificationsUrl;
import com.norsavia.android.utils.prefs.EnumPreference;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.net.CookieManager;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module(includes = DataModule.class)
@InstallIn(SingletonComponent.class)
public class ReleaseDataModule {
  @Provides
  @Singleton
  public Api createApi(Retrofit retrofit) {
    // Retrofit.create builds a proxy that implements Api from its annotated methods, using the
    // unqualified Retrofit's base URL.
    return retrofit.create(Api.class);
  }

  @Provides
  @Singleton
  public EnumPreference<ApiEndpoint> createApiEndpointPreference(SharedPreferences preferences) {
    // STAGING, not PRODUCTION, is passed as the default for this preference. The base URL bindings
    // below never read it.
    return new EnumPreference<>(preferences, ApiEndpoint.class, "bored_panda_debug_endpoint",
        ApiEndpoint.STAGING);
  }

  @Provides
  @Singleton
  public HttpUrl productionUrl() {
    // HttpUrl.parse returns null for a malformed string, which the factory turns into
    // NullPointerException. The binding is unqualified, so it is the main API base URL. The system
    // property norsavia.api.url points it elsewhere (the backend stand-in on this machine).
    return HttpUrl.parse(System.getProperty("norsavia.api.url", ApiEndpoint.PRODUCTION.getUrl()));
  }

  @Provides
  @Singleton
  @NotificationsUrl
  public OkHttpClient createNotificationOkHttpClient(@ApplicationContext Context context,
                                                     CookieManager cookieManager) {
    // Unlike createAuthOkHttpClient, no AuthInterceptor is added here, so notification requests go
    // out without it.
    return DataModule.createOkHttpClientBuilder(context, cookieManager).build();
  }

  @Provides
  @Singleton
  @NotificationsUrl
  public HttpUrl notificationsUrl() {
    // This is read from norsavia.notifications.url, separately from norsavia.api.url, so the two
    // endpoints can point at different hosts.
    return HttpUrl.parse(System.getProperty("norsavia.notifications.url", ApiEndpoint.PRODUCTION.getNotificationsUrl()));
  }

  @Provides
  @Singleton
  public OkHttpClient createAuthOkHttpClient(@ApplicationContext Context context,
                                         CookieManager cookieManager, UserSession session) {
    // This starts from the same DataModule builder as the notifications client and only adds an
    // AuthInterceptor wrapped around the UserSession. Because the session is injected here,
    // resolving this client also creates the session.
    return DataModule.createOkHttpClientBuilder(context, cookieManager)
        .addInterceptor(new AuthInterceptor(session))
        .build();
  }
}
