package com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get用户信息请求的参数类
 *
 */
public class UserReqInfo extends BaseReqDataInfo {
}
