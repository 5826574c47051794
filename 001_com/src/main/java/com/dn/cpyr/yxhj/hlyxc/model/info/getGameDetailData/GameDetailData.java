/*
 * Reply of the game-detail request. It holds the fields that describe one game: name, texts,
 * screenshots, icon, size, player count, version, type, download address, package, short name,
 * desktop flag and a task. Only the size and player-count getters change what they return: an
 * empty or missing value comes back as "0", so those two can be parsed or shown without a null
 * check. Every other getter returns the raw string, list or object, which may be null when the
 * reply leaves it out.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo.GameTaskInfo;

import java.util.List;

import app.core.StringUtils;

/**
 * 类说明：
 * get游戏详情请求的返回对象类
 *
 */
public class GameDetailData extends BaseDataInfo {
    //游戏id
    private String gameId;
    //游戏名称
    private String appName;
    //描述
    private String appDesc;
    //详情介绍
    private String appDetailDesc;
    //游戏截图地址
    private List<String> appDetailUrl;
    //icon地址
    private String iconUrl;
    //游戏文件大小(MB)，为空时按"0"
    private String apkSize;
    //人数，为空时按"0"
    private String playNumInfo;
    //版本名
    private String appVerName;
    //版本号
    private String appVerCode;
    //游戏类型
    private String appType;
    //下载地址
    private String downloadUrl;
    //包名
    private String pkgName;
    //简称
    private String abbreviatedName;
    //是否安装到桌面，"1"安装
    private String installDesktop;
    //游戏任务
    private GameTaskInfo taskInfo;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppDetailDesc() {
        return appDetailDesc;
    }

    public void setAppDetailDesc(String appDetailDesc) {
        this.appDetailDesc = appDetailDesc;
    }

    /**
     * A list of screenshot addresses, null when the reply leaves it out.
     */
    public List<String> getAppDetailUrl() {
        return appDetailUrl;
    }

    public void setAppDetailUrl(List<String> appDetailUrl) {
        this.appDetailUrl = appDetailUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * For example, a null or empty apkSize returns "0", and "25" returns "25". The value is never
     * trimmed or checked for being a number.
     */
    public String getApkSize() {
        return StringUtils.isStringEmpty(apkSize) ? "0" : apkSize;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    /**
     * Same rule as getApkSize: a missing or empty count reads as "0".
     */
    public String getPlayNumInfo() {
        return StringUtils.isStringEmpty(playNumInfo) ? "0" : playNumInfo;
    }

    public void setPlayNumInfo(String playNumInfo) {
        this.playNumInfo = playNumInfo;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public String getAppVerCode() {
        return appVerCode;
    }

    public void setAppVerCode(String appVerCode) {
        this.appVerCode = appVerCode;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * May be null or empty, so check it before starting a download.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Returned unchanged; it is not checked against the installed package.
     */
    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAbbreviatedName() {
        return abbreviatedName;
    }

    public void setAbbreviatedName(String abbreviatedName) {
        this.abbreviatedName = abbreviatedName;
    }

    /**
     * Compare with "1"; null and any other value mean the game is not installed to the desktop.
     */
    public String getInstallDesktop() {
        return installDesktop;
    }

    public void setInstallDesktop(String installDesktop) {
        this.installDesktop = installDesktop;
    }

    /**
     * Null when the game has no task in the reply.
     */
    public GameTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(GameTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
