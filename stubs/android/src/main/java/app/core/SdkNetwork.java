/**
 * Stand-in for the ad-measurement SDK's network part: started once by SdkInitializer; the stand-in
 * watches no network.
 */
package app.core;

import android.content.Context;

public class SdkNetwork {

    private static final SdkNetwork INSTANCE = new SdkNetwork();

    public static SdkNetwork getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
