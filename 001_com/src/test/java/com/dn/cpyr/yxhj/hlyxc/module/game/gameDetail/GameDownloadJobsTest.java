/*
 * Tests the detail page's action button together with DownService: a full download, an update and
 * a launch, a pause with resume from the break point, and failures. setUp ends the four games,
 * starts GamePlay and registers a recorder whose seen list collects event strings. tearDown
 * unregisters the recorder, ends the games again and closes the screens, so each test starts with
 * no stored rows. The Hold subscriber blocks the download thread on its first progress event. This
 * makes sure the pause tap lands while a download is running, and the thread is released in a
 * finally block so it cannot stay blocked.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GamePlay;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.view.FloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;
import com.lody.virtual.client.stub.StubGameActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The detail page's action button with DownService: download, pause and resume, failures, and the
 * launch that follows a download.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadJobsTest {

    /**
     * Every game these tests download; they are ended both before and after each test.
     */
    private static final String[] GAMES = {"1002", "1020", "1004", "1005"};
    private GamePlay.Events events;

    @Before
    public void setUp() {
        GamePlay.end(GAMES);
        GamePlay.start();
        // Kept so tearDown can unregister it; the tests assert on its seen list.
        events = GamePlay.record();
    }

    @After
    public void tearDown() {
        // Null when setUp failed before record() returned, in which case there is nothing to
        // unregister.
        if (events != null) {
            EventBus.getDefault().unregister(events);
        }
        GamePlay.end(GAMES);
        Screens.close();
    }

    @Test
    public void tapDownloadsInstallsAndLaunchesTheGameWithItsFloatBall() throws Exception {
        GameDetailActivity detail = GamePlay.detail("1002");
        TextView button = detail.findViewById(R.id.img_btn);
        assertEquals("开始下载", button.getText().toString());

        // Taps the button, lets the download and install finish, and returns the intent that
        // started GameLoadingActivity.
        Intent loading = GamePlay.download(detail);
        GameEntity downloaded = DBManager.getGameForId("1002");
        // After a completed download the row holds state 103, and the stored file matches the
        // server's apk byte for byte.
        assertEquals(103, downloaded.getDownLoadState());
        assertArrayEquals(GamePlay.serverApk("1002"), GamePlay.read(downloaded.getAppFilePath()));
        assertEquals("1002", loading.getStringExtra("gameId"));

        // a new version before the first start: the update downloads the whole file again
        downloaded.setAppVerCode(downloaded.getAppVerCode() - 1);
        DBManager.updateGame(downloaded);
        // Polled because updateGame writes asynchronously; the page opened next must read the
        // lowered version.
        TestEnv.waitFor(() -> DBManager.getGameForId("1002").getAppVerCode() == downloaded.getAppVerCode());
        GameDetailActivity update = GamePlay.detail("1002");
        assertEquals("更新游戏", ((TextView) update.findViewById(R.id.img_btn)).getText().toString());
        loading = GamePlay.download(update);
        // the first page, still open, asks for the launch too
        assertEquals("1002", Screens.started(GameLoadingActivity.class).getStringExtra("gameId"));
        // The update downloads the whole file again and leaves the row at 103.
        assertEquals(103, DBManager.getGameForId("1002").getDownLoadState());
        assertArrayEquals(GamePlay.serverApk("1002"), GamePlay.read(downloaded.getAppFilePath()));

        // Launching from the loading intent runs the game under its own package name with the
        // float ball window attached.
        StubGameActivity game = GamePlay.launch(loading);
        assertEquals("com.gamebox.demo.g1002", game.getPackageName());
        assertNotNull(GamePlay.window(game, FloatLayout.class));
        GameEntity played = DBManager.getGameForId("1002");
        // A launch moves the row to 203 and counts the first play.
        assertEquals(203, played.getDownLoadState());
        assertEquals(1, played.getPlayNum());
        // The downloaded apk is deleted after the launch; this is polled because the deletion
        // happens later.
        TestEnv.waitFor(() -> !new File(downloaded.getAppFilePath()).exists());
        assertTrue(events.seen.containsAll(Arrays.asList("0:1002", "2:1002", "his")));
        List<?>[] recent = new List<?>[1];
        // The one-element array lets the callback hand its list back to the test; the test waits
        // until the callback has run, then expects 1002 in the first entry.
        DBManager.getAllDownSucGame(list -> recent[0] = (List<?>) list);
        TestEnv.waitFor(() -> recent[0] != null);
        assertEquals("1002", ((GameEntity) recent[0].get(0)).getGameId());
    }

    /** Holds the download thread at its first progress, while the user taps pause. */
    public static class Hold {
        /**
         * Counted down by the download thread on the first progress event with state 1, which
         * tells the test a download is running.
         */
        final CountDownLatch reached = new CountDownLatch(1);
        /**
         * Counted down by the test to let the held thread continue.
         */
        final CountDownLatch release = new CountDownLatch(1);

        @Subscribe
        public void onFloat(FloatDataEvent event) throws InterruptedException {
            // The count check holds only the first such event, so later progress events pass
            // without waiting.
            if (event.getState() == 1 && reached.getCount() > 0) {
                reached.countDown();
                // The 10-second bound stops the download thread from waiting forever if the test
                // never releases it.
                release.await(10, TimeUnit.SECONDS);
            }
        }
    }

    @Test
    public void pausedDownloadKeepsItsBreakPointAndResumesFromIt() throws Exception {
        byte[] apk = GamePlay.serverApk("1020");
        // For an odd length the integer division rounds down, and the same half is used for the
        // break point, the file and the byte checks.
        int half = apk.length / 2;
        GamePlay.detail("1020");
        // what a pause at half left: the row at 101 with its break point, the first half on disk
        DBManager.updateGameBreakPosition("1020", half, apk.length, 101);
        File file = new File(GamePlay.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "1020.apk");
        // The first half is written as zeros, so bytes kept from disk can be told apart from bytes
        // downloaded again.
        Files.write(file.toPath(), new byte[half]);

        GameDetailActivity detail = GamePlay.detail("1020");
        TextView progress = detail.findViewById(R.id.tv_progress);
        assertEquals("继续下载", progress.getText().toString());
        // 50 is half as a percentage of the full length, read from the break point.
        assertEquals(50, ((ProgressBar) detail.findViewById(R.id.pg_horizontal)).getProgress());

        Hold hold = new Hold();
        EventBus.getDefault().register(hold);
        try {
            // This first tap resumes the download; runServices runs the service the tap started.
            progress.performClick();
            GamePlay.runServices();
            TestEnv.waitFor(() -> hold.reached.getCount() == 0);
            TestEnv.waitFor(() -> progress.getText().toString().startsWith("下载中"));
            // This second tap pauses while the thread is held at its first progress event.
            progress.performClick();
            GamePlay.runServices();
        } finally {
            hold.release.countDown();
            EventBus.getDefault().unregister(hold);
        }
        TestEnv.waitFor(() -> "继续下载".contentEquals(progress.getText()));
        assertTrue(events.seen.contains("4:1020"));
        assertEquals(101, DBManager.getGameForId("1020").getDownLoadState());
        byte[] saved = Files.readAllBytes(file.toPath());
        // The first half stays zero and the rest equals the second half of the server's file,
        // which shows the download resumed from the break point instead of starting again.
        assertArrayEquals(new byte[half], Arrays.copyOf(saved, half));
        assertArrayEquals(Arrays.copyOfRange(apk, half, apk.length), Arrays.copyOfRange(saved, half, saved.length));
    }

    @Test
    public void failedDownloadsAreMarkedAndEmptyTheQueue() {
        // no row for the game: DownService reports the failure and writes nothing
        GamePlay.app().startService(new Intent(GamePlay.app(), DownService.class).putExtra("gameId", "9999").putExtra("action", "down"));
        GamePlay.runServices();
        TestEnv.waitFor(() -> events.seen.contains("3:9999"));
        assertNull(DBManager.getGameForId("9999"));

        // a break point past the end of the server's file: the server refuses the range
        GamePlay.detail("1004");
        // A break point of 100000 lies past the end of the server's file, so the range request is
        // refused and the row moves to 102.
        DBManager.updateGameBreakPosition("1004", 100000, 100000, 101);
        GameDetailActivity detail = GamePlay.detail("1004");
        detail.findViewById(R.id.tv_progress).performClick();
        GamePlay.runServices();
        TestEnv.waitFor(() -> DBManager.getGameForId("1004").getDownLoadState() == 102);
        TestEnv.waitFor(() -> events.seen.contains("3:1004"));
        // After the failure the page offers to resume again.
        assertEquals("继续下载", ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString());

        // the next download runs alone: the failed one is not retried after it
        GamePlay.download(GamePlay.detail("1005"));
        TestEnv.waitFor(() -> DBManager.getGameForId("1005").getDownLoadState() == 103);
        // Gives the service time to start anything still queued before the counts are checked.
        GamePlay.idle(java.time.Duration.ofMillis(500));
        // 1004's "0:" event appears only once, so the failed download was not queued again after
        // 1005, and its row stays at 102.
        assertEquals(1, events.seen.stream().filter("0:1004"::equals).count());
        assertEquals(102, DBManager.getGameForId("1004").getDownLoadState());
    }
}
