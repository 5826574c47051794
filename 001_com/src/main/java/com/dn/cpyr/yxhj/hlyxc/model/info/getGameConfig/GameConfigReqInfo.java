package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get游戏配置请求的参数类
 *
 */
public class GameConfigReqInfo extends BaseReqDataInfo {
}
