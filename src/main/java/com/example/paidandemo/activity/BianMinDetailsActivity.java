/*
 * Shows one listing fetched by the int "id" intent extra, which defaults to 1. initView sets up
 * the toolbar, banner and WebView and then calls httpData and initListener. On success the
 * callback fills the banner with a single image built from Constants.IP4 plus the item's image
 * path, sets the title, price, time and indented content, picks the user's name or else the
 * contact name, loads the avatar, and renders the content again in the WebView through
 * getHtmlData. It also stores the contact phone, which the dial button later uses.
 */
package com.example.paidandemo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.GlideImageLoader;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BianMinDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_taohuo_content)
    TextView tvContent;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bianmin_head)
    CircleImageView ivHead;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.tv_bianmin_money)
    TextView moneyTv;

    @BindView(R.id.bianmin_name)
    TextView nameTv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.stateView)
    MultiStateView stateView;

    private List<BianMinListBean.ListBean> bList = new ArrayList<>();
    /**
     * Listing id from the intent, sent to findInfoDetailById.
     */
    private int id;
    /**
     * Set only by a successful detail response; a tap before that dials "tel:null".
     */
    private String phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bianmin_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("物品详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow simply finishes this activity.
        toolbar.setNavigationOnClickListener(v -> finish());
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP, DensityUtils.dp2px(mContext, 0)));
        String headUrl = (String) SPUtils.get(mContext, "headUrl", "");
        String nickName = (String) SPUtils.get(mContext, "nickName", "");
        id = getIntent().getIntExtra("id", 1);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);                  //支持js功能
        ws.setAppCacheEnabled(true);                    //设置缓存
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);      //缓存模式
        ws.setDomStorageEnabled(true);                  //开启dom
        ws.setDatabaseEnabled(true);                    //开启dababase

        //任意比例缩放
        ws.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放。大视图模式
        ws.setLoadWithOverviewMode(true);
        //其他细节操作
        ws.setAllowFileAccess(true); //设置可以访问文件
        ws.setTextZoom(100);   //字体大小
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        httpData();
        initListener();



    }

    private void initListener() {
        getWindow().findViewById(R.id.ll_team_detail_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goToActivity(MainActivity.class);
            }
        });

        getWindow().findViewById(R.id.ll_team_detail_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              callPhone(phoneNum);
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Failure shows the server message as a toast, and both paths cancel the loading dialog.
     */
    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findInfoDetailById(id), new BaseObserver<BianMinListBean.ListBean>(BianMinDetailsActivity.this) {
            @SuppressLint("NewApi")
            @Override
            protected void onFail(int code, final String msg) {
                ToastUtils.showToast(mContext, msg);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @SuppressLint("NewApi")
            @Override
            protected void onSuccess(BianMinListBean.ListBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (data != null) {
                    List<String> images = new ArrayList<>();
                    // The banner always gets exactly one image, IP4 joined with the item's image
                    // path.
                    images.add(Constants.IP4+data.getImage());
                    banner.setImages(images);
                    banner.start();
                    titleTv.setText(data.getTitle());
                    moneyTv.setText(data.getMoney());
                    phoneNum = data.getContact_mobile();
                    // The same six-space indent is put before the content both here and in the
                    // WebView copy.
                    tvContent.setText("      "+data.getContent());
                    timeTv.setText(data.getCreated_at());
                    // getUser() is expected to be non-null; a null user name falls back to the
                    // contact name.
                    if (data.getUser().getName()==null)
                        nameTv.setText(data.getContact_name());
                    else
                        nameTv.setText(data.getUser().getName());
                    GlideUtils.load(mContext, Constants.IP4+data.getUser().getAvatar(),ivHead,new RequestOptions());
                    // Empty base and history URLs; the content is wrapped by getHtmlData before
                    // loading.
                    webView.loadDataWithBaseURL("",getHtmlData("      "+data.getContent()), "text/html", "utf-8","");
                }
            }
        });
    }

    /**
     * 拼装轮播imgs
     */
    private List<String> getImages(List<String> loopImgUrls) {
        // Null input gives an empty list; otherwise each entry is prefixed with Constants.IP2, so
        // ["a.jpg"] becomes [IP2 + "a.jpg"].
        List<String> images = new ArrayList<>();
        if (loopImgUrls != null) {
            for (int j = 0; j < loopImgUrls.size(); j++) {
                images.add(Constants.IP2 + loopImgUrls.get(j));
            }
        }
        return images;
    }

    /**
     * 从html代码段中加载
     */
    private String getHtmlData(String content) {
        // The viewport fits the page to the device width and turns off user zoom, and the style
        // caps img and iframe at 100% width with auto height. The content is placed as-is inside
        // body, so any markup in it renders.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}iframe{max-width: 100%; width:auto; height:auto;}</style></head>" +
                "<body>" + content + "</body></html>";
    }
}
