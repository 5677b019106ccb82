/*
 * Binds a full team and then a bare one into the same holder for two adapters. The checks confirm
 * that the second bind clears the intro and cost texts set by the first. teams builds both beans
 * from shared JSON, so each adapter gets its own bean type.
 */
package com.example.paidandemo.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.bean.HomeDataBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The team rows of the team list and the home: a recycled row shows nothing of the team it showed before. */
@RunWith(RobolectricTestRunner.class)
public class TeamListAdaptersTest {

    private static final String FULL = "{\"name\":\"一队\",\"intro\":\"十年经验\",\"user\":{\"avatar\":\"/a.png\"},"
            + "\"cost\":[{\"category_name\":\"光缆敷设\",\"cost\":\"120\",\"unit\":\"米\"}]}";
    /**
     * The bare team has no intro and an empty cost array; these must produce empty texts when the
     * row is rebound.
     */
    private static final String BARE = "{\"name\":\"二队\",\"user\":{\"avatar\":\"/b.png\"},\"cost\":[]}";

    private final Context context = RuntimeEnvironment.getApplication();

    /** The full team, then the bare one, as beans of {@code cls}. */
    private static <T> List<T> teams(Class<T> cls) {
        Gson gson = new Gson();
        // Wrapped in a new ArrayList because Arrays.asList is fixed-size and rebind removes the
        // first element.
        return new ArrayList<>(Arrays.asList(gson.fromJson(FULL, cls), gson.fromJson(BARE, cls)));
    }

    /** Binds the first team, then the second into the same row. */
    private <T> BaseViewHolder rebind(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> data) {
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // These checks show that the first bind filled the fields, so any empty values later come
        // from the rebind clearing them.
        assertEquals("十年经验", text(holder, R.id.tv_intro));
        assertEquals("光缆敷设", text(holder, R.id.cost_name_tv));
        // Removing the full team moves the bare team to position 0, and the same holder is bound
        // again without being recreated.
        data.remove(0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void teamListRowDropsThePreviousTeamsIntroAndCost() {
        List<ConstructionTeamBean.ListBean> data = teams(ConstructionTeamBean.ListBean.class);
        BaseViewHolder holder = rebind(new ConstructionTeamListAdapter(R.layout.layout_home_team_list, data), data);
        assertEquals("", text(holder, R.id.tv_intro));
        assertEquals("", text(holder, R.id.cost_name_tv));
        // The team-list row also checks jds_tv, which the home-row test leaves unchecked.
        assertEquals("", text(holder, R.id.jds_tv));
    }

    @Test
    public void homeTeamRowDropsThePreviousTeamsIntroAndCostName() {
        List<HomeDataBean.RecTeamBean> data = teams(HomeDataBean.RecTeamBean.class);
        BaseViewHolder holder = rebind(new HomeProjectTeamListAdapter(R.layout.layout_home_team_list, data), data);
        assertEquals("", text(holder, R.id.tv_intro));
        assertEquals("", text(holder, R.id.cost_name_tv));
    }
}
