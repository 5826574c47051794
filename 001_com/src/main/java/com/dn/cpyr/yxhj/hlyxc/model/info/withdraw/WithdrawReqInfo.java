/*
 * Request body for a withdrawal, holding only the amount as a string.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.withdraw;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class WithdrawReqInfo extends BaseReqDataInfo{

    private String amount;

    public WithdrawReqInfo(String amount) {
        this.amount = amount;
    }
}
