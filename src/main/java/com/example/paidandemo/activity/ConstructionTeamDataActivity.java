/*
 * Shows and edits a construction team's profile, filled from the PersonDataBean passed as the
 * "bean" extra, and saves it through two server calls. initData fills the form and the cost and
 * district lists, then fetches the settlement options. initView wires the toolbar, the insurance
 * checkboxes, the region picker and the settlement dialog callback. Choices come back by three
 * paths, all writing into shared fields: onActivityResult for skill types and the avatar image,
 * onClickListener for the settlement ratio, and EventBus String events for district rows.
 * httpSubmit validates those fields, then sends the team update and the user update together, and
 * the screen closes when the team update succeeds.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ConstrutionTeamAddressAdapter;
import com.example.paidandemo.adapter.ConstrutionTeamCostAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.interfaces.ReceiveOnClickListeners;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.PictureSelectorUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.SettlementMethodDialogUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ReceiveOnClickListeners so the shared settlement dialog can report the chosen ratio
 * back. It also receives String events from the default EventBus between initView and onDestroy.
 */
public class ConstructionTeamDataActivity extends BaseActivity  implements ReceiveOnClickListeners {
    @BindView(R.id.yes_ck)
    CheckBox yesCk;
    @BindView(R.id.no_ck)
    CheckBox noCk;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.mobile_et)
    TextView mobileEt;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    @BindView(R.id.tv_team_intro)
    TextView tvTeamIntro;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.member_num_et)
    EditText memberNumEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.address_recyclerView)
    RecyclerView address_recyclerView;
    @BindView(R.id.details_address_et)
    EditText detailsAddressEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.type_yes_ck)
    CheckBox typeYesCk;
    @BindView(R.id.type_no_ck)
    CheckBox typeNoCk;

    /**
     * Province, city and area levels for the region picker. CitySelectUtils receives these lists
     * and fills them, and the picker's three selected indices index all three lists in step.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Comma-separated skill category ids, such as "3,7". An empty value fails submit.
     */
    private String skill_id = "";
    /**
     * Set on each region pick. Only areaID is written back into the district row; the province and
     * city ids are kept but are not part of either request.
     */
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";
    /**
     * Comma-separated names and units returned along with skill_id. They are split in step with it
     * to build the cost rows.
     */
    private String names;
    private String units;
    /**
     * Settlement ratio as the bare number sent to the server, without the percent sign that
     * tvSettlementMethod shows.
     */
    private String settlement = "";
    /**
     * District row index from the last EventBus event, kept as a string. The picker listener and
     * the row removal both parse it with Integer.parseInt.
     */
    private String address_position;
    private String intro = "";
    /**
     * Avatar path sent on submit: either the bean's value as given or the path returned by the
     * upload. For display, a relative path is loaded with Constants.IP4 in front of it.
     */
    private String headIvUrl = "";
    private PersonDataBean personDataBean;
    /**
     * Settlement options from findSettlementMethod. The dialog only opens when this list is
     * non-empty.
     */
    private List<SettlementMethodBean.SettleTypeBean> mList = new ArrayList<>();
    private CitySelectUtils citySelectUtils;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Backing lists owned by the two adapters. Every change to them must be followed by
     * notifyDataSetChanged so the rows refresh.
     */
    private List<PersonDataBean.TeamBean.CostBean> costList = new ArrayList<>();
    private List<PersonDataBean.TeamBean.DistrictIdsTextBean> addressList = new ArrayList<>();
    private ConstrutionTeamCostAdapter construtionTeamCostAdapter;
    private ConstrutionTeamAddressAdapter construtionTeamAddressAdapter;
    private int businessLicenseImageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_team_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // May be null. In that case the form starts empty except for the settlement options, and
        // the intro shown on resume is whatever value was stored earlier.
        personDataBean = (PersonDataBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        construtionTeamCostAdapter = new ConstrutionTeamCostAdapter(costList);
        recyclerView.setAdapter(construtionTeamCostAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        address_recyclerView.setLayoutManager(linearLayoutManager1);
        construtionTeamAddressAdapter = new ConstrutionTeamAddressAdapter(addressList);
        address_recyclerView.setAdapter(construtionTeamAddressAdapter);
        if (personDataBean != null) {
            // An avatar that contains "https" is treated as a full URL. Anything else is a
            // server-relative path, loaded with Constants.IP4 in front, while headIvUrl keeps the
            // unprefixed value.
            if (personDataBean.getAvatar().contains("https")) {
                GlideUtils.load(mContext, personDataBean.getAvatar(), headIv, new RequestOptions());
            } else {
                GlideUtils.load(mContext, Constants.IP4 + personDataBean.getAvatar(), headIv, new RequestOptions());
            }
            headIvUrl = personDataBean.getAvatar();
            nameEt.setText(personDataBean.getName());
            mobileEt.setText(personDataBean.getMobile());
            tvSkillType.setText(personDataBean.getTeam().getCategory_ids_text());
            // settle_type is a ratio, shown with a percent sign. It is also copied into settlement
            // below, so a form the user never touches still passes the settlement check.
            tvSettlementMethod.setText(personDataBean.getTeam().getSettle_type() + "%");
            tvTeamIntro.setText(personDataBean.getTeam().getIntro());
            SPUtils.put(mContext, "intro", personDataBean.getTeam().getIntro());
            memberNumEt.setText( personDataBean.getTeam().getTeam_member_count()+"");
            // The account type is shown with the read-only type checkboxes. is_buy checks exactly
            // one of the two insurance boxes.
            if (personDataBean.getType() == 1) {
                typeYesCk.setChecked(true);
            } else {
                typeNoCk.setChecked(true);
            }
            if (personDataBean.getTeam().getIs_buy() == 1) {
                yesCk.setChecked(true);
            } else {
                noCk.setChecked(true);
            }
            settlement = personDataBean.getTeam().getSettle_type()+"";

            // Joins the category ids with commas and drops the trailing comma: ids [3, 7] give
            // "3,7,", which is cut to "3,7". With no ids, skill_id stays empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (personDataBean.getTeam().getCategory_ids() != null) {
                for (int i = 0; i < personDataBean.getTeam().getCategory_ids().size(); i++) {
                    stringBuffer.append(personDataBean.getTeam().getCategory_ids().get(i) + ",");
                }
            }
            if (stringBuffer.length() > 0)
                skill_id = stringBuffer.substring(0, stringBuffer.length() - 1);
            // Existing districts and costs are appended to the adapters' lists, so those rows
            // appear already filled.
            if (personDataBean.getTeam().getDistrict_ids_text() != null) {
                addressList.addAll(personDataBean.getTeam().getDistrict_ids_text());
                construtionTeamAddressAdapter.notifyDataSetChanged();
            }
            if (personDataBean.getTeam().getCost() != null) {
                costList.addAll(personDataBean.getTeam().getCost());
                construtionTeamCostAdapter.notifyDataSetChanged();
            }
        }
        // Runs whether or not a bean was passed.
        httpSettlement();
    }

    /**
     * Replaces mList only when the response has at least one option. On an empty or failed
     * response the previous list stays, which is empty at first, so tapping the settlement row
     * then does nothing.
     */
    private void httpSettlement() {
        addSubscribe(createAdd(ApiJavaService.class).findSettlementMethod(), new BaseObserver<SettlementMethodBean>(ConstructionTeamDataActivity.this) {

            @Override
            protected void onSuccess(SettlementMethodBean t, String msg) {
                if (t != null && t.getSettle_type().size() > 0) {
                    mList.clear();
                    mList.addAll(t.getSettle_type());
                }
            }

            @Override
            protected void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onEvent only gets district row events
        // while the screen exists.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("个人资料");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The type boxes only display the account type; the user cannot toggle them.
        typeYesCk.setClickable(false);
        typeNoCk.setClickable(false);
        // The two insurance boxes act as a pair: checking one clears the other. Unchecking a box
        // can leave both clear, and httpSubmit rejects that state.
        yesCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesCk.isChecked()) {
                    noCk.setChecked(false);
                }
            }
        });
        noCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noCk.isChecked()) {
                    yesCk.setChecked(false);
                }
            }
        });
        initCity();
        // This activity receives the dialog's choice through onClickListener, where ratio is the
        // percentage.
        SettlementMethodDialogUtils.getInstance().setOnClickListeners(this);
    }

    private void initCity() {
        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);
        // Loads region data into the three option lists before the picker is used, and starts the
        // picker at the first entry of each level.
        citySelectUtils.CityData();
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(option2).getId();
                areaID = options3Items.get(options1).get(option2).get(options3).getId();
                addressList.get(Integer.parseInt(address_position)).setFull_name(tx);
                addressList.get(Integer.parseInt(address_position)).setId(Integer.parseInt(areaID));
                construtionTeamAddressAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_head_image, R.id.tv_skill_type, R.id.tv_settlement_method, R.id.submit_tv, R.id.tv_team_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_image:
                select();
                break;
            case R.id.tv_skill_type:
                Bundle bundle = new Bundle();
                bundle.putString("tag", "select");
                // Opens the skill type picker in selection mode. Its result arrives in
                // onActivityResult under Constants.REQUEST_CODE2.
                startActivityForResult(SkillAndProjectTypeActivity.class, bundle, Constants.REQUEST_CODE2);
                break;
            case R.id.tv_settlement_method:
                // With no settlement options loaded, the tap is ignored. Otherwise the shared
                // dialog instance shows the options and reports the choice through
                // onClickListener.
                if (mList != null && mList.size() > 0) {
                    new SettlementMethodDialogUtils();
                    SettlementMethodDialogUtils.getInstance().displayDialog(mContext, mList).show();
                }
                break;
            case R.id.submit_tv:
                httpSubmit();
                break;
            case R.id.tv_team_intro:
                // The intro is edited in TeamIntroActivity and read back in onResume.
                goToActivity(TeamIntroActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intro is read from SharedPreferences on every resume, so the text saved by
        // TeamIntroActivity appears on return and is what submit sends; initData seeds it with the
        // team's intro.
        tvTeamIntro.setText((CharSequence) SPUtils.get(mContext, "intro", ""));
        intro = (String) SPUtils.get(mContext, "intro", "");
    }

    private void select() {
        // Opens the image picker in single-selection mode. The chosen file comes back under
        // PictureConfig.CHOOSE_REQUEST in onActivityResult.
        PictureSelectorUtils.getPic(mContext, null, 1, 1, PictureConfig.SINGLE, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This branch checks only the request code and a non-null intent, not the result code. The
        // old cost rows, including any costs already entered, are dropped and rebuilt from the
        // returned lists. For example, ids "3,7", names "A,B" and units "m,m2" give two rows with
        // empty costs. names and units need at least as many comma-separated parts as ids.
        if (intent != null && requestCode == Constants.REQUEST_CODE2) {
            Bundle bundle = intent.getExtras();
            skill_id = bundle.getString("ids");
            names = bundle.getString("names");
            units = bundle.getString("units");
            tvSkillType.setText(names);
            costList.clear();
            construtionTeamCostAdapter.notifyDataSetChanged();
            String[] idArr = skill_id.split(",");
            String[] nameArr = names.split(",");
            String[] unitArr = units.split(",");
            for (int i = 0; i < idArr.length; i++) {
                PersonDataBean.TeamBean teamBean = new PersonDataBean.TeamBean();
                PersonDataBean.TeamBean.CostBean costBean = teamBean.new CostBean();
                costBean.setCategory_id(idArr[i]);
                costBean.setCategory_name(nameArr[i]);
                costBean.setUnit(unitArr[i]);
                costList.add(costBean);
            }
            construtionTeamCostAdapter.notifyDataSetChanged();
        }
        // Each picked image is decoded from its compressed path, encoded as Base64 and uploaded.
        // Single-selection mode yields one upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(intent);
                    for (LocalMedia localMedia : selectList) {
                        Bitmap bitmap = BitmapFactory.decodeFile(localMedia.getCompressPath());
                        httpUpload(StringUtils.bitmapToBase64(bitmap));
                    }
                    break;
            }
        }
    }

    /**
     * On success, the returned path becomes headIvUrl and is shown with Constants.IP4 in front. On
     * failure, the old avatar stays and the server message is shown.
     */
    private void httpUpload(String base64Image) {
        Map<String, String> map = new HashMap<>();
        map.put("imgUrl", base64Image);
        addSubscribe(createAdd(ApiJavaService.class).upLoadImage(map), new BaseObserver<String>(ConstructionTeamDataActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String t, String msg) {
                headIvUrl = t;
                GlideUtils.load(mContext, Constants.IP4 + t, headIv, new RequestOptions());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //设置文字
        MenuItem saveItem = menu.findItem(R.id.item_preservation);
        saveItem.setTitle("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_preservation:

                break;
        }
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast; the insurance
     * check comes last, after the intro text. Only when every check passes does the loading dialog
     * open and both updates start together. The team update is the one that closes the dialog.
     */
    private void httpSubmit() {
        if (TextUtils.isEmpty(headIvUrl)) {
            ToastUtils.showToast(mContext, "请上传头像");
            return;
        }
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(memberNumEt.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入队员数");
            return;
        }
        if (TextUtils.isEmpty(skill_id)) {
            ToastUtils.showToast(mContext, "请选择技能类型");
            return;
        }
        if (!isAreaChoice()) {
            ToastUtils.showToast(mContext, "请选择施工地区");
            return;
        }
        if (TextUtils.isEmpty(settlement)) {
            ToastUtils.showToast(mContext, "请选择结账比例");
            return;
        }
        if (!isWriteCost()) {
            ToastUtils.showToast(mContext, "请输入费用");
            return;
        }
        // This check reads the displayed intro text, while the request sends the intro field.
        // onResume sets both from the same stored value.
        if(TextUtils.isEmpty(tvTeamIntro.getText().toString().trim())){
            ToastUtils.showToast(mContext, "请输入小队介绍");
            return;
        }
        if (!yesCk.isChecked() && !noCk.isChecked()) {
            ToastUtils.showToast(mContext, "请选择保险是否购买");
            return;
        }
        ProgressDialogUtils.createLoadingDialog(ConstructionTeamDataActivity.this);
        editConstructionTeamData();
        editPersondata();
    }

    /**
     * Sends the avatar and name to the user account endpoint with the stored uid. Its success or
     * failure only shows a toast and does not finish the screen.
     */
    private void editPersondata() {
        Map<String,String> map=new HashMap<>();
        map.put("uid",String.valueOf(SPUtils.get(mContext,"uid","")));
        map.put("avatar",headIvUrl);
        map.put("name",nameEt.getText().toString().trim());
        addSubscribe(createAdd(ApiJavaService.class).updateUsers(map), new BaseObserver<Object>(ConstructionTeamDataActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object t, String msg) {
                ToastUtils.showToast(mContext, "保存成功");
            }
        });
    }

    /**
     * Builds the team update from the form. On success the loading dialog closes and the screen
     * finishes; on failure the dialog closes and the server message is shown.
     */
    private void editConstructionTeamData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("name", nameEt.getText().toString().trim());
        map.put("team_member_count", memberNumEt.getText().toString().trim());
        map.put("category_ids", skill_id);
        // Joins the ids of the non-null district rows, zeros included: ids 12, 0 and 45 give
        // "12,0,45". isAreaChoice has already found a row with a non-zero id, so the buffer is
        // never empty when its trailing comma is cut.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i) != null)
                stringBuffer.append(addressList.get(i).getId() + ",");
        }
        map.put("district_ids", stringBuffer.substring(0, stringBuffer.length() - 1));
        map.put("settle_type", settlement);
        // Costs are sent as a JSON array, which Gson builds from the cost row objects.
        map.put("cost", new Gson().toJson(costList));
        map.put("mobile", mobileEt.getText().toString().trim());
        // An unchecked yes box sends 0. Submit has already ensured that one of the two boxes is
        // checked.
        if (yesCk.isChecked()) {
            map.put("is_buy", "1");
        } else {
            map.put("is_buy", "0");
        }
        map.put("intro", intro);
        addSubscribe(createAdd(ApiJavaService.class).updateTeam(map), new BaseObserver<Object>(ConstructionTeamDataActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object t, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "编辑成功");
                finish();
            }
        });

    }

    /**
     * True when every cost row has a non-empty cost, so an empty list also passes.
     */
    public boolean isWriteCost() {
        for (int i = 0; i < costList.size(); i++) {
            if (TextUtils.isEmpty(costList.get(i).getCost())) {
                return false;
            }
        }
        return true;
    }


    /**
     * True as soon as one district row has a non-zero id, so an empty list or a list of all-zero
     * rows fails.
     */
    public boolean isAreaChoice() {
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getId() != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClickListener(String position, String ratio) {
        tvSettlementMethod.setText(ratio + "%");
        settlement = ratio;
    }

    /**
     * EventBus发送消息的接收
     *
     * @param posi
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String posi) {
        // Each event is an action and a row index joined by an underscore. For example, "choice_2"
        // sets address_position to "2" and opens the region picker for that row.
        String[] strings = posi.split("_");
        address_position = strings[1];
        if (strings[0].equals("choice")) {
            // With no rows yet, a blank row is added first, so the list is not empty when the
            // picker result is written.
            if (addressList.size() == 0) {
                PersonDataBean.TeamBean teamBean = new PersonDataBean.TeamBean();
                PersonDataBean.TeamBean.DistrictIdsTextBean districtIdsTextBean = teamBean.new DistrictIdsTextBean();
                addressList.add(districtIdsTextBean);
                construtionTeamAddressAdapter.notifyDataSetChanged();
            }
            SoftInputUtils.hideSoftInput(mContext);
            citySelectUtils.showDialo();
        } else if (strings[0].equals("zengjia")) {
            PersonDataBean.TeamBean teamBean = new PersonDataBean.TeamBean();
            PersonDataBean.TeamBean.DistrictIdsTextBean districtIdsTextBean = teamBean.new DistrictIdsTextBean();
            addressList.add(districtIdsTextBean);
            construtionTeamAddressAdapter.notifyDataSetChanged();
        } else if (strings[0].equals("jianshao")) {
            addressList.remove(Integer.parseInt(address_position));
            construtionTeamAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
