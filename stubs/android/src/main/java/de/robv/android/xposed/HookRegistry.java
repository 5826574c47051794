/**
 * Part of the Xposed stand-in (no Xposed API): the hooks recorded by findAndHookMethod, keyed by
 * declaring class, method name and parameter types. Code that stands in for a hooked method
 * (the VirtualApp stand-in's game activity) runs its original body through {@link #invoke}, which
 * fires the before-hooks, the body and the after-hooks.
 * Installing a hook of the same callback class again replaces the earlier one, since the stand-in
 * runs every virtual app in this one process.
 */
package de.robv.android.xposed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HookRegistry {

    private static final String TAG = "HookRegistry";
    private static final Map<String, List<XC_MethodHook>> HOOKS = new HashMap<>();

    public interface Original {
        Object call();
    }

    private HookRegistry() {
    }

    private static String key(Class<?> clazz, String methodName, Class<?>[] types) {
        return clazz.getName() + "#" + methodName + Arrays.toString(types);
    }

    static synchronized void add(Class<?> clazz, String methodName, Class<?>[] types, XC_MethodHook hook) {
        String key = key(clazz, methodName, types);
        List<XC_MethodHook> list = HOOKS.get(key);
        if (list == null) {
            list = new ArrayList<>();
            HOOKS.put(key, list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClass() == hook.getClass()) {
                list.set(i, hook);
                return;
            }
        }
        list.add(hook);
    }

    private static synchronized List<XC_MethodHook> get(Class<?> clazz, String methodName, Class<?>[] types) {
        List<XC_MethodHook> list = HOOKS.get(key(clazz, methodName, types));
        return list == null ? new ArrayList<XC_MethodHook>() : new ArrayList<>(list);
    }

    /** 按 hook 规则执行一次调用，返回原方法的返回值 */
    public static Object invoke(Class<?> clazz, String methodName, Class<?>[] types, Object thisObject,
                                Original original) {
        List<XC_MethodHook> hooks = get(clazz, methodName, types);
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.thisObject = thisObject;
        for (XC_MethodHook hook : hooks) {
            try {
                hook.beforeHookedMethod(param);
            } catch (Throwable t) {
                Log.e(TAG, "beforeHookedMethod " + methodName, t);
            }
        }
        Object result = original.call();
        for (XC_MethodHook hook : hooks) {
            try {
                hook.afterHookedMethod(param);
            } catch (Throwable t) {
                Log.e(TAG, "afterHookedMethod " + methodName, t);
            }
        }
        return result;
    }
}
