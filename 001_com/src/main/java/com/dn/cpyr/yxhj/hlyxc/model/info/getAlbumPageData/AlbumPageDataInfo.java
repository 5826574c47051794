/*
 * Reply for one page of the album list: the albums on that page and a flag for whether more pages
 * follow.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 类说明：
 * get专辑列表请求的返回对象类
 *
 */
public class AlbumPageDataInfo extends BaseDataInfo {
    //是否还有下一页，"0"有
    private String hasNext;
    //专辑列表
    private List<ItemAlbumData> albumList;

    /**
     * Returned unconverted; comparing with "0" makes null count as no next page.
     */
    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Null when the reply leaves the list out, so check for null before counting the albums.
     */
    public List<ItemAlbumData> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<ItemAlbumData> albumList) {
        this.albumList = albumList;
    }
}
