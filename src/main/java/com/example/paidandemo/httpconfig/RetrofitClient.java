/*
 * Lazily builds one Retrofit whose service methods return RxJava 2 types and parse JSON with Gson;
 * getInstance creates it once and getRetrofit hands it out.
 */
package com.example.paidandemo.httpconfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the api/ backend at Constants.IP; shares AddRetrofitClient's OkHttp client and so its
 * cookies.
 */
public class RetrofitClient {

    private static RetrofitClient instance = null;
    /**
     * Static but assigned in the constructor, so it is null until getInstance has run.
     */
    private static Retrofit retrofit;

    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.IP)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(AddRetrofitClient.getInstance().getOkHttpClient())
                .build();
    }

    public static RetrofitClient getInstance() {
        // The outer check skips the lock once the client is built; the inner one stops two threads
        // that both passed it from building twice.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
