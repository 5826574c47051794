/*
 * Body of an album-list page request. It holds the page number and the page size as strings, set
 * through setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get专辑列表请求的参数类
 *
 */
public class AlbumPageReqData extends BaseReqDataInfo {
    //每页数量
    private String offset;
    //分页查询页码
    private String page;

    /**
     * The page size, kept as a string and sent unchanged in the request JSON.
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
}
