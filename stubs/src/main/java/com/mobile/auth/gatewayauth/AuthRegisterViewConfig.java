// Stands in for the carrier number-auth SDK's AuthRegisterViewConfig: a view added to the auth
// page, to the number's row for root view id 2 (ROOT_VIEW_ID_NUMBER), else to the page body.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    static final int ROOT_VIEW_ID_NUMBER = 2;

    View view;
    int rootViewId;
    CustomInterface customInterface;

    public static class Builder {

        private final AuthRegisterViewConfig config = new AuthRegisterViewConfig();

        public Builder setView(View view) {
            config.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            config.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            config.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return config;
        }
    }
}
