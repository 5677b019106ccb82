package com.example.paidandemo;

import android.content.Context;

import com.example.backend.BackendServer;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared set-up of the job tests: the backend stand-in in-process, Constants pointed at it, Rx work
 * on the test thread, and the sign-in of a seeded user (seed: stubs/src/main/resources/backend/seed.json).
 */
public final class TestBackend {
    public static final String COMPANY = "13800000001";
    public static final String CAPTAIN = "13800000002";
    public static final String MEMBER = "13800000003";
    public static final String GUEST = "13800000005";
    public static final String PASSWORD = "123456";

    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Starts the server on a free port once (AddRetrofitClient keeps the base URL it first read),
     * later calls put it back to its seeded state; points Constants at it and runs Rx on this thread.
     * ButterKnife's @OnClick is taken off hold too: the runnable that frees it dies with each test's looper.
     */
    public static BackendServer start() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            if (server == null) {
                server = new BackendServer(0);
                server.start();
            } else {
                server.reset();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String base = "http://127.0.0.1:" + server.port();
        Constants.IP = base + "/";
        Constants.IP3 = base + "/";
        Constants.IP2 = base + "/uploads/";
        Constants.IP4 = base;
        Constants.IP7 = base;
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return server;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Signs in through the app's client (the session cookie lands in its cookie jar) and writes the prefs the app writes. */
    public static LoginBean.UserBean signIn(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("pwd", PASSWORD);
        BaseJson<LoginBean> reply = AddRetrofitClient.getInstance().getRetrofit().create(ApiJavaService.class).loginByPwd(map).blockingFirst();
        LoginBean.UserBean user = reply.getData().getUser();
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "uid", user.getId() + "");
        SPUtils.put(context, "headUrl", user.getAvatar());
        SPUtils.put(context, "nickName", user.getName() == null ? "" : user.getName());
        SPUtils.put(context, "mobile", user.getMobile());
        SPUtils.put(context, "type", user.getType() + "");
        SPUtils.put(context, "money", user.getUser_money());
        return user;
    }
}
