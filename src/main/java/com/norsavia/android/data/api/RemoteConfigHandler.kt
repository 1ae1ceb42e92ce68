/*
 * Wraps the FirebaseRemoteConfig singleton. Defaults from an XML resource are applied at
 * construction. fetchRemoteConfig starts a fetch-and-activate. When it succeeds, configFetched
 * becomes true and every registered listener is told. A listener added after that point is called
 * at once rather than stored, so callers get exactly one early notification either way.
 */
package com.norsavia.android.data.api

import com.norsavia.android.R
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import timber.log.Timber

class RemoteConfigHandler {
    companion object {
        const val ADS_CONFIG_KEY = "ads_config_android_v3"
    }

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val listeners: MutableList<OnRemoteConfigChangeListener> = ArrayList()
    /**
     * Stays false after a failed fetch, so pending listeners keep waiting for a later successful
     * fetch.
     */
    var configFetched = false

    interface OnRemoteConfigChangeListener {
        fun onConfigUpdated()
    }

    init {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) {
            configFetched = true
            // The list is not cleared after notifying, so each later successful fetch notifies the
            // same listeners again unless they remove themselves.
            for (listener in listeners) {
                listener.onConfigUpdated()
            }
        } else {
            Timber.tag("RemoteConfigHandler").d("Failed to fetch remote configs")
        }
    }

    fun addUpdateListener(listener: OnRemoteConfigChangeListener) {
        if (configFetched) {
            listener.onConfigUpdated()
        } else {
            listeners.add(listener)
        }
    }

    fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(this::onFetchComplete)
    }

    fun getAbConfigAttributes(): Map<String, String> {
        val result: MutableMap<String, String> = HashMap()

        // Collects every key starting with "ab_" into a fresh map, keyed by its full name.
        remoteConfig.getKeysByPrefix("ab_").forEach { key ->
            result[key] = remoteConfig.getString(key)
        }

        return result
    }

    fun getStringValue(key: String): String {
        return remoteConfig.getString(key)
    }

    fun removeUpdateListener(listener: OnRemoteConfigChangeListener) {
        listeners.remove(listener)
    }
}
