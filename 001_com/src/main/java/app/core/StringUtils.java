package app.core;

/**
 * 功能描述 ：字符串工具类
 */
public class StringUtils {

    /**
     * True for null or "". Blank text such as " " is not empty.
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
