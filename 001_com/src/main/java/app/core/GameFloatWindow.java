/*
 * Holds one game activity's WindowManager and the layout params of the game floating ball placed
 * on it; GameFloatManager creates one per activity that gets the ball. Binding sends the game a
 * close-splash notice through a content provider URI. add32 or add64 attaches the 32-bit or 64-bit
 * layout with the shared params and hands it this object, through which it can open the game menu.
 * Play time runs from each add to the next remove and is saved per package through DBManager.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.GameMenuActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.view.FloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game64.Float64Layout;

import java.util.HashMap;

/**
 * 管理显示在游戏界面之上的悬浮球
 */
public class GameFloatWindow {
    private WindowManager windowManager;
    private LayoutParams wmParams;

    private Activity activity;
    /**
     * Start of the current play-time span, in epoch milliseconds; set by each add and reset by
     * each record.
     */
    private long lastUpdateTime = 0;

    public GameFloatWindow(Activity activity) {
        bindActivity(activity);
    }

    private void bindActivity(Activity activity) {
        this.activity = activity;
        // 通过activity获得系统的WindowManager
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        initParams();
        initTouchListener();

        // 通知游戏关闭启动页
        sendTjRecevie("receiver.game.to.app.close.splash", "");
    }

    private void initParams() {
        if (wmParams == null) {
            wmParams = new LayoutParams();
            wmParams.type = LayoutParams.TYPE_APPLICATION;

            wmParams.format = PixelFormat.RGBA_8888;
            wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;//不抢占焦点
            wmParams.gravity = Gravity.LEFT | Gravity.TOP;

            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            // Default position is x at the screen width and y a quarter of the height, so a 1080
            // by 2340 screen starts at 1080, 585; GameFloatManager may override it through
            // updateXy.
            wmParams.x = screenWidth;
            wmParams.y = screenHeight / 4;

            wmParams.width = LayoutParams.WRAP_CONTENT;
            wmParams.height = LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 记录悬浮球的位置
     */
    public void updateXy(int x, int y) {
        // Zero means there is no carried-over value, so a real coordinate of 0 is not kept:
        // updateXy(0, 700) leaves x at its default and sets y to 700.
        if (x != 0) {
            wmParams.x = x;
        }
        if (y != 0) {
            wmParams.y = y;
        }
    }

    public WindowManager.LayoutParams getWmParams() {
        return wmParams;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Records play time before detaching and, unlike remove64, also calls onDestory on the layout;
     * exceptions are printed and dropped.
     */
    public void remove(FloatLayout floatWindowView) {
        recordPlayTime();
        try {
            floatWindowView.onDestory();
            if (floatWindowView.getParent() != null) {
                windowManager.removeViewImmediate(floatWindowView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remove64(Float64Layout floatWindowView) {
        recordPlayTime();
        try {
            if (floatWindowView.getParent() != null) {
                windowManager.removeViewImmediate(floatWindowView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add32(FloatLayout floatWindowView) {
        lastUpdateTime = System.currentTimeMillis();
        try {
            if (floatWindowView.getParent() != null) {
                windowManager.removeViewImmediate(floatWindowView);
            }

            // The layout gets the params, this window, the WindowManager and the activity before
            // addView, so it already has them once attached.
            floatWindowView.setParams(wmParams);
            floatWindowView.setGameWindowManager(this);
            floatWindowView.setmWindowManager(windowManager);
            floatWindowView.setActivity(activity);

            windowManager.addView(floatWindowView, wmParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add64(Float64Layout floatWindowView) {
        Log.d("allen", "add64----");
        lastUpdateTime = System.currentTimeMillis();
        try {
            if (floatWindowView.getParent() != null) {
                windowManager.removeViewImmediate(floatWindowView);
            }

            floatWindowView.setmWmParams(wmParams);
            floatWindowView.setGameWindowManager(this);
            floatWindowView.setmWindowManager(windowManager);
            floatWindowView.setActivity(activity);

            windowManager.addView(floatWindowView, wmParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
    }

    /**
     * 给游戏发送通知
     */
    public void sendTjRecevie(String action, String content) {
        // The action and content go as a JSON string in the selection argument of update, with
        // empty ContentValues, to the provider at this authority.
        Uri uri = Uri.parse("content://game.AppDataProvider/sendReceiver");
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("content", content);
        String json = GsonUtils.toJsonStringWithGson(map);

        ContentValues cv = new ContentValues();
        activity.getContentResolver().update(uri, cv, json, null);
    }


    /**
     * 统计游戏时长
     */
    private void recordPlayTime() {
        // Saves the milliseconds since the last add or record, then restarts the span so no time
        // is counted twice: an add at 10,000 and a remove at 70,000 store 60,000.
        long endTime = System.currentTimeMillis();
        long playTime = endTime - lastUpdateTime;
        DBManager.updateGamePlayTime(activity.getPackageName(), playTime);
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Opens the game menu for this activity's package with the menu type and orientation passed
     * in.
     */
    public void showMenuActivity(int type, int orientation) {
        if (activity != null) {
            Bundle extraData = new Bundle();
            extraData.putString("game_menu_package", activity.getPackageName());
            extraData.putInt("game_menu_type", type);
            extraData.putInt("intent_game_type", orientation);
            GameMenuActivity.toGameMenuActivity(activity, extraData);
        }
    }
}
