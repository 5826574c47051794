/*
 * Carries the golden-egg reward reply: retry limit, icon links, play time and count, interval,
 * description, award id and whether a rewarded video must play. Each field is declared just above
 * its own getter and setter, and every value is text. Only needPlayVideo has a fallback in its
 * getter; the other eight return what was stored, or null when unset.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import app.core.StringUtils;

/**
 * 类说明：
 * get砸金蛋奖励信息请求的返回对象类
 *
 */
public class TampEggAwardDataInfo extends BaseDataInfo {
    //最大重试次数
    private String maxRetryNum;

    public String getMaxRetryNum() {
        return maxRetryNum;
    }

    public void setMaxRetryNum(String maxRetryNum) {
        this.maxRetryNum = maxRetryNum;
    }

    //奖励图标地址
    private String awardIconUrl;

    public String getAwardIconUrl() {
        return awardIconUrl;
    }

    public void setAwardIconUrl(String awardIconUrl) {
        this.awardIconUrl = awardIconUrl;
    }

    //播放时长
    private String playTime;

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    //间隔时长
    private String intervalTime;

    /**
     * No fallback here, unlike HomeTopDataInfo.getIntervalTime, so callers that parse this value
     * must handle null themselves.
     */
    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    //可播放次数
    private String playNum;

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    //播放图标地址
    private String playIconUrl;

    public String getPlayIconUrl() {
        return playIconUrl;
    }

    public void setPlayIconUrl(String playIconUrl) {
        this.playIconUrl = playIconUrl;
    }

    //奖励描述
    private String awardDesc;

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    //奖励记录id
    private String awardId;

    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    //是否需要播放激励视频，为空时按"0"
    private String needPlayVideo;

    /**
     * The fallback applies only on read: a stored value like "1" is returned unchanged, while a
     * value that StringUtils.isStringEmpty reports as empty comes back as "0".
     */
    public String getNeedPlayVideo() {
        return StringUtils.isStringEmpty(needPlayVideo) ? "0" : needPlayVideo;
    }

    public void setNeedPlayVideo(String needPlayVideo) {
        this.needPlayVideo = needPlayVideo;
    }
}
