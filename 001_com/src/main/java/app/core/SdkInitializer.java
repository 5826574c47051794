/*
 * Sets up the SDK's settings, cache, provider and network layers once from an application Context,
 * guarded by an initialized flag.
 */
package app.core;

import android.content.Context;

public class SdkInitializer {
    private boolean initialized;

    private void validateContext(Context context) {
        Checks.checkNotNull(context, "Application Context cannot be null");
    }

    String getVersion() {
        return "1.2.15-Mintegral";
    }

    void init(Context context) {
        validateContext(context);
        if(isInitialized()) {
           return;
        } else {
            // The flag is set before the subsystems run, so a repeated call returns early even if
            // one of them threw.
            setInitialized(true);
            SdkSettings.getInstance().init(context);
            SdkCache.getInstance().init(context);
            SdkProvider.init(context);
            SdkNetwork.getInstance().init(context);
            return;
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isSupported(String string) {
        return true;
    }

    boolean isInitialized() {
        return this.initialized;
    }
}
