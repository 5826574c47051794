/*
 * Carries the golden egg state returned by the server: the last play time, the interval, the plays
 * left, the icon address and the server's current time. Every value is a String, and this class
 * compares nothing. Working out whether the interval has passed means parsing playTime,
 * intervalTime and time together, using the server's time rather than the device clock.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * get砸金蛋数据请求的返回对象类
 *
 */
public class TampEggDataInfo extends BaseDataInfo {
    //上次播放时间
    private String playTime;
    //间隔时长
    private String intervalTime;
    //可播放次数
    private String playNum;
    //播放图标地址
    private String playIconUrl;
    //当前时间
    private String time;

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getPlayIconUrl() {
        return playIconUrl;
    }

    public void setPlayIconUrl(String playIconUrl) {
        this.playIconUrl = playIconUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
