// Stands in for the carrier number-auth SDK's AuthUIConfig: the look of the auth page. The page
// draws the number, the login button, the privacy names and the backgrounds named here; the
// other settings are taken and not drawn (the page has no nav bar, logo, slogan, checkbox or
// switch-account text, and it opens as a dialog without its own orientation or animations).
package com.mobile.auth.gatewayauth;

import android.graphics.Color;

public class AuthUIConfig {

    int numberSize = 24;
    int numberColor = Color.BLACK;
    String logBtnText = "本机号码一键登录";
    int logBtnTextSize = 16;
    int logBtnWidth = 280;
    int logBtnHeight = 50;
    String logBtnBackgroundPath;
    String pageBackgroundPath;
    String privacyOne = "";
    String privacyTwo = "";
    int privacyTextSize = 12;
    int privacyColor = Color.GRAY;

    public static class Builder {

        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnWidth(int widthDp) {
            config.logBtnWidth = widthDp;
            return this;
        }

        public Builder setLogBtnHeight(int heightDp) {
            config.logBtnHeight = heightDp;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String drawableName) {
            config.logBtnBackgroundPath = drawableName;
            return this;
        }

        public Builder setPageBackgroundPath(String drawableName) {
            config.pageBackgroundPath = drawableName;
            return this;
        }

        /**
         * The url is dropped here and in setAppPrivacyTwo, so the names show as plain text,
         * without the link to the document that the SDK's page gives them.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOne = name;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwo = name;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        /**
         * protocolColor is dropped, so all privacy text takes baseColor, whereas the SDK colours
         * the privacy names with protocolColor.
         */
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.privacyColor = baseColor;
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return this;
        }

        public Builder setLightColor(boolean light) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            return this;
        }

        public Builder setWebNavTextSize(int size) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setLogoImgPath(String drawableName) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
