/*
 * One page of same-type games: the ItemTypeGameInfo list plus a hasNext flag kept as a string,
 * both set and read as given.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * @Description: 同类型游戏
 */
public class TypeGameListData extends BaseDataInfo {
    /**
     * Starts null, so getGameList returns null until setGameList is called.
     */
    private List<ItemTypeGameInfo> gameList = null;
    private String hasNext;

    public List<ItemTypeGameInfo> getGameList() {
        return gameList;
    }

    public void setGameList(List<ItemTypeGameInfo> gameList) {
        this.gameList = gameList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
