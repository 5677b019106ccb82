/*
 * Collects a work-dispatch order (title, region, contact, construction unit, skill or project
 * types, team, start and end dates, and a description) and posts it to the paidan endpoint. The
 * region and the dates come from pickers on this screen. The unit, the types and the team come
 * back from other screens through onActivityResult, and the team can also arrive as an EventBus
 * event. Each selection keeps its id in a field while the matching label shows its name.
 * submitPaidan checks the fields in a fixed order and only then calls httpSubmit, which sends the
 * ids and closes the screen on success.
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
import com.example.paidandemo.bean.ConstructionUnitBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.ApiService;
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

public class PaidaiActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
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

    private TimePickerView timePickerView;
    /**
     * Set from the team result or event as the numeric id turned into a string; the submit check
     * reads tvTeam's text, not this field.
     */
    private String team_id = "";//工程队id
    /**
     * Set in onActivityResult under REQUEST_CODE1; it stays empty until then, and submitPaidan
     * rejects an empty value.
     */
    private String builder_id = "";//建设单位id
    /**
     * Holds the "ids" string returned by the type screen unchanged; it is also passed as "ids" to
     * the team screen.
     */
    private String skill_id = "";//技能或工程类型id
    /**
     * Both dates hold the string StringUtils.getTime produces and are sent unchanged; empty means
     * not picked yet.
     */
    private String begin_time = "";
    private String end_time = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_paidai;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy; onEvent receives team events only between
        // those two calls.
        EventBus.getDefault().register(this);
        // Clears the stored description under "content" so that onResume does not show text left
        // from an earlier order.
        SPUtils.put(mContext, "content", "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("派单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One picker serves both dates; the click handler swaps its title and listener to decide
        // which field a choice fills.
        timePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);


        //解析省市区三级联动
        initCity();
    }

    private CitySelectUtils citySelectUtils;
    //定义集合
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * The three lists go to CitySelectUtils and are read back by index in the select listener, so
     * options2Items.get(p) must hold the cities of province p and options3Items.get(p).get(c) the
     * districts of that city.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Only the city name; it serves as the submit check for a chosen region and is passed to the
     * team screen under "city".
     */
    private String city = "";
    private String provinceID = "";
    /**
     * cityID and areaID start as null, but the listener sets them together with city, so once the
     * region check passes all three ids are present.
     */
    private String cityID;
    private String areaID;

    private void initCity() {
        // The lists are passed by reference and CityData runs before the listener is attached; the
        // picker then starts at the first province, city and district.
        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);
        citySelectUtils.CityData();
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // Example: picking (0, 1, 2) shows the text of province 0, city 1 of that province
                // and district 2 of that city, joined with no separator. It stores the name of
                // city 1 plus the three ids for the request.
                city = options2Items.get(options1).get(options2).getName();
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(options2).getId();
                areaID = options3Items.get(options1).get(options2).get(options3).getId();
                tvProjectArea.setText(tx);
            }
        });
    }


    @OnClick({R.id.ll_project_des, R.id.ll_project_area, R.id.ll_construction_unit, R.id.ll_project_type, R.id.ll_project_select, R.id.paidan_tv, R.id.ll_begin_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        // A fresh Bundle per click carries "tag" = "select" to the chooser screens; their answers
        // return through onActivityResult, keyed by the request code sent here.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_project_des:
                goToActivity(ProjectDesActivity.class);
                break;
            case R.id.ll_project_area:
                // Hides the keyboard before the region picker is shown.
                SoftInputUtils.hideSoftInput(mContext);
                citySelectUtils.showDialo();//设置地址
                break;
            case R.id.ll_construction_unit:
                bundle.putString("tag", "select");
                startActivityForResult(ConstructionUnitActivity.class, bundle, Constants.REQUEST_CODE1);
                break;
            case R.id.ll_project_type:
                bundle.putString("tag", "select");
                startActivityForResult(SkillAndProjectTypeActivity.class, bundle, Constants.REQUEST_CODE2);
                break;
            case R.id.ll_project_select:
                bundle.putString("tag", "select");
                // skill_id and city may still be empty here if the user has not picked them yet;
                // they are sent as they are.
                bundle.putString("ids", skill_id);
                bundle.putString("city", city);
                startActivityForResult(ConstructionTeamActivity.class, bundle, Constants.REQUEST_CODE);
                break;
            case R.id.paidan_tv://提交派单数据
                submitPaidan();
                break;
            case R.id.ll_begin_time://开始日期
                timePickerView.setTitle("开始日期");
                timePickerView.show();
                // The listener is set after show and replaces the one left by the other date row,
                // so the picked date goes to whichever row opened the picker last.
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBeginTime.setText(StringUtils.getTime(date));
                        begin_time = StringUtils.getTime(date);
                    }
                });
                break;
            case R.id.ll_end_time://结束日期
                timePickerView.setTitle("结束日期");
                timePickerView.show();
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvEndTime.setText(StringUtils.getTime(date));
                        end_time = StringUtils.getTime(date);
                    }
                });
                break;
        }
    }

    /**
     * 派单数据判断
     */
    private void submitPaidan() {
        // Each check returns at the first gap with its own toast, so the user fixes one field at a
        // time; the team is checked by its label text, and the description is not checked at all.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {//判断标题不能为空
            ToastUtils.showToast(mContext, "请输入标题");
            return;
        }
        // An empty city means the region picker was never confirmed, since city is set in its
        // listener together with the three ids.
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast(mContext, "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {//判断联系人姓名不能为空
            ToastUtils.showToast(mContext, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {//判断联系人电话不能为空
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

        if (TextUtils.isEmpty(tvTeam.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请选择工程队");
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
        // The loading dialog opened here is closed by both onFail and onSuccess.
        ProgressDialogUtils.createLoadingDialog(this);
        // Keys are the form fields sent with the paidan request. Every value is a string, and
        // category_ids carries the ids string from the type screen as is.
        Map<String, String> map = new HashMap<>();
        map.put("team_id", team_id);
        map.put("title", etTitle.getText().toString().trim());
        map.put("province_id", provinceID);
        map.put("city_id", cityID);
        map.put("district_id", areaID);

        map.put("contact_name", etName.getText().toString().trim());
        map.put("contact_mobile", etMobile.getText().toString().trim());
        map.put("builder_id", builder_id);
        map.put("category_ids", skill_id);

        map.put("start_time", begin_time);
        map.put("end_time", end_time);
        // The description is read from its label, which onResume fills from the stored "content"
        // value.
        map.put("desc", tvProjectDes.getText().toString().trim());
        // On success the server's message is shown and the screen closes; on failure the message
        // is shown and the form keeps its values for another try.
        addSubscribe(create(ApiService.class).paidan(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so a description stored under
        // "content" while another screen was open shows up here; the cast expects the stored value
        // to be text.
        tvProjectDes.setText((CharSequence) SPUtils.get(mContext, "content", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser that finishes without an Intent lands here, and the previous selection stays
        // untouched.
        if (data == null) return;
        // Each branch reads the extras its chooser placed: a serializable "bean" for the team and
        // for the unit, or the "ids" and "names" strings for the types.
        if (requestCode == Constants.REQUEST_CODE) {
            ConstructionTeamDetails bean = (ConstructionTeamDetails) data.getExtras().getSerializable("bean");
            tvTeam.setText(bean.getName());
            // The id is turned into a string with + "" because the request map holds only strings.
            team_id = bean.getId() + "";
        }
        if (requestCode == Constants.REQUEST_CODE1) {
            ConstructionUnitBean bean = (ConstructionUnitBean) data.getExtras().getSerializable("bean");
            tvConstructionUnit.setText(bean.getName());
            builder_id = bean.getId() + "";
        }
        if (requestCode == Constants.REQUEST_CODE2) {
            Bundle bundle = data.getExtras();
            skill_id = bundle.getString("ids");
            tvProjectType.setText(bundle.getString("names"));
        }
    }

    /**
     * Delivered on the main thread so the TextView can be updated directly. It does the same as
     * the REQUEST_CODE branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConstructionTeamDetails bean) {
        // This and the REQUEST_CODE branch both set the team, so whichever arrives last wins.
        tvTeam.setText(bean.getName());
        team_id = bean.getId() + "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event bus from holding on to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
