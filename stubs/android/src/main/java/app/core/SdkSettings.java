/**
 * Stand-in for the ad-measurement SDK's settings part: started once by SdkInitializer, it keeps
 * the application context.
 */
package app.core;

import android.content.Context;

public class SdkSettings {

    private static final SdkSettings INSTANCE = new SdkSettings();

    private Context context;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
