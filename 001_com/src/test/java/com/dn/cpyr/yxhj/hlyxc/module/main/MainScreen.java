package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the app started as Android starts it (splash screen, permissions granted as a user
 * grants them), its main screen and tabs, and waiting with the main looper's clock running. The
 * caller starts the server stand-in first (TestEnv.startServer).
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Opens the splash screen on a fresh device and grants the permissions it asks for. */
    public static SplashActivity splash() {
        TestEnv.newDevice();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Asked only while some permission is not granted yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        return splash;
    }

    /** The whole start; returns the intent of the screen the splash screen routed to. */
    public static Intent start() {
        SplashActivity splash = splash();
        await(splash::isFinishing);
        return started();
    }

    /** A started user's main screen, once the top bar shows the server's figures. */
    public static MainActivity open() {
        start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.textGold.getText().toString().endsWith("个"));
        return main;
    }

    /** Taps the bottom tab with this label. */
    public static void tab(MainActivity main, String label) {
        TabLayout tabs = main.main_tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View item = tabs.getTabAt(i).getCustomView();
            if (label.contentEquals(((TextView) item.findViewById(R.id.tab_item_text)).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        await(() -> shown(main) != null);
    }

    /** The fragment of the tab now shown. */
    public static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Waits for the next activity that the app starts (the system's permission screen left out). */
    public static Intent started() {
        Intent[] next = new Intent[1];
        await(() -> {
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    /** Builds the next activity that the app starts, as Android would. */
    public static Activity next() {
        Intent intent = started();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of a list's row, scrolled into place. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper, its clock included, until the condition holds; fails after 30 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
