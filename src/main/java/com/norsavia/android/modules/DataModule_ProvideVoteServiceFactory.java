/*
 * Supplies the VoteService by collecting SharedPreferences, Gson, the Api and the UserSession and
 * passing them to DataModule.createVoteService. get() resolves the providers in that order and
 * calls the static provideVoteService, which throws NullPointerException on a null result. With
 * ReleaseDataModule installed, resolving the Api pulls in the unqualified Retrofit and its
 * authenticated OkHttp client, which itself takes the UserSession. The session is therefore
 * requested on two paths.
 */
package com.norsavia.android.modules;

import android.content.SharedPreferences;

import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideVoteServiceFactory implements Factory<VoteService> {
  public final DataModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  // Resolving this provider runs ReleaseDataModule.createApi, which calls Retrofit.create on the
  // main API Retrofit.
  public final Provider<Api> apiProvider;

  public final Provider<UserSession> sessionProvider;

  public DataModule_ProvideVoteServiceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Api> apiProvider, Provider<UserSession> sessionProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VoteService get() {
    // The Api is resolved before the session, so the client-side use of the session is reached
    // before sessionProvider.get() runs.
    return provideVoteService(module, preferencesProvider.get(), gsonProvider.get(), apiProvider.get(), sessionProvider.get());
  }

  public static DataModule_ProvideVoteServiceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Api> apiProvider, Provider<UserSession> sessionProvider) {
    return new DataModule_ProvideVoteServiceFactory(module, preferencesProvider, gsonProvider, apiProvider, sessionProvider);
  }

  public static VoteService provideVoteService(DataModule instance, SharedPreferences prefs,
      Gson gson, Api api, UserSession session) {
    return Preconditions.checkNotNullFromProvides(instance.createVoteService(prefs, gson, api, session));
  }
}
