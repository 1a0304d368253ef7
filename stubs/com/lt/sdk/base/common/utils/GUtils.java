// Stand-in for the LT base SDK's GUtils: the active network's type name.
package com.lt.sdk.base.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GUtils {

    public static String getNetWorkTypeName(Context context) {
        NetworkInfo info = SDKTools.getActiveNetworkInfo(context);
        return info != null && info.isConnected() ? ConnectivityManager.getNetworkTypeName(info.getType()) : "NONE";
    }
}
