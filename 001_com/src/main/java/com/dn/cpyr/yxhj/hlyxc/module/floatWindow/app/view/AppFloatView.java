/*
 * Floating button in its own window that the user can drag around the screen. On release it snaps
 * to the left or right edge, and a short or barely moved touch counts as a tap. Its position lives
 * in the WindowManager.LayoutParams given through setParams. Each drag step or snap writes the new
 * x and y to PreferenceCache under sp_point_x and sp_point_y. setmWindowManager and setParams must
 * both be called before the first touch, because onTouchEvent uses both. A tap hides the tip view
 * and posts a PopDataEvent, and the download methods drive the inner ProgressCircle and swap the
 * icon.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import org.greenrobot.eventbus.EventBus;

import app.core.AppFloatWindowManager;
import app.core.PreferenceCache;

public class AppFloatView extends FrameLayout {
    private Context context;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    /**
     * Cleared at the start of every touch event, so it can only become true on an ACTION_UP that
     * passes the tap test.
     */
    private boolean isClick;                    //是否是一次点击事件

    /**
     * Touch position inside the view at ACTION_DOWN. Subtracting it from the raw screen position
     * while moving keeps the finger on the same spot of the view.
     */
    private float downX;
    private float downY;
    /**
     * Raw screen position at ACTION_DOWN, compared with the ACTION_UP position in the tap test.
     */
    private int downRawX;
    private int downRawY;
    private long downTime;
    private long upTime;

    private ImageView floatImg;
    private ProgressCircle progressCircle;
    private View dragFlagView;
    private View container;

    public AppFloatView(Context context) {
        this(context, null);
        this.context = context;
    }

    public AppFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the four lookups below rely on float_app_view
        // containing those ids.
        LayoutInflater.from(context).inflate(R.layout.float_app_view, this);

        floatImg = findViewById(R.id.float_img);
        progressCircle = findViewById(R.id.progress_circle);
        dragFlagView = findViewById(R.id.float_dd_view);
        container = findViewById(R.id.app_float_container);
    }

    /**
     * 拖动 点击
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        isClick = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                downRawX = x;
                downRawY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float mx = event.getX();
                float my = event.getY();
                // Moves of 3 px or less from the press point inside the view are ignored, so
                // finger jitter does not move the window.
                if (Math.abs(downX - mx) > 3 || Math.abs(downY - my) > 3) {
                    // Example: a press at (20, 30) inside the view with the finger now at raw
                    // (500, 800) puts the window origin at (480, 770).
                    layoutParams.x = (int) (x - downX);
                    layoutParams.y = (int) (y - downY);

                    PreferenceCache.put(DataCenter.getInstance().getContext(), "sp_point_x", layoutParams.x);
                    PreferenceCache.put(DataCenter.getInstance().getContext(), "sp_point_y", layoutParams.y);
                    windowManager.updateViewLayout(this, layoutParams);
                    // Returns before the tap check at the end, so a drag step never triggers
                    // hideTipAndPostEvent.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                float upX = event.getX();
                int mCenterX;

                // Left edge of the view in screen x is the raw x minus the touch offset inside the
                // view, and adding half the width gives its center.
                int fontViewX = (x - (int) upX);
                mCenterX = fontViewX + getWidth() / 2;

                // Example: on a 1080 px wide screen with a 150 px view, a center at 600 snaps x to
                // 930 and a center at 500 snaps it to 0. y is left where the drag put it.
                if (mCenterX >= getWindowWidth() / 2) {
                    layoutParams.x = getWindowWidth() - getWidth();
                } else {
                    layoutParams.x = 0;
                }

                PreferenceCache.put(DataCenter.getInstance().getContext(), "sp_point_x", layoutParams.x);
                PreferenceCache.put(DataCenter.getInstance().getContext(), "sp_point_y", layoutParams.y);

                windowManager.updateViewLayout(this, layoutParams);

                // A release within 100 ms of the press, or less than 3 px from it on both axes,
                // counts as a tap. The snap above has already run in either case.
                if (upTime - downTime < 100.0 || (Math.abs(downRawX - x) < 3 && Math.abs(downRawY - y) < 3)) {
                    isClick = true;
                } else {
                    isClick = false;
                }
                break;
        }
        if (isClick) {
            hideTipAndPostEvent();
        }
        // Consumes every event, so this view keeps receiving the MOVE and UP of the gesture.
        return true;
    }

    /**
     * 屏幕宽度
     *
     * @return int
     */
    private int getWindowWidth() {
        // Reads the full display width from the window manager on each call, so setmWindowManager
        // must have been called first.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 隐藏提示框 并发送弹窗事件
     */
    private void hideTipAndPostEvent() {
        AppFloatWindowManager.getInstance().hideTipView();
        // Posts with the fixed arguments 1, an empty string and 0L; what happens next is up to
        // EventBus subscribers.
        EventBus.getDefault().post(new PopDataEvent(1, "", 0L));
    }

    /**
     * 设置WindowManager
     */
    public void setmWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

    /**
     * 拖动标志的显示/隐藏
     *
     * @param visibility VISIBLE/INVISIBLE/GONE
     */
    public void setDragFlagViewVisibility(int visibility) {
        // Runs a 500 ms scale from 0 to 1 when showing and from 1 to 0 otherwise. No listener is
        // passed, so the visibility below is set without waiting for the animation.
        if (visibility == VISIBLE) {
            AnimUtils.scaleAnim(dragFlagView, 500L, 0f, 1f, 0f, 1f, 0.5f, 0.5f, null);
        } else {
            AnimUtils.scaleAnim(dragFlagView, 500L, 1f, 0f, 1f, 0f, 0.5f, 0.5f, null);
        }
        dragFlagView.setVisibility(visibility);
    }

    /**
     * 显示浮窗布局
     */
    public void showLayout() {
        container.setVisibility(View.VISIBLE);
    }

    /**
     * 上报点击并隐藏浮窗布局
     */
    public void hideLayout() {
        // The click is reported before hiding. INVISIBLE keeps the container's space in the
        // layout, unlike GONE.
        TJUtils.onEvent(GameApplication.getApp(), "onAppFloatViewClick");
        container.setVisibility(View.INVISIBLE);
    }

    /**
     * 开始下载
     */
    public void startDownload(String packageName, String pic) {
        LogUtils.i("startDownload--:" + pic);
        // Resets the ring to 0 and shows it, then animates the icon and loads the image from the
        // pic URL.
        progressCircle.setDuration(0);
        progressCircle.setVisibility(View.VISIBLE);
        AnimUtils.scaleAnim(floatImg, 500L);
        ViewTool.setARCImageViewForUrl(floatImg, pic);
    }

    /**
     * 同步进度条
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // progress is measured against the ring's max, 100 by default, so 50 draws half a ring.
        this.progressCircle.setDuration(progress);
        this.progressCircle.setVisibility(View.VISIBLE);
    }

    /**
     * 下载成功
     */
    public void downloadSucc() {
        LogUtils.i("下载成功--downloadSucc");
        this.progressCircle.setDuration(100);
        AnimUtils.scaleAnim(floatImg, 500L);
        ViewTool.setImageViewARCForId(floatImg, R.mipmap.gdyx);
    }

    /**
     * 下载失败
     */
    public void downloadError() {
        // Same steps as downloadSucc in a different order: the ring is filled to 100 and the gdyx
        // icon is restored.
        AnimUtils.scaleAnim(floatImg, 500L);
        ViewTool.setImageViewARCForId(floatImg, R.mipmap.gdyx);
        this.progressCircle.setDuration(100);
    }
}
