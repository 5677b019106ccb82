/*
 * Declares an Activity subclass that adds no members, so it behaves exactly like a plain Activity.
 */
package com.example.paidandemo.activity;

import android.app.Activity;

public class ChargeRecordFragment extends Activity  {
}
