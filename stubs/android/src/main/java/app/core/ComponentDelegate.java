/**
 * Stand-in for VirtualApp's component delegate: the host's calls around the start of each
 * virtual app (registered with VirtualCore.setComponentDelegate).
 */
package app.core;

import android.app.Application;
import android.content.Context;

public interface ComponentDelegate {

    void beforeStartApplication(String packageName, String processName, Context context);

    void beforeApplicationCreate(String packageName, String processName, Application application);

    void afterApplicationCreate(String packageName, String processName, Application application);
}
