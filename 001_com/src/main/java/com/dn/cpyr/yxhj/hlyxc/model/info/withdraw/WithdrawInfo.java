/*
 * Response data for a withdrawal: a success flag kept as a string plus a message, both returned
 * exactly as set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.withdraw;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class WithdrawInfo extends BaseDataInfo{

    private String withdrawSucc;
    private String withdrawMessage;

    public String getWithdrawSucc() {
        return withdrawSucc;
    }

    public void setWithdrawSucc(String withdrawSucc) {
        this.withdrawSucc = withdrawSucc;
    }

    public String getWithdrawMessage() {
        return withdrawMessage;
    }

    public void setWithdrawMessage(String withdrawMessage) {
        this.withdrawMessage = withdrawMessage;
    }
}
