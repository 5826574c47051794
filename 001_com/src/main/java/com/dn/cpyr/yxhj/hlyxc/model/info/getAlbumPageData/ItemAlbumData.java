package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData;

/**
 * 类说明：
 * 专辑item数据
 * The same fields as the home page's ItemAlbumData: albumId, albumName and albumIconUrl.
 */
public class ItemAlbumData extends com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemAlbumData {
}
