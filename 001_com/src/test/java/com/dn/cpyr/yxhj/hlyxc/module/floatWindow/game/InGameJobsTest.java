/*
 * Exercises the host side of a running game: the float ball over the game screen, the menu it
 * opens, and the content provider at game.AppDataProvider. Games are downloaded and launched
 * through GamePlay; the ball is found among the views in the game screen's window, tapped or
 * dragged, and the GameMenuActivity it asks for is built with that intent. Provider commands
 * travel in the URI path with their argument in the selection string, and update's integer result
 * carries the numeric answers. setUp ends the three games and starts the app afresh; tearDown also
 * uninstalls the 64-bit test package and destroys the built screens.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GamePlay;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.view.FloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game64.Float64Layout;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StubGameActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.core.GameFloatManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inside a running game: the float ball and the game menu it opens, and the provider and receiver
 * through which the game side talks to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class InGameJobsTest {

    private static final String[] GAMES = {"1008", "1009", "1010"};
    /**
     * Taken in setUp because each test starts the app anew.
     */
    private ContentResolver resolver;

    @Before
    public void setUp() {
        GamePlay.end(GAMES);
        GamePlay.start();
        resolver = GamePlay.app().getContentResolver();
    }

    @After
    public void tearDown() {
        // install64 puts 1020 into the engine; removing it keeps the next test from finding it.
        VirtualCore.get().uninstallPackage("com.gamebox.demo.g1020");
        GamePlay.end(GAMES);
        Screens.close();
    }

    /**
     * The path names the command, such as "putRedNum"; get commands answer through update's return
     * value.
     */
    private static Uri uri(String path) {
        return Uri.parse("content://game.AppDataProvider/" + path);
    }

    private StubGameActivity play(String gameId) {
        return GamePlay.launch(GamePlay.download(GamePlay.detail(gameId)));
    }

    private GameMenuActivity tapBall(StubGameActivity game) {
        // The ball's tap must start the menu with the game's package as an extra before the menu
        // is built from that very intent.
        GamePlay.tap(GamePlay.window(game, FloatLayout.class));
        Intent menu = Screens.started(GameMenuActivity.class);
        assertEquals(game.getPackageName(), menu.getStringExtra(GameMenuActivity.INTENT_KEY_GAME_PACKAGE));
        return Screens.build(GameMenuActivity.class, menu).get();
    }

    /** The angle of the progress arc that the ball's ring draws now, when the ball is drawn. */
    private static float ringSweep(FloatLayout ball) {
        // Draws onto a shadowed canvas and reads the first arc it recorded; the sweep is in
        // degrees.
        Canvas canvas = new Canvas();
        ball.draw(canvas);
        return shadowOf(canvas).getDrawnArc(0).sweepAngle;
    }

    /** Installs the game's APK with 64-bit native code only, beside the 64-bit engine. */
    private static String install64(String gameId) throws IOException {
        File apk = new File(GamePlay.app().getCacheDir(), gameId + "-64.apk");
        // Each entry is copied under a fresh ZipEntry holding only its name, so ZipOutputStream
        // works out its size and compression anew.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(GamePlay.serverApk(gameId)));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(in.readAllBytes());
            }
            // An empty 64-bit library entry is added, the only native code under lib/ that this
            // test adds.
            out.putNextEntry(new ZipEntry("lib/arm64-v8a/libgame.so"));
        }
        // A package named after the app's with "64" added is registered as the 64-bit engine
        // beside it.
        PackageInfo engine = new PackageInfo();
        engine.packageName = GamePlay.app().getPackageName() + "64";
        shadowOf(GamePlay.app().getPackageManager()).installPackage(engine);
        return VirtualCore.get().installPackageSync(apk.getPath(), null).packageName;
    }

    @Test
    public void ballWithARedPacketOpensTheAwardWhoseDoubleClaimReachesTheServer() {
        // the player has earned one red packet on the ball
        resolver.update(uri("putRedNum"), new ContentValues(), "1", null);
        StubGameActivity first = play("1008");
        // the ring fills over a packet's minute: early on it is partly drawn
        FloatLayout ball = GamePlay.window(first, FloatLayout.class);
        TestEnv.waitFor(() -> ringSweep(ball) > 0);
        // Under 90 degrees is under a quarter of the ring, so the ring was read early in its fill.
        assertTrue(ringSweep(ball) < 90);

        // the game opens a second screen and the first one finishes: the ball stays on the second
        StubGameActivity second = Screens.build(StubGameActivity.class, first.getIntent()).get();
        first.finish();
        assertNotNull(GamePlay.window(second, FloatLayout.class));

        // a drag moves the ball and spends nothing
        FloatLayout moved = GamePlay.window(second, FloatLayout.class);
        // The ball's window x before the drag, compared with its x after it.
        int x = ((WindowManager.LayoutParams) moved.getLayoutParams()).x;
        GamePlay.drag(moved);
        assertNull(shadowOf(GamePlay.app()).getNextStartedActivity());
        // The packet count is still 1 after the drag.
        assertEquals(1, resolver.update(uri("getRedNum"), new ContentValues(), null, null));
        assertTrue(((WindowManager.LayoutParams) moved.getLayoutParams()).x != x);

        GameMenuActivity menu = tapBall(second);

        View gold = menu.findViewById(R.id.gold_layout);
        TestEnv.waitFor(() -> gold.getVisibility() == View.VISIBLE);
        assertEquals("+500金币", ((TextView) menu.findViewById(R.id.gold_layout_content)).getText().toString());
        // Opening the award spent the one packet.
        assertEquals(0, resolver.update(uri("getRedNum"), new ContentValues(), null, null));
        menu.findViewById(R.id.gold_layout_btn_fb).performClick();
        TestEnv.waitFor(menu::isFinishing);
        // The toast reports 1000 coins, twice the 500 shown in the award.
        assertEquals("成功领取1000个金币", ShadowToast.getTextOfLatestToast());

        // closed within its 2.2 s claim countdown: the countdown's late ticks find no menu
        Screens.close();
        // Waits 2.5 s of wall time, past the 2.2 s countdown, so any tick that would still run
        // falls inside the test.
        long end = System.currentTimeMillis() + 2500;
        TestEnv.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void menuSharesOnceCreatesTheShortcutAndExitsToTheMainScreen() {
        // a red packet once the day's game awards are used up: the menu shows the server's word
        for (int i = 0; i < 20; i++) {
            // Twenty award requests for this package use up the day's awards on the server before
            // the game starts.
            Screens.call(cb -> DataManager.getInstance().getAwardInfo(null, new AwardReqInfo("100", "1", "com.gamebox.demo.g1009"), cb));
        }
        resolver.update(uri("putRedNum"), new ContentValues(), "1", null);
        StubGameActivity game = play("1009");
        GameMenuActivity used = tapBall(game);
        TestEnv.waitFor(() -> "今日游戏奖励已领完,明天再来吧".equals(Screens.text(used, R.id.no_award_content)));
        assertEquals(View.VISIBLE, used.findViewById(R.id.no_award_layout).getVisibility());

        // the ball takes no second tap within 200 ms
        long next = System.currentTimeMillis() + 250;
        TestEnv.waitFor(() -> System.currentTimeMillis() > next);
        GameMenuActivity menu = tapBall(game);
        // With the packet already spent, the second menu shows its default text.
        assertEquals("持续玩游戏可获得金币\n金币可兑换为红包\n红包可直接提现", Screens.text(menu, R.id.no_award_content));

        menu.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(GamePlay.app()).getNextStartedActivity();
        assertEquals(GameShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("com.gamebox.demo.g1009", share.getStringExtra(GameMenuActivity.INTENT_KEY_GAME_PACKAGE));
        // The queue is empty after the share screen, so the tap started exactly one screen.
        assertNull(shadowOf(GamePlay.app()).getNextStartedActivity());

        menu.findViewById(R.id.btn_short).performClick();
        ShortcutManager shortcuts = GamePlay.app().getSystemService(ShortcutManager.class);
        TestEnv.waitFor(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        // The pinned shortcut's id is the game id.
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("1009", pinned.getId());

        menu.findViewById(R.id.btn_home).performClick();
        // The return to the main screen is checked after 100 ms of main-looper time.
        GamePlay.idle(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(GamePlay.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
        // Leaving the game records play time on its row.
        TestEnv.waitFor(() -> DBManager.getGameForId("1009").getPlayTime() > 0);

        // the desktop shortcut starts the game again
        assertEquals(GameLoadingActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        assertTrue(pinned.getIntent().getBooleanExtra("isShortcut", false));
        assertEquals("com.gamebox.demo.g1009", GamePlay.launch(pinned.getIntent()).getPackageName());
    }

    @Test
    public void sixtyFourBitGameGetsTheExitBallThatLeavesWithItsScreen() throws IOException {
        String pkg = install64("1020");
        // the ball as the engine's 64-bit process builds it, with the game's package
        GameFloatManager.getInstance().initFloatView(new ContextWrapper(GamePlay.app()) {
            @Override
            public String getPackageName() {
                return pkg;
            }
        });
        // The game screen gets the package through the stub's package extra.
        StubGameActivity game = Screens.build(StubGameActivity.class,
                new Intent(GamePlay.app(), StubGameActivity.class).putExtra(StubGameActivity.EXTRA_PACKAGE, pkg)).get();
        Float64Layout ball = GamePlay.window(game, Float64Layout.class);

        // A drag starts nothing; only the tap opens the menu, whose text asks to confirm leaving
        // the game.
        GamePlay.drag(ball);
        assertNull(shadowOf(GamePlay.app()).getNextStartedActivity());
        GamePlay.tap(ball);
        GameMenuActivity menu = Screens.opened(GameMenuActivity.class);
        assertEquals("确认退出当前游戏并返回大厅吗？", Screens.text(menu, R.id.no_award_content));

        // Finishing the game screen takes the ball's view out of its window.
        game.finish();
        assertNull(GamePlay.window(game, Float64Layout.class));
    }

    @Test
    public void providerAnswersTheGameSidesRequests() {
        // The first query answers "0" and the next "1", so the first answer is given only once.
        assertEquals("0", resolver.getType(uri("get_is_first")));
        assertEquals("1", resolver.getType(uri("get_is_first")));
        // The red time goes in as the selection string and comes back as update's return value.
        resolver.update(uri("putRedTime"), new ContentValues(), "23400", null);
        assertEquals(23400, resolver.update(uri("getRedTime"), new ContentValues(), null, null));
        // The request info the game side asks for includes the current API token.
        assertTrue(resolver.getType(uri("broadcastReqInfo")).contains(DataCenter.getInstance().getApiToken()));
        String filter = resolver.getType(uri("get_game_act_filter"));
        // The filter names the bundled game 1001's package and a game activity class.
        assertTrue(filter.contains("com.gamebox.demo.g1001") && filter.contains("org.cocos2dx.cpp.AppActivity"));

        // The detail page is opened before the update; the check below expects a row for 1010 to
        // exist by then.
        GamePlay.detail("1010");
        // The JSON names the game and an interval of 60000 ms; the row starts at zero, so its play
        // time ends at exactly 60000.
        resolver.update(uri("update_game_play_time"), new ContentValues(),
                "{\"packageName\":\"com.gamebox.demo.g1010\",\"intervalTime\":60000}", null);
        TestEnv.waitFor(() -> DBManager.getGameForId("1010").getPlayTime() == 60000);
    }

    @Test
    public void receiverRelaysTheGamesAnalyticsAndStopsTheGame() {
        StubGameActivity game = play("1010");
        // The relayed JSON becomes an analytics event whose id is the action and whose label is
        // the content.
        resolver.update(uri("sendReceiver"), new ContentValues(), "{\"action\":\"onAppGameFloatTipsText\",\"content\":\"满未领取\"}", null);
        // The relayed message is checked only after 100 ms of main-looper time.
        GamePlay.idle(Duration.ofMillis(100));
        List<MobclickAgent.Event> sent = MobclickAgent.getEvents();
        MobclickAgent.Event last = sent.get(sent.size() - 1);
        assertEquals("onAppGameFloatTipsText", last.id);
        assertEquals("满未领取", last.label);

        assertFalse(game.isFinishing());
        // The exit action, with the game's package as content, finishes that game's screen.
        resolver.update(uri("sendReceiver"), new ContentValues(), "{\"action\":\"receiver.game.exit\",\"content\":\"com.gamebox.demo.g1010\"}", null);
        GamePlay.idle(Duration.ofMillis(100));
        assertTrue(game.isFinishing());
    }
}
