/*
 * Checks AppManager's three ways of finishing activities it holds: finishing by class finishes
 * only the OtherActivity instance, finishing an instance touches only that one, and
 * finishAllActivity reaches the first activity that is still open.
 */
package com.example.paidandemo.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * A separate subclass so finishing by class can be told apart from the two plain Activity
     * instances.
     */
    public static class OtherActivity extends Activity {
    }

    @Test
    public void finishesActivitiesByClassAndAll() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        Activity last = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager manager = AppManager.getAppManager();
        manager.addActivity(first);
        manager.addActivity(other);
        manager.addActivity(last);

        manager.finishActivity(OtherActivity.class);
        assertTrue(other.isFinishing());
        assertFalse(first.isFinishing());
        assertFalse(last.isFinishing());

        // Finishing by instance leaves first open, so finishAllActivity below has something left
        // to finish.
        manager.finishActivity(last);
        assertTrue(last.isFinishing());
        assertFalse(first.isFinishing());

        manager.finishAllActivity();
        assertTrue(first.isFinishing());
    }
}
