/**
 * Stand-in for the Vigame ad SDK's callback registry (not rebuilt; ads are always shown in full).
 * The obfuscated static list "a" holds the registered result callback (the app empties it by
 * reflection, after which no result is delivered); a new registration replaces the old one.
 * Shows and the splash are reported on the main thread.
 */
package com.libAD;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ADManagerNative {

    public static final List<ADManager.AdParamCallback> a = new CopyOnWriteArrayList<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static SplashOpenResult splashOpenResult;
    private static int nextId = 1;

    private ADManagerNative() {
    }

    /** 开屏广告结果 */
    public interface SplashOpenResult {
        void onResult(int result);
    }

    public static void setSingleADResultCallback(ADManager.AdParamCallback callback) {
        a.clear();
        if (callback != null) {
            a.add(callback);
        }
    }

    public static void setSplashOpenResult(SplashOpenResult callback) {
        splashOpenResult = callback;
    }

    /** 报告开屏广告已展示完毕（stand-in helper, called by VigameLoader.addSplashAD） */
    public static void reportSplash() {
        MAIN.post(() -> {
            SplashOpenResult callback = splashOpenResult;
            if (callback != null) {
                callback.onResult(ADParam.ADOpenResult_Success);
            }
        });
    }

    /**
     * Reports a completed show of the ad at this position: opened successfully, then closed
     * (stand-in helper, called by ADNative.openAd).
     */
    public static void reportShown(String positionName) {
        final ADParam param;
        synchronized (ADManagerNative.class) {
            param = new ADParam(positionName, nextId++, "video");
        }
        Log.d("ADManagerNative", "ad shown: " + positionName);
        MAIN.post(() -> {
            for (ADManager.AdParamCallback callback : a) {
                callback.onOpenResult(param, ADParam.ADOpenResult_Success);
                callback.onStatusChanged(param, ADParam.ADItemStaus_Closed);
            }
        });
    }
}
