// Stands in for the carrier number-auth SDK's upload quota, one per process: b() counts an upload
// attempt, a() holds while the attempts since the last config stay under its limit (no config:
// no limit).
package com.mobile.auth.ag;

import android.content.Context;

public class c implements a {

    private static c instance;

    private com.mobile.auth.ae.a config;
    private int attempts;

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public synchronized void a(com.mobile.auth.ae.a config) {
        this.config = config;
        attempts = 0;
    }

    public synchronized void b() {
        attempts++;
    }

    @Override
    public synchronized boolean a() {
        return config == null || attempts < config.a;
    }
}
