/*
 * Drives the adapter directly, creating a new holder for each position without a RecyclerView, and
 * records the strings it posts on the default EventBus. Each test registers before it runs and
 * unregisters after, so one test's events do not reach the next.
 */
package com.example.paidandemo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.PersonDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The team's district rows: the last row (or the single row of an empty list) adds, the others
 * remove, and each tap is posted with its position.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstrutionTeamAddressAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in posting order, so the tests can compare the exact sequence of button and address
     * taps.
     */
    private final List<String> events = new ArrayList<>();
    private final List<PersonDataBean.TeamBean.DistrictIdsTextBean> rows = new ArrayList<>();
    /**
     * Built over rows, which stays empty unless a test fills it.
     */
    private final ConstrutionTeamAddressAdapter adapter = new ConstrutionTeamAddressAdapter(rows);

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Binds row i, taps its button and its address; returns the button's drawable. */
    private int tap(int position) {
        ConstrutionTeamAddressAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        holder.btnIv.performClick();
        holder.tvAddress.performClick();
        // getCreatedFromResId gives the drawable resource the background was loaded from, which
        // tells the add icon from the remove icon.
        return shadowOf(holder.btnIv.getBackground()).getCreatedFromResId();
    }

    @Test
    public void emptyListShowsOneAddRow() {
        // An empty list still reports one row, the add row at position 0.
        assertEquals(1, adapter.getItemCount());
        assertEquals(R.drawable.ic_zengjia, tap(0));
        assertEquals(Arrays.asList("zengjia_0", "choice_0"), events);
    }

    @Test
    public void lastRowAddsAndTheOthersRemove() {
        PersonDataBean.TeamBean team = new PersonDataBean.TeamBean();
        for (int i = 0; i < 3; i++) {
            // DistrictIdsTextBean is an inner class, so each row needs an enclosing TeamBean
            // instance.
            PersonDataBean.TeamBean.DistrictIdsTextBean row = team.new DistrictIdsTextBean();
            row.setFull_name("区" + i);
            rows.add(row);
        }
        assertEquals(3, adapter.getItemCount());
        assertEquals(R.drawable.ic_jianshao, tap(0));
        assertEquals(R.drawable.ic_jianshao, tap(1));
        assertEquals(R.drawable.ic_zengjia, tap(2));
        // Each tap yields two events, the button's and then the address's, each ending with the
        // row position.
        assertEquals(Arrays.asList("jianshao_0", "choice_0", "jianshao_1", "choice_1", "zengjia_2", "choice_2"), events);
    }
}
