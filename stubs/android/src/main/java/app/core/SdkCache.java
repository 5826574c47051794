/**
 * Stand-in for the ad-measurement SDK's cache part: started once by SdkInitializer, it makes its
 * folder in the app's cache directory.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class SdkCache {

    private static final SdkCache INSTANCE = new SdkCache();

    public static SdkCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        new File(context.getCacheDir(), "sdk_cache").mkdirs();
    }
}
