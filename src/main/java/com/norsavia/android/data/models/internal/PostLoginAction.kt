/*
 * Parcelable record of an action name, an id and an item type, built through two create factories.
 */
package com.norsavia.android.data.models.internal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PostLoginAction(val id: Int, val name: PostLoginActionName, val itemType: Int = 0) : Parcelable {
    companion object {
        fun create(name: PostLoginActionName, id: Int, itemType: Int): PostLoginAction {
            return PostLoginAction(id, name, itemType)
        }

        /**
         * Same as the three-argument form with itemType set to 0, matching the constructor
         * default.
         */
        fun create(name: PostLoginActionName, id: Int): PostLoginAction {
            return PostLoginAction(id, name, 0)
        }
    }
}
