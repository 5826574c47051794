/*
 * Immutable snapshot of one game download's status. The constructor sets all six values at once
 * and the getters only read them back. The constructor checks none of its arguments, so a state
 * outside the listed codes, or a progress outside 0 to 100, is passed on unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 游戏下载状态事件
 * state: 0 start, 1 progress, 2 done, 3 failed, 4 paused.
 */
public class FloatDataEvent {

    /**
     * Read against the code table in the class comment; a receiver has to branch on this number
     * before it can tell which of the other fields matter.
     */
    private final int state;
    private final String gameId;
    //下载进度百分比
    private final int progress;
    private final String appName;
    private final String iconUrl;
    //失败信息
    private final String errorMsg;

    /**
     * Values that don't fit the state are still stored as given, such as a progress on a failure
     * event, so receivers must ignore them.
     */
    public FloatDataEvent(int state, String gameId, int progress, String appName, String iconUrl, String errorMsg) {
        this.state = state;
        this.gameId = gameId;
        this.progress = progress;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.errorMsg = errorMsg;
    }

    public int getState() {
        return state;
    }

    public String getGameId() {
        return gameId;
    }

    public int getProgress() {
        return progress;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
