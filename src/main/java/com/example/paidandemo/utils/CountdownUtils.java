/*
 * Starts a countdown view running from now until a given time, choosing whether the view shows a
 * day unit. Both the current time from StringUtils.getSystemTime1 and the target are parsed with
 * the pattern yyyy-MM-dd HH:mm:ss. Their difference in milliseconds is what the view counts down.
 */
package com.example.paidandemo.utils;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownUtils {


    /**
     * 自定义倒计时时长，超过24用天表示
     * @param time
     */
    public static void  getCounDown(CountdownView time, String strTime) {
        String startTime = StringUtils.getSystemTime1();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If either string fails to parse, the exception is swallowed and the view is not started.
        try {
            Date date1 = sdf.parse(startTime);
            Date date2 = sdf.parse(strTime);
            long millis = date2.getTime() - date1.getTime();
            /**
             *0 1 2 3 4
             * 天时分秒毫
             * */
            double hours = millis * 1.0 / (3600000);
            // Up to and including 24 hours the view shows hours, minutes and seconds only; a
            // target 30 hours away gives hours = 30.0 and takes the day branch, with days suffixed
            // by 天.
            if (hours <= 24) {
                //24小时以内，不显示天
                time.customTimeShow(false, true, true, true, false);
                time.start(millis);

            }
            //超过24小时用天表示
            else {
                time.customTimeShow(true, true, true, true, false);
                //DynamicShow和customTimeShow均使用
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                builder.setSuffixDay("天");
                time.dynamicShow(builder.build());
                time.start(millis);
            }
        } catch (Exception e) {

        }
    }
}
