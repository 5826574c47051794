/*
 * Places the app floating ball and its tip as application windows on one activity, through that
 * activity's WindowManager. Construction measures the screen and restores the ball's last position
 * from the PreferenceCache keys sp_point_x and sp_point_y, falling back to near the right edge at
 * mid-height. The tip is positioned from the ball's current params and shown on whichever side has
 * room. add hands the ball the same floatParams and WindowManager, so any change the ball makes to
 * those params is what showTipView later reads.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.AppFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.TipView;

public class FloatWindowPlacer {

    private WindowManager windowManager;
    private LayoutParams floatParams;
    private LayoutParams tipParams;
    private int defaultX;
    private int defaultY = 0;
    private int screenWidth = 0;

    public FloatWindowPlacer(Activity activity) {
        //创建悬浮球
        createFloatWindow(activity);
    }

    public void createFloatWindow(Activity activity) {
        // 通过Activity获得系统的WindowManager
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        floatParams = createLayoutParams();
        tipParams = createLayoutParams();

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // For example, on a screen 1080 pixels wide and 2340 tall where dip2px(75) gives 225, the
        // default is x 855 and y 1170.
        defaultX = screenWidth - DPUtils.dip2px(75);
        defaultY = screenHeight / 2;

        floatParams.x = PreferenceCache.get(DataCenter.getInstance().getContext(), "sp_point_x", defaultX);//设置悬浮球初始位置
        floatParams.y = PreferenceCache.get(DataCenter.getInstance().getContext(), "sp_point_y", defaultY);
    }

    private LayoutParams createLayoutParams() {
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.type = LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Non-focusable, so the activity below keeps key input; top-left gravity makes x and y
        // plain pixel offsets from the top-left corner.
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;//不抢占焦点
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.y = 0;

        return layoutParams;
    }

    public void showTipView(TipView tipView, AppFloatView floatWindowView) {
        // WindowManager rejects adding a view that is already attached, so a visible tip is
        // removed first.
        if (tipView.getParent() != null) {
            windowManager.removeViewImmediate(tipView);
        }

        //提示的位置跟随悬浮球
        int ballX = floatParams.x;
        // Centers the tip on the ball vertically, treating the tip as 50dp tall: with ball y 1000,
        // ball height 150 and dip2px(50) of 150, tipY is 1000 + 75 - 75 = 1000.
        int tipY = floatParams.y + floatWindowView.getHeight() / 2 - DPUtils.dip2px(50) / 2;

        int tipX;

        // A ball in the right half gets the tip 150dp to its left with the left background;
        // otherwise the tip sits 5dp past the ball's right edge. On a 1080-pixel screen, ballX 855
        // is at least 540, so the tip goes left.
        if (ballX >= screenWidth / 2) {
            //显示在左面
            tipX = ballX - DPUtils.dip2px(150);
            tipView.setBgSelector(0);//加载左面的背景
        } else {
            tipX = ballX + floatWindowView.getWidth() + DPUtils.dip2px(5);
            tipView.setBgSelector(1);
        }

        //设置提示的位置
        tipParams.x = tipX;
        tipParams.y = tipY;
        windowManager.addView(tipView, tipParams);
    }

    public void hideTipView(TipView tipView) {
        //隐藏提示
        if (tipView.getParent() != null) {

            // The flag tells removeAnim which side the ball is on: true when it is right of
            // center.
            boolean showLr = true;
            if (floatParams.x > screenWidth / 2) {
                showLr = true;
            } else {
                showLr = false;
            }

            tipView.removeAnim(showLr, windowManager);
        }
    }

    /**
     * 添加View
     */
    public void add(AppFloatView appFloatView) {
        try {
            if (appFloatView.getParent() != null) {
                windowManager.removeViewImmediate(appFloatView);
            }
            windowManager.addView(appFloatView, floatParams);

            appFloatView.setParams(floatParams);
            appFloatView.setmWindowManager(windowManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除View
     */
    public void remove(AppFloatView appFloatView) {
        try {
            if (appFloatView.getParent() != null) {
                windowManager.removeViewImmediate(appFloatView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
