/*
 * One entry of a sign-in list: a title, a gold amount and a state, all strings, filled either by
 * the three-argument constructor or by the setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import app.core.StringUtils;

public class SignItemData extends BaseDataInfo {
    public SignItemData() {
    }

    /**
     * Stores the arguments as given. The gold value still gets its default on read, in
     * getSignGold.
     */
    public SignItemData(String signTitle, String signGold, String signState) {
        this.signTitle = signTitle;
        this.signGold = signGold;
        this.signState = signState;
    }

    private String signTitle;
    private String signGold;
    private String signState;

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    /**
     * Gives "0" when StringUtils.isStringEmpty reports the stored gold empty, for example after
     * the no-argument constructor.
     */
    public String getSignGold() {
        return StringUtils.isStringEmpty(signGold) ? "0" : signGold;
    }

    public void setSignGold(String signGold) {
        this.signGold = signGold;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }
}
