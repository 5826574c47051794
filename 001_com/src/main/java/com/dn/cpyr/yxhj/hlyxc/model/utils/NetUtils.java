/*
 * Reports connectivity from the system ConnectivityManager's active network. Both public methods
 * go through getActiveNetworkInfo, which turns a missing manager or a missing permission into
 * null. Both then treat null or a network that is not connected as no network. As a result,
 * isNetConnected is true exactly when getNetworkState returns anything other than 0.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetUtils {

    /**
     * The four codes returned by getNetworkState. Callers compare against the numbers, because
     * these constants are private.
     */
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;
    private static final int NETWORK_OTHER = 3;

    /**
     * 当前网络类型：0 无网络，1 wifi，2 移动网络，3 其他
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is still connecting or disconnecting counts as no network
        // here.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            // Any other transport reported by the active network ends up here as 3.
            default:
                return NETWORK_OTHER;
        }
    }

    /**
     * 网络是否已连接
     */
    public static boolean isNetConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getSystemService can return null, and that case also reads as no network.
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // 没有ACCESS_NETWORK_STATE权限时按无网络处理
            return null;
        }
    }
}
