/*
 * Immutable message for the floating window's history popup. It holds a code, a game id and a pair
 * of sizes that code 3 uses. Both constructors end in the four-argument one, so every field is set
 * exactly once.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 悬浮窗历史弹窗事件
 * code: 0 dismiss, 1 the float view hides its tip, 2 refresh, 3 download progress with sizes.
 */
public class PopDataEvent {

    private final int code;
    private final String gameId;
    //已下载大小
    private final long downloadSize;
    //总大小
    private final long totalSize;

    /**
     * Stores value as downloadSize and sets totalSize to 0, so a receiver that divides by the
     * total needs the four-argument form.
     */
    public PopDataEvent(int code, String gameId, long value) {
        this(code, gameId, value, 0L);
    }

    public PopDataEvent(int code, String gameId, long downloadSize, long totalSize) {
        this.code = code;
        this.gameId = gameId;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public int getCode() {
        return code;
    }

    public String getGameId() {
        return gameId;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
