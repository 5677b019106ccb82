/*
 * Converts dp to pixels by passing the context and value on to DensityUtils.dp2px.
 */
package com.example.paidandemo;

import android.content.Context;

import com.example.paidandemo.utils.DensityUtils;

public class AppUtils {

    public static int dp2px(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }
}
