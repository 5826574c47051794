/*
 * Response data for an egg-smashing action: whether the player won, which egg icons to show, the
 * award amount and type, extra gold and award icon names. Fields are set through setters, and only
 * the award amount getter changes what was stored.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

import app.core.StringUtils;

public class TampEggActionDataInfo extends BaseDataInfo{



    private String isWinning;
    private List<Integer> eggIconIndex;
    private String awardNum;
    private String awardType;
    private String extraGlod;
    private List<String> awardIconList;


    public String getIsWinning() {
        return isWinning;
    }

    public void setIsWinning(String isWinning) {
        this.isWinning = isWinning;
    }

    public List<Integer> getEggIconIndex() {
        return eggIconIndex;
    }

    public void setEggIconIndex(List<Integer> eggIconIndex) {
        this.eggIconIndex = eggIconIndex;
    }

    /**
     * An empty or missing amount reads as "0", so callers can parse it as a number without a null
     * check.
     */
    public String getAwardNum() {
        return StringUtils.isStringEmpty(awardNum) ? "0" : awardNum;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getExtraGlod() {
        return extraGlod;
    }

    public void setExtraGlod(String extraGlod) {
        this.extraGlod = extraGlod;
    }

    public List<String> getAwardIconList() {
        return awardIconList;
    }

    public void setAwardIconList(List<String> awardIconList) {
        this.awardIconList = awardIconList;
    }
}
