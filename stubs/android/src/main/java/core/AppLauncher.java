/**
 * Stand-in for VirtualApp's app starter used to relaunch a game: the same start as
 * ActivityLauncher.
 */
package core;

import android.content.Intent;

public class AppLauncher {

    private static final AppLauncher INSTANCE = new AppLauncher();

    public static AppLauncher get() {
        return INSTANCE;
    }

    public int startActivity(Intent intent, int userId) {
        return ActivityLauncher.get().startActivity(intent, userId);
    }
}
