/*
 * Tests app start-up through the splash screen with the test server. The first start installs the
 * bundled game from assets and routes to its detail page, a later start routes to the main screen,
 * and a failed login shows an offline dialog yet still routes on. It also checks FileUtils
 * directly: copying assets from the root folder, copying a stream that reports no length, and
 * deleting a folder together with its contents.
 */
package com.dn.cpyr.yxhj.hlyxc.module.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.FileUtils;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;

import static com.dn.cpyr.yxhj.hlyxc.TestEnv.waitFor;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void firstStartOpensTheBundledGameAndLaterStartsTheMainScreen() {
        Intent first = start();

        // On the first start, the game with id 1001 is stored from the bundled file under
        // pluginApk, a token is stored, and the config's egg flag is 1.
        assertEquals(GameDetailActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1001", first.getStringExtra("gameId"));
        GameEntity bundled = DBManager.getGameForId("1001");
        assertEquals(103, bundled.getDownLoadState());
        assertTrue(bundled.getAppFilePath().endsWith("/pluginApk/1001.apk"));
        assertFalse(DataCenter.getInstance().getApiToken().isEmpty());
        assertEquals("1", SpManager.getAppConfigData().getAppConfig().getShowEggDialog());

        // A second start no longer routes to the game page but goes to the main screen.
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void loginFailureShowsTheOfflineDialogAndStillRoutes() throws IOException {
        // This installation's server setting points at a port where nothing listens.
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Putting the closed port into the SERVER_URL metadata makes the login fail for this run.
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", "http://127.0.0.1:" + closed + "/");

        SplashActivity splash = Screens.splash();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(Screens.text(offline, R.id.text_dialog_content).startsWith("当前网络连接失败"));
        // Pressing the dialog's button lets the splash screen finish and still open the game page.
        offline.findViewById(R.id.text_dialog_btn_fb).performClick();

        waitFor(splash::isFinishing);
        Screens.started(GameDetailActivity.class);
    }

    @Test
    public void assetsCopyFromTheRootAndFromStreamsOfUnknownLengthAndFoldersDeleteWhole() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "assets");
        // An empty asset path copies from the root of the assets, which holds 1001.apk.
        FileUtils.copyFilesFromAssets(app, "", dir.getPath());
        assertTrue(new File(dir, "1001.apk").isFile());

        // a stream that cannot tell its length, as a network stream
        InputStream in = new InputStream() {
            // Only read() is overridden, so available() keeps InputStream's default of 0 and the
            // copy cannot size its buffer from it.
            private final ByteArrayInputStream bytes = new ByteArrayInputStream("abc".getBytes());

            @Override
            public int read() {
                return bytes.read();
            }
        };
        File copy = new File(dir, "copy.txt");
        // The copy runs on its own thread, joined for at most 5000 ms, so a copy that never
        // returns cannot hang the test; the file is then read back.
        Thread copying = new Thread(() -> FileUtils.readInputStream(copy.getPath(), in));
        copying.start();
        copying.join(5000);
        assertEquals("abc", new String(Files.readAllBytes(copy.toPath())));

        // deleteFile removes the folder together with its files, not only an empty folder.
        FileUtils.deleteFile(dir);
        assertFalse(dir.exists());
    }
}
