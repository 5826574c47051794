/*
 * Installs method hooks through XposedHelpers on Activity lifecycle methods and on
 * View.dispatchTouchEvent, and routes those events to the GameFloatManager singleton. Resumed
 * activities are added to the manager, activities about to finish are removed, and each dispatched
 * touch updates the manager's event time. The remaining hooks only log class names. init stores
 * the application context in a static field and sets up the floating view before it installs any
 * hook.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;

public class  HookInstaller {
    private static  String tag = "hookCls";

    /**
     * Written by init and shared statically; it stays null until init runs.
     */
    public static Context context=null;
    public static void init(Application application) {
        context = application.getApplicationContext();
        // The floating view is set up first, so it exists before the first hooked onResume passes
        // an activity to the manager.
        GameFloatManager.getInstance().initFloatView(context);

        try {
            // Each hook matches the method declared on Activity by name and parameter types. An
            // after callback runs once the original method returns, and param.thisObject is the
            // activity instance.
            XposedHelpers.findAndHookMethod(Activity.class, "onCreate", Bundle.class, new XC_MethodHook() {
                @Override
                public void afterHookedMethod(MethodHookParam param) throws Throwable {
                    super.afterHookedMethod(param);
                    Activity activity = (Activity) param.thisObject;
                    LogUtils.d("hook--onCreate>" + activity.getLocalClassName());
                }
             });
            XposedHelpers.findAndHookMethod(Activity.class, "onDestroy", new XC_MethodHook() {
                @Override
                public void afterHookedMethod(MethodHookParam param) throws Throwable {
                    super.afterHookedMethod(param);
                    Activity activity = (Activity) param.thisObject;
                    Log.d(tag, "hook--finish>" + activity.getLocalClassName());
                }
            });
            XposedHelpers.findAndHookMethod(Activity.class, "onResume", new XC_MethodHook() {
                @Override
                public void afterHookedMethod(MethodHookParam param) throws Throwable {
                    super.afterHookedMethod(param);
                    Activity activity = (Activity) param.thisObject;
                    // Registration happens on every resume, so the same activity can be passed to
                    // add several times during its life.
                    GameFloatManager.getInstance().add(activity);
                    Log.d(tag, "hook--onResume>" + activity.getLocalClassName());
                }
            });
            XposedHelpers.findAndHookMethod(Activity.class, "onStart", new XC_MethodHook() {
                @Override
                public void afterHookedMethod(MethodHookParam param) throws Throwable {
                    super.afterHookedMethod(param);
                    Activity activity = (Activity) param.thisObject;
                    Log.d(tag, "hook--onStart>" + activity.getLocalClassName());
                }
            });
            XposedHelpers.findAndHookMethod(Activity.class, "onStop", new XC_MethodHook() {
                @Override
                public void afterHookedMethod(MethodHookParam param) throws Throwable {
                    super.afterHookedMethod(param);
                    Activity activity = (Activity) param.thisObject;
                    Log.d(tag, "hook--onStop>" + activity.getLocalClassName());
                }
            });
            // Removal happens in the before callback, so the manager drops the activity before
            // finish itself runs. onDestroy is only logged, so an activity destroyed without a
            // finish call is not removed by these hooks.
            XposedHelpers.findAndHookMethod(Activity.class, "finish", new XC_MethodHook() {
                @Override
                public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                    super.beforeHookedMethod(param);
                    Activity activity = (Activity) param.thisObject;
                    GameFloatManager.getInstance().remove(activity);
                }

                @Override
                public void afterHookedMethod(MethodHookParam param) throws Throwable {
                    super.afterHookedMethod(param);
                    Activity activity = (Activity) param.thisObject;
                    LogUtils.d("hook--finish>" + activity.getLocalClassName());
                }

            });
            // Hooked on View itself, so touch dispatch by views anywhere in the process refreshes
            // the manager's event time, possibly many times for one gesture.
            XposedHelpers.findAndHookMethod(View.class, "dispatchTouchEvent", MotionEvent.class, new XC_MethodHook() {
                @Override
                public void afterHookedMethod(MethodHookParam param) throws Throwable {
                    super.afterHookedMethod(param);
                    GameFloatManager.getInstance().updateDispatchEventTime();
                }
            });
        } catch (Exception e) {
            // Only the stack trace is printed. Hooks installed before the failing one stay active,
            // later ones are skipped, and init returns normally.
            e.printStackTrace();
        }
    }

}
