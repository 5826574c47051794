/*
 * Drives GameLoadingActivity through launches that end without a game screen from the engine. Each
 * test gets a game's launch intent by downloading it from its detail page, builds the loading page
 * with that intent, and waits until it finishes. It then checks the latest toast, the game's row
 * and the next activity the app started. setUp and tearDown end the three games the tests use, so
 * no engine process or row carries over, and tearDown also destroys the screens each test built.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.TestActivity;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StubGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * GameLoadingActivity's starts beside the plain one: failed installs, games for the system
 * installer, games without a row, and the debug screen that starts the engine's games.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchJobsTest {

    /**
     * The game ids these tests download; their packages are "com.gamebox.demo.g" plus the id.
     */
    private static final String[] GAMES = {"1006", "1011", "1024"};

    @Before
    public void setUp() {
        // Ending first clears what earlier tests in the same JVM may have left behind before the
        // app starts.
        GamePlay.end(GAMES);
        GamePlay.start();
    }

    @After
    public void tearDown() {
        GamePlay.end(GAMES);
        Screens.close();
    }

    /**
     * Every start checked here ends with the page finishing, so waiting for that marks the end of
     * one attempt.
     */
    private static GameLoadingActivity run(Intent start) {
        GameLoadingActivity page = Screens.build(GameLoadingActivity.class, start).get();
        TestEnv.waitFor(page::isFinishing);
        return page;
    }

    @Test
    public void failedInstallsAreCountedAndTheFourthSendsTheGameBackToDownload() throws Exception {
        Intent start = GamePlay.download(GamePlay.detail("1006"));
        // Overwriting the downloaded APK with a few plain bytes makes every install attempt fail.
        Files.write(Paths.get(DBManager.getGameForId("1006").getAppFilePath()), "damaged".getBytes());

        // Attempts 1 to 3 leave state 201 with the install fail count equal to the attempt number.
        for (int attempt = 1; attempt <= 3; attempt++) {
            run(start);
            assertEquals("安装失败,请重试", ShadowToast.getTextOfLatestToast());
            GameEntity failed = DBManager.getGameForId("1006");
            assertEquals(201, failed.getDownLoadState());
            assertEquals(attempt, failed.getInstallFailNum());
        }
        // The fourth failure resets the row to state 100 with break position 0 and opens the
        // detail page with the game id.
        run(start);
        assertEquals("失败次数过多，请重新下载", ShadowToast.getTextOfLatestToast());
        GameEntity reset = DBManager.getGameForId("1006");
        assertEquals(100, reset.getDownLoadState());
        assertEquals(0, reset.getBreakPosition());
        Intent detail = shadowOf(GamePlay.app()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", detail.getStringExtra("gameId"));
    }

    @Test
    public void desktopGamesGoToTheSystemInstallerAndStartThereOnceInstalled() {
        String pkg = "com.gamebox.demo.g1024";
        Intent start = GamePlay.download(GamePlay.detail("1024"));
        run(start);
        // The first run hands the APK to the system installer with the package-archive type and
        // counts one play, while the engine does not get the game.
        Intent installer = shadowOf(GamePlay.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(1, DBManager.getGameForId("1024").getPlayNum());
        assertFalse(VirtualCore.get().isAppInstalled(pkg));

        // the system installed it: the next start opens it on the device
        ShadowPackageManager pm = shadowOf(GamePlay.app().getPackageManager());
        // Registers the package with a launcher activity in the shadow package manager, standing
        // for what the system installer leaves on the device.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        // Now the same launch intent opens that activity on the device and the row moves to state
        // 203.
        run(start);
        assertEquals(main, shadowOf(GamePlay.app()).getNextStartedActivity().getComponent());
        assertEquals(203, DBManager.getGameForId("1024").getDownLoadState());
    }

    @Test
    public void startsOfGamesWithoutARowEnd() {
        // Game 9999 has no row; the plain start ends without a toast.
        Intent start = new Intent(GamePlay.app(), GameLoadingActivity.class).putExtra("gameId", "9999");
        run(start);
        assertNull(ShadowToast.getTextOfLatestToast());
        // As a shortcut start the same id shows a toast; neither start opens another screen, as
        // the assertNull below shows.
        run(start.putExtra("isShortcut", true));
        assertEquals("该游戏已被清除,无法快捷启动,请重新下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(GamePlay.app()).getNextStartedActivity());
    }

    @Test
    public void debugScreenListsTheEngineGamesAndStartsThem() {
        // Launching 1011 in the engine first gives the debug screen's list an entry for it.
        GamePlay.launch(GamePlay.download(GamePlay.detail("1011")));
        Intent intent = new Intent(GamePlay.app(), TestActivity.class);
        // The debug screen must resolve from the manifest to be reachable.
        assertNotNull(GamePlay.app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY));

        TestActivity screen = Screens.build(TestActivity.class, intent).get();
        RecyclerView list = screen.findViewById(R.id.recv_test);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        View game = null;
        // Starts past the adapter's headers and stops at the first row whose app name is the
        // game's package; Screens.row scrolls so the row is laid out.
        for (int i = adapter.getHeaderLayoutCount(); game == null && i < adapter.getItemCount(); i++) {
            View row = Screens.row(list, i);
            game = "com.gamebox.demo.g1011".equals(Screens.text(row, R.id.item_app_name)) ? row : null;
        }
        // The click starts the engine's game screen for that package.
        game.performClick();
        assertEquals("com.gamebox.demo.g1011", Screens.opened(StubGameActivity.class).getPackageName());

        // a picked file whose provider has no file path column is refused
        File picked = new File(DBManager.getGameForId("1011").getAppFilePath());
        Uri uri = FileProvider.getUriForFile(GamePlay.app(), GamePlay.app().getPackageName() + ".fileprovider", picked);
        // Passes the URI back as a successful pick under request code 1000, the code whose result
        // leads to the refusal toast checked below.
        screen.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("文件不符合要求", ShadowToast.getTextOfLatestToast());
    }
}
