/*
 * Holds the result of submitting a task: the award type and the award amount. Both are Strings,
 * unparsed and unchecked.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.submitTask;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 提交任务请求的返回对象类
 *
 */
public class SubmitTaskDataInfo extends BaseDataInfo {
    //奖励类型
    private String awardType;
    //奖励数值
    private String awardNum;

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardNum() {
        return awardNum;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }
}
