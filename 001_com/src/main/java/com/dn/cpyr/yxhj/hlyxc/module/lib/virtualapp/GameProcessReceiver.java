/*
 * Runs in the child process and handles a broadcast only by logging that a message arrived from
 * the main process; the intent is not read.
 */
package com.dn.cpyr.yxhj.hlyxc.module.lib.virtualapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

/**
 * 子进程接收信息
 */
public class GameProcessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("收到主进程传递的广播");
    }
}
