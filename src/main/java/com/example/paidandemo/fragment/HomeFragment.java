/*
 * Runs the home screen: it shows a banner, an order list and a recommended-team list for one city,
 * and offers a city picker and shortcuts to other screens. Setup builds the lists, starts a single
 * location request, loads home data, wires listeners and fetches version info. The city sent to
 * the server is the picked city stored under "city" in preferences, or else locationCity, which
 * the location callback fills. The location callback, a "select" event, pull-to-refresh and the
 * error view's retry all reload through getData. On each resume, and whenever the fragment is
 * shown again, the user's company and team ids are re-fetched into preferences.
 */
package com.example.paidandemo.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.esaysidebar.EasySideBarBuilder;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.BaoxianActivity;
import com.example.paidandemo.activity.BianMinActivity;
import com.example.paidandemo.activity.ConstructionTeamActivity;
import com.example.paidandemo.activity.ConstructionTeamDetailsActivity;
import com.example.paidandemo.activity.FalvListActivity;
import com.example.paidandemo.activity.PaidaiActivity;
import com.example.paidandemo.activity.RoadworkTeamActivity;
import com.example.paidandemo.activity.SearchActivity;
import com.example.paidandemo.adapter.HomeListAapter;
import com.example.paidandemo.adapter.HomeProjectTeamListAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.bean.OrderListBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.VersionBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.DialogUtils;
import com.example.paidandemo.utils.GlideImageLoader;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own location listener, so each fix requested by locationClient comes back in
 * onLocationChanged below.
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_company)
    RecyclerView rlCompany;
    @BindView(R.id.rl_construction_team)
    RecyclerView rl_construction_team;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_construction_team)
    LinearLayout llConstructionTeam;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.rl_news)
    RelativeLayout RlNews;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.llc_call_phone)
    TextView callPhone;
    @BindView(R.id.flag_iv)
    ImageView flagIv;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.paidan_tv)
    TextView paidanTv;

    /**
     * Shows ordList in rlCompany; the adapter keeps that list instance, so loads must change the
     * list in place rather than assign a new one.
     */
    private HomeListAapter homeListAapter;
    /**
     * Shows mTeamList in rl_construction_team, with the same in-place rule as homeListAapter.
     */
    private HomeProjectTeamListAdapter teamListAdapter;
    /**
     * Filled once in initView and handed to the city picker as its hot-city section.
     */
    private ArrayList<String> hotCityList = new ArrayList<>();
    private List<HomeDataBean.RecCompanyBean> mCompanyList = new ArrayList<>();
    private List<HomeDataBean.RecTeamBean> mTeamList = new ArrayList<>();
    private List<HomeDataBean.ListBean> ordList = new ArrayList<>();
    private List<OrderListBean.ListBean> orList = new ArrayList<>();

    /**
     * 城市列表索引项
     */
    private final String[] mIndexItems = {"定位", "热门"};
    /**
     * The city name last sent to the server by getData; it is also stored under "cityName".
     */
    private String city = "";
    /**
     * Empty until the first location callback, which sets the located city or the fallback city;
     * getCity and the picker both read it.
     */
    private String locationCity = "";

    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient locationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption locationOption = null;
    private String phone;
    private int mPage = 1;
    private boolean isMaxHeight_a = true;
    private int teamSize = 0;
    /**
     * Pixel height per row that setMaxHeight multiplies for rlCompany.
     */
    private int teamHeight = 420;

    private int teamSize1 = 0;
    /**
     * Pixel height per row that setMaxHeight1 multiplies for rl_construction_team.
     */
    private int teamHeight1 = 450;

    private String company_name;
    private int pos;
    private String name;
    private String type;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * initView() must run before initListener(), because the listeners attach to adapters created
     * there. initLocation() must also have run before checkPerssiomion, which calls startLocation
     * on locationClient.
     */
    @Override
    protected void initView(View view) {
        // A stored "type" of "2" hides the dispatch entry; with any other value, or none, it stays
        // visible.
        if(SPUtils.get(mContext,"type","").equals("2")){
            paidanTv.setVisibility(View.GONE);
        }

        initView();
        initLocation();
        // This first load may run with an empty city when none was picked and no fix has arrived
        // yet; the location callback loads again once it has a city.
        getData();
        initListener();
        getVersion();
    }

    /**
     * Called when the fragment is shown or hidden through show/hide transactions; only showing it
     * refreshes the user's ids.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            httpData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The location option is single-shot, so every resume that passes the permission check
        // yields one more callback and therefore one more home-data load.
        checkPerssiomion();
        httpData();
    }

    /**
     * Sets rlCompany to one, two or three rows of teamHeight. Sizes above three are capped at
     * three rows, for example 5 → 420 × 3 = 1260 px. A size of zero leaves the current height as
     * it is.
     */
    private void setMaxHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlCompany.getLayoutParams();
        if (teamSize != 0) {
            if (teamSize == 1) {
                params.height = teamHeight;
            } else if (teamSize == 2) {
                params.height = teamHeight * 2;
            } else {
                params.height = teamHeight * 3;
            }

        }

        rlCompany.setLayoutParams(params);
    }


    /**
     * Same rule for the team list with teamHeight1. For example, two teams give 450 × 2 = 900 px,
     * and ten give 1350 px.
     */
    private void setMaxHeight1() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_construction_team.getLayoutParams();
        if (teamSize1 != 0) {
            if (teamSize1 == 1) {
                params.height = teamHeight1;
            } else if (teamSize1 == 2) {
                params.height = teamHeight1 * 2;
            } else {
                params.height = teamHeight1 * 3;
            }

        }

        rl_construction_team.setLayoutParams(params);
    }

    /**
     * Does nothing without a stored "uid". On success it keeps the company name in company_name
     * and writes companyId and teamId to preferences. A missing company or team leaves the value
     * stored earlier untouched.
     */
    private void httpData() {
        if(SPUtils.get(mContext, "uid", "").equals("")){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(SPUtils.get(mContext, "uid", "")));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findMyUserByUserId(map),
                new BaseObserver<PersonDataBean>(mContext) {
                    @Override
                    protected void onFail(int code, String message) {
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    protected void onSuccess(PersonDataBean bean, String message) {
                        if (bean != null) {
                            if (bean.getCompany() != null) {
                                company_name = bean.getCompany().getName();
                                // The id is concatenated with "" so it is stored as a string.
                                SPUtils.put(mContext, "companyId", bean.getCompany().getId() + "");
                            }
                            if (bean.getTeam() != null) {
                                SPUtils.put(mContext, "teamId", bean.getTeam().getId() + "");
                            }
                        }
                    }
                });
    }

    /**
     * 检查权限
     */
    private void checkPerssiomion() {
        // 判断是否有权限
        boolean result = PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1);
        // If any permission in Constants.needPermissions1 is missing, a settings dialog (type 2,
        // location text) is shown and no location is requested this time.
        if (!result) {
            DialogUtils.showSettingDialog(mContext, 2, getResources().getString(R.string.location));
        } else {
            locationClient.startLocation();
        }
    }


    /**
     * 初始化高德定位
     */
    private void initLocation() {
        // Built with the application context, so the client holds no reference to the hosting
        // activity.
        locationClient = new AMapLocationClient(mContext.getApplicationContext());
        // The listener is set before startLocation, so the first result reaches onLocationChanged.
        locationClient.setLocationListener(this);
        /**
         * 设置定位参数
         */
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//网络请求超时时间30秒
        mOption.setInterval(10000);//定位间隔10秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // This setter is static, so the HTTP protocol choice applies to every location client in
        // the process, not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    private void initListener() {
        // Pull-to-refresh reruns getData. Load-more is turned off in initView, so only the header
        // refresh applies.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        homeListAapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the call-phone child view react. position indexes ordList, the
            // adapter's backing list.
            switch (view.getId()) {
                case R.id.llc_call_phone:
                    phone = ordList.get(position).getContact_mobile() + "";
                    callPhone(phone);
                    break;
            }
        });

        homeListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen receives the team id and flag "home" as extras. The team name
                // is also kept in the name field and stored under "name" in preferences.
                Bundle bundle = new Bundle();
                bundle.putString("id", mTeamList.get(position).getId() + "");
                bundle.putString("flag", "home");
                name = mTeamList.get(position).getName() + "";
                SPUtils.put(mContext, "name", mTeamList.get(position).getName() + "");
                mContext.startActivity(ConstructionTeamDetailsActivity.class, bundle);
            }
        });

        // A tap on the empty or error view returns to the loading state before reloading.
        // getData's onFail relies on that state to decide whether to show the error view.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            getData();
        });
    }

    private void initView() {
        // Starting in the loading state lets a failed first load switch to the error view; later
        // failures keep whatever is shown.
        MultiStateUtils.toLoading(stateView);
        refreshLayout.setEnableLoadMore(false);
        rlCompany.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rlCompany.addItemDecoration( new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL,
                DensityUtils.dp2px(mContext,7), DensityUtils.dp2px(mContext,0),
                DensityUtils.dp2px(mContext,0), getResources().getColor(R.color.white)));

        rl_construction_team.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rl_construction_team.addItemDecoration( new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL,
                DensityUtils.dp2px(mContext,5), DensityUtils.dp2px(mContext,0),
                DensityUtils.dp2px(mContext,0), getResources().getColor(R.color.white)));

        rlCompany.setFocusable(false);
        // With nested scrolling off, both lists scroll as part of the surrounding NestedScrollView
        // instead of on their own.
        rlCompany.setNestedScrollingEnabled(false);

        rl_construction_team.setFocusable(false);
        rl_construction_team.setNestedScrollingEnabled(false);

        homeListAapter = new HomeListAapter(R.layout.layout_home_company_list, ordList);
        rlCompany.setAdapter(homeListAapter);

        teamListAdapter = new HomeProjectTeamListAdapter(R.layout.layout_home_team_list, mTeamList);
        rl_construction_team.setAdapter(teamListAdapter);

        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP, DensityUtils.dp2px(mContext, 0)));//设置图片加载器

        // Shows the picked city, or an empty label until one is picked or a location fix fills it.
        tvLocation.setText((String) SPUtils.get(mContext, "city", ""));

        hotCityList.add("北京市");
        hotCityList.add("上海市");
        hotCityList.add("广州市");
        hotCityList.add("深圳市");
        hotCityList.add("杭州市");
        hotCityList.add("成都市");
        hotCityList.add("厦门市");
        hotCityList.add("天津市");
        hotCityList.add("武汉市");
        hotCityList.add("长沙市");

    }


    /**
     * Sizes rlCompany to fit its first three laid-out children plus 140 px. For example, children
     * of 200, 210 and 190 px give 740 px. If any of the first three children is not attached yet,
     * the height is left unchanged.
     */
    private void setHeight() {

        View child = rlCompany.getChildAt(0);
        View child1 = rlCompany.getChildAt(1);
        View child2 = rlCompany.getChildAt(2);
        if (child == null || child1 == null || child2 == null) {
            return;
        }
        int itemHeight = child.getHeight();
        int itemHeight1 = child1.getHeight();
        int itemHeight2 = child2.getHeight();
        ViewGroup.LayoutParams params = rlCompany.getLayoutParams();
        params.height = 140 + itemHeight + itemHeight1 + itemHeight2;
        rlCompany.setLayoutParams(params);
    }

    /**
     * The picked city wins over the located one. The same choice is repeated in getCity, so the
     * two must change together.
     */
    private void getData() {
        if (SPUtils.get(mContext, "city", "").equals("")) {
            city = locationCity;
        } else {
            city = (String) SPUtils.get(mContext, "city", "");
        }

        SPUtils.put(mContext, "cityName", city);
        Map<String, String> map = new HashMap<>();
        map.put("cityName", city);
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findHomeData(map),
                new BaseObserver<HomeDataBean>(mContext) {
                    @Override
                    protected void onFail(int code, String message) {
                        // Refresh is ended on failure too, so the pull header does not spin
                        // forever. A load that has shown nothing yet turns to the error view, whose
                        // tap retries; shown data stays.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (stateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                            MultiStateUtils.toError1(stateView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request that got no reply (no network, server error) ends the same way.
                        super.onError(e);
                        onFail(0, e.getMessage());
                    }

                    @Override
                    protected void onSuccess(HomeDataBean homeDataBean, String message) {
                        refreshLayout.finishRefresh();
                        // A null body counts as no data and shows the empty view; the lists keep
                        // their previous contents.
                        if (homeDataBean == null) {
                            MultiStateUtils.toEmpty(stateView);
                            return;
                        }

                        MultiStateUtils.toContent(stateView);
                        if (homeDataBean.getBanner() != null) {
                            List<String> images = getImages(homeDataBean.getBanner());
                            banner.setImages(images);
                            banner.start();
                        }

                        // Cleared even when the new data has no order list, so an absent list
                        // empties the view.
                        ordList.clear();
                        if (homeDataBean.getOrdList() != null) {
                            ordList.addAll(homeDataBean.getOrdList());
                            // Only lists longer than three trigger setHeight, which measures the
                            // children currently attached.
                            if(homeDataBean.getOrdList().size()>3){
                                setHeight();
                            }

                        }
                        homeListAapter.notifyDataSetChanged();
                        homeListAapter.notifyDataSetChanged();

                        mTeamList.clear();
                        if (homeDataBean.getRecTeam() != null) {
                            // teamSize1 is set before setMaxHeight1 because that method reads it.
                            // Items are added afterwards and then announced to the adapter.
                            teamSize1 = homeDataBean.getRecTeam().size();
                            setMaxHeight1();
                            mTeamList.addAll(homeDataBean.getRecTeam());
                        }
                        teamListAdapter.notifyDataSetChanged();


                    }
                });


    }

    /**
     * 拼接轮播图地址
     */
    private List<String> getImages(List<HomeDataBean.BannerBean> list) {
        List<String> images = new ArrayList<>();
        if (list != null) {
            for (HomeDataBean.BannerBean bean : list) {
                images.add(Constants.IP4 + bean.getImg());
            }
        }

        return images;
    }


    @OnClick({R.id.ll_location, R.id.rl_news, R.id.ll_company, R.id.sgd_ll, R.id.sgxm_ll, R.id.bm_ll, R.id.fl_ll, R.id.ll_construction_team, R.id.bx_ll,R.id.bj_ll, R.id.paidan_tv})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                // The picker is given locationCity as its located entry, so before the first fix
                // it shows an empty value. onEvent reloads on "select" after reading "city" from
                // preferences.
                new EasySideBarBuilder(mContext).setTitle("城市选择")
                        .setIndexColor(mContext.getResources().getColor(R.color.theme))
                        .setHotCityList(hotCityList)
                        .setIndexItems(mIndexItems)
                        .setLocationCity(locationCity)
                        .setMaxOffset(0)
                        .start();
                break;
            case R.id.rl_news:
                // Posts the string "to_message" on the default bus instead of opening a screen
                // here. This fragment's own onEvent receives it and ignores it, since it reacts
                // only to "select".
                EventBus.getDefault().post("to_message");
                break;
            case R.id.ll_company:
                mContext.startActivity(RoadworkTeamActivity.class, getCity());
                break;
            case R.id.sgd_ll:
                mContext.startActivity(ConstructionTeamActivity.class, getCity());
                break;
            case R.id.sgxm_ll:
                mContext.startActivity(RoadworkTeamActivity.class, getCity());
                break;
            case R.id.bm_ll:
                mContext.goToActivity(BianMinActivity.class);
                break;
            case R.id.bx_ll:
                mContext.goToActivity(BaoxianActivity.class);
                break;
            case R.id.fl_ll:
                mContext.goToActivity(FalvListActivity.class);
                break;
            case R.id.ll_construction_team:
                mContext.startActivity(ConstructionTeamActivity.class, getCity());
                break;
            case R.id.paidan_tv:
                mContext.goToActivity(PaidaiActivity.class);
                break;
            case R.id.bj_ll:
                mContext.goToActivity(SearchActivity.class);
                break;
        }
    }

    private void checkIsRead() {

    }

    /**
     * 获取版本
     */
    private void getVersion() {
        // Cancels the loading dialog on both outcomes. On success it stores the version number and
        // download URL under "num" and "url".
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findVersion(),
                new BaseObserver<VersionBean>(mContext) {
                    @Override
                    protected void onFail(int code, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    protected void onSuccess(VersionBean bean, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // A null body keeps the stored version.
                        if (bean == null) {
                            return;
                        }
                        SPUtils.put(mContext, "num", bean.getNum());
                        SPUtils.put(mContext, "url", bean.getUrl());
                    }
                });
    }

    @Override
    protected void initData() {

    }

    public void callPhone(String phone) { //创建应用拨号通话意图
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    /**
     * "ids" is always empty. "city" follows the same precedence as getData: the picked city,
     * otherwise locationCity, which may still be empty.
     */
    public Bundle getCity() {
        Bundle bundle = new Bundle();
        if (SPUtils.get(mContext, "city", "").equals("")) {
            bundle.putString("ids", "");
            bundle.putString("city", locationCity);
        } else {
            bundle.putString("ids", "");
            bundle.putString("city", (String) SPUtils.get(mContext, "city", ""));
        }

        return bundle;
    }

    /**
     * Delivered on the main thread, so the label can be set directly. Any string other than
     * "select", such as "to_message", is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("select")) {
            tvLocation.setText((String) SPUtils.get(mContext, "city", ""));
            getData();
        }

    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        // A null result only shows a toast and does not reload. A non-null result always triggers
        // getData, whether it succeeded or failed.
        if (null != loc) {
            // An error code of 0 is the success branch. Coordinates and a province-city-district
            // address are stored in preferences for other screens to read.
            if (loc.getErrorCode() == 0) {
                SPUtils.put(mContext, "lat", loc.getLatitude());
                SPUtils.put(mContext, "lng", loc.getLongitude());
                SPUtils.put(mContext, "address", loc.getProvince() + "  " + loc.getCity() +
                        "  " + loc.getDistrict());
                // The label changes only while no city has been picked, so a user's choice is not
                // overwritten. locationCity is still updated for the picker and for getCity.
                if (SPUtils.get(mContext, "city", "").equals("")) {
                    tvLocation.setText(loc.getCity());
                }
                locationCity = loc.getCity();
                getData();
            } else {
                // On a location error, "北京市" is used as the fallback city and the data is loaded
                // for it; the label, as above, keeps a picked city.
                locationCity = "北京市";
                if (SPUtils.get(mContext, "city", "").equals("")) {
                    tvLocation.setText("北京市");
                }
                getData();
            }
        } else {
            // Uses the application context, so the toast does not depend on the fragment still
            // being attached.
            ToastUtils.showToast(MyApplication.getContext(), "定位失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
