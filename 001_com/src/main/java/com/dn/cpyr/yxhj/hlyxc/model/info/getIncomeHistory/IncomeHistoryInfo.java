/*
 * Carries one page of income history: a list of IncomeHistoryItemInfo entries and a paging flag,
 * both read back unchanged through plain getters and setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 类说明：
 * get收益明细列表请求的返回对象类
 *
 */
public class IncomeHistoryInfo extends BaseDataInfo {
    /**
     * Paging flag kept as text with no default; it reads as null until set.
     */
    private String hasNext;
    //收益明细历史
    private List<IncomeHistoryItemInfo> incomeHistory;

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public List<IncomeHistoryItemInfo> getIncomeHistory() {
        return incomeHistory;
    }

    public void setIncomeHistory(List<IncomeHistoryItemInfo> incomeHistory) {
        this.incomeHistory = incomeHistory;
    }
}
