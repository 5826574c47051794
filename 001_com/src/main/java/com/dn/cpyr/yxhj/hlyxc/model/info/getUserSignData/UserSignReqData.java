package com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get签到数据请求的参数类
 *
 */
public class UserSignReqData extends BaseReqDataInfo {
}
