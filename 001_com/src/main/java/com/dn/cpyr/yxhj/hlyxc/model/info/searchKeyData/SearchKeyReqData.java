/*
 * Holds the parameters of a keyword search: the keyword, the page size (in offset) and the page
 * number. All are Strings with getters and setters, and each stays null until set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 关键字搜索请求的参数类
 *
 */
public class SearchKeyReqData extends BaseReqDataInfo {
    //搜索关键字
    private String keyword;
    //每页数量
    private String offset;
    //分页查询页码
    private String page;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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
