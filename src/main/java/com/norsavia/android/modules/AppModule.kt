/*
 * Hilt module in the singleton component that supplies one app-wide MessagingTokenManager and one
 * EncryptedPreferences. The token manager is built from the injected SharedPreferences and
 * NotificationsApi, and the preferences wrapper from the application context. Each is created on
 * first injection and reused after that.
 */
package com.norsavia.android.modules

import android.content.Context
import android.content.SharedPreferences

import com.norsavia.android.data.api.NotificationsApi
import com.norsavia.android.notifications.MessagingTokenManager
import com.norsavia.android.utils.EncryptedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class AppModule {

    @Provides
    @Singleton
    fun provideDeviceRegistrationService(
        sharedPreferences: SharedPreferences,
        api: NotificationsApi
    ): MessagingTokenManager {
        return MessagingTokenManager(sharedPreferences, api)
    }

    @Provides
    @Singleton
    fun provideEncryptedPreferences(
        @ApplicationContext context: Context
    ): EncryptedPreferences {
        return EncryptedPreferences(context)
    }
}
