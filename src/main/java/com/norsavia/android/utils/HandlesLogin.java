/*
 * A contract for starting login, with a PostLoginAction passed along.
 */
package com.norsavia.android.utils;

import com.norsavia.android.data.models.internal.PostLoginAction;

public interface HandlesLogin {

    void gotoLogin(PostLoginAction postLoginAction);
}
