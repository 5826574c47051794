/*
 * Reply of the game config request. It bundles the ad and app settings with three lists of
 * strings: activities that show the floating ball, packages of the app's own games, and games
 * installed straight to the desktop. Any part may be null when the reply leaves it out.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 类说明：
 * get游戏配置请求的返回对象类
 *
 */
public class GameConfigDataInfo extends BaseDataInfo {
    //广告配置
    private AdConfigInfo adConfig;
    //应用配置
    private AppConfigInfo appConfig;
    //显示悬浮球的Activity白名单
    private List<String> gameHomeActivity;
    //自有游戏包名白名单
    private List<String> myGamePakges;
    //下载后直接安装到桌面的游戏
    private List<String> installDesktop;

    /**
     * Null when the reply has no adConfig key, so check it before reading the frequencies.
     */
    public AdConfigInfo getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfigInfo adConfig) {
        this.adConfig = adConfig;
    }

    public AppConfigInfo getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigInfo appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Holds activity names checked against this list, so an entry must match the name a caller
     * compares with.
     */
    public List<String> getGameHomeActivity() {
        return gameHomeActivity;
    }

    public void setGameHomeActivity(List<String> gameHomeActivity) {
        this.gameHomeActivity = gameHomeActivity;
    }

    /**
     * Holds package names of the app's own games, in the form the caller looks them up.
     */
    public List<String> getMyGamePakges() {
        return myGamePakges;
    }

    public void setMyGamePakges(List<String> myGamePakges) {
        this.myGamePakges = myGamePakges;
    }

    /**
     * Holds the games that go straight to the desktop after download.
     */
    public List<String> getInstallDesktop() {
        return installDesktop;
    }

    public void setInstallDesktop(List<String> installDesktop) {
        this.installDesktop = installDesktop;
    }
}
