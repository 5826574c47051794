/*
 * Decides whether a downloaded game is launched inside the app, installed on the device from its
 * saved APK, or started as an already installed app. checkOutInstall reports which path ran
 * through InstallCallback. check64Apk asks VirtualCore whether a package needs a 64-bit engine
 * that is not yet installed, and install64Apk copies the bundled APK out of assets and installs
 * it.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.lody.virtual.client.core.VirtualCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import app.core.StringUtils;

/**
 * 处理 64 位游戏安装逻辑
 */

public class InstallUtils {

    /**
     * 检测游戏是否需要 64 位进程且 64 位插件未安装
     */
    public static boolean check64Apk(String pkg) {
        if (!StringUtils.isStringEmpty(pkg)) {
            LogUtils.d("是否事64环境" + VirtualCore.get().isRun64BitProcess(pkg));
            LogUtils.d("插件是否安装" + VirtualCore.get().is64BitEngineInstalled());
            // Returns true only for a non-empty package that VirtualCore says runs as a 64-bit
            // process while its 64-bit engine is missing; empty input gives false.
            return VirtualCore.get().isRun64BitProcess(pkg) && !VirtualCore.get().is64BitEngineInstalled();
        }
        return false;
    }


    /**
     * 安装内置64位apk
     */
    public static void install64Apk(Context context) {
        String apkName = "app-arm64-release.apk";

        // The copy goes to the app's private files directory under the same name as the asset.
        String apkPath = context.getFilesDir() + File.separator + apkName;

        if (copyApkFromAssets(context, apkName, apkPath)) {
            File apkFile = new File(apkPath);
            AppUtils.installApp(context, apkFile);
        } else {
            Toast.makeText(context, "插件安装失败,请联系客服", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 将assets目录下的apk拷贝到指定路径
     */
    private static boolean copyApkFromAssets(Context context, String fileName, String path) {
        boolean copyIsFinish = false;
        try {
            InputStream is = context.getAssets().open(fileName);
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening a FileOutputStream truncates an existing file, so, unlike
            // FileUtils.readInputStream, each call rewrites the APK in full.
            FileOutputStream fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i;
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
                fos.flush();
            }
            fos.close();
            is.close();
            // This line is reached only after both streams close without an IOException; any
            // failure leaves false, which sends install64Apk to its toast.
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copyIsFinish;
    }


    /**
     * @param game             安装包实体
     * @param startDirectly    true直接启动 false 查询后启动
     */
    public static void checkOutInstall(Context context, GameEntity game, boolean startDirectly, InstallCallback callback) {
        // With no callback, nothing happens at all, not even a launch.
        if(callback == null) {
            return;
        }
        GameConfigDataInfo configDataInfo = SpManager.getAppConfigData();
        // The in-app path is taken unless the game has installDesktop 1 or the stored config's
        // installDesktop contains its package name; a missing config or list counts as not listed.
        if(game.getInstallDesktop() != 1 && (configDataInfo == null
                || configDataInfo.getInstallDesktop() == null || !configDataInfo.getInstallDesktop().contains(game.getPkgName()))) {
            LogUtils.d("进入安装到内部流程....");
            if(!startDirectly){
                AppUtils.launchApp(game.getGameId(), context);
            }
            callback.onResult(false, false);
        }else {
            LogUtils.d("进入安装到外部流程....");
            // On the desktop path, when AppUtils.isApkExist reports the package absent, the saved
            // APK is installed if the file is there. An empty or missing file path drops the game
            // record and asks the user to download again.
            if(!AppUtils.isApkExist(context, game.getPkgName())){
                if(StringUtils.isStringEmpty(game.getAppFilePath())){
                    DBManager.deleteGame(game.getPkgName());
                    Toast.makeText(context, "安装文件已损坏,请重新下载", Toast.LENGTH_SHORT).show();
                    callback.onResult(true, false);
                    // Only the empty-path case posts MainHisEvent; the missing-file case below
                    // drops the record without posting it.
                    EventBus.getDefault().post(new MainHisEvent());
                    return;
                }
                File file = new File(game.getAppFilePath());
                if(file.exists()){
                    AppUtils.installApp(context, file);
                    callback.onResult(true, true);
                }else{
                    DBManager.deleteGame(game.getPkgName());
                    Toast.makeText(context, "安装文件已损坏,请重新下载", Toast.LENGTH_SHORT).show();
                    callback.onResult(true, false);
                }
            }else{
                //游戏已安装 启动游戏
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("game", game.getAppName());
                TJUtils.onEventObject(GameApplication.getApp(), "onGameLaunchSucc", hashMap);
                // When the app is already installed, the launch is reported, the stored state is
                // set to 203, and the saved APK file is deleted before the app starts.
                DBManager.updateGameState(game.getGameId(), 203);
                AppUtils.deleteFileForPath(game.getAppFilePath());
                // The callback runs before the app is started.
                callback.onResult(true, true);
                if(startDirectly){
                    AppUtils.startApk(context, game.getPkgName());
                }else{
                    AppUtils.launchApp(game.getGameId(), context);
                }
            }
        }
    }
    
    /**
     * After the null check, each path of checkOutInstall calls onResult exactly once.
     */
    public interface InstallCallback{
        /**
         *
         * @param isCheckOver  是否已经做了检测和处理
         * @param isDoInstall  是否进行了游戏安装到外部操作
         */
        void onResult(boolean isCheckOver, boolean isDoInstall);
    }

}
