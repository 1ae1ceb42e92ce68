/*
 * Fetches an instance-id token for the configured GCM sender, sends it to the backend through the
 * injected ApiService, and subscribes it to each configured topic. The outcome goes out as a local
 * broadcast with action registrationComplete, carrying the token and a success flag. Success can
 * only come from the asynchronous server callback; a missing token, a thrown exception or a failed
 * request broadcast false. Dependencies are injected in onCreate, which runs before onHandleIntent
 * uses them.
 */
package com.norsavia.android.notifications;

import android.app.IntentService;
import android.content.Intent;

import com.norsavia.android.PandaApplication;
import com.norsavia.android.R;
import com.norsavia.android.data.models.request.RegisterDeviceRequest;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.TopicSubscriber;
import unnamed.InstanceIdClient;
import unnamed.LocalBroadcaster;
import unnamed.StringUtils;
import unnamed.AndroidSchedulers;
import unnamed.Callback;
import unnamed.IoScheduler;
import unnamed.Logger;
import unnamed.ApiService;
import unnamed.AppPreferences;

/**
 * Registers the device to the backend, given a token.
 */
public final class RegistrationIntentService extends IntentService {

    public static final Companion Companion = new Companion();

    /**
     * Topic names, each prefixed with /topics/ when subscribed.
     */
    private final String[] topics = {"global"};
    @Inject @NotNull public ApiService apiService;
    @Inject @NotNull public AppPreferences prefs;

    public static final class Companion {
        private Companion() {
        }
    }

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills apiService and prefs; sendTokenToServer relies on apiService being set here first.
        PandaApplication.Companion.from(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String token;
        try {
            // Locks on the interned string literal, so this block runs one call at a time within
            // the process.
            synchronized ("RegIntentService") {
                token = InstanceIdClient.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);
                StringBuilder sb = new StringBuilder();
                sb.append("GCM Registration Token: ");
                // Logs only whether a token arrived, never the token itself.
                sb.append(token != null ? "received" : "missing");
                Logger.debug(sb.toString());
                if (token != null) {
                    // Starts the server request without waiting; topic subscription below proceeds
                    // whether or not that request later succeeds.
                    sendTokenToServer(token);
                    TopicSubscriber subscriber = TopicSubscriber.getInstance(this);
                    Object[] topicList = this.topics;
                    int length = topicList.length;
                    for (int i = 0; i < length; i++) {
                        subscriber.subscribe(token, "/topics/" + topicList[i], null);
                    }
                } else {
                    broadcastResult(false, token);
                }
            }
        } catch (Exception e) {
            // Any failure in fetching the token or subscribing to topics ends in a false broadcast
            // with an empty token.
            Logger.error("Failed to complete token refresh " + e);
            broadcastResult(false, "");
        }
    }

    private final void sendTokenToServer(String token) {
        apiService.registerDevice(new RegisterDeviceRequest(token)).subscribeOn(IoScheduler.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Callback<Void>() {
            @Override
            public final void call(Void v) {
                // Reports success only when the token is non-blank; the reply value itself is
                // ignored.
                broadcastResult(!StringUtils.isBlank(token), token);
            }
        }, new Callback<Throwable>() {
            @Override
            public final void call(Throwable e) {
                Logger.errorWithCause(e, "Error sending token to server");
                broadcastResult(false, "");
            }
        });
    }

    private final void broadcastResult(boolean sentToken, String token) {
        Intent intent = new Intent("registrationComplete");
        intent.putExtra("tokenExtra", token);
        intent.putExtra("sentTokenToServer", sentToken);
        LocalBroadcaster.getInstance(this).sendBroadcast(intent);
    }
}
