/*
 * Carries the home top-bar reply: five text values, four of which fall back to "0" in their
 * getters. The setters store whatever they get, and only the getters substitute the default, so
 * the field itself may still hold an empty value.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import app.core.StringUtils;

/**
 * 类说明：
 * get首页信息请求的返回对象类
 *
 */
public class HomeTopDataInfo extends BaseDataInfo {
    //时长
    private String time;
    //间隔时长，为空时按"0"
    private String intervalTime;
    //金币数，为空时按"0"
    private String gold;
    //红包余额，为空时按"0"
    private String redBalance;
    //奖励时长，为空时按"0"
    private String rewardTime;

    /**
     * Unlike the other four getters, this one has no fallback and returns the stored value as is,
     * null included if it was never set.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIntervalTime() {
        return StringUtils.isStringEmpty(intervalTime) ? "0" : intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getGold() {
        return StringUtils.isStringEmpty(gold) ? "0" : gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedBalance() {
        return StringUtils.isStringEmpty(redBalance) ? "0" : redBalance;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public String getRewardTime() {
        return StringUtils.isStringEmpty(rewardTime) ? "0" : rewardTime;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }
}
