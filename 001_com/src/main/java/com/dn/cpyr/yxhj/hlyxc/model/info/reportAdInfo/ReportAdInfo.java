package com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 上报广告请求的返回对象类
 *
 */
public class ReportAdInfo extends BaseDataInfo {
}
