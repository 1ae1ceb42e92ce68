/*
 * Immutable holder for a single PostLoginAction, readable through the public final field or the
 * getter, which both return the same reference.
 */
package com.norsavia.android.data.events;

import com.norsavia.android.data.models.internal.PostLoginAction;

public class PostLoginEvent {
    public final PostLoginAction action;

    public PostLoginEvent(PostLoginAction action) {
        this.action = action;
    }

    public PostLoginAction getAction() {
        return action;
    }
}
