/*
 * Body of the game-detail request. It sends the id given to the constructor next to the shared
 * request fields.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get游戏详情请求的参数类
 *
 */
public class GameDetailReqData extends BaseReqDataInfo {
    //游戏id
    private String gameId;

    public GameDetailReqData(String gameId) {
        this.gameId = gameId;
    }
}
