/*
 * Static access to cached app data, stored in PreferenceCache under fixed string keys with the
 * application from GameApplication.getApp() as context. Counters are read, incremented and written
 * back. Object getters pass a fresh instance as the default and return null if the read throws, so
 * callers must handle null. Search history keeps the newest term first and at most 20 terms.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.sp;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;

import java.util.ArrayList;
import java.util.List;

import app.core.PreferenceCache;

/**
 * Holds no state of its own; every member is static and works through PreferenceCache.
 */
public class SpManager {

    /**
     * sp键(KEY)
     **/
    //首页游戏列表数据
    private static final String SP_KEY_GMAE_HOME_LISTDATA = "homeGameListData";
    //首页游戏活动数据
    private static final String SP_KEY_GMAE_HOME_ACTIVITYS = "gameHomeAct";

    //统计游戏下载量
    public static void putGameDowNum() {
        // The default 0 applies before the first call, so the first download stored is 1.
        int dowNum = SpManager.getGameDowNum();
        dowNum++;
        PreferenceCache.put(GameApplication.getApp(), "GameDowNum", dowNum);
    }
    public static int getGameDowNum() {
        return PreferenceCache.get(GameApplication.getApp(), "GameDowNum", 0);
    }

    //保存游戏活动等配置数据
    public static void putAppConfigData(Object data) {
        // Takes any Object, but getAppConfigData reads this key back as GameConfigDataInfo, so the
        // caller must store that type.
        PreferenceCache.put(GameApplication.getApp(), SP_KEY_GMAE_HOME_ACTIVITYS, data);
    }
    public static GameConfigDataInfo getAppConfigData() {
        try {
            return PreferenceCache.get(GameApplication.getApp(), SP_KEY_GMAE_HOME_ACTIVITYS, new GameConfigDataInfo());
        } catch (Exception e) {
            // A failed read only prints the stack trace; the method then returns null instead of
            // the default.
            e.printStackTrace();
        }
        return null;
    }


    //读取、保存游戏列表
    public static HomeGameData getHomeGameListData() {
        try {
            return PreferenceCache.get(GameApplication.getApp(), SP_KEY_GMAE_HOME_LISTDATA, new HomeGameData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static void putHomeGameListData(HomeGameData cls) {
        try {
            // Save failures are printed and swallowed, so the caller gets no signal that nothing
            // was stored.
            PreferenceCache.put(GameApplication.getApp(), SP_KEY_GMAE_HOME_LISTDATA, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //统计进入游戏次数
    public static void putGameInNum() {
        // Same read-increment-write pattern as the download counter, under its own key.
        int gameInNum = getGameInNum();
        gameInNum++;
        PreferenceCache.put(GameApplication.getApp(), "gameInNum", gameInNum);
    }
    public static int getGameInNum() {
        return PreferenceCache.get(GameApplication.getApp(), "gameInNum", 0);
    }
    //游戏第一次打开
    public static void putGameFirstStart() {
        // Stores 1 as a flag; the getter's default 0 means the flag has not been set yet.
        PreferenceCache.put(GameApplication.getApp(), "gameFirstStart", 1);
    }
    public static int getGameFirstStart() {
        return PreferenceCache.get(GameApplication.getApp(), "gameFirstStart", 0);
    }
    public static void putGameInMain() {
        PreferenceCache.put(GameApplication.getApp(), "gameInMain", 1);
    }
    public static int getGameInMain() {
        return PreferenceCache.get(GameApplication.getApp(), "gameInMain", 0);
    }


    //游戏登陆信息缓存
    public static void putLoginInfo(GuestLoginDataInfo cls) {
        try {
            PreferenceCache.put(GameApplication.getApp(), "loginInfo", cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static GuestLoginDataInfo getLoginInfo() {
        try {
            return PreferenceCache.get(GameApplication.getApp(), "loginInfo", new GuestLoginDataInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //保存游戏搜索历史记录，最多保留20条
    public static void putSearchKeyHisData(String str) {
        List<String> hisList = getSearchKeyHisData();
        // The getter returns null when the read throws, so a new list is started here in that
        // case.
        if (hisList == null) {
            hisList = new ArrayList<>();
            hisList.add(0, str);
        } else {
            // Removing by value first means a repeated term moves to the front instead of
            // appearing twice; storing b onto [a, b, c] gives [b, a, c].
            hisList.remove(str);
            hisList.add(0, str);
        }
        // Only the newest 20 are kept. When a term is added to a list of 20, the copy loop takes
        // indexes 0 to 19 and drops the oldest at index 20.
        if (hisList.size() > 20) {
            List<String> tempList = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                tempList.add(hisList.get(i));
            }
            PreferenceCache.put(GameApplication.getApp(), "SearchKeyHisData", tempList);
        } else {
            PreferenceCache.put(GameApplication.getApp(), "SearchKeyHisData", hisList);
        }
    }

    //获取游戏搜索历史记录
    public static List<String> getSearchKeyHisData() {
        try {
            return PreferenceCache.get(GameApplication.getApp(), "SearchKeyHisData", new ArrayList<String>());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //清除游戏搜索历史记录
    public static void clearSearchKeyHisData() {
        // Deletes the key, so the next read falls back to the empty default list.
        PreferenceCache.remove(GameApplication.getApp(), "SearchKeyHisData");
    }


    //本地游戏数据保存、获取
    public static GameDetailData getLocalGameData() {
        try {
            return PreferenceCache.get(GameApplication.getApp(), "LocalGameData", new GameDetailData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static void putLocalGameData(GameDetailData data) {
        try {
            PreferenceCache.put(GameApplication.getApp(), "LocalGameData", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //统计游戏退出次数
    public static void putGameOutNum() {
        int outNum = getGameOutNum();
        outNum++;
        PreferenceCache.put(GameApplication.getApp(), "GameOutNum", outNum);
    }
    public static int getGameOutNum() {
        // Unlike the other counters this one defaults to 1, so the first call stores 2.
        return PreferenceCache.get(GameApplication.getApp(), "GameOutNum", 1);
    }


    //保存、获取是否已创建桌面快捷方式
    public static void putShortCutCreate() {
        // Records creation as a boolean rather than the 1/0 ints used by the other flags.
        PreferenceCache.put(GameApplication.getApp(), "ShortCutCreate", true);
    }
    public static boolean getShortCutCreate(){
        return PreferenceCache.get(GameApplication.getApp(), "ShortCutCreate", false);
    }

}
