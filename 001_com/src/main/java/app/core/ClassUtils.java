package app.core;

import java.lang.reflect.Field;

/**
 * 功能描述 ：反射工具类
 */
public class ClassUtils {

    /**
     * Value of a static field, private ones included; null when the class or field cannot be
     * read.
     */
    public static Object getStaticFieldValue(String className, ClassLoader loader, String fieldName) {
        try {
            Field field = Class.forName(className, true, loader).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The class of that name, or null when it cannot be loaded.
     */
    public static Class getCls(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }
}
