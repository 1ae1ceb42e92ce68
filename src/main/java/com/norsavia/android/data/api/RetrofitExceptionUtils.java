/*
 * Classifies failures from Retrofit calls: any IOException counts as a connectivity error, and an
 * HttpException yields its status code.
 */
package com.norsavia.android.data.api;

import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class RetrofitExceptionUtils extends RuntimeException {

    public static boolean isConnectivityError(Throwable throwable) {
        return throwable instanceof IOException;
    }

    public static int getErrorStatusCode(@Nullable Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            return exception.code();
        } else {
            // Also returned for null, because instanceof is false on null, so -1 covers both
            // non-HTTP errors and no error at all.
            return -1;
        }
    }
}
