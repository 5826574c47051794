/*
 * Immutable carrier of one game id, fixed at construction, telling the detail page which game to
 * show.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 游戏详情页切换游戏事件
 */
public class DetailGameEvent {

    private final String gameId;

    public DetailGameEvent(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
