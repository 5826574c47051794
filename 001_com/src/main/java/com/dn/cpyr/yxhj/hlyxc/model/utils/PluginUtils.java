/*
 * Installs and launches games inside VirtualCore's virtual environment, and hands APKs to the
 * system installer. installApk and launchGame time their VirtualCore call, report success or
 * failure with the game name through TJUtils.onEventObject, and return an int code instead of
 * throwing. A successful launch stores the package in the shared static OLD_PLAY_GAME_PACKAGE.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstallResult;

import java.io.File;
import java.util.HashMap;

import core.ActivityLauncher;

public class PluginUtils {

    /**
     * Writes straight to android.util.Log under the tag PluginUtils, unlike LogUtils, whose calls
     * are discarded.
     */
    private static void Log(String s) {
        Log.d("PluginUtils", s);
    }

    /**
     * Empty until the first successful launchGame, then holds the package of the last game
     * started.
     */
    public static String OLD_PLAY_GAME_PACKAGE = "";

    /**
     * 安装apk
     */
    public static int installApk(Context context, String apkPath, String packageName, String gameName) {
        try {
            // Return codes: 1 means installed; -1 means the error mentions 64位; -2 means it
            // mentions 更新策略. An empty path, any other failure, or any exception returns 0.
            if (TextUtils.isEmpty(apkPath)) {
                Log("apk文件不存在");
                return 0;
            }

            LogUtils.d("调用安装动作..");
            long st = System.currentTimeMillis();
            InstallOptions installOptions = InstallOptions.makeOptions(false, false, InstallOptions.UpdateStrategy.FORCE_UPDATE);
            // The success event reports the elapsed time measured around this call.
            InstallResult installResult = VirtualCore.get().installPackageSync(apkPath, installOptions);

            Log("installResult: " + installResult.isSuccess + "  err: " + installResult.error);
            long time = System.currentTimeMillis() - st;
            if (installResult.isSuccess) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("game", gameName);
                hashMap.put("time", time);
                TJUtils.onEventObject(context, "onGameInstallSucc", hashMap);
                return 1;
            } else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("game", gameName);
                hashMap.put("reason", installResult.error);
                TJUtils.onEventObject(context, "onGameInstallFail", hashMap);

                // The 64位 check runs before the 更新策略 check, so an error mentioning both yields -1.
                if(installResult.error.contains("64位")){
                    return -1;
                }

                if(installResult.error.contains("更新策略")){
                    return -2;
                }

                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }


    /**
     * 启动游戏
     */
    public static int launchGame(String packageName, String gameName) {
        try {
            long st = System.currentTimeMillis();
            // A null launch intent is reported as onGameLaunchFail with a fixed reason and returns
            // -1.
            Intent intent = VirtualCore.get().getLaunchIntent(packageName, 0);
            if(intent != null){
                Log("正在启动游戏...");
                int result = ActivityLauncher.get().startActivity(intent, 0);
                Log("启动的返回值：" + result);
                long time = System.currentTimeMillis() - st;
                HashMap hashMap = new HashMap();
                hashMap.put("game", gameName);
                hashMap.put("time", "" + time);
                TJUtils.onEventObject(GameApplication.getApp(), "onGameLaunchSucc", hashMap);
                OLD_PLAY_GAME_PACKAGE = packageName;
                // The launcher's own result is passed through unchanged, so a success returns that
                // code rather than a fixed value.
                return result;
            }else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("game", gameName);
                hashMap.put("reason", "getLaunchIntent is null");
                TJUtils.onEventObject(GameApplication.getApp(), "onGameLaunchFail", hashMap);
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("game", gameName);
            hashMap.put("reason", e.getMessage());
            TJUtils.onEventObject(GameApplication.getApp(), "onGameLaunchFail", hashMap);
            // Exceptions share the -1 code with a missing intent; only the reported reason
            // differs.
            return -1;
        }
    }

    /**
     * Opens the system package installer for filePath in a new task, which lets a context that is
     * not an Activity start it.
     */
    public static void installApkForSystem(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(filePath);

        //判断版本是否在7.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 7.0 a file URI cannot be shared with another app, so the APK is passed
            // through a FileProvider whose authority is this package name plus .provider, with
            // read permission granted.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
