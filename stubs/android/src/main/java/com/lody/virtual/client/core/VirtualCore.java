/**
 * Stand-in for the VirtualApp engine (not rebuilt). Installing reads the package from the APK with
 * PackageManager.getPackageArchiveInfo, copies the APK into the app's "virtual_apps" folder (read
 * back by startup, so installs outlast the process) and tells the observers. A virtual app "runs"
 * as StubGameActivity in this process: its first start runs the component delegate's calls, and
 * the activity fires the recorded Xposed hooks. A game whose native code is 64-bit only needs the
 * 64-bit engine package (host package + "64") installed on the device.
 */
package com.lody.virtual.client.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.lody.virtual.client.stub.StubGameActivity;
import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.core.ComponentDelegate;

public final class VirtualCore {

    private static final String TAG = "VirtualCore";
    private static final VirtualCore INSTANCE = new VirtualCore();

    private final Map<String, InstalledAppInfo> apps = new LinkedHashMap<>();
    private final Set<String> startedApps = new HashSet<>();
    private final List<PackageObserver> observers = new CopyOnWriteArrayList<>();
    private Context context;
    private ComponentDelegate componentDelegate;

    private VirtualCore() {
    }

    public static VirtualCore get() {
        return INSTANCE;
    }

    /** 安装、卸载的监听 */
    public abstract static class PackageObserver {

        public abstract void onPackageInstalled(String packageName) throws RemoteException;

        public abstract void onPackageUninstalled(String packageName) throws RemoteException;

        public abstract void onPackageInstalledAsUser(int userId, String packageName) throws RemoteException;

        public abstract void onPackageUninstalledAsUser(int userId, String packageName) throws RemoteException;
    }

