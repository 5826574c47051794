/*
 * Parameters for the income-history request, page, offset and type, all set once by the
 * constructor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get收益明细请求的参数类
 *
 */
public class IncomeHistoryReqInfo extends BaseReqDataInfo {
    //分页查询页码
    private String page;
    //偏移量
    private String offset;
    //类型
    private String type;

    /**
     * Stores the three arguments without checks, so null or non-numeric text passes through, and
     * no setters exist to change them later.
     */
    public IncomeHistoryReqInfo(String page, String offset, String type) {
        this.page = page;
        this.offset = offset;
        this.type = type;
    }
}
