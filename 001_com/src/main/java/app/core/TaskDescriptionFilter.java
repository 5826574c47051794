/*
 * Rewrites a task's recents description by appending the current user handle plus one, in
 * parentheses, to its label, keeping the original icon and primary color.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.ActivityManager.TaskDescription;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TaskDescriptionFilter implements TaskDescriptionHook {
    @Override
    public TaskDescription getTaskDescription(TaskDescription origin) {
        if (origin == null) return null;
        final int userHandle = UserContext.get().getUserHandle();
        // A handle of 0 gives " (1)", and a handle of 2 gives " (3)". A null label becomes "" and
        // then receives the suffix.
        String suffix = " (" + (userHandle + 1) + ")";
        String label = origin.getLabel() == null ? "" : origin.getLabel();
        TaskDescription taskDescription = origin;
        // The suffix check stops repeated calls from appending it twice; a label that already ends
        // with it returns the original object unchanged.
        if (!label.endsWith(suffix)) {
            taskDescription = new TaskDescription(label + suffix, origin.getIcon(), origin.getPrimaryColor());
        }
        return taskDescription;
    }
}
