/*
 * Collects teams from one or more requests into mList: one city query when there are no "ids",
 * otherwise one query per category id. Every reply goes through TeamObserver, which adds only
 * teams whose id is not listed yet and then shows the list or the empty state. Tapping a row opens
 * ConstructionTeamDetailsActivity with the team id and passes this screen's "tag" on as "flag".
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ConstructionTeamListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工队: the teams of the city ("city"), or of the categories "ids" (comma-joined) when given; a row
 * opens its details, whose 选择 (with "tag" = "select") sends the team back and finishes this list.
 */
public class ConstructionTeamActivity extends BaseActivity {

    private MultiStateView stateView;
    private ConstructionTeamListAdapter adapter;
    /**
     * The list is never cleared, so it accumulates the replies of all requests made in initData.
     */
    private final List<ConstructionTeamBean.ListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_team;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("施工队");
        stateView = findViewById(R.id.stateView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConstructionTeamListAdapter(R.layout.layout_home_team_list, mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mList.get(position).getId() + "");
            bundle.putString("flag", getIntent().getStringExtra("tag"));
            startActivity(ConstructionTeamDetailsActivity.class, bundle);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String city = getIntent().getStringExtra("city");
        String ids = getIntent().getStringExtra("ids");
        // Null and empty ids both take the city-only path.
        if (TextUtils.isEmpty(ids)) {
            addSubscribe(createAdd(ApiJavaService.class).findParentIdByName(city), new TeamObserver());
        } else {
            // For example, "3,7" makes two requests, for categories 3 and 7 in the same city.
            // Every piece must parse as an int, so "3, 7" throws on " 7".
            for (String id : ids.split(",")) {
                addSubscribe(createAdd(ApiJavaService.class).findTeamByCategoryId(Integer.parseInt(id), city), new TeamObserver());
            }
        }
    }

    /** Adds the teams not listed yet (a team may have several of the chosen categories). */
    private class TeamObserver extends BaseObserver<ConstructionTeamBean> {
        TeamObserver() {
            super(ConstructionTeamActivity.this);
        }

        @Override
        protected void onFail(int code, String msg) {
            // Any single failing request shows the error state, even if other replies already
            // filled the list; a later success switches back to content.
            MultiStateUtils.toError1(stateView);
        }

        @Override
        protected void onSuccess(ConstructionTeamBean bean, String msg) {
            // For example, replies with teams 1,2 and then 2,5 leave mList as 1,2,5.
            for (ConstructionTeamBean.ListBean team : bean.getList()) {
                boolean listed = false;
                for (ConstructionTeamBean.ListBean t : mList) {
                    listed |= t.getId() == team.getId();
                }
                if (!listed) {
                    mList.add(team);
                }
            }
            adapter.notifyDataSetChanged();
            if (mList.isEmpty()) {
                MultiStateUtils.toEmpty(stateView);
            } else {
                MultiStateUtils.toContent(stateView);
            }
        }
    }
}
