/*
 * Ad settings from the game config reply: how often an ad appears on entering a game, on leaving
 * it, and during a download. The frequencies are kept as strings.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 游戏广告配置
 *
 */
public class AdConfigInfo extends BaseDataInfo {
    //进入游戏时广告出现频率
    private String gameInNum;
    //退出游戏时广告出现频率
    private String gameFailNum;
    //下载游戏时视频出现频率
    private String gameDownNum;

    /**
     * Callers must parse this themselves, and null when the key is missing.
     */
    public String getGameInNum() {
        return gameInNum;
    }

    public void setGameInNum(String gameInNum) {
        this.gameInNum = gameInNum;
    }

    public String getGameFailNum() {
        return gameFailNum;
    }

    public void setGameFailNum(String gameFailNum) {
        this.gameFailNum = gameFailNum;
    }

    public String getGameDownNum() {
        return gameDownNum;
    }

    public void setGameDownNum(String gameDownNum) {
        this.gameDownNum = gameDownNum;
    }
}
