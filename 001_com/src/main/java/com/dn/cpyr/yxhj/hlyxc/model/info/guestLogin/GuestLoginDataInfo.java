/*
 * Holds the guest login result: the API token, the user id, the gold and red-packet balances, the
 * avatar address and the first-login flag with its award. Every field is a String exactly as
 * received, with no parsing or checks. The balances and the award stay text until something else
 * converts them.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 游客登录请求的返回对象类
 *
 */
public class GuestLoginDataInfo extends BaseDataInfo {
    //登录凭证
    private String apiToken;
    //用户ID
    private String userId;
    //金币
    private String gold;
    //红包余额
    private String redBalance;
    //头像地址
    private String headUrl;
    //是否首次登录，"1"为首次
    private String isFirstLogin;
    //首次登录奖励
    private String firstAward;

    /**
     * The credential for later requests. It is null until assigned and is not checked or stored
     * anywhere by this class.
     */
    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Only the exact text "1" marks a first login. Test it with "1".equals(getIsFirstLogin()),
     * since the field may be null.
     */
    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getFirstAward() {
        return firstAward;
    }

    public void setFirstAward(String firstAward) {
        this.firstAward = firstAward;
    }
}
