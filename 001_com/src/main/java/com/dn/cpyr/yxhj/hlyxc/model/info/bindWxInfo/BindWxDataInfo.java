/*
 * Reply of the bind-WeChat request. It holds only the result text, which comes from the reply key
 * named like the field.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 绑定微信请求的返回对象类
 *
 */
public class BindWxDataInfo extends BaseDataInfo {
    //绑定结果信息
    private String bindMessage;

    public String getBindMessage() {
        return bindMessage;
    }

    public void setBindMessage(String bindMessage) {
        this.bindMessage = bindMessage;
    }
}
