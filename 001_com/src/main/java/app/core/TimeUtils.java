package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 功能描述 ：时间格式化工具类
 */
public class TimeUtils {

    /**
     * Formats a duration in milliseconds, e.g. 90000 with "mm:ss" gives "01:30". The format is set
     * to GMT so the device's time zone does not shift it.
     */
    public static String getTime(long millis, SimpleDateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /**
     * Formats the current time, e.g. "yyyy/MM" gives "2020/06".
     */
    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
