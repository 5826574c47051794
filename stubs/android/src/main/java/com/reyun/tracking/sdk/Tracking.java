/**
 * Stand-in for the Reyun tracking SDK (not rebuilt): logs the calls and keeps the registered
 * account ids in memory. The device id is the Android id, or a random id kept for the process.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Tracking {

    private static final String TAG = "Tracking";
    private static final List<String> REGISTERED = Collections.synchronizedList(new ArrayList<String>());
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
        REGISTERED.add(accountId);
        if (debugMode) {
            Log.d(TAG, "register " + accountId);
        }
    }

    /** Account ids registered so far (stand-in helper). */
    public static List<String> getRegisteredAccounts() {
        synchronized (REGISTERED) {
            return new ArrayList<>(REGISTERED);
        }
    }
}
