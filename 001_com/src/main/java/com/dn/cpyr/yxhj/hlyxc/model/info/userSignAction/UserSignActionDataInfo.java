/*
 * Response data for a sign-in action, holding the gold awarded.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import app.core.StringUtils;

public class UserSignActionDataInfo extends BaseDataInfo {

    private String goldNum;



    /**
     * An empty or missing amount reads as "0" rather than null.
     */
    public String getGoldNum() {
        return StringUtils.isStringEmpty(goldNum) ? "0" : goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

}
