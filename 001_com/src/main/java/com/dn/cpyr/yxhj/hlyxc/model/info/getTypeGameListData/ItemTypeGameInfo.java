/*
 * Holds one game entry from a same-type game list, with every field kept as a string: ids, package
 * name, display name, description, icon address, player count and file size. Each field has a
 * plain getter and setter. Only the player-count and file-size getters replace an empty value:
 * when StringUtils.isStringEmpty reports the stored value empty, they return "0". So callers read
 * "0" for those two fields even if nothing was set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData;

import core.BaseModel;
import app.core.StringUtils;

/**
 * @Description: 获取同类型游戏
 */
public class ItemTypeGameInfo extends BaseModel {
    /**
     * Short name, declared apart from the other fields. Its getter returns the stored value with
     * no default.
     */
    private String abbreviatedName;

    public String getAbbreviatedName() {
        return abbreviatedName;
    }

    public void setAbbreviatedName(String abbreviatedName) {
        this.abbreviatedName = abbreviatedName;
    }

    //游戏id
    private String gameId;
    //分类ID
    private String typeId;
    //包名
    private String pkgName;
    //游戏名称
    private String appName;
    //描述
    private String appDesc;
    //icon地址
    private String iconUrl;
    //人数
    private String playNumInfo;
    //游戏文件大小
    private String apkSize;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }


    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns "0" for an empty or unset count. setPlayNumInfo stores whatever it is given, so this
     * substitution runs on every read, not once on write.
     */
    public String getPlayNumInfo() {
        return StringUtils.isStringEmpty(playNumInfo) ? "0" : playNumInfo;
    }

    public void setPlayNumInfo(String playNumInfo) {
        this.playNumInfo = playNumInfo;
    }

    /**
     * Same rule as getPlayNumInfo: an empty size reads as "0" and a set size is returned
     * unchanged.
     */
    public String getApkSize() {
        return StringUtils.isStringEmpty(apkSize) ? "0" : apkSize;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }
}
