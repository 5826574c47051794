package com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 检查更新请求的参数类
 *
 */
public class CheckUpdateReqInfo extends BaseReqDataInfo {
}
