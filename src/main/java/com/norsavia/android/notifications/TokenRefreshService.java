/*
 * Reacts to an instance-id token refresh by starting RegistrationIntentService, which fetches and
 * registers the new token.
 */
package com.norsavia.android.notifications;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Handles renewal of tokens.
 */
public final class TokenRefreshService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
