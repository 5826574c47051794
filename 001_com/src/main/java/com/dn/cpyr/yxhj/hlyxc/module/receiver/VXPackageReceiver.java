/*
 * Logs the action of each broadcast it receives, under the tag "VXPackageReceiver", and does
 * nothing else.
 */
package com.dn.cpyr.yxhj.hlyxc.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VXPackageReceiver extends BroadcastReceiver {
    final String tag = "VXPackageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(tag, "VXPackageReceiver 接收到相应广播->" + action);
    }
}
