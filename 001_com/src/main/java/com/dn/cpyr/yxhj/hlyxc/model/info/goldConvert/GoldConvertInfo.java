/*
 * Gold and wallet balance for the points screen, both strings set and read as given.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 获取积分界面数据
 */

public class GoldConvertInfo extends BaseDataInfo {
    /**
     * Spelled "glod"; getGlod and setGlod use the same spelling.
     */
    private String glod;//金币

    public String getGlod() {
        return glod;
    }

    public void setGlod(String glod) {
        this.glod = glod;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    private String redBalance;//钱包余额
}
