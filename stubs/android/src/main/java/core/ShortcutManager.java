/**
 * Stand-in for the pinned-shortcut helper library's listener hub: ShortcutHelper reports the
 * outcome of each pin request here, and it hands it on to the registered listeners.
 * "Sync" calls are the immediate result of a request, "async" ones the launcher's later
 * confirmation that the shortcut was created.
 */
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShortcutManager {

    private static final ShortcutManager INSTANCE = new ShortcutManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static ShortcutManager get() {
        return INSTANCE;
    }

    public interface Listener {
        void onAsyncCreate(String shortcutId, String pkgName, String iconUri);

        void onSyncCreate(boolean resultOk);

        void onSyncUpdate(boolean resultOk);

        void onAsyncAutoCreate(boolean isCreated, String shortcutId, String pkgName, String iconUri);

        void onSyncAutoCreate(boolean isCreated);
    }

    public void addPinShortcutListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePinShortcutListener(Listener listener) {
        listeners.remove(listener);
    }

    void notifySyncCreate(boolean auto, boolean ok) {
        for (Listener l : listeners) {
            if (auto) {
                l.onSyncAutoCreate(ok);
            } else {
                l.onSyncCreate(ok);
            }
        }
    }

    void notifySyncUpdate(boolean ok) {
        for (Listener l : listeners) {
            l.onSyncUpdate(ok);
        }
    }

    void notifyAsyncCreate(boolean auto, String shortcutId, String pkgName, String iconUri) {
        for (Listener l : listeners) {
            if (auto) {
                l.onAsyncAutoCreate(true, shortcutId, pkgName, iconUri);
            } else {
                l.onAsyncCreate(shortcutId, pkgName, iconUri);
            }
        }
    }
}
