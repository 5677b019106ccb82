/*
 * Splash screen that waits two seconds, then opens WizardActivity on the first run and
 * OneKeyLoginActivity on later runs, finishing itself either way. The first-run flag lives in the
 * private "app_start" preferences under "isFirstLoding", which reads as true when the key is
 * absent.
 */
package com.example.paidandemo.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.example.paidandemo.R;

public class AppStartActivity extends AppCompatActivity {
    /** Runs the delayed start; what it still holds is dropped when the splash is destroyed. */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stert_app);

        startActivity1();

    }

    private void startActivity1() {
        final SharedPreferences sp = getSharedPreferences("app_start", MODE_PRIVATE);
        // The flag is read before the delay, so the choice is fixed when the activity is created,
        // not when the 2000 ms wait ends.
        final boolean isFirstLoading = sp.getBoolean("isFirstLoding", true);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstLoading) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isFirstLoding",false);
                    // commit writes synchronously, so the flag is already false before the wizard
                    // opens; clearing app data brings the wizard back.
                    editor.commit();
                    startActivity(new Intent(AppStartActivity.this, WizardActivity.class));
                } else {
                    startActivity(new Intent(AppStartActivity.this, OneKeyLoginActivity.class));
                }
                // finish removes the splash from the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, 2000);
    }

    private void startActivity() {
        SharedPreferences sp = getSharedPreferences("app_start", MODE_PRIVATE);
        boolean isFirstLoading = sp.getBoolean("isFirstLoding",true);
        if (isFirstLoading) {
            //第一次运行
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirstLoding",false);
            editor.commit();
            startActivity(new Intent(AppStartActivity.this, WizardActivity.class));
        } else {
            //第二次运行
            startActivity(new Intent(AppStartActivity.this, OneKeyLoginActivity.class));
        }
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation or Back within the two seconds leaves no pending start behind.
        handler.removeCallbacksAndMessages(null);
    }
}
