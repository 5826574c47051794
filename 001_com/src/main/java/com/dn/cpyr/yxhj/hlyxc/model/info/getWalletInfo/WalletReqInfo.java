package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get钱包信息请求的参数类
 *
 */
public class WalletReqInfo extends BaseReqDataInfo {
}
