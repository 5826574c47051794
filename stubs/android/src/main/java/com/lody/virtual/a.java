/**
 * Stand-in for the VirtualApp 64-bit engine's Application base (obfuscated name "a"): the add-on's
 * Application names its host package through a(); the stand-in only logs it.
 */
package com.lody.virtual;

import android.app.Application;
import android.util.Log;

public abstract class a extends Application {

    protected abstract String a();

    @Override
    public void onCreate() {
        super.onCreate();
        String hostPackage = a();
        Log.d("VirtualApp", "64-bit engine started for host " + hostPackage);
    }
}
