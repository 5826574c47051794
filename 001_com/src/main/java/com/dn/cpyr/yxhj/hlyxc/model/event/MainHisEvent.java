/*
 * Signals that the game history list changed, and can name the game that changed.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 游戏历史列表刷新事件
 */
public class MainHisEvent {
    //变化的游戏id，可为空
    private String gameId;

    public MainHisEvent() {
    }

    public MainHisEvent(String gameId) {
        this.gameId = gameId;
    }
}
