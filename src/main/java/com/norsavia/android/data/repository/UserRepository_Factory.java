/*
 * Dagger factory that builds a UserRepository from an Api provider: get() resolves the provider on
 * each call and hands the result to newInstance, which calls the constructor.
 */
package com.norsavia.android.data.repository;

import com.norsavia.android.data.api.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserRepository_Factory implements Factory<UserRepository> {
  public final Provider<Api> apiProvider;

  public UserRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static entry point that builds the factory from a provider.
   */
  public static UserRepository_Factory create(Provider<Api> apiProvider) {
    return new UserRepository_Factory(apiProvider);
  }

  public static UserRepository newInstance(Api api) {
    return new UserRepository(api);
  }
}
