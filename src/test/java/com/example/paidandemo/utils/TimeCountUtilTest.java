/*
 * Starts the countdown on a plain TextView and checks its label and enabled state at three points,
 * advancing Robolectric's paused main looper by hand so that ticks run only when the test moves
 * the clock.
 */
package com.example.paidandemo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.example.paidandemo.httpconfig.Constants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeCountUtilTest {

    @Test
    public void buttonCountsDownDisabledThenComesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView button = new TextView(activity);
        button.setText("获取验证码");
        TimeCountUtil timer = new TimeCountUtil(activity, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, button);

        timer.start();
        // idle() runs only the tasks due now, so the first tick has set the 60-second label before
        // any time passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        // Advancing 45 seconds runs every tick due in that span, and 60 − 45 leaves 15 on the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("15秒后重新获取", button.getText().toString());

        // Sixteen more seconds makes 61 in all, past the 60-second total, so the finish step has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
