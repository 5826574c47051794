/*
 * Wallet data: balance, gold, a red-packet description, the list of AmountInfo options, and a
 * further description and exchange rate. All values are strings, set and read as given, and none
 * has a default.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class WalletInfo extends BaseDataInfo {
    //钱包余额
    private String redBalance;
    //金币
    private String gold;
    //红包描述
    private String redDesc;
    //红包列表
    private List<AmountInfo> amountList = null;

    public String getRedBalance() {
        return redBalance;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedDesc() {
        return redDesc;
    }

    public void setRedDesc(String redDesc) {
        this.redDesc = redDesc;
    }

    /**
     * The field starts null, so this returns null until setAmountList is called.
     */
    public List<AmountInfo> getAmountList() {
        return amountList;
    }

    public void setAmountList(List<AmountInfo> amountList) {
        this.amountList = amountList;
    }

    /**
     * Separate from redDesc; the class keeps both descriptions.
     */
    private String desc;
    private String excRate;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExcRate() {
        return excRate;
    }

    public void setExcRate(String excRate) {
        this.excRate = excRate;
    }
}
