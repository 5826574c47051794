package app.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

/**
 * Receives three callbacks around an application's startup, each given the package and process
 * name. The first two only write debug logs. The callback after the application is created hands
 * the application to HookInstaller, which sets up its hooks and floating view.
 */
public class AppLifecycleDelegate implements ComponentDelegate{


    @Override
    public void beforeStartApplication(String packageName, String processName, Context context) {
        Log.d("MyComponentDelegate","beforeStartApplication-- packageName->"+
                packageName+" processName->"+processName+" context"+context);

    }

    @Override
    public void beforeApplicationCreate(String packageName, String processName, Application application) {
        Log.d("MyComponentDelegate","beforeApplicationCreate-- packageName->"+
                packageName+" processName->"+processName+" application:"+application);
    }

    @Override
    public void afterApplicationCreate(String packageName, String processName, Application application) {
        LogUtils.d("afterApplicationCreate-- packageName->"+
                packageName+" processName->"+processName);
        // Called only from the after-create callback, so HookInstaller receives an Application
        // whose onCreate has already run.
        HookInstaller.init(application);
    }
}
