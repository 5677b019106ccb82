/*
 * Common base for the app's screens. onCreate sets the theme and layout, registers the screen with
 * AppManager, binds views, starts a connectivity receiver, runs the initView and initData hooks,
 * styles the status bar and can join EventBus; onDestroy undoes these steps. Subclasses get
 * Retrofit services from create or createAdd and run them through addSubscribe, which keeps every
 * observer in one CompositeDisposable that is disposed on destroy. getResources holds the font
 * scale at its default.
 */
package com.example.paidandemo.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.paidandemo.R;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.RetrofitClient;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.manager.NetWorkChangeReceiver;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.SoftInputUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity implements IBaseView, Serializable {


    public Activity mContext;


    /**
     * Registered in onCreate, then unregistered and cleared in onDestroy; the null check there
     * stops the receiver from being released twice.
     */
    private NetWorkChangeReceiver receiver;

    private Unbinder unbinder;

    protected CompositeDisposable compositeDisposable;


    @Override
    @Subscribe

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTheme(R.style.AppTheme);

        AppManager.getAppManager().addActivity(this);
        mContext = this;
        // Views must be inflated before ButterKnife.bind, and bind runs before initView so fields
        // injected by ButterKnife are ready in that hook.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        registerNetWork();
        initView();
        initData(savedInstanceState);
        initStatusBar();
        // isRegisterEventBus must return the same value here and in onDestroy, or the register and
        // unregister calls no longer pair up.
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }

    }

    private void initStatusBar() {
        if (isSetting()) {
            createStatusBarConfig().init();
        }
    }

    private ImmersionBar mImmersionBar;

    protected ImmersionBar createStatusBarConfig() {
        return mImmersionBar = ImmersionBar.with(this)
                // 状态栏颜色
                .statusBarColor(R.color.theme)
                // 默认状态栏字体颜色为黑色，当状态栏为白色时，需要传false, 否则看不到手机的任何信息状态
                .statusBarDarkFont(true, 0.7f)
                //设置导航栏颜色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f);
    }


    private void registerNetWork() {
        receiver = new NetWorkChangeReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * The subscription runs on a new thread and results come back on the main thread, so the
     * observer can touch views. subscribeWith returns the observer it was given, which makes the
     * cast to BaseObserver hold; the composite keeps it so unsubscribe can cancel it.
     */
    public void addSubscribe(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        BaseObserver disposable = (BaseObserver) observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        compositeDisposable.add(disposable);
    }


    /**
     * Disposes every request added through addSubscribe. The composite is not replaced, and a
     * disposed RxJava CompositeDisposable disposes anything added to it later, so requests added
     * after this call are cancelled at once.
     */
    public void unsubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Builds a proxy for the given Retrofit interface from the RetrofitClient singleton; createAdd
     * does the same from AddRetrofitClient, so the two can use different Retrofit setups.
     */
    public <T> T create(Class<T> clazz) {
        return RetrofitClient.getInstance().getRetrofit().create(clazz);
    }
    public <T> T createAdd(Class<T> clazz) {
        return AddRetrofitClient.getInstance().getRetrofit().create(clazz);
    }

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent, the root element's layout_ attributes have nothing to apply to;
        // setContentView(View) then gives the view match_parent in both directions.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * Title bar of the layout_toolbar include: the title, and back closes the page.
     */
    protected void initToolbar(String title) {
        // The current layout must contain R.id.toolbar and R.id.toolbar_title, or findViewById
        // returns null and the calls below throw.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 跳转页面（带切换动画）
     *
     * @param cls
     */
    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // Must come right after startActivity to replace the default transition with the
        // translate_in_right and translate_out_left animations.
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    /**
     * startactivityformresult返回数据
     *
     * @param cls
     * @param bundle
     * @param requestcode (resultcode在onactivityresult中)
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestcode);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    public int getLayoutId() {
        return getLayoutId();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            // The receiver is unregistered first, then its own onDestroy runs, and the field is
            // nulled so a later pass skips this block.
            receiver.onDestroy();
            receiver = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }
        AppManager.getAppManager().finishActivity(this);
        unsubscribe();
        SoftInputUtils.hideSoftInput(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void initView() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected boolean isSetting() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
        if (mContext.isFinishing()) {
            return;
        }
    }

    @Override
    public void hideLoading() {
        if (mContext.isFinishing()) {
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the font scale is not the default, getResources runs first and resets it, before
        // the superclass handles the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: if the system font size gives fontScale 1.3, a default Configuration with
        // fontScale 1 is applied, so sp text is drawn as at 1.0 and ignores the user's setting.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
