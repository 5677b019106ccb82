/*
 * Builds two OkHttp interceptors: one logs full request and response bodies under Constants.TAG,
 * the other asks for JSON.
 */
package com.example.paidandemo.httpconfig;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    public static Interceptor logInterceptor() {
        return new HttpLoggingInterceptor(message -> Log.d(Constants.TAG, message))
                .setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public static Interceptor headerInterceptor() {
        // header replaces any Accept value the request already had.
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
