/*
 * Holds the user profile returned by the user-info request: id, nickname, avatar address and user
 * type. All are Strings with plain accessors and no checks, so a missing field reads back as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * get用户信息请求的返回对象类
 *
 */
public class UserInfo extends BaseDataInfo {
    //用户ID
    private String userId;
    //昵称
    private String nickName;
    //头像地址
    private String headUrl;
    //用户类型，"guest"为未绑定微信
    private String userType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * May be null, so test the guest case as "guest".equals(getUserType()). Any other value, null
     * included, fails that test.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
