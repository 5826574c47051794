/*
 * Decides which game activities get a floating ball and moves one shared ball layout between their
 * windows. Package and activity whitelists come from the config saved in SpManager, read at
 * construction. The process bitness, checked through VirtualCore, picks FloatLayout or
 * Float64Layout; initFloatView must run first, because add uses the layout it creates. Each add
 * wraps the new activity in a GameFloatWindow and carries over the previous window's ball
 * position, and remove takes the ball away only from the activity that holds it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.view.FloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game64.Float64Layout;
import com.lody.virtual.client.core.VirtualCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameFloatManager {
    private static GameFloatManager instance;
    private FloatLayout floatLayout;//32位的悬浮窗
    private Float64Layout floatLayout64;//64位的悬浮窗

    /**
     * Window of the activity that now holds the ball; null before the first add and after remove.
     */
    private GameFloatWindow gameWindow;//正在显示的游戏界面
    //游戏包名白名单
    private List<String> packageWhiteList = new ArrayList<>();

    //游戏界面的白名单
    private List<String> gameActivities = new ArrayList<>(Arrays.asList(
            "org.cocos2dx.cpp.AppActivity",
            "org.vigame.demo.AppActivity",
            "com.RedLineGames.Game49.ACActivity",
            "com.BallGames.Woodturning.MainActivity",
            "org.cocos2dx.javascript.AppActivity"
    ));

    /**
     * Set by initFloatView; null until then.
     */
    private Context context;

    public GameFloatManager() {
        //从sp中获取已配置的游戏包名和游戏界面白名单
        GameConfigDataInfo configDataInfo = SpManager.getAppConfigData();
        // With no saved config, no packages are whitelisted and the built-in activity list stays;
        // empty saved lists are ignored.
        if (configDataInfo != null) {
            List<String> gameHomeActivity = configDataInfo.getGameHomeActivity();
            List<String> packages = configDataInfo.getMyGamePakges();
            if (packages != null && packages.size() != 0) {
                Log.d("hookCls", "当前包名白名单:" + packages);
                packageWhiteList.addAll(packages);
            }
            if (gameHomeActivity != null && gameHomeActivity.size() != 0) {
                Log.d("hookCls", "当前Activity白名单:" + gameHomeActivity);
                // Replaces the built-in activity list outright rather than merging with it.
                gameActivities = gameHomeActivity;
            }
        }
    }

    // region 单例
    public static GameFloatManager getInstance() {
        if (instance == null) {
            synchronized (GameFloatManager.class) {//保证线程安全
                if (instance == null) {
                    instance = new GameFloatManager();
                }
            }
        }
        return instance;
    }
    // endregion

    // region 操作悬浮球
    public void initFloatView(Context context) {
        this.context = context;
        // Only the layout for this process's bitness is created, and repeat calls reuse it; the
        // other layout field stays null.
        if (VirtualCore.get().isRun64BitProcess(context.getPackageName())) {//64位
            if (floatLayout64 == null) {
                floatLayout64 = new Float64Layout(context);
            }
        } else {//32位
            if (floatLayout == null) {
                floatLayout = new FloatLayout(context);
            }
        }
    }

    /**
     * 在Activity中通过addView（）方法，添加到window上
     */
    public void add(Activity activity) {
        if (!VirtualCore.get().isRun64BitProcess(activity.getPackageName())) {//32位
            addFloat32(activity);
        } else {//64位
            addFloat64(activity);
        }
    }

    /**
     * 添加64位的悬浮球
     */
    private void addFloat64(Activity activity) {
        // Zero coordinates tell updateXy to keep the new window's default position, which is what
        // the very first add gets.
        if (isContainsGame(activity)) {
            int x = 0;
            int y = 0;

            if (gameWindow != null) {
                x = gameWindow.getWmParams().x;
                y = gameWindow.getWmParams().y;
                gameWindow.remove64(floatLayout64);
            }

            gameWindow = new GameFloatWindow(activity);

            gameWindow.updateXy(x, y);
            gameWindow.add64(floatLayout64);
        }
    }

    /**
     * 在Activity中通过addView（）方法，添加到window上
     *
     * @param activity 当前提供窗口的Activity
     */
    private void addFloat32(Activity activity) {
        if (isContainsGame(activity)) {
            int x = 0;
            int y = 0;

            // When the ball moves over from another window, the 32-bit layout only refreshes its
            // data; when no window holds it, on the first add or after remove, its data is
            // initialised instead.
            if (gameWindow != null) {
                x = gameWindow.getWmParams().x;
                y = gameWindow.getWmParams().y;
                gameWindow.remove(floatLayout);
                floatLayout.updateLayoutData();
            } else {
                floatLayout.initData();
            }

            gameWindow = new GameFloatWindow(activity);

            gameWindow.updateXy(x, y);
            gameWindow.add32(floatLayout);
        }
    }

    public void remove(Activity activity) {
        // Only the screen that holds the ball takes it away; a screen behind it may finish first.
        if (isContainsGame(activity) && gameWindow != null && gameWindow.getActivity() == activity) {
            if (!VirtualCore.get().isRun64BitProcess(activity.getPackageName())) {//32位
                gameWindow.remove(floatLayout);
            } else {//64位
                gameWindow.remove64(floatLayout64);
            }
            gameWindow = null;
        }
    }
    //endregion

    public boolean isContainsGame(Activity activity) {
        // A package not in packageWhiteList shows the ball on every activity, while a whitelisted
        // package shows it only on listed class names. For example, under the built-in list a
        // whitelisted package gets it on org.cocos2dx.cpp.AppActivity but not on its other
        // screens.
        String packName = activity.getPackageName();//包名
        String clsName = activity.getClass().getName();//全路径类名
        //是否为游戏界面
        if (packageWhiteList.contains(packName)) {
            return gameActivities.contains(clsName);
        } else {//不在包名白名单里面的一律显示悬浮球
            return true;
        }
    }

    public void updateDispatchEventTime() {
        floatLayout.onActivate();
    }

    public Context getContext() {
        return context;
    }
}
