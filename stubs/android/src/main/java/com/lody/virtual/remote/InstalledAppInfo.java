/**
 * Stand-in for VirtualApp's record of an installed virtual package, as the stand-in VirtualCore
 * keeps it: the package, its APK inside the engine, version, label, launcher activity and whether it
 * needs a 64-bit process.
 */
package com.lody.virtual.remote;

public class InstalledAppInfo {

    public final String packageName;
    public final String apkPath;
    public final long versionCode;
    public final String label;
    public final String launcherActivity;
    public final boolean is64Bit;

    public InstalledAppInfo(String packageName, String apkPath, long versionCode, String label,
                            String launcherActivity, boolean is64Bit) {
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.versionCode = versionCode;
        this.label = label;
        this.launcherActivity = launcherActivity;
        this.is64Bit = is64Bit;
    }
}
