/*
 * One category in the game-sort reply: its id, its name and the games under it. Values are kept
 * exactly as they arrive.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;

import java.util.List;

/**
 * 类说明：
 * 游戏分类item数据
 *
 */
public class SortListItemData extends BaseDataInfo {
    //分类ID
    private String typeId;
    //分类名称
    private String typeName;
    //分类下的游戏
    private List<ItemGameInfo> gameList;

    /**
     * The same id that HomeGameReqData sends as typeId to ask for one category.
     */
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Null when the reply has no games for this category, so check it before binding the list.
     */
    public List<ItemGameInfo> getGameList() {
        return gameList;
    }

    public void setGameList(List<ItemGameInfo> gameList) {
        this.gameList = gameList;
    }
}
