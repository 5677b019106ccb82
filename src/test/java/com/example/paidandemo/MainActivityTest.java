/*
 * Checks that tapping each of the four bottom tabs leaves exactly one fragment visible. It runs
 * once signed out and once signed in as the seeded company user against the test backend.
 */
package com.example.paidandemo;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private void eachTabShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rb_home, R.id.rb_message, R.id.rb_order, R.id.rb_my};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            // Idling lets the backend replies and fragment transactions posted by the click run
            // before the visible fragments are counted.
            TestBackend.idle();
            int shown = 0;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown++;
                }
            }
            assertTrue(shown == 1);
        }
    }

    @Test
    public void signedOut() {
        eachTabShows();
    }

    @Test
    public void signedIn() {
        TestBackend.signIn(TestBackend.COMPANY);
        eachTabShows();
    }
}
