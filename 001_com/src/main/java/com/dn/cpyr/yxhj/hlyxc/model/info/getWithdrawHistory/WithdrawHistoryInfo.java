/*
 * One page of withdrawal history: a hasNext string flag and the list of WithdrawHistoryItemInfo
 * entries.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class WithdrawHistoryInfo extends BaseDataInfo {
    private String hasNext;
    private List<WithdrawHistoryItemInfo> withdrawHistory;

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * The field has no initializer and no default, so this returns null until setWithdrawHistory
     * runs.
     */
    public List<WithdrawHistoryItemInfo> getWithdrawHistory() {
        return withdrawHistory;
    }

    public void setWithdrawHistory(List<WithdrawHistoryItemInfo> withdrawHistory) {
        this.withdrawHistory = withdrawHistory;
    }
}
