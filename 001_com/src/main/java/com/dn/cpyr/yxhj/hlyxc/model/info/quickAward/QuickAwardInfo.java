/*
 * Holds the result of a quick award claim: the amount and its type, both as Strings. This class
 * neither parses the amount nor interprets the type.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.quickAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 快速领取奖励请求的返回对象类
 *
 */
public class QuickAwardInfo extends BaseDataInfo {
    //奖励数值
    private String award;
    //奖励类型
    private String awardType;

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
}
