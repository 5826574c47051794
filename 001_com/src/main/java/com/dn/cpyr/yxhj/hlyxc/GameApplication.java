/*
 * Starts the app's shared services as the process comes up: attachBaseContext records the instance
 * and gives ADManager the base context, and onCreate then sets DataCenter's context, starts
 * activity tracking, loads ApkConfig, finishes ADManager setup, starts Umeng analytics and finally
 * starts VirtualCore with its component delegate and package observer.
 */
package com.dn.cpyr.yxhj.hlyxc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.lib.virtualapp.delegate.GamePackageObserver;
import com.lody.virtual.client.core.VirtualCore;
import com.umeng.commonsdk.UMConfigure;

import app.core.ApkConfig;
import app.core.AppLifecycleDelegate;
import app.core.FloatAdManager;

/**
 * Application of every process (host and game processes). getApp() is set in attachBaseContext,
 * before any other start-up step runs.
 */
public class GameApplication extends Application {
    /**
     * Null until attachBaseContext has run.
     */
    private static GameApplication app;

    public static GameApplication getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before ADManager.initForAttach, so getApp() already returns this instance inside
        // that call.
        app = this;
        ADManager.initForAttach(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DataCenter.getInstance().setContext(this);
        // Only activities created after this registration enter DataCenter's list.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Must precede UMConfigure.init, which reads ApkConfig.UmengAppkey and UmengChannel.
        ApkConfig.init(this);
        ADManager.initForCreate(this);
        // 友盟统计, appkey 和渠道来自 assets/apk.properties
        UMConfigure.init(this, ApkConfig.UmengAppkey, ApkConfig.UmengChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // VirtualCore is started before its delegate and observer are set on it.
        VirtualCore.get().startup(this);
        VirtualCore.get().setComponentDelegate(new AppLifecycleDelegate());
        VirtualCore.get().registerObserver(new GamePackageObserver(this));
    }

    /**
     * Feeds DataCenter's activity stack (getTopActivity, clearTask), and puts the download overlay
     * on the screen that shows while the "game_out" ad plays.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // An activity added again moves to the top of DataCenter's list rather than being
            // listed twice.
            DataCenter.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            DataCenter.getInstance().removeActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (ADManager.isFloatAdName()) {
                FloatAdManager.getInstance().add(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Removed on every pause, whether or not it was added, so the overlay is never left on
            // a screen that is no longer in front.
            FloatAdManager.getInstance().remove();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
