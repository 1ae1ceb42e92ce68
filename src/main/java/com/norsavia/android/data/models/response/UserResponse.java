/*
 * Gson target for a response whose "data" key holds one User.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.User;

public class UserResponse {

    private final User data;

    public UserResponse(User data) {
        this.data = data;
    }

    public User getData() {
        return data;
    }

}
