/*
 * Holds one row of the income history: amount, description, date and a type code, all as Strings.
 * Nothing is parsed or validated here, so amount and date keep whatever text form they were given.
 * Any arithmetic or date handling is left to the reader of the row.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 收益明细item数据
 *
 */
public class IncomeHistoryItemInfo extends BaseDataInfo {
    //数值
    private String amount;
    //描述
    private String desc;
    //日期
    private String date;
    //类型，"0"红包
    private String type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returned as raw text and may be null, so compare it as "0".equals(getType()) rather than
     * calling equals on the field.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
