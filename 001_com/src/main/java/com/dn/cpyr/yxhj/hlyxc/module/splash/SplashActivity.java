/*
 * Runs the launch screen: it fills in the app name, version and icon, starts ad setup and the
 * splash ad, and asks for permissions once the ad reports its result. Whether permission is
 * granted or refused, toNext logs which permissions were granted and starts a guest login on the
 * LoginPresenter made in initViewData. The LoginView callback initConfigSuc then picks the next
 * screen from the game id and closes this one. The presenter is released in onDestroy.
 */
package com.dn.cpyr.yxhj.hlyxc.module.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.BasePermissionActivity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.libAD.ADManagerNative;
import com.libVigame.VigameLoader;

import app.core.LoginContract;
import app.core.LoginPresenter;

public class SplashActivity extends BasePermissionActivity implements LoginContract.LoginView {
    private static final String TAG = "SplashActivity";
    /**
     * Set in initViewData and used by toNext, so toNext must not run before initViewData.
     */
    private LoginPresenter presenter;

    @Override
    public int layoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        initLayout();
    }

    @Override
    public void initViewData() {
        TJUtils.onEvent(SplashActivity.this, "onStartActivitySucc", AppUtils.getMode());
        presenter = new LoginPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Guarded because onDestroy can run before initViewData has created the presenter.
            presenter.onDestory();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The splash-result listener is registered before addSplashAD, so the ad's result is not
        // missed.
        ADManager.initMain(this);


        // Permissions are requested once the splash ad has finished
        ADManagerNative.setSplashOpenResult(res -> {
            // Every granted or refused result goes to permissionSuccess or permissionFail, which
            // both call toNext, so the flow continues even when permissions are denied; request id
            // 1000 is not checked there.
            requestPermission(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    "com.android.launcher.permission.INSTALL_SHORTCUT",
                    "com.android.launcher.permission.UNINSTALL_SHORTCUT"
            }, 1000);
        });


        VigameLoader.addSplashAD(SplashActivity.this);

    }

    private void gotoGrid(Class<?> cls) {
        startActivity(new Intent(SplashActivity.this, cls));
        finish();
    }

    void initLayout() {
        TextView tv = findViewById(R.id.app_title);
        TextView tv_desc = findViewById(R.id.app_desc);
        ImageView iv = findViewById(R.id.app_icon);
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            ApplicationInfo ai = pi.applicationInfo;
            // The title comes from the manifest label resource rather than a fixed string; the
            // subtitle is the versionName.
            int labeId = ai.labelRes;
            String name = getResources().getString(labeId);
            String desc = pi.versionName;
            tv.setText(name);
            tv_desc.setText(desc);
            iv.setImageDrawable(ai.loadIcon(pm));

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the three views keep their layout defaults.
            e.printStackTrace();
        }
    }

    @Override
    public void permissionSuccess(int requestId) {
        toNext();
    }

    @Override
    public void permissionFail(int requestId) {
        toNext();
    }

    private void toNext() {
        // Only logs and reports the granted permissions; it does not block login.
        checkPermission();
        presenter.guestLogin();
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("已授权读写权限");
            TJUtils.onEvent(SplashActivity.this, "onReadExternalStorageSucc");
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("已授权手机信息权限");
            TJUtils.onEvent(SplashActivity.this, "onReadPhoneStateSucc");
        }
    }

    @Override
    public void initConfigSuc(String gameId) {
        check(gameId);
    }

    private void check(String gameId) {
        TJUtils.onEvent(SplashActivity.this, "onGoHomeAction");
        // A null game id always opens the main screen and returns early, so the first-start flag
        // is not written on this path.
        if (gameId == null) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
            return;
        } else {
            // With a game id, the first launch (stored value 0) opens that game's detail screen
            // and later launches open the main screen; putGameFirstStart then records the launch.
            if (SpManager.getGameFirstStart() == 0) {
                GameDetailActivity.toDetailActivity(this, gameId);
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        }
        SpManager.putGameFirstStart();
        finish();
    }

    @Override
    public BaseActivity getTargetActivity() {
        return this;
    }
}
