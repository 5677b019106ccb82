// Stands in for the carrier number-auth SDK's TokenResultListener: receives a TokenRet as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
