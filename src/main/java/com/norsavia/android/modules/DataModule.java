/*
 * Hilt module in the singleton component that builds the app's shared data layer: JSON handling,
 * two Retrofit clients, cookie handling, preference storage and the services built on them. Every
 * provider here is singleton-scoped, so each object is built once per component and shared. For
 * example, the one SharedPreferences file feeds the swipe counter, the vote service, the user
 * session and experiment tracking. The two Retrofit instances share one Gson converter and one Rx
 * call adapter but get separate base URLs and clients, told apart by qualifiers.
 * createOkHttpClientBuilder is a static helper, not a binding, and returns an unbuilt client
 * builder.
 */
package com.norsavia.android.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.ErrorInterceptor;
import com.norsavia.android.data.api.HeaderInterceptor;
import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.api.ads.AppLovinManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.cache.PostSwipesCounter;
import com.norsavia.android.data.network.PersistentCookieStore;
import com.norsavia.android.data.services.ExperimentTrackingService;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.utils.AppUtils;
import com.norsavia.android.utils.AutoValueAdapterFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Qualifier;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class DataModule {

  /**
   * Marks the notifications-specific base URL and OkHttpClient, so they do not clash with the
   * unqualified ones the main API Retrofit receives.
   */
  @Qualifier
  @Retention(RetentionPolicy.RUNTIME)
  public @interface NotificationsUrl {
  }

  /**
   * Marks the second Retrofit, so provideNotificationsApi receives the notifications instance and
   * not the main API one.
   */
  @Qualifier
  @Retention(RetentionPolicy.RUNTIME)
  public @interface NotificationsRetrofit {
  }

  @Provides
  @Singleton
  public PostSwipesCounter createPostSwipesCounter(SharedPreferences preferences) {
    return new PostSwipesCounter(preferences);
  }

  @Provides
  @Singleton
  public RootTracker createRootTracker(Context context, RemoteConfigHandler remoteConfigHandler) {
    return new RootTracker(context, remoteConfigHandler);
  }

  @Provides
  @Singleton
  public FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return FirebaseAnalytics.getInstance(context);
  }

  @Provides
  @Singleton
  public NotificationsApi provideNotificationsApi(@NotificationsRetrofit Retrofit retrofit) {
    // Retrofit builds a proxy for the interface, so every call on it is resolved against this
    // Retrofit's base URL and client.
    return retrofit.create(NotificationsApi.class);
  }

  @Provides
  @Singleton
  public ExperimentTrackingService provideExperimentTrackingService(SharedPreferences preferences, Gson gson, Api api, Context context) {
    // The device identifier is computed once, when the singleton is built, and passed in as a
    // plain value.
    return new ExperimentTrackingService(preferences, gson, api, AppUtils.getUniqueID(context));
  }

  @Provides
  @Singleton
  public AbAdsManager provideAbAdsManager(RemoteConfigHandler remoteConfigHandler, Gson gson, AppLovinManager appLovinManager) {
    return new AbAdsManager(remoteConfigHandler, gson, appLovinManager);
  }

  @Provides
  @Singleton
  public Retrofit createApiRetrofit(HttpUrl httpUrl, OkHttpClient client, GsonConverterFactory gsonConverterFactory, RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    // Main API Retrofit, built from the unqualified URL and client; it has the same converter and
    // call adapter as the notifications one.
    return new Retrofit.Builder()
            .baseUrl(httpUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build();
  }

  /**
   * Same setup as the API Retrofit, built as a separate instance from the notifications URL and client.
   */
  @Provides
  @Singleton
  @NotificationsRetrofit
  public Retrofit createNotificationsRetrofit(@NotificationsUrl HttpUrl httpUrl, @NotificationsUrl OkHttpClient client, GsonConverterFactory gsonConverterFactory, RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return new Retrofit.Builder()
            .baseUrl(httpUrl)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build();
  }

  @Provides
  @Singleton
  public GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    // Uses the single Gson from provideGson, so both Retrofit instances parse and write bodies
    // with the same registered adapters.
    return GsonConverterFactory.create(gson);
  }

  @Provides
  @Singleton
  public Gson provideGson() {
    // Registering the AutoValue adapter factory lets this Gson use the adapters that factory
    // supplies, for every consumer of the shared instance.
    return new GsonBuilder()
            .registerTypeAdapterFactory(AutoValueAdapterFactory.create())
            .create();
  }

  @Provides
  @Singleton
  public RxJavaCallAdapterFactory createRxJavaCallAdapterFactory() {
    return RxJavaCallAdapterFactory.create();
  }

  @Provides
  @Singleton
  public SharedPreferences createSharedPreferences(Context context) {
    // The file name is fixed; changing it would read from a new, empty preferences file and leave
    // previously stored values behind.
    return context.getSharedPreferences("bored_panda_preferences", Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  public VoteService createVoteService(SharedPreferences preferences, Gson gson, Api api, UserSession userSession) {
    return new VoteService(preferences, gson, api, userSession);
  }

  @Provides
  @Singleton
  public RemoteConfigHandler createRemoteConfigHandler() {
    return new RemoteConfigHandler();
  }

  @Provides
  @Singleton
  public FeedDataCache provideFeedDataCache() {
    return new FeedDataCache();
  }

  @Provides
  @Singleton
  public UserSession createUserSession(SharedPreferences preferences, CookieManager cookieManager, Gson gson) {
    return new UserSession(preferences, cookieManager, gson);
  }

  @Provides
  @Singleton
  public CookieManager provideCookieStore(Context context) {
    // Cookies are kept in a PersistentCookieStore backed by the Context, and
    // ACCEPT_ORIGINAL_SERVER accepts only cookies whose domain matches the server that set them.
    return new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ORIGINAL_SERVER);
  }

  public static OkHttpClient.Builder createOkHttpClientBuilder(Context context, CookieManager cookieManager) {
    // The disk cache lives in an http folder under the app cache directory, limited to 50 * 1024 *
    // 1024 = 52,428,800 bytes. Read and write timeouts are 60 seconds, the connect timeout keeps
    // OkHttp's default, and the interceptors run in the order added, so HeaderInterceptor sees the
    // request first and ErrorInterceptor sees the response first.
    return new OkHttpClient.Builder()
            .cache(new Cache(new File(context.getCacheDir(), "http"), 50 * 1024 * 1024))
            .cookieJar(new JavaNetCookieJar(cookieManager))
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor(cookieManager))
            .addInterceptor(new ErrorInterceptor());
  }
}
