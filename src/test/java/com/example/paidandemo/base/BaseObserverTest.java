/*
 * Feeds parsed BaseJson replies to BaseObserver subclasses that record their calls, and checks how
 * reply codes are routed. Code 1 goes to onSuccess and another code to onFail with its code and
 * message. Code 4 goes to neither: it shows a dialog whose confirm button opens the one-key login
 * and finishes the activity.
 */
package com.example.paidandemo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.manager.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private final List<String> calls = new ArrayList<>();

    private void reply(String json) {
        // The TypeToken keeps the generic BaseJson<String> type, so Gson fills data as a String.
        BaseJson<String> response = new Gson().fromJson(json, new TypeToken<BaseJson<String>>() {}.getType());
        // Observable.just emits synchronously, so calls is filled before reply returns.
        Observable.just(response).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, String message) {
                calls.add("success " + data);
            }

            @Override
            protected void onFail(int code, String message) {
                calls.add("fail " + code + " " + message);
            }
        });
    }

    @Test
    public void successGoesToOnSuccessOtherCodesToOnFail() {
        reply("{\"code\":1,\"msg\":\"ok\",\"data\":\"d\"}");
        reply("{\"code\":8030,\"msg\":\"验证码错误\"}");
        assertEquals(Arrays.asList("success d", "fail 8030 验证码错误"), calls);
    }

    @Test
    public void code4OpensTheReloginDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering the activity with AppManager gives the observer an activity to host the
        // dialog and to start the login from, as the later assertions show.
        AppManager.getAppManager().addActivity(activity);

        reply("{\"code\":4,\"msg\":\"登录已过期\"}");

        assertTrue(calls.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录已过期", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The relogin dialog hides its cancel button, so confirming is the only way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.sure).performClick();
        assertEquals(OneKeyLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The confirm click both starts the login activity and finishes the registered activity.
        assertTrue(activity.isFinishing());
    }
}
