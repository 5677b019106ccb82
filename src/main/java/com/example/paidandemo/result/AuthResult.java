/*
 * Parses everything once in the constructor; each getter returns null for a field that the map or
 * the result string lacked.
 */
package com.example.paidandemo.result;

import java.util.Map;

/**
 * Reads the map that Alipay's AuthTask returns: resultStatus, and result_code / auth_code from the
 * "&"-separated result string (values optionally in quotes).
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs without '=' are skipped; the value is everything after the first '=', so it
            // may contain more '='.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // E.g. result_code="200" becomes 200; requiring a length over 1 keeps a lone quote
            // from being cut.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // A repeated key keeps its last value.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
