package com.norsavia.android.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's private preferences file that holds the ids of the users whose posts are hidden. */
class EncryptedPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE)

    val blockedUsersList: List<Int>
        get() = Gson().fromJson<List<Int>>(
            preferences.getString("blockedUsersList", null) ?: "[]",
            object : TypeToken<List<Int>>() {}.type
        )
}
