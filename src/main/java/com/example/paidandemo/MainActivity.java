/*
 * Keeps four tab fragments in fl_container, all added hidden up front. The RadioGroup listener
 * passes the checked button's fragment to showTab, which hides the one in current and shows the
 * new one. The EventBus string "to_message" selects the message tab. A city returned by the picker
 * is saved under "city" and announced with "select".
 */
package com.example.paidandemo;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.fragment.HomeFragment;
import com.example.paidandemo.fragment.MyFragment;
import com.example.paidandemo.fragment.MyOrdersFragment;
import com.example.paidandemo.fragment.NewsListFragment;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the tabs 首页, 消息, 订单 and 我的, each fragment added once and shown or hidden.
 */
public class MainActivity extends BaseActivity {

    /** Request code of the EasySideBar city picker that HomeFragment starts on this activity. */
    private static final int CITY_REQUEST = 0x11;

    /**
     * The order must match the order of the radio buttons in rg_tab, because the listener maps a
     * button to its fragment by child index: the second button shows NewsListFragment.
     */
    private final Fragment[] fragments = {new HomeFragment(), new NewsListFragment(), new MyOrdersFragment(), new MyFragment()};
    private RadioGroup rgTab;
    private Fragment current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        rgTab = findViewById(R.id.rg_tab);
        // Adding every fragment once and hiding it means a tab switch only toggles visibility, so
        // each fragment keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_container, fragment).hide(fragment);
        }
        transaction.commit();
        rgTab.setOnCheckedChangeListener((group, checkedId) ->
                showTab(fragments[group.indexOfChild(group.findViewById(checkedId))]));
        // This is set after the listener, so this selection reaches showTab and current gets its
        // first value.
        rgTab.check(R.id.rb_home);
    }

    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.show(fragment).commit();
        current = fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("to_message".equals(event)) {
            rgTab.check(R.id.rb_message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CITY_REQUEST && resultCode == RESULT_OK && data != null) {
            SPUtils.put(this, "city", data.getStringExtra("selected"));
            EventBusHelper.post("select");
        }
    }
}
