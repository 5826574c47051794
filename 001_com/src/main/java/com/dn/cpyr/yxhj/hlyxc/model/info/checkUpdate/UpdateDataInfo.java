/*
 * Details of an available update as the reply sends them: the description, whether the update is
 * forced, and the package address. None of them is converted or checked.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 更新信息
 *
 */
public class UpdateDataInfo extends BaseDataInfo {
    //更新描述
    private String updateDesc;
    //是否强制更新，"0"可取消
    private String isMust;
    //安装包下载地址
    private String appDownloadUrl;

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    /**
     * Only "0" is documented as cancellable. A caller that tests equals("0") treats null or any
     * other value as forced.
     */
    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    /**
     * Passed on unchecked and may be null or empty.
     */
    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
