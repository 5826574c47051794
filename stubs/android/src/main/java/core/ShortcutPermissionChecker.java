/**
 * Stand-in for the pinned-shortcut helper library's permission check. 0: the launcher accepts pin
 * requests; -1: it does not (the user has to allow it). 2 ("cannot tell") is never returned here,
 * since ShortcutManagerCompat can always tell.
 */
package core;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

public class ShortcutPermissionChecker {

    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_DENIED = -1;

    public static int check(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) ? PERMISSION_GRANTED : PERMISSION_DENIED;
    }
}
