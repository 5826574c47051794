/**
 * Stand-in for VirtualApp's install options: whether to keep the APK where it is instead of
 * copying it into the engine, and what to do when the package is already installed.
 */
package com.lody.virtual.remote;

public class InstallOptions {

    /** FORCE_UPDATE 总是覆盖安装；COMPARE_VERSION 只安装更高版本 */
    public enum UpdateStrategy {
        FORCE_UPDATE,
        COMPARE_VERSION
    }

    public final boolean useSourceApk;
    public final UpdateStrategy updateStrategy;

    private InstallOptions(boolean useSourceApk, UpdateStrategy updateStrategy) {
        this.useSourceApk = useSourceApk;
        this.updateStrategy = updateStrategy;
    }

    /** skipDexOpt has no effect in the stand-in (nothing is compiled). */
    public static InstallOptions makeOptions(boolean useSourceApk, boolean skipDexOpt, UpdateStrategy updateStrategy) {
        return new InstallOptions(useSourceApk, updateStrategy);
    }
}
