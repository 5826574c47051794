/*
 * Holds the request parameters for one page of a category's game list. Category, page size and
 * page number are set once in the constructor and have no getters. All are Strings, so numbers go
 * in as text, for example "20" and "1".
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get同类型游戏列表请求的参数类
 *
 */
public class TypeGameListReqData extends BaseReqDataInfo {
    //分类ID
    private String type;
    //每页数量
    private String pageSize;
    //分页查询页码
    private String page;

    public TypeGameListReqData(String type, String pageSize, String page) {
        this.type = type;
        this.pageSize = pageSize;
        this.page = page;
    }
}
