/*
 * Body of the claim-egg-reward request. It sends the award record id set through the setter along
 * with the shared fields.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 领取砸金蛋奖励请求的参数类
 *
 */
public class DrawEggAwardReqDataInfo extends BaseReqDataInfo {
    //奖励记录id
    private String awardId;

    public String getAwardId() {
        return awardId;
    }

    /**
     * Set this before the request's JSON is built, because the id is read only when the body is
     * serialized.
     */
    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }
}
