/*
 * Immutable request to switch the home page tab, which is named by a string rather than by
 * position.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 主页切换tab事件，按tab名称切换
 */
public class MainTabEvent {

    private final String tabName;

    public MainTabEvent(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
