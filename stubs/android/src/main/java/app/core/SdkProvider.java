/**
 * Stand-in for the ad-measurement SDK's static context provider: started once by SdkInitializer2,
 * it hands the application context to the other parts.
 */
package app.core;

import android.content.Context;

public final class SdkProvider {

    private static Context context;

    private SdkProvider() {
    }

    public static void init(Context context) {
        SdkProvider.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
