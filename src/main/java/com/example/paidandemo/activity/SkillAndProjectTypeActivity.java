/*
 * Lets the user pick skill or project types from a two-level category list and returns the picks
 * to the caller. initData shows the loading state and fetches the categories. The left list holds
 * top-level categories; the right list shows the children of the last tapped category. Tapping a
 * child toggles its select flag, and a category counts as selected when any of its children is,
 * with at most three categories selected at once. The menu's "完成" item runs submit, which joins
 * every selected child into comma-separated ids, names and units, sets them as the result and
 * finishes.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.OneClassifyAdapter;
import com.example.paidandemo.adapter.SkillAndProjectTypeListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：    技能/工程类型
 */
public class SkillAndProjectTypeActivity extends BaseActivity {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Index in leftList of the category whose children the right list shows; taps on the right
     * list update that category's flag.
     */
    private int left_position;
    private OneClassifyAdapter lefListAdapter;
    private SkillAndProjectTypeListAdapter mAdapter;
    /**
     * The adapters wrap these same list instances, so they are cleared and refilled in place
     * rather than replaced.
     */
    private List<MySkillTypeBean.ListBean> leftList = new ArrayList<>();
    private List<MySkillTypeBean.ListBean.ChildrenBean> mList = new ArrayList<>();
    private boolean leftCanClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_and_project_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        /**
         * 设置视图状态为加载中
         */
        MultiStateUtils.toLoading(stateView);
        httpData();
    }

    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findCategory(), new BaseObserver<MySkillTypeBean>(this) {
            @Override
            protected void onSuccess(MySkillTypeBean data, String msg) {
                // Null data and an empty category list both end in the empty state.
                if (data == null) {
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }
                if (data.getList().size() > 0) {
                    MultiStateUtils.toContent(stateView);
                    leftList.clear();
                    leftList.addAll(data.getList());
                    // The first category is flagged and its children are shown; isFiftClick counts
                    // a category only once one of its children is selected, so this flag takes no
                    // slot of the three-category limit.
                    leftList.get(0).setSelect(true);
                    lefListAdapter.notifyDataSetChanged();
                    // mList is refilled only when the first category has children; otherwise the
                    // right list keeps what it held.
                    if (leftList.get(0).getChildren() != null && leftList.get(0).getChildren().size() > 0) {
                        mList.clear();
                        mList.addAll(leftList.get(0).getChildren());
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    MultiStateUtils.toEmpty(stateView);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                MultiStateUtils.toEmpty(stateView);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("技能/工程类型");
        toolbar.setNavigationOnClickListener(v -> finish());
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lefListAdapter = new OneClassifyAdapter(R.layout.item_calssify_left, leftList);
        rvLeft.setAdapter(lefListAdapter);
        mAdapter = new SkillAndProjectTypeListAdapter(R.layout.item_skill_type, mList);
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 1.0F), 0, 0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(mAdapter);
        intitListener();
    }

    private void intitListener() {
        /**
         * 设置空状态视图和错误状态视图点击
         */
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            httpData();
        });
        lefListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySkillTypeBean.ListBean bean = leftList.get(position);
                // A tap on an unflagged category is refused once three are flagged, while a
                // flagged one just shows its children. Example: with A, B and C flagged, tapping D
                // shows a toast and leaves the right list unchanged.
                int size = isFiftClick(leftList);
                if (size > 2 && !bean.isSelect()) {
                    ToastUtils.showToast(mContext, "只能同时选择三种分类");
                    return;
                }
                // Set only once the tap is accepted, so right-list taps keep updating the
                // category whose children are still shown.
                left_position = position;
                lefListAdapter.notifyDataSetChanged();
                // Shows the tapped category's children; the category's own flag is not changed
                // here.
                mAdapter.setNewData(leftList.get(position).getChildren());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: A, B and C each have a selected child and the right list shows D, which has
            // none; size is 3, so the tap is refused. Taps inside A, B or C still pass, since
            // those categories are already counted.
            int size = isFiftClick(leftList);
            if (size > 2 && !isRightClick(leftList.get(left_position).getChildren())) {
                ToastUtils.showToast(mContext, "只能同时选择三种分类");
                return;
            }
            if (!mAdapter.getItem(position).isSelect()) {
                mAdapter.getItem(position).setSelect(true);
            } else {
                mAdapter.getItem(position).setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
            // The category flag is recomputed from its children after every toggle, so clearing
            // its last selected child unflags it and frees a slot under the limit.
            if (isRightClick(leftList.get(left_position).getChildren())) {
                leftList.get(left_position).setSelect(true);
            } else {
                leftList.get(left_position).setSelect(false);
            }
            lefListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 判断项目分类右边是否有点击
     */
    public boolean isRightClick(List<MySkillTypeBean.ListBean.ChildrenBean> list) {
        // Returns true at the first selected child; an empty list gives false.
        boolean canFinish = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                canFinish = true;
                return canFinish;
            }
        }
        return canFinish;
    }

    /**
     * 最多选三种分类(分类)
     */
    public int isFiftClick(List<MySkillTypeBean.ListBean> list) {
        // Counts flagged categories with a selected child; both limit checks treat a count above 2
        // as full.
        int size = 0;
        for (MySkillTypeBean.ListBean bean : list) {
            if (bean.isSelect() && bean.getChildren() != null && isRightClick(bean.getChildren())) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menu_item = menu.findItem(R.id.item_preservation);
        menu_item.setTitle("完成");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_preservation) {
            submit();
        }
        // Returns true for every item, so the selection counts as handled whether or not it was
        // item_preservation.
        return true;
    }

    /**
     * 完成
     */
    private void submit() {
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        StringBuffer units = new StringBuffer();
        // Walks every category, not only flagged ones, and collects each selected child in list
        // order, so the three buffers stay aligned entry by entry.
        for (int i = 0; i < leftList.size(); i++) {
            if (leftList.get(i).getChildren() != null) {
                for (int j = 0; j < leftList.get(i).getChildren().size(); j++) {
                    if (leftList.get(i).getChildren().get(j).isSelect()) {
                        ids.append(leftList.get(i).getChildren().get(j).getId() + ",");
                        names.append(leftList.get(i).getChildren().get(j).getName() + ",");
                        units.append(leftList.get(i).getChildren().get(j).getUnit() + ",");
                    }
                }
            }
        }
        // Each buffer ends with a trailing comma that subSequence drops; for example, ids "12,40,"
        // becomes "12,40". The extras are sent as CharSequence values with Constants.RESULT_CODE.
        if (ids.length() > 0) {
            setResult(Constants.RESULT_CODE, new Intent().putExtra("ids", ids.subSequence(0, ids.length() - 1)).putExtra("names", names.subSequence(0, names.length() - 1)).putExtra("units", units.subSequence(0, units.length() - 1)));
            finish();
        } else {
            // With nothing selected, the screen stays open and a toast asks the user to choose a
            // type.
            ToastUtils.showToast(mContext, "请选择类型");
        }
    }
}
