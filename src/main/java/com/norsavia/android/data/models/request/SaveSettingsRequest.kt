/*
 * Settings-save body that pairs the email and android Settings and is serialized with a fixed
 * submitted_from value of android.
 */
package com.norsavia.android.data.models.request

import com.norsavia.android.data.models.Settings
import com.google.gson.annotations.SerializedName

data class SaveSettingsRequest(val email: Settings, 
                          val android: Settings) {

    @SerializedName("submitted_from") private val submittedFrom = "android"
}
