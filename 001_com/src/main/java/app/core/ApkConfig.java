/*
 * Loads the bundled asset apk.properties once into static fields that describe a local game
 * package and the UmengAppkey and UmengChannel settings. It also builds paths under the app's
 * private files directory. The path methods read the context stored by init, so init must first
 * run with a non-null context.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 本地apk相关参数封装对象
 **/
public class ApkConfig {
    private static final String LOG_TAG = "ApkConfig";
    /**
     * Set only by init with a non-null context; getStoragePath dereferences it.
     */
    static Context appContext;
    public static String fileName = "";
    public static String gameInfo = "";
    public static boolean openLocalApk = false;
    public static boolean initialized = false;
    public static String UmengAppkey;
    public static String UmengChannel;


    public static void init(Context context){
        // A repeated call returns at once, even if it is given a different context.
        if (initialized){
            return;
        }
        // A null context changes nothing and leaves initialized false, so a later call can still
        // load.
        if (null != context){
            appContext = context;
            Properties info = new Properties();
            InputStream is = null;
            try {
                is = context.getAssets().open("apk.properties");
                // Reading through a UTF-8 reader keeps non-ASCII values intact; Properties.load on
                // a raw stream would decode them as ISO-8859-1.
                info.load(new InputStreamReader(is, StandardCharsets.UTF_8));
                if (info.getProperty("fileName") != null){
                    fileName = info.getProperty("fileName").trim();
                }
                if (info.getProperty("gameInfo") != null){
                    gameInfo = info.getProperty("gameInfo").trim();
                }
                if (info.getProperty("openLocalApk") != null){
                    // Boolean.valueOf gives true only for "true" in any letter case; any other
                    // text gives false.
                    openLocalApk = Boolean.valueOf(info.getProperty("openLocalApk").trim());
                }
                String appkey = info.getProperty("um_appkey");
                // Unlike the keys above, these values are not trimmed, and an empty value leaves
                // the field unchanged (null at start).
                if (!TextUtils.isEmpty(appkey)){
                    UmengAppkey = appkey;
                }
                String umChannel = info.getProperty("um_channel");
                if (!TextUtils.isEmpty(umChannel)){
                    UmengChannel = umChannel;
                }
            } catch (Exception e) {
                // Any failure, such as a missing asset, is printed, and fields already read keep
                // their new values.
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Set even after a failed read, so later calls do not retry.
            initialized = true;
        }
    }



    /**
     * 通过apk文件路径获取apk包名
     */
    private static String getApkPackageName(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        // getPackageArchiveInfo yields null for a file it cannot parse, and the method then
        // returns null.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            String packageName = applicationInfo.packageName;
            Log.i(LOG_TAG, "getPackageName: " + packageName);
            return packageName;
        }
        return null;
    }

    /**应用内apk安装包存储路径*/
    public static String getStoragePath(){
        return appContext.getFilesDir().getAbsolutePath() + File.separator + "pluginApk";
    }
    /**单个apk安装包的存储路径*/
    public static String getApkPath(String fileName){
        // For example, fileName "a.apk" gives <files dir>/pluginApk/a.apk.
        return getStoragePath() + File.separator + fileName;
    }
}
