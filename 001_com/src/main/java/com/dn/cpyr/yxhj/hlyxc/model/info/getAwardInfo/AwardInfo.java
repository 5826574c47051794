/*
 * Reply of the award-info request. It holds the award amount and type, the record id, a
 * multiplier, today's gold total and a description, all as raw strings.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * get奖励信息请求的返回对象类
 *
 */
public class AwardInfo extends BaseDataInfo {
    //奖励数值
    private String award;
    //奖励类型
    private String awardType;
    //奖励记录id
    private String awardId;
    //翻倍倍数
    private String multiple;
    //今日已得金币
    private String todayGoldNum;
    //奖励描述
    private String desc;

    /**
     * A string, so it has to be parsed before any arithmetic with the multiplier.
     */
    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    /**
     * The same record id that the claim request's awardId field carries when the award is claimed.
     */
    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    /**
     * Comes as text; parsing it can fail on null or on a value that isn't a number.
     */
    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getTodayGoldNum() {
        return todayGoldNum;
    }

    public void setTodayGoldNum(String todayGoldNum) {
        this.todayGoldNum = todayGoldNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
