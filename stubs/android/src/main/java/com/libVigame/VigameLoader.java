/**
 * Stand-in for the Vigame SDK loader (not rebuilt): the lifecycle calls do nothing; addSplashAD
 * shows no splash and reports its end at once through ADManagerNative.setSplashOpenResult's callback.
 */
package com.libVigame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.libAD.ADManagerNative;

public final class VigameLoader {

    private VigameLoader() {
    }

    public static void applicationAttachBaseContext(Application app, Context base) {
    }

    public static void applicationOnCreate(Application app) {
    }

    public static void activityOnCreate(Activity activity) {
    }

    public static void setCurrentActivity(Activity activity) {
    }

    public static void addSplashAD(Activity activity) {
        ADManagerNative.reportSplash();
    }

    public static void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void activityOnResume(Activity activity) {
    }

    public static void activityOnPause(Activity activity) {
    }

    public static void activityOnDestroy(Activity activity) {
    }

    public static void activityOnWindowFocusChanged(Activity activity, boolean hasFocus) {
    }
}
