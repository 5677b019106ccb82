/*
 * Reports whether any network the ConnectivityManager knows of is connected.
 */
package com.example.paidandemo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	/**
	 * Throwing here blocks creation even through reflection, leaving only the static methods.
	 */
	private NetworkUtil() {
		/*cannot be instantiated*/
		throw new UnsupportedOperationException("cannot be instantiated");
	}
  /**
   * 检测网络是否连接
   */
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivity != null) {
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        // Returns true at the first network in the CONNECTED state; a missing system service or no
        // connected network gives false.
        for (int i = 0; i < info.length; i++) {
        	if (info[i].getState() == NetworkInfo.State.CONNECTED) {
        		return true;
        	}
        }
    }
    return false;
  }
}
