/*
 * Holds app-wide settings: host strings, request and result codes, permission sets, image
 * compression limits, paging values and server status codes. Most fields are public static but not
 * final, so any code can reassign them at runtime. The response converter compares each reply's
 * code with SUCCESS, so changing that value changes which replies count as success.
 */
package com.example.paidandemo.httpconfig;

import android.Manifest;

public class Constants {
    public static final String encoding = "utf-8";
    public static final String mimeType = "text/html";
    /**
     * Request codes 1, 2 and 3; each must stay distinct so that a returned result can be matched
     * to its request.
     */
    public static final int REQUEST_CODE = 0x1;
    public static final int REQUEST_CODE1 = 0x2;
    public static final int REQUEST_CODE2 = 0x3;

    public static final String agreement = "mobile/user/gonggaoleibie/cat_id/";
    /* 接口地址*/
   public static String IP = "http://orders.backend.example/";

    public static String IP2 = "http://image.service.example/uploads/";
    public static String IP3 = "http://appapi.service.example/";
    public static String IP4 = "http://image.service.example";
    public static String IP5 = "http://admin.service.example";
    public static String IP6 = "http://download.service.example";
    public static String IP7 = "http://service.example";

    /*微信appid*/
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    public static String SIGN_SECRET_KEY = "YOUR_SIGN_SECRET_KEY";

    public static String TAG = "mobile";

    // 设置最多选择的图片数
    public static int selectMax = 5;

    /**
     * Full runtime permission set: camera, external storage read and write, and both location
     * levels. needPermissions1 below holds only the two location permissions.
     */
    public static String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static String[] needPermissions1 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /*******************图片压缩参数********************/
    //最大宽度
    public static int WEIGHT = 480;
    /**
     * Second size pair together with HIGHT1: 630 wide by 330 high, against the 480 by 800
     * defaults.
     */
    public static int WEIGHT1 = 630;
    //最大高度
    public static int HIGHT = 800;
    public static int HIGHT1 = 330;
    //压缩图片后 图片的大小   单位为B
    public static int TIME = 800;
    //图片显示最大宽度，用了判断是否要截图
    public static int IMAGE_WEIGHT = 320;
    //图片显示最大高度，用了判断是否要截图
    public static int IMAGE_HIGHT = 470;
    //压缩后的质量
    public static int QUALITY = 65;
    //保存sd卡的文件
    public static String File = "/mobile_img";
    //裁剪后的图片名称
    public static String File1 = "mobile_img";


    //刷新 goodsdetail 页面
    public static int RESULT_CODE = 0X0003;

    public static int RESULT_CODE1 = 0X0004;

    //请求成功
    public static int SUCCESS = 1;
    //token过期需要重新登录
    public static int RELOGIN = 4;
    //    提示失败
    public static int FAIL = 2;
    //    需要第三方登录
    public static int ACCOUNT_NOT = 2;
    //在特定时间内防重复点击,这个单位是毫秒，ms
    public static int INTERVAL_TIME = 1000;

    /*******************分页********************/
    //加载更多 单次加载的时间周期/s
    public static int REFRESH_TIME = 500;
    //加载更多 总计加载的时间周期/s
    public static int TOTAL_TIME = 60 * 1000;
    //采用适配器 isFullScreen时候 初始化视图
    public static int ITEM_CACH_SIZE = 15;
    /**
     * Number of items requested per page in paged lists.
     */
    public static int PageSize = 10;
    /*******************错误CODE********************/
    //密码重置
    public static int FORGET_PASSWORD_ERROR = 8020;
    //验证码错误
    public static int REGISTER_CODE_ERROR = 8030;



}
