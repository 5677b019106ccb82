/*
 * Stores the application context in a static field during onCreate for getContext, which returns
 * null before then; setRelgoin only records an int.
 */
package com.example.paidandemo;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static Context context;

    private static int relogin;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setRelgoin(int relogin) {
        MyApplication.relogin = relogin;
    }
}
