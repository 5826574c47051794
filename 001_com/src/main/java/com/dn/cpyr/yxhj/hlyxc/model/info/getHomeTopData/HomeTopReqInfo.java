package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get首页顶部数据请求的参数类
 *
 */
public class HomeTopReqInfo extends BaseReqDataInfo {
}
