/**
 * Stand-in for VirtualApp's task description delegate: lets the host rewrite a virtual app's
 * recent-tasks entry.
 */
package app.core;

import android.app.ActivityManager;

public interface TaskDescriptionHook {

    ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription origin);
}
