/**
 * Stand-in for a virtual app's activity inside the VirtualApp engine: a plain screen with the game's
 * label, run in this process. Its first start runs the app's start (VirtualCore.startApp, i.e. the
 * component delegate), and its lifecycle methods, finish() and touch dispatch fire the Xposed hooks
 * recorded for Activity and View methods.
 */
package com.lody.virtual.client.stub;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.robv.android.xposed.HookRegistry;

/**
 * Shows only its own label screen, whereas in the real VirtualApp engine a stub activity is a
 * manifest placeholder that is swapped at launch for the virtual app's own activity.
 */
public class StubGameActivity extends Activity {

    public static final String EXTRA_PACKAGE = "stub_game_package";

    private static final List<StubGameActivity> RUNNING = new CopyOnWriteArrayList<>();
    private static final Class<?>[] NO_TYPES = new Class<?>[0];

    private String gamePackage;

    public static boolean isRunning(String packageName) {
        for (StubGameActivity activity : RUNNING) {
            if (activity.gamePackage.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** 结束该包的所有游戏界面（主线程） */
    public static void finishPackage(String packageName) {
        for (StubGameActivity activity : RUNNING) {
            if (activity.gamePackage.equals(packageName)) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        gamePackage = String.valueOf(getIntent().getStringExtra(EXTRA_PACKAGE));
        VirtualCore.get().startApp(gamePackage);
        // HookRegistry.invoke always runs this body. Under real Xposed, a before-hook that sets a
        // result skips the original method, and after-hooks run in reverse order.
        HookRegistry.invoke(Activity.class, "onCreate", new Class<?>[]{Bundle.class}, this, () -> {
            super.onCreate(savedInstanceState);
            showGame();
            return null;
        });
        RUNNING.add(this);
    }

    /** 虚拟应用的界面报告自己的包名, 与真实引擎中一样 */
    @Override
    public String getPackageName() {
        return gamePackage != null ? gamePackage : super.getPackageName();
    }

    private void showGame() {
        InstalledAppInfo info = VirtualCore.get().getInstalledAppInfo(gamePackage);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setText(info == null ? gamePackage + "\n未安装" : info.label + "\n" + gamePackage);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#1B5E20"));
        root.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        setTitle(info == null ? gamePackage : info.label);
    }

    @Override
    protected void onStart() {
        hooked("onStart", () -> {
            super.onStart();
            return null;
        });
    }

    @Override
    protected void onResume() {
        hooked("onResume", () -> {
            super.onResume();
            return null;
        });
    }

    @Override
    protected void onStop() {
        hooked("onStop", () -> {
            super.onStop();
            return null;
        });
    }

    @Override
    protected void onDestroy() {
        RUNNING.remove(this);
        hooked("onDestroy", () -> {
            super.onDestroy();
            return null;
        });
    }

    @Override
    public void finish() {
        hooked("finish", () -> {
            super.finish();
            return null;
        });
    }

    /** 触摸事件按 View.dispatchTouchEvent 的 hook 处理，调用对象为 DecorView */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Object result = HookRegistry.invoke(View.class, "dispatchTouchEvent", new Class<?>[]{MotionEvent.class},
                getWindow().getDecorView(), () -> super.dispatchTouchEvent(ev));
        return Boolean.TRUE.equals(result);
    }

    private void hooked(String method, HookRegistry.Original original) {
        HookRegistry.invoke(Activity.class, method, NO_TYPES, this, original);
    }
}
