/*
 * Shows a 50 dp round "exit game" button inside its own window and lets the user drag it or tap
 * it. Touch handling moves the window by rewriting the x and y of the layout params and calling
 * updateViewLayout on the window manager, both supplied through setters. A short or nearly still
 * touch counts as a tap and asks the GameFloatWindow to show the default game menu, with taps
 * under 200 ms apart ignored. The stored Activity is only kept and returned through its getter and
 * setter.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game64;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.GameMenuActivity;

import app.core.GameFloatWindow;

public class Float64Layout extends FrameLayout {

    //控件坐标
    private WindowManager.LayoutParams wmParams = null;
    private WindowManager windowManager;
    /**
     * Recomputed on every event, so only the ACTION_UP branch can set it to true.
     */
    private boolean clicked = false;
    //触控点坐标
    private float downX = 0f;
    private float downY = 0f;
    /**
     * Raw screen press point, compared against the release point to detect a tap.
     */
    private int downRawX = 0;
    private int downRawY = 0;
    private long downTime = 0;
    private long upTime = 0;
    private GameFloatWindow gameWindowManager;
    /**
     * Time of the last accepted tap, used to ignore a second tap within 200 ms.
     */
    private long lastClickTime = 0;
    /**
     * 记录上下文
     */
    private Activity activity;


    public Float64Layout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        TextView tv=new TextView(context);
        tv.setText("退出\n游戏");
        tv.setTextSize(12);
        tv.setTextColor(Color.parseColor("#FF9800"));
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // White fill, orange 1 dp stroke and a 25 dp corner radius on a 50 dp square, which draws
        // a circle.
        tv.setBackground(createRectangleDrawable(Color.parseColor("#ffffff"),Color.parseColor("#FF9800"),dip2px(context,1),dip2px(context,25)));
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(dip2px(context, 50), dip2px(context, 50));
        addView(tv,lp);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen coordinates, so the drag stays correct as the window itself moves under the
        // finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        clicked = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //捕获手指触摸按下动作
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                downRawX = x;
                downRawY = y;
                break;
            case MotionEvent.ACTION_MOVE: //捕获手指触摸移动动作
                float moveX = event.getX();
                float moveY = event.getY();
                // The window follows once either axis moves more than 3 px.
                if (Math.abs(downX - moveX) > 3 || Math.abs(downY - moveY) > 3) {
                    // Window origin is the pointer minus the grab offset: pressing at local (20,
                    // 20) with the pointer at raw (220, 420) moves the window to (200, 400).
                    wmParams.x = (int) (x - downX);
                    wmParams.y = (int) (y - downY);
                    windowManager.updateViewLayout(this, wmParams);
                    // Ends handling for this move event; clicked is still false here, so no menu
                    // opens.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP: //捕获手指触摸离开动作
                upTime = System.currentTimeMillis();
                // 按下时间很短或手指在屏幕上几乎未移动，视为单击
                if (upTime - downTime < 100
                        || (Math.abs(downRawX - x) < 3 && Math.abs(downRawY - y) < 3)) {
                    clicked = true;
                } else
                    clicked = false;

                break;
            default:
                break;
        }
        if (clicked) {
            //间隔在200ms以内认为是同一次点击
            if ((System.currentTimeMillis() - lastClickTime) < 200) {
                return true;
            }
            lastClickTime = System.currentTimeMillis();
            showMenu();
        }
        return true;

    }

    private void showMenu() {
        // Always opens the default menu view; the meaning of the second argument is not shown
        // here.
        gameWindowManager.showMenuActivity(GameMenuActivity.GAME_MENU_TYPE_DEFAULT_VIEW,1);
    }


    /**
     * 屏幕像素缩放值
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 sp at scaledDensity 2.0
        // gives 24.5, then 24.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 屏幕像素缩放值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding with display density: 50 dp at density 3.0 gives 150 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据颜色 描边宽度 角 返回对应 GradientDrawable
     *
     * @param color       颜色
     * @param strokeWidth 描边宽度
     * @param cornerRadii 角
     */
    public static GradientDrawable createRectangleDrawable(@ColorInt int color, @ColorInt int strokecolor, int strokeWidth, float cornerRadii) {
        GradientDrawable drawable = new GradientDrawable();
        try {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            drawable.setStroke(strokeWidth, strokecolor);
            drawable.setCornerRadius(cornerRadii);
        } catch (Exception e) {
            return new GradientDrawable();
        }

        return drawable;
    }
    /**
     * Getters and setters for the collaborators that onTouchEvent and showMenu read.
     */
    public WindowManager getmWindowManager() {
        return windowManager;
    }

    public void setmWindowManager(WindowManager mWindowManager) {
        this.windowManager = mWindowManager;
    }

    public WindowManager.LayoutParams getmWmParams() {
        return wmParams;
    }

    public void setmWmParams(WindowManager.LayoutParams mWmParams) {
        this.wmParams = mWmParams;
    }

    public GameFloatWindow getGameWindowManager() {
        return gameWindowManager;
    }

    public void setGameWindowManager(GameFloatWindow gameWindowManager) {
        this.gameWindowManager = gameWindowManager;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
