/*
 * Re-dispatches an order to another team. The order arrives as the "bean" extra. The project row
 * opens ConstructionTeamActivity in select mode for the order's city, and the chosen team comes
 * back as a ConstructionTeamDetails event that fills tvTeam and team_id. Confirming sends the
 * order id and team_id, then posts "again" and closes the screen.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 再次派单
 */
public class AgainPaidaiActivity extends BaseActivity {

    private MyOrderListBean.ListBean bean;
    private TextView tvTeam;
    /**
     * This stays empty until onEvent receives a team, and httpAgain refuses to send while it is
     * empty.
     */
    private String team_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_again_paidai;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("再次派单");
        // The next lines read the order directly, so the starting intent has to carry it.
        bean = (MyOrderListBean.ListBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        tvTeam = findViewById(R.id.tv_team);
        // The team details' 选择 posts the chosen team (onEvent) and closes the team list.
        findViewById(R.id.ll_project_select).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("tag", "select");
            // Empty ids make ConstructionTeamActivity list teams by city instead of by category.
            bundle.putString("ids", "");
            // The city text, not an id, is what ConstructionTeamActivity queries with.
            bundle.putString("city", bean.getCity_id_text());
            startActivity(ConstructionTeamActivity.class, bundle);
        });
        findViewById(R.id.sure_tv).setOnClickListener(v -> httpAgain());
    }

    private void httpAgain() {
        if (TextUtils.isEmpty(team_id)) {
            ToastUtils.showToast(mContext, "请选择工程队");
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        // Both values travel as strings; for example, order id 42 becomes "42".
        map.put("id", bean.getId() + "");
        map.put("team_id", team_id);
        addSubscribe(create(ApiService.class).againPaidan(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // This is posted before finish, so any subscriber to "again" learns that the order
                // was re-dispatched.
                EventBus.getDefault().post("again");
                finish();
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConstructionTeamDetails details) {
        tvTeam.setText(details.getName());
        team_id = details.getId() + "";
    }
}
