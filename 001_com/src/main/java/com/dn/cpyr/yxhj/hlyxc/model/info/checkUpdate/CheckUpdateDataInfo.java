/*
 * Reply of the update check. The flag says whether an update is needed and updateData describes
 * the update. Both keep the reply's raw values.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 检查更新请求的返回对象类
 *
 */
public class CheckUpdateDataInfo extends BaseDataInfo {
    //是否需要更新，"1"需要
    private String isNeedUpdate;
    //更新信息
    private UpdateDataInfo updateData;

    /**
     * A raw string, not a boolean: compare it with "1", because a missing key gives null.
     */
    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(String isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    /**
     * Null when the reply leaves the object out, so check it before reading the download address.
     */
    public UpdateDataInfo getUpdateData() {
        return updateData;
    }

    public void setUpdateData(UpdateDataInfo updateData) {
        this.updateData = updateData;
    }
}
