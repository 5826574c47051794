/*
 * Keeps one app floating ball and one tip view for the whole process and moves them onto whichever
 * activity calls add. Each add builds a new FloatWindowPlacer for that activity's window, after
 * detaching the ball from the previous one; remove detaches the ball and drops the placer. The tip
 * calls act only while a placer exists, so add must come before showTips. Download state posted as
 * a FloatDataEvent on the EventBus is drawn onto the same ball.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.AppFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.TipView;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理非游戏界面的悬浮球
 */
public class AppFloatWindowManager {
    private static AppFloatWindowManager instance;
    private AppFloatView floatView;//悬浮球
    /**
     * Placer for the activity that now holds the ball; null before the first add and after remove.
     */
    private FloatWindowPlacer helper;

    private TipView tipView;//悬浮球提示

    //不显示悬浮球的界面
    private List<String> whiteList = new ArrayList<>(Arrays.asList(
            SplashActivity.class.getName()//闪屏页不显示悬浮球
    ));

    /**
     * Both views are built from the DataCenter context rather than an activity, so one pair serves
     * every screen; the EventBus registration happens once, when getInstance first creates the
     * instance.
     */
    public AppFloatWindowManager() {
        floatView = null;
        helper = null;
        floatView = new AppFloatView(DataCenter.getInstance().getContext());
        tipView = new TipView(DataCenter.getInstance().getContext());
        EventBus.getDefault().register(this);
    }

    public static AppFloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (AppFloatWindowManager.class) {
                if (instance == null) {
                    instance = new AppFloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 在Activity中通过addView（）方法，添加到window上
     *
     * @param activity 当前提供窗口的Activity
     */
    public void add(Activity activity) {
        // A screen in whiteList, such as the splash screen, returns here and leaves helper and the
        // ball's current window as they were.
        String className = activity.getClass().getName();//获取类名
        //在白名单中，则不显示
        if (whiteList.contains(className)) {
            return;
        }

        // A view can sit in only one window, so the ball leaves the previous activity's window
        // before the new placer adds it.
        if (helper != null) {
            helper.remove(floatView);
        }

        //构造FloatWindowPlacer
        helper = new FloatWindowPlacer(activity);
        helper.add(floatView);

        showLayout();
    }

    /**
     * 在Activity中通过removeView（）方法，将窗口从window中移除
     */
    public void remove() {
        if (helper != null) {
            helper.remove(floatView);
            helper.hideTipView(tipView);
            helper = null;
        }
    }

    /**
     * 显示悬浮框
     */
    public void showLayout() {
        // Any exception from the view is printed and dropped, so callers never see a failure here.
        try {
            floatView.showLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏悬浮框
     */
    public void hideLayout() {
        try {
            floatView.hideLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置红点的可见性
     */
    public void showRedDot(int visible) {
        floatView.setDragFlagViewVisibility(visible);
    }

    /**
     * 显示提示，1.5秒后隐藏
     */
    public void showTips() {
        // Without a placer there is no window to hold the tip, so nothing is shown and no timer
        // starts. The delayed hide runs on the main looper; if remove clears helper first,
        // hideTipLater finds null and does nothing.
        if (helper != null) {
            helper.showTipView(tipView, floatView);
            //定时关闭提示
            new Handler(DataCenter.getInstance().getContext().getMainLooper()).postDelayed(this::hideTipLater, 1500);
        }
    }

    private void hideTipLater() {
        if (helper != null) {
            helper.hideTipView(tipView);
        }
    }

    public void hideTipView() {
        if (helper != null) {
            helper.hideTipView(tipView);
        }
    }

    public void startDownload(String path, String moudleName) {
        floatView.startDownload(path, moudleName);
    }

    public void setProgress(int progress) {
        floatView.setProgress(progress);
    }

    public void downloadSucc() {
        floatView.downloadSucc();
    }

    public void downloadError() {
        floatView.downloadError();
    }

    public void downloadPause() {
        floatView.downloadError();
    }

    /**
     * DownService的下载状态画在悬浮球上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatDataEvent(FloatDataEvent event) {
        // States 0 to 4 map to start, progress, success, error and pause; any other value is
        // ignored.
        switch (event.getState()) {
            case 0:
                startDownload(event.getGameId(), event.getIconUrl());
                break;
            case 1:
                setProgress(event.getProgress());
                break;
            case 2:
                downloadSucc();
                break;
            case 3:
                downloadError();
                break;
            case 4:
                downloadPause();
                break;
        }
    }
}
