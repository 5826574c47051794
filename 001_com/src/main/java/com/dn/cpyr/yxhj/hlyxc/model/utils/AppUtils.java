/*
 * Static Android helpers that keep no state of their own. They check running processes, drive
 * DownloadManager, look up package and device details, sign requests with MD5 over sorted
 * parameters, style text, install and launch apps, and manage pinned shortcuts. In the download
 * flow, downloadAPK returns the id that checkDownloadStatus and getDownloadProgress later query.
 * downShortcutIconAndCreate fetches the icon with Glide and hands it to addShortCut, and
 * deleteShortCut disables a pinned shortcut by that same id. Network and file work goes to
 * ThreadPoolManager executors, and getFileUrlForLength delivers its result on the main looper.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.ShortcutInfoCompatV2;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.h5.WebViewActivity;
import com.libAD.ADManagerNative;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import app.core.ClassUtils;
import app.core.DialogHelper;
import app.core.GsonUtils;
import app.core.Md5Utils;
import core.ShortcutHelper;
import core.ShortcutPermissionChecker;
import app.core.StringUtils;
import app.core.ThreadPoolManager;

public class AppUtils {

    /**
     * 判断服务是否开启
     *
     * @param processName 服务名称
     * @return 是否在运行
     */
    public static boolean isAppAlive(Context context, String processName) {
        // Each running process name is compared for exact equality, so "com.example" does not
        // match "com.example:x".
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (int i = 0; i < list.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = list.get(i);
            if (info.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载apk
     */
    public static long downloadAPK(Context context, String downloadUrl, String filePath, boolean isShowNotification) {
        // Returns the DownloadManager id that checkDownloadStatus and getDownloadProgress take.
        // setAllowedOverRoaming(false) keeps the transfer from running while roaming.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);
        //设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The extension is read from the URL text. When no extension is recognised,
        // getMimeTypeFromExtension gives null, and that value is passed to the request unchanged.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
        request.setMimeType(mimeString);
        if (isShowNotification) {
            //在通知栏中显示，默认就是显示的
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
        } else {
            //在通知栏中隐藏
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setVisibleInDownloadsUi(false);
        }
        // The file is written straight to filePath, for example a path built by
        // getDownloadApkPath.
        request.setDestinationUri(Uri.fromFile(new File(filePath)));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // 将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
        // 通过该id可以取消任务，重启任务、获取下载的文件等等
        return downloadManager.enqueue(request);
    }

    /**
     * 判断当前下载任务状态
     */
    public static int checkDownloadStatus(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // Returns the raw COLUMN_STATUS value of the first matching row. Every case in the switch,
        // listed or not, returns it unchanged, so callers compare it against the
        // DownloadManager.STATUS_ constants themselves.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.close();
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                case DownloadManager.STATUS_SUCCESSFUL:
                case DownloadManager.STATUS_FAILED:
                default:
                    return status;
            }
        }

        //未查询到该任务
        cursor.close();
        // 0 is not one of the DownloadManager status values, so it marks an id with no row in the
        // download table.
        return 0;
    }

    /**
     * 获取当前下载任务进度
     */
    public static int getDownloadProgress(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // 通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int sizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            long size = cursor.getLong(sizeIndex);
            long downloaded = cursor.getLong(downloadedIndex);
            cursor.close();
            // This is an integer percent, truncated. For example, 512 of 2048 bytes gives 51200 /
            // 2048 = 25. A zero total skips the division and falls through to 0.
            if (size != 0) {
                return (int) (downloaded * 100 / size);
            }
        }
        // 0 is also returned when no row matches, so a missing download and one that has not
        // started look the same to the caller.
        return 0;
    }

    /**
     * 获取下载后apk文件路径
     */
    public static String getDownloadApkPath(Context context, String fileName) {
        // Joins the app-specific external Downloads folder and fileName with the path separator.
        // Nothing is created or checked on disk.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName;
    }

    /**
     * 获取进程名称
     */
    public static String getProcessName(Context context) {
        // Looks for the running process whose pid equals this process's pid and returns its name.
        // The result is null when the list is unavailable or no entry matches.
        int pid = android.os.Process.myPid();
        LogUtils.d("进程id:" + pid);
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }


    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {

        try {
            TelephonyManager telephonyManager;
            telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // The value stays "unknow" when there is no telephony service or READ_PHONE_STATE is
            // not granted, and any exception below also ends in "unknow".
            String imei = "unknow";
            if (telephonyManager != null
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = telephonyManager.getDeviceId();
            }
            return imei;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "unknow";
    }

    /**
     * 获取当前版本代码
     */
    public static String getAppVerCode(Context context) {
        String verCode = "0";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionCode is turned into text, so 12 becomes "12". A failed lookup leaves "0".
            verCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * 获取当前版本名称
     */
    public static String getAppVerName(Context context) {
        String verName = "0";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Because of the string concatenation, a null versionName becomes the text "null". A
            // failed lookup leaves "0".
            verName = packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 生成签名认证
     *
     * @param params
     *            请求参数
     * @return 签名字符串
     */
    public static String createSign(HashMap params, String key) {
        LogUtils.d("需要加签的数据:" + GsonUtils.toJsonStringWithGson(params) + "\n key:" + key);
        // 先将参数以其参数名的字典序升序进行排序
        SortedMap<String, Object> sortedMap = mapSort(params);
        Set entrys = sortedMap.entrySet();
        Iterator iterator = entrys.iterator();
        Map.Entry entry;
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        // Worked example: params {b=2, a=1, c=""} with key K build "a=1&b=2&key=K". c is skipped
        // as empty, and the key pair always comes last, after the trailing "&".
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // This repeats the null-and-empty filter of mapSort, so those entries are already gone
            // by this point.
            if (null != v && !"".equals(v)) {
                // md5所需字符串
                sb.append(k + "=" + v + "&");
                // 签名字符串
                sb2.append(k + "=" + v + "&");
            }
        }
        // sb holds the same pairs without the key and is used only for this print.
        System.out.println("字符串:" + sb.toString());
        // 签名字符串
        sb2.append("key=" + key);

        System.out.println("字符串:" + sb2.toString());
        // 进行MD5运算，再将得到的字符串所有字符转换为大写
        String sign = Md5Utils.getMD5String(sb2.toString()).toUpperCase();

        System.out.println("MD5加密值:" + sign);
        return sign;
    }

    /**
     * 对参数进行ASSIC码排序
     *
     * @param params
     *            需要排序的参数
     * @return 已排序的参数Map
     */
    public static SortedMap mapSort(HashMap params) {
        // Every key must be a String. Any other key type fails the cast with ClassCastException,
        // and a null key makes TreeMap.put throw NullPointerException.
        Set set = params.entrySet();
        Iterator iterator = set.iterator();
        // TreeMap orders String keys by their char values, so uppercase sorts before lowercase.
        // For example, keys "b", "A", "a" come out as A, a, b.
        SortedMap<String, Object> sortedMap = new TreeMap<String, Object>();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Only null values and values equal to the empty string are dropped. A numeric 0 or a
            // string of spaces is kept.
            if (null != v && !"".equals(v)) {
                sortedMap.put(k, v);
            }
        }
        return sortedMap;
    }

    /**
     * 获取AndroidManifest 里面Application 标签下的metadata中的 值
     *
     * @param context 上下文
     * @param key     标签名
     * @return 返回的值
     */
    public static String getMetaData(Context context, String key) {
        // Reads the application meta-data bundle from the manifest. Any value type becomes text,
        // so an integer 100 gives "100". A key absent from the bundle gives the text "null"
        // through String.valueOf, and an empty key gives null.
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName(), PackageManager.GET_META_DATA);
        String metaData = null;
        Bundle bundle = packageInfo.applicationInfo != null ? packageInfo.applicationInfo.metaData : null;
        if (bundle != null && !StringUtils.isStringEmpty(key)) {
            Object object = bundle.get(key);
            metaData = String.valueOf(object);
        }
        return metaData;
    }

    /**
     * 获取包信息
     *
     * @param context      上下文
     * @param pkgName      包名
     * @param flags        PackageManager 的查询标志
     * @return 包信息
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName, int flags) {
        // Returns null for a null context, an empty package name, or a package that is not
        // installed, so callers must check the result.
        if (context == null || StringUtils.isStringEmpty(pkgName)) return null;
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(pkgName, flags);
            }
        } catch (PackageManager.NameNotFoundException nameNotFound) {
            nameNotFound.printStackTrace();
        }
        return packageInfo;
    }


    /**
     * 获取url对应文件的大小
     */
    public static void getFileUrlForLength(final String RealUrl, final Handler.Callback callback) {
        // The request runs on ThreadPoolManager's single pool, off the caller's thread, and this
        // method returns at once.
        ThreadPoolManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                long length = AppUtils.getFileLength(RealUrl);
                // Bytes become megabytes, rounded half up to two places. For example, 1000000
                // bytes is 0.9537 MB, stored as 0.95 and shown as "0.95M".
                double size = length / 1024.0 / 1024.0;
                BigDecimal bg = new BigDecimal(size);
                // 0.00      保留的小数点位数
                // BigDecimal.ROUND_HALF_UP 四舍五入
                final double result = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // The callback always runs on the main thread, with msg.obj holding a String such
                // as "1.5M". An unknown length (-1) shows as "0.0M".
                new Handler(DataCenter.getInstance().getContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The Message carries only obj. It reaches the callback directly and is
                        // never sent through a handler queue.
                        Message msg = Message.obtain();
                        msg.obj = result + "M";
                        callback.handleMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * Returns 0 for a null or empty URL and on any IOException. Otherwise it returns the
     * Content-Length reported for a HEAD request, which HttpURLConnection gives as -1 when the
     * header is absent.
     */
    public static long getFileLength(String realUrl) {
        long ContentLength = 0;
        if (realUrl != null) {
            HttpURLConnection conn = null;
            try {
                if ("".equals(realUrl)) return 0;
                URL url = new URL(realUrl);
                conn = (HttpURLConnection) url.openConnection();
                // HEAD asks only for headers, so the file body is never downloaded.
                conn.setRequestMethod("HEAD");
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows 7; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 YNoteCef/5.8.0.1 (Windows)");
                ContentLength = conn.getContentLength();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is released whether the request succeeded or threw.
                if (conn != null)
                    conn.disconnect();
            }
        }
        return ContentLength;
    }

    /**
     * 获取手机宽度
     */
    public static int getWindowWidth(Activity context) {
        // Returns the pixel width of the activity's default display, as filled into
        // DisplayMetrics.
        WindowManager wm = context.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    @SuppressLint("StaticFieldLeak")
    public static void launchApp(final String id, Context context) {
        // Only forwards the id and context to GameLoadingActivity. No app is started here
        // directly.
        GameLoadingActivity.toGameLoadingActivity(context,id);
    }


    /**
     * 删除文件
     */
    public static void deleteFileForPath(final String path) {
        // A null or empty path is ignored. Deletion runs later on the long-task pool, so the file
        // may still exist when this returns.
        if (StringUtils.isStringEmpty(path)) return;
        ThreadPoolManager.getmLoogPool().execute(() -> FileUtils.deleteFile(new File(path)));
    }

    public static String getMode() {
        // Falls back to the text "unKnow" when Build.MODEL is null.
        if (null == Build.MODEL){
            return "unKnow";
        }else {
            return Build.MODEL;
        }
    }

    /**
     * 核验 VA进程是否存活
     */
    public static boolean checkVAProcess() {
        try {
            ActivityManager am = (ActivityManager) DataCenter.getInstance().getContext().
                    getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }

            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            // The expected name is this app's package plus ":x", so package com.example.app gives
            // com.example.app:x. Matching is exact.
            String name = DataCenter.getInstance().getContext().getPackageName() + ":x";
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (name.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null process list, is printed and reported as not alive.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 核验 进程是否存活
     *
     * @param packName :进程名称
     */
    public static boolean checkProcess(String packName) {

        try {
            ActivityManager am = (ActivityManager) DataCenter.getInstance().getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }

            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // A null packName throws inside the try block and ends as false.
                if (packName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static SpannableStringBuilder createText(String text1, String text2) {
        // text1 takes R.color.color_eb2929 and text2 takes R.color.color_000, each span covering
        // its whole piece. An empty piece gets a zero-length span and adds no text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString string = new SpannableString(text1);
        int color = GameApplication.getApp().getResources().getColor(R.color.color_eb2929);
        string.setSpan(new ForegroundColorSpan(color), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString string2 = new SpannableString(text2);
        int color2 = GameApplication.getApp().getResources().getColor(R.color.color_000);
        string2.setSpan(new ForegroundColorSpan(color2), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(string).append(string2);
        return builder;
    }

    public static SpannableStringBuilder createText(String text1, String text2, String text3) {
        // In this three-piece variant, only the middle piece uses color_eb2929 and the outer two
        // use color_000.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString string = new SpannableString(text1);
        int color = GameApplication.getApp().getResources().getColor(R.color.color_000);
        string.setSpan(new ForegroundColorSpan(color), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString string2 = new SpannableString(text2);
        int color2 = GameApplication.getApp().getResources().getColor(R.color.color_eb2929);
        string2.setSpan(new ForegroundColorSpan(color2), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString string3 = new SpannableString(text3);
        int color3 = GameApplication.getApp().getResources().getColor(R.color.color_000);
        string3.setSpan(new ForegroundColorSpan(color3), 0, text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(string).append(string2).append(string3);
        return builder;
    }

    /**
     * 清空广告回调列表
     */
    public static void cleanAdCallback() {
        // Reads the static field named "a" of ADManagerNative through the app context's class
        // loader. When a value comes back, it is cast to List and emptied in place.
        Object obj = ClassUtils.getStaticFieldValue(ADManagerNative.class.getName(), DataCenter.getInstance().getContext().getClassLoader(), "a");
        if (obj != null) {
            List adDownloadCallBacks = (List) obj;
            adDownloadCallBacks.clear();
        }
    }

    /**
     * 启动界面
     * @param packageContext 上下文来源
     * @param target 目标
     * @param bundle 参数 ， 可空
     */
    public static void startActivityForAnim(Context packageContext, Class target, Bundle bundle){
        // No transition is set here. The bundle, when given, is copied into the intent extras.
        Intent intent = new Intent(packageContext,target);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        // A non-Activity context, such as the application, cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if(!(packageContext instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        packageContext.startActivity(intent);
    }

    public static void installApp(final Context context, File file){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The package-archive MIME type lets the system installer pick up the content URI.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {//否则使用之前的uri访问
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // addFlags runs after setFlags, so FLAG_ACTIVITY_NEW_TASK joins the read grant instead of
        // replacing it. Calling setFlags here would drop the grant.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 将以 M 为单位的大小格式化，满 1024 时以 G 显示
     */
    public static String getAppSize(String size){
        // Output has one decimal place. For example, "512.34" gives "512.3M", and "1536" gives
        // 1536 / 1024 = 1.5, so "1.5G". The switch happens at exactly 1024, so "1024" gives
        // "1.0G".
        DecimalFormat df = new DecimalFormat("0.0");
        float sizeFload = CommonUtil.stringParseFloat(size);
        if(sizeFload >= 1024){
            return df.format( sizeFload /1024) + "G";
        }
        return df.format(sizeFload) + "M";
    }

    /**
     * 若app不在主进程，则将app拉到主进程
     */
    public static void checkMainProcess(Context context, String packageName){
        // Fires the package's launch intent only when no process has exactly that name. A running
        // process is left as it is.
        if (!checkProcess(packageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        }
    }

    /**
     * 添加桌面快捷方式
     */
    public static void addShortCut(Activity context, String id, String name, Bitmap bitmap) {
        try {
            // Any other status opens a two-button dialog. One button opens the shortcut permission
            // settings through ShortcutHelper, and the other opens a help web page.
            int check = ShortcutPermissionChecker.check(context);
            // 状态为 0 或 2 时直接创建，否则提示用户去开启权限
            if (check != 0 && check != 2) {
                DialogHelper.createDoubleBtnDialog(context, "如添加失败，请前往系统设置，为" + AppUtils.getAppName(context) + "打开\"创建桌面快捷方式\"的权限。",
                        v -> ShortcutHelper.get().setting(context),
                        v -> WebViewActivity.toWebViewActivity(context, "https://help.example/guide.html", "如何开启快捷方式权限"));
            } else {
                // The shortcut reopens GameLoadingActivity with the extras gameId and
                // isShortcut=true. ACTION_VIEW is set because shortcut intents must carry an
                // action.
                Intent intent = new Intent(context, GameLoadingActivity.class);
                intent.putExtra("gameId", id);
                intent.putExtra("isShortcut", true);
                intent.setAction(Intent.ACTION_VIEW);
                // The shortcut id is the game id, the same value deleteShortCut compares against
                // the pinned shortcut ids.
                ShortcutInfoCompatV2 shortcutInfo = new ShortcutInfoCompatV2.Builder(context, id)
                        .setShortLabel(name)
                        .iconShapeWithLauncher(true)
                        //是否自动创建快捷方式
                        .autoCreateWithSameName(true)
                        //是否更新快捷方式
                        .updateIfExist(true)
                        //设置快捷方式图标
                        .setIcon(IconCompat.createWithBitmap(bitmap))
                        .setIntent(intent)
                        .build();
                ShortcutHelper.get().requestPinShortcut(context, shortcutInfo);
            }
        } catch (Exception e) {
            // Any exception from the check, the dialog or the pin request is only printed, and the
            // user sees nothing.
            e.printStackTrace();
        }
    }


    public static void downShortcutIconAndCreate(Activity context, String url, String id, String name) {
        // Glide decodes the URL into a 160 by 160 bitmap and delivers it to this target. Both
        // callbacks call addShortCut, so a shortcut is attempted even when loading fails.
        Glide.with(context).asBitmap().
                load(url)
                .into(new SimpleTarget<Bitmap>(160, 160) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the app's own R.drawable.icon resource serves as the shortcut
                        // icon.
                        Bitmap defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
                        addShortCut(context, id, name, defaultIcon);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        addShortCut(context, id, name, resource);
                    }
                });
    }

    /**
     * 删除桌面快捷方式
     */
    public static void deleteShortCut(Context context, String shortId){
            // Nothing happens unless the launcher supports pinning and the API level is at least
            // 25. Matching shortcuts are disabled, not removed, so they stay pinned but show the
            // given message instead of launching.
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) { // 当前桌面是否支持 pin 方式创建快捷方式

                LogUtils.d("可采用新版快捷方式api");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    ShortcutManager shortcutManager =
                            context.getSystemService(ShortcutManager.class);

                    //当前app的所有固定快捷方式（可以是多个）
                    List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();

                    // Every pinned shortcut whose id exactly equals shortId is disabled.
                    for (ShortcutInfo shortcutInfo : pinnedShortcuts) {
                        LogUtils.d("shortcutInfo;"+shortcutInfo.getId());
                        if (shortcutInfo.getId().equals(shortId)) {
                            //通过快捷方式的id停用快捷方式
                            shortcutManager.disableShortcuts(Arrays.asList(shortId), "快捷方式已失效");
                        }
                    }
                }else {
                    LogUtils.d("版本低于25");
                }
            }else {
                LogUtils.d("无法采用新版快捷方式api");
            }
    }


    /**
     * 获取 ANDROID_ID
     */
    public static String getAndId(Context context){
        // Reads the ANDROID_ID value from Settings.Secure through the content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 检查是否安装该包名的apk
     * @param pkgname 包名
     */
    public static boolean isApkExist(Context context,String pkgname) {
        // Presence is judged only by whether PackageManager finds the package. A
        // NameNotFoundException is printed and leaves the result false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // Looks up this app's own package with GET_UNINSTALLED_PACKAGES and loads its label. The
        // result is null when the context is null or the lookup fails.
        PackageInfo packageInfo = AppUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
        String name = null;
        if (packageInfo != null) {
            name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        }
        return name;
    }

    /**
     * 在应用外打开apk
     * @param pkgName 包名
     * @return 判断是否成功拉起
     */
    public static boolean startApk(Context context,String pkgName) {
        // Returns true only when the package is installed and has a launch intent. A package with
        // no launchable activity returns false, and nothing is started.
        if (isApkExist(context,pkgName)) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent launchIntent = packageManager.getLaunchIntentForPackage(pkgName);
                if (launchIntent != null) {
                    context.startActivity(launchIntent);
                    return true;
                }
            }
        }
        return false;
    }

    public static void openQQ(Context context) {
        // Only when this package is installed is a chat URI built. A non-empty number in the
        // stored app config replaces the built-in default, and a missing config keeps the default.
        if (AppUtils.isApkExist(context, "com.tencent.mobileqq")) {
            String QQ = "123456789";
            if(SpManager.getAppConfigData() != null && SpManager.getAppConfigData().getAppConfig() != null ){
                String qq = SpManager.getAppConfigData().getAppConfig().getQq();
                if (!StringUtils.isStringEmpty(qq)) {
                    QQ = qq;
                }
            }
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            // Without the package, the user gets a short toast and no activity is started.
            Toast.makeText(context, "请安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

}
