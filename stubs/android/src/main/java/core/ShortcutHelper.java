/**
 * Stand-in for the pinned-shortcut helper library: pins or updates a shortcut through AndroidX
 * ShortcutManagerCompat and reports the results to core.ShortcutManager's listeners (the launcher's
 * confirmation comes back as a broadcast to this process).
 */
package core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutInfoCompatV2;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;

public class ShortcutHelper {

    private static final String EXTRA_ID = "shortcut_id";
    private static final String EXTRA_AUTO = "shortcut_auto";
    private static final ShortcutHelper INSTANCE = new ShortcutHelper();

    private BroadcastReceiver pinnedReceiver;

    public static ShortcutHelper get() {
        return INSTANCE;
    }

    /** 打开本应用的系统设置页，让用户开启创建快捷方式的权限 */
    public void setting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void requestPinShortcut(Context context, ShortcutInfoCompatV2 shortcut) {
        ShortcutInfoCompat info = shortcut.getInfo();
        if (shortcut.isUpdateIfExist() && isPinned(context, info.getId())) {
            boolean ok = ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(info));
            ShortcutManager.get().notifySyncUpdate(ok);
            return;
        }
        registerPinnedReceiver(context);
        Intent callback = new Intent(pinnedAction(context)).setPackage(context.getPackageName())
                .putExtra(EXTRA_ID, info.getId())
                .putExtra(EXTRA_AUTO, shortcut.isAutoCreate());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pending = PendingIntent.getBroadcast(context, info.getId().hashCode(), callback, flags);
        boolean ok = ShortcutManagerCompat.requestPinShortcut(context, info, pending.getIntentSender());
        ShortcutManager.get().notifySyncCreate(shortcut.isAutoCreate(), ok);
    }

    private static boolean isPinned(Context context, String id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        android.content.pm.ShortcutManager manager = context.getSystemService(android.content.pm.ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        for (ShortcutInfo pinned : manager.getPinnedShortcuts()) {
            if (pinned.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static String pinnedAction(Context context) {
        return context.getPackageName() + ".SHORTCUT_PINNED";
    }

    private synchronized void registerPinnedReceiver(Context context) {
        if (pinnedReceiver != null) {
            return;
        }
        pinnedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ShortcutManager.get().notifyAsyncCreate(intent.getBooleanExtra(EXTRA_AUTO, false),
                        intent.getStringExtra(EXTRA_ID), c.getPackageName(), null);
            }
        };
        Context app = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(pinnedAction(context));
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(pinnedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(pinnedReceiver, filter);
        }
    }
}
