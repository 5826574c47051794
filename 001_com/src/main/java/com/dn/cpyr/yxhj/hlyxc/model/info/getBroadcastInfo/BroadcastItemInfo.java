/*
 * One broadcast entry; its only field is the text to show.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 广播item数据
 *
 */
public class BroadcastItemInfo extends BaseDataInfo {
    //广播内容
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
