/*
 * Carries the search-page reply: a hint text, a list of hot search strings and a list of hot
 * categories that reuses ItemTypeInfo from the home-game model. Each getter returns the stored
 * value unchanged, with no default for an unset field.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;

import java.util.List;

/**
 * 类说明：
 * get搜索页数据请求的返回对象类
 *
 */
public class SearchPageDataInfo extends BaseDataInfo {
    //搜索提示文字
    private String searchText;
    //热门搜索
    private List<String> hotTextList;
    //热门分类列表
    private List<ItemTypeInfo> hotSortList;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public List<String> getHotTextList() {
        return hotTextList;
    }

    public void setHotTextList(List<String> hotTextList) {
        this.hotTextList = hotTextList;
    }

    /**
     * Shares its item type with the game types in HomeGameData, so a change to ItemTypeInfo
     * affects both replies.
     */
    public List<ItemTypeInfo> getHotSortList() {
        return hotSortList;
    }

    public void setHotSortList(List<ItemTypeInfo> hotSortList) {
        this.hotSortList = hotSortList;
    }
}
