/*
 * Body of a home-page game request. It sends the page number and category id given to the
 * constructor as strings.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get首页游戏数据请求的参数类
 *
 */
public class HomeGameReqData extends BaseReqDataInfo {
    //分页查询页码
    private String page;
    //分类ID
    private String typeId;

    /**
     * Either argument may be null and is stored unchanged.
     */
    public HomeGameReqData(String page, String typeId) {
        this.page = page;
        this.typeId = typeId;
    }
}
