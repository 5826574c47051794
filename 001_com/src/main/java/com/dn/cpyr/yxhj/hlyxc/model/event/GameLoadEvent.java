package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 游戏端通知关闭启动页的事件
 */
public class GameLoadEvent {
}
