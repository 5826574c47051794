package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StubGameActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the game jobs: the app started as the launcher starts it (splash, guest login,
 * config, bundled game) on a fresh device with free storage, the DownService that receives the
 * intents the screens start, the game screens the engine opens, the views screens put into their
 * windows, and the events the app posts. The database and the engine outlive a test, so end() stops
 * the games a test played and forgets their rows.
 */
public final class GamePlay {

    private static ServiceController<DownService> service;

    /** Records the download states and history refreshes the app posts, on the posting thread. */
    public static class Events {
        public final List<String> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onFloat(FloatDataEvent event) {
            seen.add(event.getState() + ":" + event.getGameId());
        }

        @Subscribe
        public void onHis(MainHisEvent event) {
            seen.add("his");
        }
    }

    private GamePlay() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the freshly installed app through SplashActivity with its permissions granted; returns
     * the splash. The database outlives the test's preferences, so the bundled game's row goes
     * first, as on a new install.
     */
    public static SplashActivity start() {
        service = null;
        TestEnv.startServer();
        end("1001");
        ShadowStatFs.registerStats(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 100000, 100000, 100000);
        SplashActivity splash = Screens.splash();
        TestEnv.waitFor(splash::isFinishing);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the splash's route is not followed
        }
        return splash;
    }

    /** Stops the games and forgets the rows of these game ids. */
    public static void end(String... gameIds) {
        for (String id : gameIds) {
            String pkg = "com.gamebox.demo.g" + id;
            VirtualCore.get().killApp(pkg, 0);
            DBManager.deleteGame(pkg);
            TestEnv.waitFor(() -> DBManager.getGameForId(id) == null);
        }
    }

    /** The detail page of a game once its action area shows the stored state. */
    public static GameDetailActivity detail(String gameId) {
        GameDetailActivity detail = Screens.build(GameDetailActivity.class,
                new Intent(app(), GameDetailActivity.class).putExtra("gameId", gameId)).get();
        TestEnv.waitFor(() -> detail.findViewById(R.id.fl_container).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * Taps the detail page's action button and hands its download to DownService; the tip that a
     * first download shows on the float ball is gone 1.5 s later.
     */
    public static void tapAction(GameDetailActivity detail) {
        detail.findViewById(R.id.img_btn).performClick();
        idle(Duration.ofSeconds(2));
        runServices();
    }

    /** Downloads the game of a detail page; returns the launch the page starts when done. */
    public static Intent download(GameDetailActivity detail) {
        tapAction(detail);
        return Screens.started(GameLoadingActivity.class);
    }

    /** Hands the services the screens started to the one DownService, as Android would. */
    public static void runServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(DownService.class, intent).create().startCommand(0, 1);
            } else {
                service.withIntent(intent).startCommand(0, 1);
            }
        }
    }

    /** Runs GameLoadingActivity and opens the game screen the engine starts. */
    public static StubGameActivity launch(Intent loadingIntent) {
        GameLoadingActivity loading = Screens.build(GameLoadingActivity.class, loadingIntent).get();
        StubGameActivity game = Screens.opened(StubGameActivity.class);
        TestEnv.waitFor(loading::isFinishing);
        return game;
    }

    /** The view of this class shown in a window over the screen, or null. */
    public static <V extends View> V window(Activity activity, Class<V> cls) {
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View view : wm.getViews()) {
            if (cls.isInstance(view) && view.getWindowToken() != null
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).token == activity.getWindow().getAttributes().token) {
                return cls.cast(view);
            }
        }
        return null;
    }

    /** A finger tap on a view. */
    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * A finger that drags a view 100 px right and down for more than 100 ms. The view's window
     * follows it, so the finger lifts where it pressed inside the view.
     */
    public static void drag(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long held = System.currentTimeMillis() + 150;
        TestEnv.waitFor(() -> System.currentTimeMillis() > held);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 110, 110, 0));
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 110, 110, 0);
        up.offsetLocation(-100, -100);
        view.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }

    public static void idle(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), TimeUnit.MILLISECONDS);
    }

    /** The game's APK as the server serves it. */
    public static byte[] serverApk(String gameId) throws IOException {
        URL url = new URL(AppUtils.getMetaData(app(), "SERVER_URL") + "apk/" + gameId + ".apk");
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static byte[] read(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }

    public static Events record() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }
}
