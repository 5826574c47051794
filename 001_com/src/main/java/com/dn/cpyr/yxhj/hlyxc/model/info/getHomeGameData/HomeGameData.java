/*
 * Carries the home-page game reply: a paging flag plus three lists, for game types, games and
 * albums. Every getter returns the stored reference as is, with no default, so a field never set
 * reads as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 类说明：
 * get首页游戏数据请求的返回对象类
 *
 */
public class HomeGameData extends BaseDataInfo {
    /**
     * Paging flag kept as text exactly as received; nothing here parses it, so callers decide what
     * its values mean.
     */
    private String hasNext;
    //游戏分类
    private List<ItemTypeInfo> gameTypes;
    //游戏列表
    private List<ItemGameInfo> gameList;
    //专辑列表
    private List<ItemAlbumData> albumList;

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public List<ItemTypeInfo> getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(List<ItemTypeInfo> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public List<ItemGameInfo> getGameList() {
        return gameList;
    }

    public void setGameList(List<ItemGameInfo> gameList) {
        this.gameList = gameList;
    }

    public List<ItemAlbumData> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<ItemAlbumData> albumList) {
        this.albumList = albumList;
    }
}
