// Stands in for the carrier number-auth SDK's reporter: logs the SDK's results when enabled.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    void log(String message) {
        if (loggerEnable) {
            Log.d("PnsReporter", message);
        }
    }
}
