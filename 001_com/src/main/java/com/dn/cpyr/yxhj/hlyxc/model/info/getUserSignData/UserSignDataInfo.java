/*
 * User sign-in data: a string flag for whether today is signed, and the list of SignItemData
 * entries.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class UserSignDataInfo extends BaseDataInfo {
    //今天是否签到
    private String todayIsSign;
    //签到列表
    private List<SignItemData> signList = null;

    public String getTodayIsSign() {
        return todayIsSign;
    }

    public void setTodayIsSign(String todayIsSign) {
        this.todayIsSign = todayIsSign;
    }

    /**
     * The field starts null, so this returns null until setSignList is called.
     */
    public List<SignItemData> getSignList() {
        return signList;
    }

    public void setSignList(List<SignItemData> signList) {
        this.signList = signList;
    }
}
