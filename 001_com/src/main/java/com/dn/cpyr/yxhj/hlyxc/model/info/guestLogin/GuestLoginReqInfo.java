package com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 游客登录请求的参数类
 *
 */
public class GuestLoginReqInfo extends BaseReqDataInfo {
}
