package com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get砸金蛋奖励信息请求的参数类
 *
 */
public class TampEggAwardReqData extends BaseReqDataInfo {
}
