// Stands in for the carrier number-auth SDK's AuthRegisterXmlConfig: a layout laid over the auth
// page, with the delegate that handles its views.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {

    int layout;
    AbstractPnsViewDelegate delegate;

    public static class Builder {

        private final AuthRegisterXmlConfig config = new AuthRegisterXmlConfig();

        public Builder setLayout(int layout, AbstractPnsViewDelegate delegate) {
            config.layout = layout;
            config.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return config;
        }
    }
}
