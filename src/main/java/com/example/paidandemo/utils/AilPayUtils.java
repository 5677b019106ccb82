package com.example.paidandemo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AilPayUtils {

    /**
     * target_id
     * 商户网站唯一订单号
     * 商户签约的产品码
     * 销售产品码
     * 合作伙伴身份
     * 签约的支付宝账号对应的支付宝唯一用户号其
     *
     * */
    public final static String APPID = "YOUR_APP_ID";

    public final static String PID="YOUR_PID";
    /**
     * Computed once when the class is first loaded, so every use in a process shares the same
     * timestamp prefix followed by PID and APPID.
     */
    public final static String TARGET_ID = getDataTime();


    /**
     * A target_id for one request: the current second followed by PID and APPID.
     */
    public static String getDataTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+PID+APPID;
    }
}
