/*
 * Holds the parameters of a sign-in: a double-reward flag and the sign-in time. Both are Strings
 * with accessors, and both stay null until set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 签到请求的参数类
 *
 */
public class UserSignActionReqData extends BaseReqDataInfo {
    //是否双倍
    private String isDouble;
    //签到时间
    private String signTime;

    public String getIsDouble() {
        return isDouble;
    }

    public void setIsDouble(String isDouble) {
        this.isDouble = isDouble;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
