/**
 * Stand-in for the Xposed API's method hook: code to run before and after a hooked method. The
 * hooks are recorded by XposedHelpers and fired by the VirtualApp stand-in (see HookRegistry).
 */
package de.robv.android.xposed;

public abstract class XC_MethodHook {

    public XC_MethodHook() {
    }

    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    /** 一次被 hook 的调用：调用对象 */
    public static class MethodHookParam {

        public Object thisObject;
    }
}
