/*
 * Sets up the app-wide services when the process starts, with Hilt injection enabled. At start-up
 * it activates the Facebook app-events logger, creates the notification channels, pins the locale
 * to English, builds a looping ToroExo player config and starts a remote config fetch. English is
 * applied again whenever a configuration change arrives in another language. Other code reaches
 * the shared player config through the companion's get and the config field. Player resources are
 * released once memory trimming reaches the background level.
 */
package com.norsavia.android

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.norsavia.android.data.api.RemoteConfigHandler
import com.norsavia.android.notifications.createNotificationChannels
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.HiltAndroidApp
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.MediaSourceBuilder
import im.ene.toro.exoplayer.ToroExo
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class PandaApplication : Hilt_PandaApplication() {
    /**
     * Hilt injects this during super.onCreate(), so it can only be used after that call.
     */
    @Inject lateinit var remoteConfigHandler: RemoteConfigHandler

    fun forceEnglishLocale() {
        val config = Configuration()
        config.locale = Locale("en")
        Locale.setDefault(config.locale)
        applicationContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A system configuration change can bring back the device locale. English is reapplied
        // only when the new configuration has drifted away from it.
        if (newConfig.locale.language != "en") {
            forceEnglishLocale()
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppEventsLogger.activateApp(this)
        createNotificationChannels()
        forceEnglishLocale()

        // The config field is assigned only here, so reading it before onCreate finishes throws
        // because it is lateinit.
        config = ToroExo.with(this)
            .getDefaultConfig()
            .newBuilder()
            .setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
            .build()

        remoteConfigHandler.fetchRemoteConfig()
    }

    lateinit var config: Config

    // Cleanup
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only TRIM_MEMORY_BACKGROUND and higher trim levels release the ToroExo resources; lower
        // levels leave them in place.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) ToroExo.with(this).cleanUp()
    }

    companion object {
        fun get(context: Context): PandaApplication {
            // Throws ClassCastException if the application context is not a PandaApplication.
            return context.getApplicationContext() as PandaApplication
        }

        init {
            // Runs once, when the companion is first initialised, so vector drawables can be
            // loaded from resources through AppCompat.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
