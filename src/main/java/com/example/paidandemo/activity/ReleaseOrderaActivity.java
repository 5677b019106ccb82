/*
 * Screen for publishing a project order: the user fills a description, region, contact name and
 * phone, construction unit, skill types, team and a date range, then one submit button posts them
 * together. The description travels through the SPUtils key "content", which initView clears and
 * onResume copies into the description view each time the screen is shown. Unit, skill and team
 * choices come back through onActivityResult by request code, and a team can also arrive as an
 * EventBus event. Region and dates come from picker callbacks. submitPaidan checks the required
 * fields in order, and only when all pass does httpSubmit send the map to addOrder.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.bean.MyBuilderBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布项目界面
 */
public class ReleaseOrderaActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_project_des)
    TextView tvProjectDes;
    @BindView(R.id.ll_project_des)
    LinearLayout llProjectDes;
    @BindView(R.id.tv_project_area)
    TextView tvProjectArea;
    @BindView(R.id.ll_project_area)
    LinearLayout llProjectArea;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_construction_unit)
    TextView tvConstructionUnit;
    @BindView(R.id.ll_construction_unit)
    LinearLayout llConstructionUnit;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.ll_project_type)
    LinearLayout llProjectType;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.ll_project_select)
    LinearLayout llProjectSelect;
    @BindView(R.id.paidan_tv)
    TextView paidanTv;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_release_ordera;
    }

    /**
     * One year-month-day picker is shared by the start and end date rows, so whichever row was
     * clicked last owns its listener.
     */
    private TimePickerView timePickerView;
    /**
     * Empty until a team is chosen; submitPaidan does not check it, so an empty string may be sent
     * as team_id.
     */
    private String team_id="";
    private String builder_id="";
    private String skill_id="";
    private String begin_time="";
    private String end_time="";
    /**
     * provinceID starts empty, while cityID and areaID stay null until the region picker callback
     * sets all three together.
     */
    private String provinceID = "";
    private String cityID;
    private String areaID;
    /**
     * Nested lists indexed [province][city][area]. They are handed to CitySelectUtils and read
     * back by position in the picker callback.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();//省级数据
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();//市级数据
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();//区级数据
    private CitySelectUtils citySelectUtils;
    /**
     * City name from the region picker; submitPaidan tests this field to decide whether a region
     * was chosen.
     */
    private String city="";
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onEvent only receives team events
        // while this screen exists.
        EventBus.getDefault().register(this);
        // Clearing the saved description means onResume shows an empty description when the screen
        // first opens.
        SPUtils.put(mContext,"content","");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("发布项目");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        timePickerView=new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        initCity();
    }
    /**
     * CityData() runs before pvOptions is configured, and the listener writes the chosen names and
     * ids into this activity's fields.
     */
    private void initCity() {
        citySelectUtils =new CitySelectUtils(mContext,options1Items,options2Items,options3Items);
        citySelectUtils.CityData();
        //三级联动效果
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                city=options2Items.get(options1).get(option2).getName();
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(option2).getId();
                areaID = options3Items.get(options1).get(option2).get(options3).getId();
                tvProjectArea.setText(tx);
            }
        });
    }

    @OnClick({R.id.ll_project_des, R.id.ll_project_area, R.id.ll_construction_unit,
            R.id.ll_project_type, R.id.ll_project_select, R.id.paidan_tv,R.id.ll_begin_time,R.id.ll_end_time})
    public void onViewClicked(View view) {
        // A fresh bundle per click; only the three branches that open selection screens fill it,
        // each with tag "select".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_project_des:
                goToActivity(ProjectDesActivity.class);
                break;
            case R.id.ll_project_area:
                // The keyboard is hidden first so it does not stay over the region picker.
                SoftInputUtils.hideSoftInput(mContext);
                citySelectUtils.showDialo();
                break;
            case R.id.ll_construction_unit:
                //选择建设单位
                bundle.putString("tag", "select");
                startActivityForResult(ConstructionUnitActivity.class, bundle, Constants.REQUEST_CODE1);
                break;
            case R.id.ll_project_type:
                //选择技能/工程类型
                bundle.putString("tag", "select");
                startActivityForResult(SkillAndProjectTypeActivity.class, bundle, Constants.REQUEST_CODE2);
                break;
            case R.id.ll_project_select:
                //选择施工队
                bundle.putString("tag", "select");
                // The team screen receives the chosen skill ids and city name; both are empty
                // strings if those rows were not chosen yet.
                bundle.putString("ids", skill_id);
                bundle.putString("city", city);
                startActivityForResult(ConstructionTeamActivity.class, bundle, Constants.REQUEST_CODE);
                break;
            case R.id.ll_begin_time:
                //选择开始时间
                timePickerView.setTitle("开始日期");
                timePickerView.show();
                // Each click replaces the listener, so a date chosen here goes only to the begin
                // row and begin_time.
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBeginTime.setText(StringUtils.getTime(date));
                        // The same formatted string shown in the view is what httpSubmit later
                        // sends as start_time.
                        begin_time=StringUtils.getTime(date);

                    }
                });

                break;
            case R.id.ll_end_time:
                //选择结束时间
                timePickerView.setTitle("结束日期");
                timePickerView.show();
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvEndTime.setText(StringUtils.getTime(date));
                        end_time=StringUtils.getTime(date);
                    }
                });

                break;
            case R.id.paidan_tv:
                submitPaidan();
                break;
        }
    }

    /**
     * 提交派单
     */
    private void submitPaidan() {
        if (TextUtils.isEmpty(tvProjectDes.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请填写工程简介");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast(mContext, "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入联系人电话");
            return;
        }
        if (TextUtils.isEmpty(builder_id)) {
            ToastUtils.showToast(mContext, "请选择所属建设单位");
            return;
        }
        if (TextUtils.isEmpty(skill_id)) {
            ToastUtils.showToast(mContext, "请选择技能/工程类型");
            return;
        }
        if (TextUtils.isEmpty(begin_time)) {
            ToastUtils.showToast(mContext, "请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(end_time)) {
            ToastUtils.showToast(mContext, "请选择结束日期");
            return;
        }
        httpSubmit();


    }

    private void httpSubmit() {
        // The loading dialog is cancelled in both onFail and onSuccess, so every request outcome
        // closes it.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        // A stored type of "1" adds companyId and "2" adds teamId; any other value adds neither
        // key.
        if (SPUtils.get(mContext, "type", "").equals("1")) {
            map.put("companyId", String.valueOf(SPUtils.get(mContext, "companyId", "")));
        }
        if (SPUtils.get(mContext, "type", "").equals("2")) {
            map.put("teamId", String.valueOf(SPUtils.get(mContext, "teamId", "")));
        }
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("province_id", provinceID);
        map.put("city_id", cityID);
        map.put("district_id", areaID);
        map.put("contact_name", etName.getText().toString().trim());
        map.put("contact_mobile", etMobile.getText().toString().trim());
        map.put("desc", tvProjectDes.getText().toString().trim());
        map.put("builder_id", builder_id);
        // skill_id is the "ids" string returned by the skill screen, passed through unchanged.
        map.put("category_ids", skill_id);
        map.put("start_time", begin_time);
        map.put("end_time", end_time);
        map.put("team_id", team_id);
        addSubscribe(createAdd(ApiJavaService.class).addOrder(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "发布成功");

                // The screen closes only on success; on failure the form stays filled so the user
                // can retry.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after initView on first display and again on return from the description
        // screen, so the view shows whatever is stored under "content"; the cast expects a string
        // value.
        tvProjectDes.setText((CharSequence) SPUtils.get(mContext,"content",""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == Constants.REQUEST_CODE) {
                //施工队
                ConstructionTeamDetails constructionTeamDetails = (ConstructionTeamDetails) data.getExtras().getSerializable("bean");
                tvTeam.setText(constructionTeamDetails.getName());
                team_id=constructionTeamDetails.getId()+"";
            }
            if (requestCode == Constants.REQUEST_CODE1) {
                //所属建设单位
                MyBuilderBean.ListBean bean = (MyBuilderBean.ListBean) data.getExtras().getSerializable("bean");
                tvConstructionUnit.setText(bean.getName());
                builder_id=bean.getId()+"";
            }
            if (requestCode == Constants.REQUEST_CODE2) {
                //选择技能/工程类型
                Bundle bundle=data.getExtras();
                // The ids and display names come back as separate strings and are stored as given.
                skill_id=bundle.getString("ids");
                tvProjectType.setText(bundle.getString("names"));

            }
        }

    }
    /**
     * This has the same effect as the team branch of onActivityResult. Main-thread delivery is
     * needed because it updates tvTeam.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void onEvent(ConstructionTeamDetails constructionTeamDetails) {
        tvTeam.setText(constructionTeamDetails.getName());
        team_id=constructionTeamDetails.getId()+"";
    }

    @Override
    protected void onDestroy() {
        // The unregister here matches the register in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
