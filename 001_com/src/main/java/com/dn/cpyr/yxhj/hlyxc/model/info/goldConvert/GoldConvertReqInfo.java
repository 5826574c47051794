package com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 金币兑换请求的参数类
 *
 */
public class GoldConvertReqInfo extends BaseReqDataInfo {
}
