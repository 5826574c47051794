/*
 * Reply of the broadcast request: a list of items, each holding one text.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 类说明：
 * get广播信息请求的返回对象类
 *
 */
public class BroadcastInfo extends BaseDataInfo {
    //广播列表
    private List<BroadcastItemInfo> broadcastList;

    /**
     * Null when the reply omits the list, so check it before iterating.
     */
    public List<BroadcastItemInfo> getBroadcastList() {
        return broadcastList;
    }

    public void setBroadcastList(List<BroadcastItemInfo> broadcastList) {
        this.broadcastList = broadcastList;
    }
}
