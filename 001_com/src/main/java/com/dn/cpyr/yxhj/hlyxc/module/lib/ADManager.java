/*
 * Wraps the VigameLoader, CoreNative and ADNative ad SDK for the app. The lifecycle hooks pass
 * Application and Activity events to the loader. The open methods log a tracking event, check
 * ADNative.isAdReady, and then open the named ad position. openVideoAndCallback first installs one
 * SDK result listener through initListener and records the position in currentAdName. It then
 * reports success or failure to an AdCallback, either at once when the ad is not ready or later
 * when the SDK reports an open result or a close status. exit clears tasks and ends the process.
 */
package com.dn.cpyr.yxhj.hlyxc.module.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.libAD.ADManagerNative;
import com.libAD.ADParam;
import com.libVigame.VigameLoader;
import com.vigame.CoreNative;
import com.vigame.ad.ADNative;

import java.util.List;

import app.core.ClassUtils;
import app.core.StringUtils;

public class ADManager {
    private static final String TAG = "ADManager";
    /**
     * Position opened by openVideoAndCallback that is still waiting for a result. It is set just
     * before openAd and reset to "" when onOpenResult handles a matching result of a type other
     * than plaqueVideo.
     */
    public static String currentAdName = "";

    /**
     * True only while currentAdName is exactly "game_out". equals is called on currentAdName, so
     * it must never be null.
     */
    public static boolean isFloatAdName() {
        if (currentAdName.equals("game_out")) return true;
        else return false;
    }

    public static void initForAttach(Application app, Context context) {
        VigameLoader.applicationAttachBaseContext(app, context);
    }

    public static void initForCreate(Application app) {
        VigameLoader.applicationOnCreate(app);
    }

    /**
     * CoreNative.init runs after the loader's activity hook, so this call should come with the
     * main activity before any ad is opened.
     */
    public static void initMain(Activity activity) {
        VigameLoader.activityOnCreate(activity);
        CoreNative.init();

    }

    public static void setCurrentActivity(Activity activity) {
        VigameLoader.setCurrentActivity(activity);
    }

