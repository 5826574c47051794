/**
 * Stand-in for the Vigame ad SDK's manager; only its result callback type is used.
 */
package com.libAD;

public final class ADManager {

    private ADManager() {
    }

    /** 广告结果回调 */
    public interface AdParamCallback {
        void onStatusChanged(ADParam adParam, int status);

        void onRequestAddGameCoin(ADParam adParam, int coinType, int number, String extendedKey);

        void onOpenResult(ADParam adParam, int result);

        void onClicked(ADParam adParam);
    }
}
