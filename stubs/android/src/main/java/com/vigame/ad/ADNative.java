/**
 * Stand-in for the Vigame SDK's ad opener (not rebuilt): every position is ready, and opening one
 * reports a completed show to the registered callback.
 */
package com.vigame.ad;

import com.libAD.ADManagerNative;

public final class ADNative {

    private ADNative() {
    }

    public static boolean isAdReady(String positionName) {
        return true;
    }

    public static void openAd(String positionName) {
        ADManagerNative.reportShown(positionName);
    }

    public static void openAd(String positionName, int x, int y, int width, int height) {
        ADManagerNative.reportShown(positionName);
    }
}
