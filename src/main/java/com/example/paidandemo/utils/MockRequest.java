package com.example.paidandemo.utils;

import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.ApiJavaService;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a one-tap login token into the user's phone number through the backend (blocking: call it
 * off the main thread).
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return AddRetrofitClient.getInstance().getRetrofit().create(ApiJavaService.class)
                .login(map).blockingFirst().getData().getUser().getMobile();
    }
}
