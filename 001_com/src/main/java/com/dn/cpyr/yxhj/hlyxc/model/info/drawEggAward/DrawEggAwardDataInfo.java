package com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;

/**
 * 类说明：
 * 领取砸金蛋奖励请求的返回对象类
 * Carries the fields of the egg action reply; the award page reads awardType, awardNum,
 * extraGlod and isWinning.
 */
public class DrawEggAwardDataInfo extends TampEggActionDataInfo {
}
