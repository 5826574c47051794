/*
 * Ad task figures kept as strings: how many ads can run, how many are done, the interval between
 * them and the last watch time, plus a separate time field. The four-argument constructor fills
 * only the first four fields. The time field is set only through setTime.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import core.BaseModel;

public class AdTask extends BaseModel {
    //广告可执行数量
    private String adNum;
    //广告完成数量
    private String completeNum;
    //广告间隔时间
    private String adInterval;
    //广告上次观看时间
    private String lastWatchTime;

    public AdTask() {
    }

    /**
     * Separate from lastWatchTime. Neither constructor sets it, so it stays null until setTime
     * runs.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Sets the four ad figures and leaves time null.
     */
    public AdTask(String adNum, String completeNum, String adInterval, String lastWatchTime) {
        this.adNum = adNum;
        this.completeNum = completeNum;
        this.adInterval = adInterval;
        this.lastWatchTime = lastWatchTime;
    }

    public String getAdNum() {
        return adNum;
    }

    public void setAdNum(String adNum) {
        this.adNum = adNum;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(String completeNum) {
        this.completeNum = completeNum;
    }

    public String getAdInterval() {
        return adInterval;
    }

    public void setAdInterval(String adInterval) {
        this.adInterval = adInterval;
    }

    public String getLastWatchTime() {
        return lastWatchTime;
    }

    public void setLastWatchTime(String lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }
}
