/*
 * Receives VirtualCore package events and only logs the package name for each install or
 * uninstall, whether it is for all users or for one user. The userId is never logged, and none of
 * the callbacks send a broadcast.
 */
package com.dn.cpyr.yxhj.hlyxc.module.lib.virtualapp.delegate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.lody.virtual.client.core.VirtualCore;

/**
 * 系统app 或 游戏包安装完成后的处理
 */
public class GamePackageObserver extends VirtualCore.PackageObserver {
    private final String tag = "GamePackageObserver";
    /**
     * Context passed in at construction; sendBroadcast sends through it.
     */
    private Context mContext;

    public GamePackageObserver(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds an intent with the given action and a data URI formed as "package:" followed by the
     * package name, then broadcasts it through mContext.
     */
    private void sendBroadcast(String action, String pkgName) {
        Intent intent = new Intent(action, Uri.parse("package:" + pkgName));
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onPackageInstalled(String packageName) throws RemoteException {
        Log.d(tag, "onPackageInstalled:" + packageName);
    }

    @Override
    public void onPackageUninstalled(String packageName) throws RemoteException {
        Log.d(tag, "onPackageUninstalled:" + packageName);
    }

    @Override
    public void onPackageInstalledAsUser(int userId, String packageName) throws RemoteException {
        Log.d(tag, "onPackageInstalledAsUser:" + packageName);
    }

    @Override
    public void onPackageUninstalledAsUser(int userId, String packageName) throws RemoteException {
        Log.d(tag, "onPackageUninstalledAsUser:" + packageName);
    }
}
