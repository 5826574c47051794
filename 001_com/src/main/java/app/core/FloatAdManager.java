/*
 * Keeps one AdFloatView for the whole process and moves it from activity to activity. add() skips
 * filtered activities, detaches the view from its previous window, builds a new
 * AdFloatWindowManager for the current activity, attaches the view and reinitialises it. remove()
 * detaches it and drops the window manager. The instance subscribes to EventBus when constructed
 * and forwards FloatDataEvent download states to the view on the main thread, but only while
 * ADManager.isFloatAdName() returns true.
 */
package app.core;

import android.app.Activity;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view.AdFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 悬浮广告
 * */

public class FloatAdManager {

    /**
     * Created lazily by getInstance with a double-checked lock.
     */
    private static FloatAdManager floatAdUtil;

    private AdFloatView floatView = null;

    private AdFloatWindowManager floatWindow = null;

    /**
     * Activities in which the float ad is never shown. Matching uses the exact class name, so
     * subclasses of SplashActivity are not excluded.
     */
    private List<String> filterActivenames = new ArrayList<>( Arrays.asList(
            SplashActivity.class.getName()));
    /**
     * Milliseconds from System.currentTimeMillis of the last non-filtered add(). It stays 0 until
     * then.
     */
    private long adAddTime = 0;

    public static FloatAdManager getInstance() {
        if (floatAdUtil == null) {
            synchronized (FloatAdManager.class) {
                if (floatAdUtil == null) {
                    floatAdUtil = new FloatAdManager();
                }
            }
        }
        return floatAdUtil;
    }

    public long getAdAddTime() {
        return adAddTime;
    }

    public FloatAdManager() {
        // The view is built once with the DataCenter context and reused in every activity.
        // Registering here is what delivers events to onFloatDataEvent.
        floatView = new AdFloatView(DataCenter.getInstance().getContext());
        EventBus.getDefault().register(this);
    }

    public void add(Activity curentActvitiy) {
            String name =  curentActvitiy.getClass().getName();
        if(filterActivenames.contains(name)){
            return;
        }
        if (floatWindow != null) {
            // The view is detached through the previous activity's window manager. The new manager
            // can only remove views from its own window.
            floatWindow.remove(floatView);
        }
        floatWindow = new AdFloatWindowManager(curentActvitiy);
        floatWindow.add(floatView, curentActvitiy);
        floatView.initData();
        // Set on every non-filtered call, even when attaching failed, since AdFloatWindowManager
        // catches that failure.
        adAddTime = System.currentTimeMillis(); //上一次广告出现的时间
    }

    public void remove() {
        if (floatWindow != null) {
            floatWindow.remove(floatView);
            // Nulling the field makes a second remove() do nothing.
            floatWindow = null;
        }
    }

    public void startDownload(FloatDataEvent event){
        // Each forwarding method checks ADManager.isFloatAdName() on every call. Events arriving
        // while it is false are dropped, not queued.
        if(ADManager.isFloatAdName())
            floatView.startDownload(event);
    }

    public void setProgress(FloatDataEvent event){
        if(ADManager.isFloatAdName())
            floatView.setProgress(event);
    }

    public void downloadSucc(String downloadUrl){
        if(ADManager.isFloatAdName())
            floatView.downloadSucc(downloadUrl);
    }

    public void downloadError(){
        if(ADManager.isFloatAdName())
            floatView.downloadError();
    }

    public void downloadPause(String downloadUrl){
        if(ADManager.isFloatAdName())
            floatView.downloadPause(downloadUrl);
    }

    /**
     * DownService的下载状态交给浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatDataEvent(FloatDataEvent event) {
        // States 0 to 4 map to start, progress, success, error and pause. Any other value is
        // ignored. For success and pause the event's game id is passed as the downloadUrl
        // argument.
        switch (event.getState()) {
            case 0:
                startDownload(event);
                break;
            case 1:
                setProgress(event);
                break;
            case 2:
                downloadSucc(event.getGameId());
                break;
            case 3:
                downloadError();
                break;
            case 4:
                downloadPause(event.getGameId());
                break;
        }
    }

}
