package com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get搜索页数据请求的参数类
 *
 */
public class SearchPageReqData extends BaseReqDataInfo {
}
