/*
 * Robolectric tests of the app's float windows, driven through the GamePlay and Screens helpers.
 * Each test starts from the splash screen opened in setUp. It then opens a game's detail page or
 * the host screen used while the ad name is set, finds the float view attached to that screen, and
 * checks what the view shows or starts. The ids in GAMES go to GamePlay.end both before and after
 * every test. tearDown also resets the static ADManager.currentAdName, which would otherwise carry
 * "game_out" into later tests. Ring subscribes to the default EventBus to sample the ball's ring
 * progress on each FloatDataEvent.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GamePlay;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view.AdFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.AppFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own float windows: the ball over the app's screens with the download progress, the
 * recently-played popup it opens, and the download overlay over the "game_out" ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFloatJobsTest {

    /**
     * One id per test, in test order: 1012, 1014, 1015 and 1024.
     */
    private static final String[] GAMES = {"1012", "1014", "1015", "1024"};
    /**
     * The first test checks that this launch screen carries no ball.
     */
    private SplashActivity splash;

    @Before
    public void setUp() {
        GamePlay.end(GAMES);
        splash = GamePlay.start();
    }

    @After
    public void tearDown() {
        ADManager.currentAdName = "";
        GamePlay.end(GAMES);
        Screens.close();
    }

    /** Reads the ball's ring after the ball has handled each download state. */
    public static class Ring {
        /**
         * The view with id progress_circle, kept as a plain Object because its private progress
         * field is read by reflection rather than through its type.
         */
        final Object ring;
        /**
         * Progress values in the order the events arrived; the test checks only the first and the
         * last.
         */
        final List<Integer> seen = new ArrayList<>();

        Ring(AppFloatView ball) {
            ring = ball.findViewById(R.id.progress_circle);
        }

        /**
         * Priority -1 runs this subscriber after subscribers of the default priority 0 on the same
         * event, so progress is read after the event has been handled.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void onFloat(FloatDataEvent event) {
            // getField's generic return is inferred as Integer here for the list.
            seen.add(ReflectionHelpers.getField(ring, "progress"));
        }
    }

    /**
     * Builds the detail activity for the game id and runs the main looper until fl_container is
     * shown, so the page is laid out before a test looks up its windows.
     */
    private static ActivityController<GameDetailActivity> page(String gameId) {
        ActivityController<GameDetailActivity> page = Screens.build(GameDetailActivity.class,
                new Intent(GamePlay.app(), GameDetailActivity.class).putExtra("gameId", gameId));
        TestEnv.waitFor(() -> page.get().findViewById(R.id.fl_container).isShown());
        return page;
    }

    @Test
    public void appScreensCarryTheBallWhichDrawsTheDownload() {
        // The splash screen is not a screen that carries the ball.
        assertNull(GamePlay.window(splash, AppFloatView.class));
        ActivityController<GameDetailActivity> page = page("1012");
        AppFloatView ball = GamePlay.window(page.get(), AppFloatView.class);
        assertNotNull(ball);

        // Registered only around the download and unregistered in finally, so a failing download
        // does not leave it on the shared default bus for later tests.
        Ring ring = new Ring(ball);
        EventBus.getDefault().register(ring);
        try {
            GamePlay.download(page.get());
        } finally {
            EventBus.getDefault().unregister(ring);
        }
        // A full download moves the ring from 0 to 100.
        assertEquals(Integer.valueOf(0), ring.seen.get(0));
        assertEquals(Integer.valueOf(100), ring.seen.get(ring.seen.size() - 1));
        Canvas canvas = new Canvas();
        ball.draw(canvas);
        // At 100 the first arc drawn sweeps the whole 360 degrees.
        assertEquals(360f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0f);
        // Pausing the page removes the ball from it.
        page.pause();
        assertNull(GamePlay.window(page.get(), AppFloatView.class));
    }

    @Test
    public void ballOpensTheRecentlyPlayedPopupWhoseGameStarts() {
        ActivityController<GameDetailActivity> page = page("1014");
        GamePlay.download(page.get());
        page.windowFocusChanged(true);
        // a drag only moves the ball
        GamePlay.drag(GamePlay.window(page.get(), AppFloatView.class));
        // No popup exists after the drag; the tap on the next line is what opens it.
        assertNull(shadowOf(GamePlay.app()).getLatestPopupWindow());
        GamePlay.tap(GamePlay.window(page.get(), AppFloatView.class));
        PopupWindow popup = shadowOf(GamePlay.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.game_pop_recv);
        // The list fills asynchronously, so the looper runs until the first row shows the name
        // "象棋残局" expected for game 1014.
        TestEnv.waitFor(() -> list.getChildCount() > 0
                && "象棋残局".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.item_his_name)).getText()));

        list.getChildAt(0).performClick();
        // 100 ms of looper time lets the click's dismiss and activity start run.
        GamePlay.idle(Duration.ofMillis(100));
        assertFalse(popup.isShowing());
        // The started intent must target GameLoadingActivity and carry id 1014 from the clicked
        // row.
        Intent start = shadowOf(GamePlay.app()).getNextStartedActivity();
        assertEquals(GameLoadingActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("1014", start.getStringExtra("gameId"));
    }

    @Test
    public void screenShownDuringTheGameOutAdCarriesTheDownloadThatThenStartsTheGame() {
        GameDetailActivity page = GamePlay.detail("1015");
        // the game_out video plays on the ad SDK's own screen
        ADManager.currentAdName = "game_out";
        // The screen shown while currentAdName is "game_out"; the overlay must already be attached
        // to it.
        Activity adScreen = Screens.host();
        AdFloatView overlay = GamePlay.window(adScreen, AdFloatView.class);
        assertNotNull(overlay);

        GamePlay.tapAction(page);
        // Waits until the stored game reaches download state 103, then gives the overlay 100 ms of
        // looper time to update.
        TestEnv.waitFor(() -> DBManager.getGameForId("1015").getDownLoadState() == 103);
        GamePlay.idle(Duration.ofMillis(100));
        TextView name = overlay.findViewById(R.id.ad_float_app_name);
        assertEquals(DBManager.getGameForId("1015").getAppName(), name.getText().toString());
        // The overlay shows the stored app name and the text "正在启动..", and the ad screen then
        // finishes.
        assertEquals("正在启动..", ((TextView) overlay.findViewById(R.id.ad_float_app_desc)).getText().toString());
        TestEnv.waitFor(adScreen::isFinishing);
    }

    @Test
    public void desktopGameDownloadedDuringTheGameOutAdGoesToTheInstallerAndEndsTheAd() {
        GameDetailActivity page = GamePlay.detail("1024");
        ADManager.currentAdName = "game_out";
        Activity adScreen = Screens.host();
        GamePlay.tapAction(page);
        TestEnv.waitFor(adScreen::isFinishing);
        Intent installer;
        // Started intents are read in order, skipping any whose action is not ACTION_VIEW.
        do {
            installer = shadowOf(GamePlay.app()).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(installer.getAction()));
        // The view intent carries the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
