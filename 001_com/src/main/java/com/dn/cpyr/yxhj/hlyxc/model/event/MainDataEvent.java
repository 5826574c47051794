/*
 * Tells receivers which part of the home page data changed. The one EventType value, fixed at
 * construction, picks which data to refresh.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 主页数据刷新事件
 */
public class MainDataEvent {

    /**
     * Constant names may be matched by name elsewhere, so renaming one can change behaviour.
     */
    public enum EventType {
        //金币等数据
        gold,
        //任务数据
        task,
        //个人中心数据
        userInfo,
        //游玩数据
        play
    }

    private final EventType type;

    public MainDataEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
