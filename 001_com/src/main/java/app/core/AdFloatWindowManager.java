/*
 * Shows an ad float view as an application-level window above one activity. The constructor takes
 * that activity's WindowManager, reads the screen width and builds the layout params. add()
 * detaches the view if it already has a parent, places it and attaches it again. remove() only
 * detaches it. Window-manager exceptions are printed and never passed to the caller, so a failed
 * attach is silent.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view.AdFloatView;

/**
 * 悬浮广告的windowManager
 *
 */
public class AdFloatWindowManager {


    // 屏幕宽度
    private int screenWidth;
    // 浮窗控件的参数
    private WindowManager.LayoutParams floatParams;
    private WindowManager.LayoutParams backupParams;
    // 浮窗控件相对于父控件的初始位置
    private int startX = 0;
    /**
     * createFloatWindow copies these into floatParams, but add() overwrites x and y with its own
     * values before attaching.
     */
    private int startY = 0;

    // 窗口管理
    private WindowManager windowManager;

    public AdFloatWindowManager(Activity curentActvitiy) {
        createFloatWindow(curentActvitiy);
    }

    /**
     * 创建悬浮框（赋值x、y）
     */
    public void createFloatWindow(Activity curentActvitiy) {
        // The constructor calls this, so windowManager is set before add or remove can run.
        windowManager = (WindowManager) curentActvitiy.getSystemService(Context.WINDOW_SERVICE);
        floatParams = createLayoutParams();
        backupParams = createLayoutParams();
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;  // 屏幕宽度
        // For a 1080 px wide screen this gives startX = 540.
        startX = screenWidth / 2;
        startY = 20;
        floatParams.x = startX;
        floatParams.y = startY;
    }

    private WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION needs the activity's window token, which is why the activity's own
        // WindowManager is used. FLAG_NOT_FOCUSABLE leaves key input with the activity below.
        // LEFT|TOP gravity makes x and y offsets from the top-left corner.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;     //悬浮窗背景透明
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        return params;
    }

    /**
     * 添加悬浮窗
     *
     */
    public void add(AdFloatView floatView, Activity curentActvitiy) {
        try {
            // A view already attached to a window makes addView throw, so it is detached first.
            if (floatView.getParent() != null)
                windowManager.removeViewImmediate(floatView);

            // This centres a 180 dp wide area. For example, at 1080 px width and density 3: 1080/2
            // - 540/2 = 270 px for x, and y = 50 dp = 150 px.
            floatParams.x = screenWidth / 2 - DPUtils.dip2px(DataCenter.getInstance().getContext(), 180)/2;
            floatParams.y = DPUtils.dip2px(DataCenter.getInstance().getContext(), 50);
            floatView.setCurentActvitiy(curentActvitiy);
            windowManager.addView(floatView, floatParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除悬浮窗
     *
     */
    public void remove(AdFloatView floatView) {
        try {
            if (floatView.getParent() != null)
                windowManager.removeViewImmediate(floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