    /**
     * Logs the back press, clears DataCenter's tasks and asks ActivityManager to kill this
     * package's background processes. It then ends the JVM with status 0, so no code after this
     * call runs.
     */
    public static void exit(AppCompatActivity context) {
        TJUtils.onEvent(context, "onBackPressed");

        DataCenter.getInstance().clearTask();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.killBackgroundProcesses(context.getPackageName());
        }
        System.exit(0);
    }

    /**
     * Reads the static field "a" of ADManagerNative through the app context's class loader. If the
     * field is non-null, it is cast to a List and emptied; a value that is not a List throws
     * ClassCastException.
     */
    public static void cleanAdCallback() {
        Object adCallbacks =
                ClassUtils.getStaticFieldValue(
                        ADManagerNative.class.getName(),
                        DataCenter.getInstance().getContext().getClassLoader(),
                        "a");
        if (adCallbacks != null) {
            ((List) adCallbacks).clear();
        }
    }

    /**
     * Uses the same ready check as openVideo but places the ad in the x, y, w, h rectangle.
     * Exceptions are printed and swallowed, so the caller sees no failure apart from the tracking
     * event.
     */
    public static void openNative(String name, int x, int y, int w, int h) {
        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onClickPlayVideo", name);
        try {
            if (ADNative.isAdReady(name)) {
                ADNative.openAd(name, x, y, w, h);
            } else {
                TJUtils.onEvent(DataCenter.getInstance().getContext(), "onVideoIsAdReadyFail", name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the ad was ready and openAd did not throw. It returns false when the
     * ad is not ready or any exception occurs.
     */
    public static boolean openVideo(String name) {
        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onClickPlayVideo", name);
        try {
            if (ADNative.isAdReady(name)) {
                ADNative.openAd(name);
                return true;
            } else {
                TJUtils.onEvent(DataCenter.getInstance().getContext(), "onVideoIsAdReadyFail", name);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The listener is bound before the ready check so that it is in place when openAd fires.
     * Unlike openVideo, exceptions here propagate to the caller. When the ad is not ready, the
     * callback gets fail at once and currentAdName is left unchanged.
     */
    public static void openVideoAndCallback(String name, Activity activity, AdCallback callback) {
        //绑定监听
        initListener(name, activity, callback);
        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onClickPlayVideo", name);

        if (ADNative.isAdReady(name)) {
            currentAdName = name;
            ADNative.openAd(name);
        } else {
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onVideoIsAdReadyFail", name);
            callback.adOpenResult(AdCallback.Result.fail, name, "广告还没准备好,请稍后再试");
        }
    }

    /**
     * 绑定监听器
     *
     * @param name     广告名
     * @param activity 当前活动
     * @param callback 回调函数
     */
    public static void initListener(String name, Activity activity, AdCallback callback) {
        // setSingleADResultCallback installs one listener, so only the most recent name and
        // callback pair receives results.
        setCurrentActivity(activity);
        ADManagerNative.setSingleADResultCallback(new com.libAD.ADManager.AdParamCallback() {

            @Override
            public void onStatusChanged(ADParam adPara, int status) {
                LogUtils.d("onStatusChanged->广告位:" + adPara.getPositionName() + " id:" + adPara.getId() + "type:" + adPara.getType() + " status:" + status);
                String PositionName = adPara.getPositionName();
                String type = adPara.getType();

                // plaqueVideo results are reported here, on the closed status, because
                // onOpenResult returns early for that type. Every other status and type is ignored
                // here.
                if (PositionName.equals(name)) {
                    if ("plaqueVideo".equals(type) && status == ADParam.ADItemStaus_Closed) {
                        TJUtils.onEvent(activity, "onVideoLoadSucess", PositionName);
                        callback.adOpenResult(AdCallback.Result.success, PositionName, "播放成功");
                    }
                }
            }

            @Override
            public void onRequestAddGameCoin(ADParam adPara, int coinType, int number, String extendedKey) {
                Log.d(TAG, "onRequestAddGameCoin");
            }

            @Override
            public void onOpenResult(ADParam adPara, int msg) {
                LogUtils.d("onOpenResult->广告位:" + adPara.getPositionName() + " 结果:" + msg + " id:" + adPara.getId() + "type:" + adPara.getType());
                String PositionName = adPara.getPositionName();
                if ("plaqueVideo".equals(adPara.getType())) {
                    return;
                }
                // An empty name accepts results from any position. Otherwise a result for another
                // position returns early; for example, name "reward" with a result for "banner"
                // leaves currentAdName unchanged.
                if (!StringUtils.isStringEmpty(name) && !PositionName.equals(name)) {
                    return;
                }
                ADManager.currentAdName = "";
                // Both the open-success code and the closed status count as success. Any other msg
                // is reported as fail and written into the tracking event.
                if (msg == ADParam.ADOpenResult_Success || msg == ADParam.ADItemStaus_Closed) {
                    TJUtils.onEvent(activity, "onVideoLoadSucess", PositionName);
                    callback.adOpenResult(AdCallback.Result.success, PositionName, "播放成功");
                } else {
                    TJUtils.onEvent(activity, "onVideoLoadFail", " msg:" + msg + " PositionName:" + PositionName);
                    callback.adOpenResult(AdCallback.Result.fail, PositionName, "播放失败");
                }
            }

            @Override
            public void onClicked(ADParam adPara) {
                Log.i("ADManager", "广告被点击");
            }

        });
    }

    /**
     * Receives one call per reported outcome, with success or fail, the position name and a
     * message for display.
     */
    public interface AdCallback {
        enum Result {
            success, fail
        }

        void adOpenResult(Result result, String adName, String msg);
    }
}
