/**
 * Stand-in for the Reyun tracking SDK (not rebuilt): logs the calls. The device id is the Android
 * id, or a random id kept for the process.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public final class Tracking {

    private static final String TAG = "Tracking";
    private static boolean debugMode;
    private static Application application;
    private static String deviceId;

    private Tracking() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initWithKeyAndChannelId(Application app, String appKey, String channelId) {
        application = app;
        if (debugMode) {
            Log.d(TAG, "init appKey=" + appKey + " channel=" + channelId);
        }
    }

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            String androidId = application == null ? null
                    : Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = androidId != null ? androidId : UUID.randomUUID().toString();
        }
        return deviceId;
    }

    public static void setRegisterWithAccountID(String accountId) {
        if (debugMode) {
            Log.d(TAG, "register " + accountId);
        }
    }
}
