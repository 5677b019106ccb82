/*
 * Lazily builds a single shared OkHttpClient and Retrofit for the Constants.IP3 host the first
 * time getInstance is called. The client keeps cookies in SharedPreferences, uses 15-second
 * connect and read timeouts, takes its SSL socket factory and hostname verifier from
 * SSLSocketClient, and adds the logging and header interceptors in that order. Retrofit returns
 * RxJava2 Observables and parses bodies with Gson. The two getters read static fields that are set
 * only by the constructor, so they are reached through getInstance.
 */
package com.example.paidandemo.httpconfig;

import com.example.paidandemo.MyApplication;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddRetrofitClient {

    private static final String API_HOST = Constants.IP3;
    private static AddRetrofitClient instance = null;
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;

    private AddRetrofitClient() {
        // Cookies persist through the application context's SharedPreferences, so a session cookie
        // is still sent after the app restarts.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(MyApplication.getContext()));
        /** OkHttp添加日志拦截器 cookieJar 持久化 */
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .cookieJar(cookieJar) //持久化
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .addInterceptor(InterceptorUtil.logInterceptor())
                .addInterceptor(InterceptorUtil.headerInterceptor())
                .build();

        /** Retrofit初始化配置 */
        retrofit = new Retrofit.Builder()
                .baseUrl(API_HOST)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public static AddRetrofitClient getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (AddRetrofitClient.class) {
                if (instance == null) {
                    instance = new AddRetrofitClient();
                }
            }
        }
        return instance;
    }


    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
