/*
 * Sign-in task figures as strings: the maximum and signed day counts, the needed and today's
 * role-creation counts, and a completion flag. Two count getters supply a default when
 * StringUtils.isStringEmpty reports the stored value empty. The other getters return what was set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import core.BaseModel;
import app.core.StringUtils;

public class SignTask extends BaseModel {
    //最大签到天数
    private String maxDay;
    //已签到天数
    private String signDay;
    //需要的创角数量
    private String needDobNum;
    //今日创角数量
    private String todyDobNum;
    //任务是否完成
    private String taskComplete;

    public SignTask() {
    }

    /**
     * Sets only the two day counts. needDobNum, todyDobNum and taskComplete stay null until their
     * setters run.
     */
    public SignTask(String maxDay, String signDay) {
        this.maxDay = maxDay;
        this.signDay = signDay;
    }

    public String getMaxDay() {
        return maxDay;
    }

    public void setMaxDay(String maxDay) {
        this.maxDay = maxDay;
    }

    public String getSignDay() {
        return signDay;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }

    /**
     * Defaults to "3" rather than "0", so an unset required count reads as 3.
     */
    public String getNeedDobNum() {
        return StringUtils.isStringEmpty(needDobNum) ? "3" : needDobNum;
    }

    public void setNeedDobNum(String needDobNum) {
        this.needDobNum = needDobNum;
    }

    /**
     * An unset or empty count for today reads as "0".
     */
    public String getTodyDobNum() {
        return StringUtils.isStringEmpty(todyDobNum) ? "0" : todyDobNum;
    }

    public void setTodyDobNum(String todyDobNum) {
        this.todyDobNum = todyDobNum;
    }

    public String getTaskComplete() {
        return taskComplete;
    }

    public void setTaskComplete(String taskComplete) {
        this.taskComplete = taskComplete;
    }
}
