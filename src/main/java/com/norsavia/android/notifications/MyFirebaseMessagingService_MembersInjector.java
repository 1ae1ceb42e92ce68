/*
 * Fills the tokenManager and gson fields of a MyFirebaseMessagingService after the instance
 * exists, because the Android framework creates the service and it cannot take these through a
 * constructor. injectMembers resolves each provider once and hands the values to the static
 * per-field injectors, which can also be called on their own to set a single field. The fields
 * must be reachable from this package, because the injectors assign them directly.
 */
package com.norsavia.android.notifications;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  public final Provider<MessagingTokenManager> tokenManagerProvider;

  public final Provider<Gson> gsonProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<MessagingTokenManager> tokenManagerProvider, Provider<Gson> gsonProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<MessagingTokenManager> tokenManagerProvider, Provider<Gson> gsonProvider) {
    return new MyFirebaseMessagingService_MembersInjector(tokenManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectTokenManager(instance, tokenManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.notifications.MyFirebaseMessagingService.tokenManager")
  public static void injectTokenManager(MyFirebaseMessagingService instance,
      MessagingTokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  @InjectedFieldSignature("com.norsavia.android.notifications.MyFirebaseMessagingService.gson")
  public static void injectGson(MyFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }
}
