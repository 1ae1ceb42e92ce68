/*
 * Dagger factory for the MessagingTokenManager binding: get pulls the shared preferences and the
 * notifications API from their providers and passes them to
 * AppModule.provideDeviceRegistrationService. Nothing is cached here, so every get call runs the
 * module method again; the singleton scope recorded in the metadata is applied by the component
 * that uses this factory.
 */
package com.norsavia.android.modules;

import android.content.SharedPreferences;

import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.notifications.MessagingTokenManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideDeviceRegistrationServiceFactory implements Factory<MessagingTokenManager> {
  public final AppModule module;

  // Both providers are resolved only when get runs, not when the factory is created.
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<NotificationsApi> notificationsApiProvider;

  public AppModule_ProvideDeviceRegistrationServiceFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<NotificationsApi> notificationsApiProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.notificationsApiProvider = notificationsApiProvider;
  }

  @Override
  public MessagingTokenManager get() {
    return provideDeviceRegistrationService(module, preferencesProvider.get(), notificationsApiProvider.get());
  }

  // Static entry the component uses to wire this factory to its module and dependency providers.
  public static AppModule_ProvideDeviceRegistrationServiceFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<NotificationsApi> notificationsApiProvider) {
    return new AppModule_ProvideDeviceRegistrationServiceFactory(module, preferencesProvider, notificationsApiProvider);
  }

  public static MessagingTokenManager provideDeviceRegistrationService(AppModule instance,
      SharedPreferences preferences, NotificationsApi notificationsApi) {
    // Throws if the module method returns null, because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRegistrationService(preferences, notificationsApi));
  }
}
