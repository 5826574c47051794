/*
 * Converts between dp, sp and pixels using the display density of either a passed Context or the
 * context held by the DataCenter singleton. Each result is rounded to the nearest int by adding
 * 0.5 before truncating.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

/**
 * dp px sp之间转换接口
 */

public class DPUtils {

    /**
     * 根据手机的分辨率从dp的单位转成为px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        LogUtils.d("scale" + scale);
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        //获取屏幕对象
        DisplayMetrics metrics = DataCenter.getInstance().getContext().getResources().getDisplayMetrics();
        //分辨率密度
        float density  = metrics.density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        final float scale = DataCenter.getInstance().getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity also reflects the user's font-size setting, so sp values grow with it
        // while dp values do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
