/*
 * Gson target for a login response whose "data" key holds the signed-in User.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.User;

public class LoginResponse {

    private final User data;

    public LoginResponse(User data) {
        this.data = data;
    }

    public User getData() {
        return data;
    }

}
