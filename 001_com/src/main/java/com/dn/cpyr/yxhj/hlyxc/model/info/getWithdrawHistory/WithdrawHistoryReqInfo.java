/*
 * Holds the paging parameters for the withdrawal history request, set once in the constructor.
 * offset carries the page size, and page the page number.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get提现记录请求的参数类
 *
 */
public class WithdrawHistoryReqInfo extends BaseReqDataInfo {
    //分页查询页码
    private String page;
    //每页数量
    private String offset;

    public WithdrawHistoryReqInfo(String page, String offset) {
        this.page = page;
        this.offset = offset;
    }
}
