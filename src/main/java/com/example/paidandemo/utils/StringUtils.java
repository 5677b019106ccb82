/*
 * Static text helpers: a mobile-number check, two date formatters using the default time zone, and
 * a bitmap-to-Base64 encoder.
 */
package com.example.paidandemo.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    /**
     * A mainland mobile number: 11 digits, 1 then 3-9.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // matches must fit the whole string, so a number with a leading + or spaces fails; a null
        // argument throws.
        return phoneNumber.matches("1[3-9]\\d{9}");
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String getSystemTime1() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the JPEG maximum; NO_WRAP keeps the Base64 output on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
