/*
 * Body of the award-info request. The three constructor values are sent next to the shared request
 * fields.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get奖励信息请求的参数类
 *
 */
public class AwardReqInfo extends BaseReqDataInfo {
    //联合ID
    private String unionId;
    //类型
    private String type;
    //游戏包名
    private String gamePackage;

    /**
     * Any argument may be null and is stored as given.
     */
    public AwardReqInfo(String unionId, String type, String gamePackage) {
        this.unionId = unionId;
        this.type = type;
        this.gamePackage = gamePackage;
    }
}
