/*
 * Adds two headers to every request passing through an OkHttp chain: a Cookie header built from
 * the cookies in the shared CookieManager's store, and a fixed User-Agent. The store is read when
 * each request is sent, so cookies saved after construction are included too.
 */
package com.norsavia.android.data.api;

import com.norsavia.android.utils.Strings;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    public final CookieManager cookieManager;

    public HeaderInterceptor(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        CookieStore cookieStore = cookieManager.getCookieStore();

        String cookieString = "";
        // Appends each cookie's string form followed by a semicolon. For example, cookies a=1 and
        // b=2 give "a=1;b=2;", and the trailing semicolon is cut below to leave "a=1;b=2".
        for (HttpCookie cookie : cookieStore.getCookies()) {
            cookieString += cookie + ";";
        }

        // Skipping the header when no cookie was appended also keeps substring from being called
        // with an end index of -1.
        if (!Strings.isBlank(cookieString)) {
            // addHeader appends rather than replaces, so a Cookie or User-Agent header already on
            // the request is kept alongside these.
            builder.addHeader("Cookie", cookieString.substring(0, cookieString.length() - 1));
        }
        builder.addHeader("User-Agent", "NewsApp Android/0.99.2");
        return chain.proceed(builder.build());
    }
}
