/*
 * Enumerates the backend environments, each pairing a main API base URL with a separate
 * notifications base URL, readable through the public fields or the getters.
 */
package com.norsavia.android.data.api;

public enum ApiEndpoint {

    MOCK("", ""),
    PRODUCTION("https://app-api.news.example", "https://n.news.example"),
    STAGING("http://gateway.stage.news.example", "http://n.stage.news.example");

    public final String url;
    public final String notificationsUrl;

    ApiEndpoint(String url, String notificationsUrl) {
        this.url = url;
        this.notificationsUrl = notificationsUrl;
    }

    /**
     * Returns a new array on each call in declaration order, so a caller that changes it does not
     * affect other callers.
     */
    public static ApiEndpoint[] allEndpoints() {
        return new ApiEndpoint[] {
                MOCK,
                PRODUCTION,
                STAGING
        };
    }

    public String getNotificationsUrl() {
        return notificationsUrl;
    }

    public String getUrl() {
        return url;
    }
}
