package com.dn.cpyr.yxhj.hlyxc.model.info.base;

import android.content.Context;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;

import core.BaseModel;

/**
 * 类说明：
 * 请求参数的基类，每个请求都带上的公共参数
 * The fields are filled when the request is built, in the process that builds it, and travel
 * with its JSON.
 */
public class BaseReqDataInfo extends BaseModel {
    //登录凭证，登录前为空
    private String apiToken;
    //用户ID，登录前为空
    private String userId;
    //设备ID
    private String deviceId;
    //应用版本号
    private String appVerCode;
    //应用包名
    private String pkgName;

    public BaseReqDataInfo() {
        DataCenter dataCenter = DataCenter.getInstance();
        apiToken = dataCenter.getApiToken() == null ? "" : dataCenter.getApiToken();
        userId = dataCenter.getUserId() == null ? "" : dataCenter.getUserId();
        Context context = dataCenter.getContext();
        if (context != null) {
            deviceId = AppUtils.getAndId(context);
            appVerCode = AppUtils.getAppVerCode(context);
            pkgName = context.getPackageName();
        }
    }
}
