/*
 * Holds one row of the withdrawal history: title, date, amount, state and description. All are
 * Strings stored exactly as given, so nothing here parses the amount or the date or gives the
 * state values a meaning. A row is only data for the history list. A field that was never assigned
 * reads back as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 提现记录item数据
 *
 */
public class WithdrawHistoryItemInfo extends BaseDataInfo {
    //标题
    private String title;
    //日期
    private String date;
    //金额
    private String amount;
    //状态
    private String state;
    //描述
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
