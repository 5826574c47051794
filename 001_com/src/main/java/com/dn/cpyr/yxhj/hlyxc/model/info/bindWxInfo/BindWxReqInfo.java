/*
 * Body of the bind-WeChat request. The three values given to the constructor are sent next to the
 * shared request fields.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 绑定微信请求的参数类
 *
 */
public class BindWxReqInfo extends BaseReqDataInfo {
    //微信openId
    private String openId;
    //微信昵称
    private String nickname;
    //微信头像地址
    private String headUrl;

    /**
     * The parent constructor has already filled the shared fields by the time these are assigned.
     */
    public BindWxReqInfo(String openId, String nickname, String headUrl) {
        this.openId = openId;
        this.nickname = nickname;
        this.headUrl = headUrl;
    }
}
