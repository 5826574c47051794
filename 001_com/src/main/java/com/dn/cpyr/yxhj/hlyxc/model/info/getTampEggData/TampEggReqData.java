package com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get砸金蛋数据请求的参数类
 *
 */
public class TampEggReqData extends BaseReqDataInfo {
}
