package com.dn.cpyr.yxhj.hlyxc.common;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that asks for runtime permissions. The result comes back once per request:
 * permissionSuccess when every permission is granted, permissionFail otherwise. Nothing is
 * retried.
 */
public abstract class BasePermissionActivity extends BaseActivity {

    public abstract void permissionSuccess(int requestId);

    public abstract void permissionFail(int requestId);

    /**
     * May be called from any thread; permissions already granted are not asked again.
     */
    public void requestPermission(String[] permissions, int requestId) {
        runOnUiThread(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                permissionSuccess(requestId);
            } else {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestId);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }
}