    /**
     * 启动引擎，读回已安装的游戏. A later Application in the same JVM (each Robolectric test makes
     * one) only takes over the running engine, as the app's static database does.
     */
    public synchronized void startup(Context context) {
        if (this.context != null) {
            this.context = context;
            return;
        }
        this.context = context;
        File[] files = appDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".apk")) {
                InstalledAppInfo info = readApk(file.getPath());
                if (info != null) {
                    apps.put(info.packageName, info);
                }
            }
        }
    }

    /** The context given to startup, preferring the application (stand-in helper). */
    public synchronized Context getContext() {
        if (context == null) {
            return null;
        }
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void setComponentDelegate(ComponentDelegate delegate) {
        componentDelegate = delegate;
    }

    public void registerObserver(PackageObserver observer) {
        observers.add(observer);
    }

    public InstallResult installPackageSync(String apkPath, InstallOptions options) {
        if (getContext() == null) {
            return InstallResult.fail(null, "VirtualCore 未启动");
        }
        File src = apkPath == null ? null : new File(apkPath);
        if (src == null || !src.isFile()) {
            return InstallResult.fail(null, "安装包不存在: " + apkPath);
        }
        InstalledAppInfo parsed = readApk(apkPath);
        if (parsed == null) {
            return InstallResult.fail(null, "安装包解析失败: " + apkPath);
        }
        String pkg = parsed.packageName;
        if (parsed.is64Bit && !is64BitEngineInstalled()) {
            return InstallResult.fail(pkg, "该游戏需要64位插件");
        }
        InstalledAppInfo old = getInstalledAppInfo(pkg);
        if (old != null && options != null && options.updateStrategy == InstallOptions.UpdateStrategy.COMPARE_VERSION
                && parsed.versionCode <= old.versionCode) {
            return InstallResult.fail(pkg, "更新策略不允许安装: 已安装版本 " + old.versionCode
                    + ", 安装包版本 " + parsed.versionCode);
        }
        String path = apkPath;
        if (options == null || !options.useSourceApk) {
            File dest = new File(appDir(), pkg + ".apk");
            try {
                copy(src, dest);
            } catch (IOException e) {
                return InstallResult.fail(pkg, "安装包复制失败: " + e.getMessage());
            }
            path = dest.getPath();
        }
        synchronized (this) {
            apps.put(pkg, new InstalledAppInfo(pkg, path, parsed.versionCode, parsed.label,
                    parsed.launcherActivity, parsed.is64Bit));
        }
        if (old != null) {
            // 覆盖安装时结束正在运行的旧版本
            killApp(pkg, 0);
        }
        for (PackageObserver observer : observers) {
            try {
                observer.onPackageInstalled(pkg);
                observer.onPackageInstalledAsUser(0, pkg);
            } catch (RemoteException e) {
                Log.w(TAG, "observer failed", e);
            }
        }
        return InstallResult.success(pkg);
    }

    public synchronized boolean isAppInstalled(String packageName) {
        return apps.containsKey(packageName);
    }

    /** The record of an installed package, or null (stand-in helper). */
    public synchronized InstalledAppInfo getInstalledAppInfo(String packageName) {
        return apps.get(packageName);
    }

    /**
     * VirtualApp also removes the app's data; here only the record goes, and the APK file is
     * deleted only when it is the copy inside virtual_apps, so a package installed with
     * useSourceApk keeps its source APK.
     */
    public boolean uninstallPackage(String packageName) {
        InstalledAppInfo info;
        synchronized (this) {
            info = apps.remove(packageName);
        }
        if (info == null) {
            return false;
        }
        File apk = new File(info.apkPath);
        if (appDir().equals(apk.getParentFile()) && !apk.delete()) {
            Log.w(TAG, "cannot delete " + apk);
        }
        killApp(packageName, 0);
        for (PackageObserver observer : observers) {
            try {
                observer.onPackageUninstalled(packageName);
                observer.onPackageUninstalledAsUser(0, packageName);
            } catch (RemoteException e) {
                Log.w(TAG, "observer failed", e);
            }
        }
        return true;
    }

    public synchronized List<InstalledAppInfo> getInstalledApps(int flags) {
        return new ArrayList<>(apps.values());
    }

    /** 未安装的包返回 null */
    public Intent getLaunchIntent(String packageName, int userId) {
        InstalledAppInfo info = getInstalledAppInfo(packageName);
        if (info == null) {
            return null;
        }
        // VirtualApp resolves the launch activity in its virtual package manager from a MAIN
        // intent filter and adds FLAG_ACTIVITY_NEW_TASK; here the activity is the first one
        // declared in the APK's manifest, whatever its filters, and no flags are set.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (info.launcherActivity != null) {
            intent.setClassName(packageName, info.launcherActivity);
        } else {
            intent.setPackage(packageName);
        }
        return intent;
    }

    public boolean isRun64BitProcess(String packageName) {
        InstalledAppInfo info = getInstalledAppInfo(packageName);
        return info != null && info.is64Bit;
    }

    /** 64位插件（宿主包名 + "64"）是否装在设备上 */
    public boolean is64BitEngineInstalled() {
        Context ctx = getContext();
        if (ctx == null) {
            return false;
        }
        try {
            ctx.getPackageManager().getPackageInfo(ctx.getPackageName() + "64", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 结束该包的游戏界面；下次启动重新走 Application 创建 */
    public void killApp(final String packageName, int userId) {
        if (packageName == null) {
            return;
        }
        // VirtualApp kills the app's processes; here nothing is killed. The package is only marked
        // as not started and its StubGameActivity screens are finished, so any static state the
        // game code left in this process stays.
        synchronized (this) {
            startedApps.remove(packageName);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            StubGameActivity.finishPackage(packageName);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> StubGameActivity.finishPackage(packageName));
        }
    }

    public PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    /** 虚拟包自己的资源 */
    public Resources getResources(String packageName) {
        InstalledAppInfo info = getInstalledAppInfo(packageName);
        if (info == null) {
            throw new IllegalArgumentException("not installed: " + packageName);
        }
        PackageManager pm = getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(info.apkPath, 0);
        if (pi == null) {
            throw new IllegalStateException("cannot read " + info.apkPath);
        }
        pi.applicationInfo.sourceDir = info.apkPath;
        pi.applicationInfo.publicSourceDir = info.apkPath;
        try {
            return pm.getResourcesForApplication(pi.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs what the virtual app's process start would run, once until the app is killed: the
     * component delegate's calls with the host application (stand-in helper; main thread, called
     * by StubGameActivity).
     */
    public void startApp(String packageName) {
        ComponentDelegate delegate;
        synchronized (this) {
            if (packageName == null || !apps.containsKey(packageName) || !startedApps.add(packageName)) {
                return;
            }
            delegate = componentDelegate;
        }
        if (delegate == null) {
            return;
        }
        Context ctx = getContext();
        Application application = ctx instanceof Application ? (Application) ctx : null;
        delegate.beforeStartApplication(packageName, packageName, ctx);
        delegate.beforeApplicationCreate(packageName, packageName, application);
        delegate.afterApplicationCreate(packageName, packageName, application);
    }

    private File appDir() {
        return context.getDir("virtual_apps", Context.MODE_PRIVATE);
    }

    private InstalledAppInfo readApk(String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (pi == null || pi.packageName == null) {
            return null;
        }
        String label = pi.packageName;
        if (pi.applicationInfo != null) {
            pi.applicationInfo.sourceDir = path;
            pi.applicationInfo.publicSourceDir = path;
            try {
                label = pi.applicationInfo.loadLabel(pm).toString();
            } catch (RuntimeException e) {
                Log.w(TAG, "no label for " + pi.packageName, e);
            }
        }
        String launcher = pi.activities != null && pi.activities.length > 0 ? pi.activities[0].name : null;
        long version = Build.VERSION.SDK_INT >= 28 ? pi.getLongVersionCode() : pi.versionCode;
        return new InstalledAppInfo(pi.packageName, path, version, label, launcher, isOnly64Bit(path));
    }

    /** 只带 64 位 so 的包需要 64 位进程 */
    private static boolean isOnly64Bit(String path) {
        boolean has64 = false;
        boolean has32 = false;
        try (ZipFile zip = new ZipFile(path)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("lib/arm64-v8a/") || name.startsWith("lib/x86_64/")) {
                    has64 = true;
                } else if (name.startsWith("lib/armeabi") || name.startsWith("lib/x86/")) {
                    has32 = true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return has64 && !has32;
    }

    private static void copy(File src, File dest) throws IOException {
        if (src.getCanonicalPath().equals(dest.getCanonicalPath())) {
            return;
        }
        File tmp = new File(dest.getPath() + ".tmp");
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        if (!tmp.renameTo(dest)) {
            throw new IOException("cannot move " + tmp + " to " + dest);
        }
    }
}
