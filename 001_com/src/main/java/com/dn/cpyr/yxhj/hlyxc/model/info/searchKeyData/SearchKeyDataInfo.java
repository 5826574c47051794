/*
 * Holds one page of keyword search results: a flag for whether more pages follow and the games on
 * this page. gameList is null until assigned, so check it before iterating.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;

import java.util.List;

/**
 * 类说明：
 * 关键字搜索请求的返回对象类
 *
 */
public class SearchKeyDataInfo extends BaseDataInfo {
    //是否还有下一页，"0"有
    private String hasNext;
    //游戏列表
    private List<ItemTypeGameInfo> gameList;

    /**
     * Returned as raw text, so test it as "0".equals(getHasNext()), as the withdrawal history
     * screen does for its own flag.
     */
    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public List<ItemTypeGameInfo> getGameList() {
        return gameList;
    }

    public void setGameList(List<ItemTypeGameInfo> gameList) {
        this.gameList = gameList;
    }
}
