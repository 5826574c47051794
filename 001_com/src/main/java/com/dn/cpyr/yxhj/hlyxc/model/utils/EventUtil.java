/*
 * Each method posts a MainTabEvent carrying one tab title on the default EventBus, so a subscriber
 * can switch the main screen's tab; the methods differ only in the title string.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import com.dn.cpyr.yxhj.hlyxc.model.event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {

    //转到分类
    public static void toTypeFragment(){
        EventBus.getDefault().post(new MainTabEvent("分类"));
    }

    //转到钱包
    public static void toWalletFragment(){
        EventBus.getDefault().post(new MainTabEvent("提现"));
    }

    //转到游戏库
    public static void toGameCenterFragment(){
        EventBus.getDefault().post(new MainTabEvent("游戏库"));
    }

    //转到任务
    public static void toTaskFragment(){
        EventBus.getDefault().post(new MainTabEvent("赚钱"));
    }

}
