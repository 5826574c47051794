package com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get广播信息请求的参数类
 *
 */
public class BroadcastReqInfo extends BaseReqDataInfo {
}
