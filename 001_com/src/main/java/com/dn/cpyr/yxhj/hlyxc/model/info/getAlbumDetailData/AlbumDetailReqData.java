/*
 * Body of one album-detail page request. It names the album with albumId, the page number with
 * page and the page size with offset, all sent as strings.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get专辑详情请求的参数类
 *
 */
public class AlbumDetailReqData extends BaseReqDataInfo {
    //每页数量
    private String offset;
    //分页查询页码
    private String page;
    //专辑id
    private String albumId;

    /**
     * offset holds the number of items per page, not a start position; the server works out the
     * start from page and offset.
     */
    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
