package com.dn.cpyr.yxhj.hlyxc.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: a new guest, a server request that waits for its reply, and the
 * screen that a starter asked for, built with the starter's intent.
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
        waitFor(() -> reply[0] != null);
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

    /** The next screen a startActivity asked for (waits for one started from a reply). */
    public static Intent started(Class<?> cls) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Builds the screen that the next startActivity asked for, with that intent. */
    public static <A extends Activity> A opened(Class<A> cls) {
        return build(cls, started(cls)).get();
    }

    /** Like TestEnv.waitFor, but lets the main looper's clock run (delays, frames, animations). */
    public static void waitFor(BooleanSupplier condition) {
        TestEnv.waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The view of the fragment of class cls, once the main screen shows it as tab index. */
    public static View tab(MainActivity main, int index, Class<? extends Fragment> cls) {
        ((TabLayout) main.findViewById(R.id.main_tabLayout)).getTabAt(index).select();
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(fragment)) {
                    page[0] = fragment.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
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
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
