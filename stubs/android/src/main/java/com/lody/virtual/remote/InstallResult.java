/**
 * Stand-in for VirtualApp's install result: success, the installed package, or a readable error.
 */
package com.lody.virtual.remote;

public class InstallResult {

    public boolean isSuccess;
    public String packageName;
    public String error;

    public static InstallResult success(String packageName) {
        InstallResult result = new InstallResult();
        result.isSuccess = true;
        result.packageName = packageName;
        return result;
    }

    public static InstallResult fail(String packageName, String error) {
        InstallResult result = new InstallResult();
        result.packageName = packageName;
        result.error = error;
        return result;
    }
}
