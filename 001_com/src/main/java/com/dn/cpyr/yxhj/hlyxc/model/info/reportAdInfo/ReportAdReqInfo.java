/*
 * Request body for reporting an ad event, carrying the ad id and ad type given to its constructor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class ReportAdReqInfo extends BaseReqDataInfo {

    private String aid;
    private String adType;

    public ReportAdReqInfo(String aid, String adType) {
        this.aid = aid;
        this.adType = adType;
    }
}
