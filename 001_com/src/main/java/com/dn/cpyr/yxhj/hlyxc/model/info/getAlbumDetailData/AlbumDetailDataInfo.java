/*
 * Reply for one page of an album's details. It holds the album's name, description and image, that
 * page's games, and a flag for whether more pages follow. The fields are only read and written,
 * never converted or checked.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;

import java.util.List;

/**
 * 类说明：
 * get专辑详情请求的返回对象类
 *
 */
public class AlbumDetailDataInfo extends BaseDataInfo {
    //是否还有下一页，"0"有
    private String hasNext;
    //游戏列表
    private List<ItemTypeGameInfo> gameList;
    //专辑名称
    private String albumName;
    //专辑描述
    private String albumDesc;
    //专辑图片地址
    private String albumIconUrl;

    /**
     * Returned unconverted. A caller that tests equals("0") treats a missing flag as the last
     * page.
     */
    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Null when the reply has no list key, so an absent list and an empty list reach the caller
     * differently.
     */
    public List<ItemTypeGameInfo> getGameList() {
        return gameList;
    }

    public void setGameList(List<ItemTypeGameInfo> gameList) {
        this.gameList = gameList;
    }

    /**
     * The name, description and image come with every page, so a caller that appends pages can
     * keep the first page's values.
     */
    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }

    public String getAlbumIconUrl() {
        return albumIconUrl;
    }

    public void setAlbumIconUrl(String albumIconUrl) {
        this.albumIconUrl = albumIconUrl;
    }
}
