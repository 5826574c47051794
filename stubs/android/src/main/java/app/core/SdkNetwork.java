/**
 * Stand-in for the ad-measurement SDK's network part: started once by SdkInitializer2, it keeps the
 * connectivity service and tells whether the device is online.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SdkNetwork {

    private static final SdkNetwork INSTANCE = new SdkNetwork();

    private ConnectivityManager connectivity;

    public static SdkNetwork getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
