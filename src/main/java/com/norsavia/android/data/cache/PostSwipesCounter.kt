/*
 * Counts post swipes in SharedPreferences, so the count outlives the process, and stops
 * incrementing at the limit of 10.
 */
package com.norsavia.android.data.cache

import android.content.SharedPreferences
import com.norsavia.android.utils.prefs.IntPreference

class PostSwipesCounter(sharedPreferences: SharedPreferences) {

    val swipesCounter = IntPreference(sharedPreferences, "swipesCounterKey", 0)

    fun onPostSwipe() {
        val currentCounterValue = swipesCounter.get()
        val isCounterLimitReached = swipesCounter.get() >= SWIPES_AMOUNT_LIMIT

        // Once the count reaches 10 it stays there, so the equality check in isSwipeLimitReached
        // holds from the tenth swipe on.
        if (!isCounterLimitReached) {
            swipesCounter.set(currentCounterValue + 1)
        }
    }

    fun isSwipeLimitReached(): Boolean =
        (swipesCounter.get() == SWIPES_AMOUNT_LIMIT)

    companion object {
        private const val SWIPES_AMOUNT_LIMIT = 10
    }

}
