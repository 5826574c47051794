/**
 * Stand-in for the Xposed API's helpers: findAndHookMethod checks that the method exists and
 * records the hook in HookRegistry; nothing is intercepted by itself.
 */
package de.robv.android.xposed;

public final class XposedHelpers {

    private XposedHelpers() {
    }

    /** 参数：方法的参数类型，最后一个是 XC_MethodHook */
    public static void findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        if (parameterTypesAndCallback.length == 0
                || !(parameterTypesAndCallback[parameterTypesAndCallback.length - 1] instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }
        Class<?>[] types = new Class<?>[parameterTypesAndCallback.length - 1];
        for (int i = 0; i < types.length; i++) {
            // Xposed also accepts class-name Strings as parameter types and returns an Unhook;
            // this stub takes only Class objects and returns nothing.
            if (!(parameterTypesAndCallback[i] instanceof Class)) {
                throw new IllegalArgumentException("parameter type must be a Class: " + parameterTypesAndCallback[i]);
            }
            types[i] = (Class<?>) parameterTypesAndCallback[i];
        }
        try {
            clazz.getDeclaredMethod(methodName, types);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(clazz.getName() + "#" + methodName);
        }
        HookRegistry.add(clazz, methodName, types,
                (XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1]);
    }
}
