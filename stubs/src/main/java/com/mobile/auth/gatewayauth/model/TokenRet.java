// Stands in for the carrier number-auth SDK's TokenRet: the JSON result handed to the listener.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
