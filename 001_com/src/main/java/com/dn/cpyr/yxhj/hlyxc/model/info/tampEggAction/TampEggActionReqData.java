/*
 * Holds the parameters of a golden egg action: the award record id and the action type. Both are
 * set once in the constructor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 砸金蛋请求的参数类
 *
 */
public class TampEggActionReqData extends BaseReqDataInfo {
    //奖励记录id
    private String awardId;
    //操作类型
    private String actionType;

    public TampEggActionReqData(String awardId, String actionType) {
        this.awardId = awardId;
        this.actionType = actionType;
    }
}
