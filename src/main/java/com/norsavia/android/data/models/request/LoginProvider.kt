/*
 * Pairs each login provider with the lowercase string in its value property.
 */
package com.norsavia.android.data.models.request

enum class LoginProvider(val value: String) {
    FACEBOOK("facebook"),
    GOOGLE("google")
}
