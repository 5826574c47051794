/*
 * Holds the reply to the game-category request: a search text and a list of category items, each a
 * SortListItemData. Both fields are filled through setters and read back unchanged by the getters,
 * with no default, so an unset field reads as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 类说明：
 * get游戏分类数据请求的返回对象类
 *
 */
public class GameSortDataInfo extends BaseDataInfo {
    //搜索内容
    private String searchText;
    //分类列表
    private List<SortListItemData> sortListData ;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public List<SortListItemData> getSortListData() {
        return sortListData;
    }

    public void setSortListData(List<SortListItemData> sortListData) {
        this.sortListData = sortListData;
    }
}
