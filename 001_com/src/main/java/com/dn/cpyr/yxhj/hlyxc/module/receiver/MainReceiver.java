/*
 * Routes broadcast intents by their action string. One action kills the app whose package name is
 * in the "content" extra through VirtualCore, and another posts a GameLoadEvent on the default
 * EventBus. Every other listed action only passes a fixed event name to TJUtils.onEvent, and some
 * of those calls also pass the "content" extra. Intents with no action, or with an action not
 * listed, are dropped without effect.
 */
package com.dn.cpyr.yxhj.hlyxc.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dn.cpyr.yxhj.hlyxc.model.event.GameLoadEvent;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.lody.virtual.client.core.VirtualCore;

import org.greenrobot.eventbus.EventBus;

public class MainReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent sent without an action gives null here. The guard below drops it, because a
        // switch on a null String throws NullPointerException.
        String action = intent.getAction();
        if (action != null) {
            LogUtils.d("收到子游戏进程的action广播:" + action);
            // A String switch matches with equals, so action strings must match exactly, including
            // case. The event name passed on is often not the action string itself: for example
            // "receiver.ongamealertviewnoclick" is recorded as "onGameAlertViewNoClick".
            switch (action) {
                //游戏退出广播
                case "receiver.game.exit":
                    // The package name is taken from the "content" extra, and 0 is passed as the
                    // user id. If the extra is missing, null is passed on as the package name.
                    VirtualCore.get().killApp(intent.getStringExtra("content"), 0);
                    break;
                case "receiver.game.to.app.close.splash":
                    // No data from the intent is carried on. Subscribers only learn that the event
                    // happened.
                    EventBus.getDefault().post(new GameLoadEvent());
                    break;
                case "action.vaprocess.to.mainprocess":
                    onVAStartup(context, intent);
                    break;
                case "receiver.ongamealertviewnoclick":
                    onAlertViewNoClick(context, intent);
                    break;
                case "receiver.ongamealertviewshow":
                    onAlertViewShow(context, intent);
                    break;
                case "receiver.ongamealertviewyesclick":
                    onAlertViewYesClick(context, intent);
                    break;
                case "onGameFloatViewClick":
                    onGameFloatViewClick(context, intent);
                    break;
                case "receiver.ongametipsviewshow":
                    onTipsViewShow(context, intent);
                    break;
                case "onAppGameFloatTimeEnd":
                    onAppGameFloatTimeEnd(context, intent);
                    break;
                case "onAppGameFloatTipsText":
                    onAppFloatTipsText(context, intent);
                    break;
                case "onAppGameFloatHasAwardDialogShow":
                    onAppFloatHasAwardDialogShow(context, intent);
                    break;
                case "onAppGameFloatGoldAwardDialogShow":
                    onAppFloatGoldAwardDialogShow(context, intent);
                    break;
                case "onAppGameFloatDialogDoubleBtnShow":
                    onAppFloatDialogDoubleBtnShow(context, intent);
                    break;
                case "onAppGameFloatDialogGenerBtnShow":
                    onAppFloatDialogGenerBtnShow(context, intent);
                    break;
                case "onAppGameFloatDialogCloseBtnShow":
                    onAppFloatDialogCloseBtnShow(context, intent);
                    break;
                case "onGameAlertViewCloseClick":
                    onAlertViewCloseClick(context, intent);
                    break;
            }
        }
    }

    /**
     * Like most handlers below, this ignores the intent and records one fixed event name.
     */
    private void onAlertViewNoClick(Context context, Intent intent) {
        TJUtils.onEvent(context, "onGameAlertViewNoClick");
    }

    private void onAlertViewShow(Context context, Intent intent) {
        TJUtils.onEvent(context, "onGameAlertViewShow");
    }

    private void onAlertViewYesClick(Context context, Intent intent) {
        TJUtils.onEvent(context, "onGameAlertViewYesClick");
    }

    private void onGameFloatViewClick(Context context, Intent intent) {
        TJUtils.onEvent(context, "onGameFloatViewClick");
    }

    private void onTipsViewShow(Context context, Intent intent) {
        TJUtils.onEvent(context, "onGameTipsViewShow");
    }

    private void onAppGameFloatTimeEnd(Context context, Intent intent) {
        TJUtils.onEvent(context, "onAppGameFloatTimeEnd");
    }

    private void onAppFloatTipsText(Context context, Intent intent) {
        // The "content" extra goes along as an extra argument to the event. It is null when the
        // sender did not set it.
        TJUtils.onEvent(context, "onAppGameFloatTipsText", intent.getStringExtra("content"));
    }

    private void onAppFloatHasAwardDialogShow(Context context, Intent intent) {
        TJUtils.onEvent(context, "onAppGameFloatHasAwardDialogShow");
    }

    private void onAppFloatGoldAwardDialogShow(Context context, Intent intent) {
        TJUtils.onEvent(context, "onAppGameFloatGoldAwardDialogShow");
    }

    private void onAppFloatDialogDoubleBtnShow(Context context, Intent intent) {
        // This and the next three handlers also pass the "content" extra with their fixed event
        // names.
        TJUtils.onEvent(context, "onAppGameFloatDialogDoubleBtnShow", intent.getStringExtra("content"));
    }

    private void onAppFloatDialogGenerBtnShow(Context context, Intent intent) {
        TJUtils.onEvent(context, "onAppGameFloatDialogGenerBtnShow", intent.getStringExtra("content"));
    }

    private void onAppFloatDialogCloseBtnShow(Context context, Intent intent) {
        TJUtils.onEvent(context, "onAppGameFloatDialogCloseBtnShow", intent.getStringExtra("content"));
    }

    private void onAlertViewCloseClick(Context context, Intent intent) {
        // The action is "onGameAlertViewCloseClick", which is also the event name recorded, so the
        // two match here.
        TJUtils.onEvent(context, "onGameAlertViewCloseClick", intent.getStringExtra("content"));
    }

    /**
     * This handles "action.vaprocess.to.mainprocess" and records it as "onVAStartup". Nothing is
     * read from the intent.
     */
    private void onVAStartup(Context context, Intent intent) {
        TJUtils.onEvent(context, "onVAStartup");
    }
}
