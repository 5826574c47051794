/**
 * Stand-in for VirtualApp's activity starter: opens the virtual app that the intent names (a
 * launch intent from VirtualCore.getLaunchIntent) as StubGameActivity in this process. Returns 0
 * when started, -1 when the package is not installed in the engine or the start fails.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StubGameActivity;

import app.core.UserContext;

public class ActivityLauncher {

    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    public static ActivityLauncher get() {
        return INSTANCE;
    }

    public int startActivity(Intent intent, int userId) {
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        VirtualCore core = VirtualCore.get();
        Context context = core.getContext();
        if (pkg == null || context == null || !core.isAppInstalled(pkg)) {
            return -1;
        }
        UserContext.get().setUserHandle(userId);
        Intent stub = new Intent(context, StubGameActivity.class)
                .putExtra(StubGameActivity.EXTRA_PACKAGE, pkg)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (StubGameActivity.isRunning(pkg)) {
            // 游戏已在运行：回到它，而不是再开一个
            stub.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        try {
            context.startActivity(stub);
            return 0;
        } catch (RuntimeException e) {
            Log.e("ActivityLauncher", "start " + pkg + " failed", e);
            return -1;
        }
    }
}
