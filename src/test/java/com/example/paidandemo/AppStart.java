/*
 * Walks the app's screens starting at the launcher activity. Each pass builds the activity named
 * by the intent the previous screen started, runs the main looper, saves a PNG of the decor view
 * and then reads the next started intent. A screen that has the wizard pager is moved to its last
 * page and its button clicked so that it moves on. The walk stops after eight screens, or when no
 * activity with a component was started.
 */
package com.example.paidandemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.activity.login.AppStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): the backend stand-in in-process and the app from its launcher
 * activity, following each screen it opens, printing its name and writing target/screens/N-name.png.
 * The device has no number, so the one-tap login falls back to the password login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws IOException, ClassNotFoundException {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = new Intent(app, AppStartActivity.class);
        // The n <= 8 bound stops the walk even if screens keep starting one another in a cycle.
        for (int n = 1; next != null && next.getComponent() != null && n <= 8; n++) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Advancing the looper by three seconds lets posted delays and backend replies run
            // before the screenshot is taken.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            String name = activity.getClass().getSimpleName();
            System.out.println("screen " + n + ": " + name);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ViewPager pager = activity.findViewById(R.id.vp_wizard);
            if (pager != null) {
                // Jumps to the final wizard page and idles, so the page change is handled before
                // the button is clicked.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                ShadowLooper.idleMainLooper();
                activity.findViewById(R.id.btn_toast).performClick();
            }
            // Takes the intent this screen started, if any; a null ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }
}
