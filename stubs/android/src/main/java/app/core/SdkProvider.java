/**
 * Stand-in for the ad-measurement SDK's static context provider: SdkInitializer starts it once;
 * nothing in the app reads it back, so it keeps nothing.
 */
package app.core;

import android.content.Context;

public final class SdkProvider {

    private SdkProvider() {
    }

    public static void init(Context context) {
    }
}
