package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;

/**
 * 类说明：
 * 游戏item数据
 * The same game fields as ItemTypeGameInfo; lists read gameId, appName and iconUrl.
 */
public class ItemGameInfo extends ItemTypeGameInfo {
}
