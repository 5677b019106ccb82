/*
 * Checks the phone-number rule by example: eleven digits starting with 1 whose second digit is 3
 * to 9 pass, while a second digit of 2, a leading 2, ten or twelve digits, a letter or an empty
 * string fail.
 */
package com.example.paidandemo.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void phoneNumberIsElevenDigitsFromOneThenThreeToNine() {
        assertTrue(StringUtils.isPhoneNumberValid("13812345678"));
        assertTrue(StringUtils.isPhoneNumberValid("19912345678"));
        assertFalse(StringUtils.isPhoneNumberValid("12812345678"));
        assertFalse(StringUtils.isPhoneNumberValid("23812345678"));
        assertFalse(StringUtils.isPhoneNumberValid("1381234567"));
        assertFalse(StringUtils.isPhoneNumberValid("138123456789"));
        assertFalse(StringUtils.isPhoneNumberValid("1381234567a"));
        assertFalse(StringUtils.isPhoneNumberValid(""));
    }
}
