/*
 * Checks, with the app run under Robolectric against TestBackend, that a company account's own
 * posts and projects lists each lose one row when a row is long-pressed and the delete is
 * confirmed. It then checks that the release button starts ReleaseOrderaActivity. Screens are
 * opened and rows read with WalletTest's helpers, and setUp starts the backend before each test.
 */
package com.example.paidandemo.my;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.PublishActivity;
import com.example.paidandemo.activity.ReleaseOrderaActivity;
import com.example.paidandemo.fragment.PublishListFragment;
import com.example.paidandemo.fragment.RoadworkListFragment;
import com.example.paidandemo.view.ExitRoomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.paidandemo.my.WalletTest.list;
import static com.example.paidandemo.my.WalletTest.next;
import static com.example.paidandemo.my.WalletTest.open;
import static com.example.paidandemo.my.WalletTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Long-presses the first row and confirms the delete; returns the rows left. */
    private static int deleteFirst(RecyclerView rows) {
        // A long press on row 0 raises an ExitRoomDialog, and its confirm button sends the delete.
        // The count is read only after TestBackend.idle(), so it reflects the backend's reply
        // rather than the list as it was before the request.
        row(rows, 0).performLongClick();
        ((ExitRoomDialog) ShadowDialog.getLatestDialog()).mConfirmBT.performClick();
        TestBackend.idle();
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void M7_myPostsAndProjectsDeleteOnLongPress() {
        PublishActivity publish = open(TestBackend.COMPANY, R.id.ll_my_bianmin, PublishActivity.class).get();
        RecyclerView posts = list(publish, PublishListFragment.class);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(0, deleteFirst(posts));

        RecyclerView projects = list(publish, RoadworkListFragment.class);
        // The company account starts with 7 projects, so one confirmed delete must leave 6.
        assertEquals(7, projects.getAdapter().getItemCount());
        assertEquals(6, deleteFirst(projects));
        // No toast with exactly this text may have appeared during either delete.
        assertFalse(ShadowToast.showedToast("长按"));

        publish.findViewById(R.id.release_tv).performClick();
        next(publish, ReleaseOrderaActivity.class);
    }
}
