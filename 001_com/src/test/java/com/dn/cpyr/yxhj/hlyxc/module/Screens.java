package com.dn.cpyr.yxhj.hlyxc.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the app started as Android starts it (splash screen, permissions
 * granted as a user grants them) or a new guest logged in, a server request that waits for its
 * reply, the screens that starters asked for, built with the starter's intent, and the main
 * screen's tabs. The caller starts the server stand-in first (TestEnv.startServer).
 */
public final class Screens {

    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private Screens() {
    }

    /** Logs a new guest in on a fresh device; returns its user id. */
    public static long login() {
        TestEnv.startServer();
        TestEnv.newDevice();
        freshProcess();
        call(cb -> DataManager.getInstance().guestLogin(null, cb));
        return Long.parseLong(DataCenter.getInstance().getUserId());
    }

    /** Drops the library state that a new app process starts without. */
    public static void freshProcess() {
        // FileProvider caches its roots per authority statically, but each test has new temporary directories
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Opens the splash screen on a fresh device and grants the permissions it asks for. */
    public static SplashActivity splash() {
        TestEnv.newDevice();
        freshProcess();
        SplashActivity splash = build(SplashActivity.class, null).get();
        ShadowLooper.idleMainLooper();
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
        TestEnv.waitFor(splash::isFinishing);
        return started(null);
    }

    /** A started user's main screen, once the top bar shows the server's figures. */
    public static MainActivity main() {
        start();
        MainActivity main = build(MainActivity.class, null).get();
        TestEnv.waitFor(() -> text(main, R.id.text_gold).endsWith("个"));
        return main;
    }

    /** Sends one request and waits for the reply; a failure reply fails the test. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T call(Consumer<InfoDataCallback> request) {
        Object[] reply = new Object[1];
        request.accept(new InfoDataCallback() {
            @Override
            public void onResponse(String url, Object info) {
                reply[0] = info;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                reply[0] = new AssertionError(errorCode + " " + errorMessage);
            }
        });
        TestEnv.waitFor(() -> reply[0] != null);
        if (reply[0] instanceof AssertionError) {
            throw (AssertionError) reply[0];
        }
        return (T) reply[0];
    }

    /** Builds a screen as Android would; close() destroys it after the test. */
    public static <A extends Activity> ActivityController<A> build(Class<A> cls, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(cls, intent).setup();
        BUILT.add(screen);
        return screen;
    }

    /** Destroys the screens the test built, so that none of them hears the next tests' events. */
    public static void close() {
        for (ActivityController<?> screen : BUILT) {
            screen.pause().stop().destroy();
        }
        BUILT.clear();
    }

    /** A screen to start others from, as the app's own screens do. */
    public static Activity host() {
        return build(Activity.class, null).get();
    }

    /**
     * The next screen the app asked for, of class cls unless that is null (waits for one started
     * from a reply; the system's permission screen left out).
     */
    public static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        TestEnv.waitFor(() -> {
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
            return next[0] != null;
        });
        if (cls != null) {
            assertEquals(cls.getName(), next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** Builds the screen that the next startActivity asked for, with that intent. */
    public static <A extends Activity> A opened(Class<A> cls) {
        return build(cls, started(cls)).get();
    }

    /** Taps the main screen's bottom tab index; returns its fragment, of class cls, once shown. */
    public static <F extends Fragment> F tab(MainActivity main, int index, Class<F> cls) {
        ((TabLayout) main.findViewById(R.id.main_tabLayout)).getTabAt(index).view.performClick();
        TestEnv.waitFor(() -> cls.isInstance(shown(main)) && shown(main).getView() != null);
        return cls.cast(shown(main));
    }

    /** The fragment of the main screen's tab now shown. */
    public static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The text of TextView id inside root: an Activity, a Dialog or a View. */
    public static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The view of item position of a laid-out list. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
