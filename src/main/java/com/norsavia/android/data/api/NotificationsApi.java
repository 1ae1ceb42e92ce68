/*
 * Declares the Retrofit calls for notifications and user settings. Each returns an RxJava
 * Observable that emits the decoded response or, for the POSTs typed Void, only signals
 * completion. The same paths serve both reading with GET and writing with POST, for /notifications
 * and for /user_settings.
 */
package com.norsavia.android.data.api;

import com.norsavia.android.data.models.request.EmptyRequest;
import com.norsavia.android.data.models.request.NotificationMarkRequest;
import com.norsavia.android.data.models.request.RegisterDeviceRequest;
import com.norsavia.android.data.models.request.SaveSettingsRequest;
import com.norsavia.android.data.models.response.NotificationsResponse;
import com.norsavia.android.data.models.response.SettingsResponse;
import com.norsavia.android.data.models.response.UnseenResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NotificationsApi {

    /**
     * Paging is passed as query parameters; for example, limit 20 and offset 40 request
     * /notifications?limit=20&offset=40.
     */
    @GET("/notifications")
    Observable<NotificationsResponse> notifications(@Query("limit") int limit,
                                                    @Query("offset") int offset);

    @GET("/user_settings")
    Observable<SettingsResponse> settings();

    @POST("/user_settings")
    Observable<Void> settings(@Body SaveSettingsRequest request);

    /**
     * Shares its name and path with the paged GET above but sends a POST with an empty request
     * body.
     */
    @POST("/notifications")
    Observable<Void> notifications(@Body EmptyRequest request);

    @POST("/device_token")
    Observable<Void> registerDevice(@Body RegisterDeviceRequest request);

    @POST("/notifications/mark_seen")
    Observable<Void> notificationMark(@Body NotificationMarkRequest request);

    @GET("/notifications/unseen_count")
    Observable<UnseenResponse> unseenCount();

}
