/*
 * Holds one album entry of the home game data: an id, a display name and an icon address. All
 * three are Strings, kept as given with no checks. Each stays null until something assigns it.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 专辑item数据
 *
 */
public class ItemAlbumData extends BaseDataInfo {
    //专辑id
    private String albumId;
    //专辑名称
    private String albumName;
    //专辑图片地址
    private String albumIconUrl;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumIconUrl() {
        return albumIconUrl;
    }

    public void setAlbumIconUrl(String albumIconUrl) {
        this.albumIconUrl = albumIconUrl;
    }
}
