/*
 * Request data for a quick award: an award id, a quick type and a game package, all strings.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.quickAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class QuickAwardReqInfo extends BaseReqDataInfo {
    private String awardId;
    private String quickType;
    private String gamePackage;

    /**
     * This is the only constructor, so every instance is built with all three values. The setters
     * can replace them afterwards.
     */
    public QuickAwardReqInfo(String awardId, String quickType, String gamePackage) {
        this.awardId = awardId;
        this.quickType = quickType;
        this.gamePackage = gamePackage;
    }

    /**
     * Returns the package passed to the constructor unless setGamePackage has replaced it.
     */
    public String getGamePackage() {
        return gamePackage;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public String getQuickType() {
        return quickType;
    }

    public void setQuickType(String quickType) {
        this.quickType = quickType;
    }
}
