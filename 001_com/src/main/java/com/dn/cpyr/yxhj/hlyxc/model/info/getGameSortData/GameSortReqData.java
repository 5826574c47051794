package com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get游戏分类数据请求的参数类
 *
 */
public class GameSortReqData extends BaseReqDataInfo {
}
