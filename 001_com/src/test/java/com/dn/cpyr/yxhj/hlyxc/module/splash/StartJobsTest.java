package com.dn.cpyr.yxhj.hlyxc.module.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;

import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.await;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.splash;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.start;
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

    @Test
    public void firstStartOpensTheBundledGameAndLaterStartsTheMainScreen() {
        Intent first = start();

        assertEquals(GameDetailActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1001", first.getStringExtra("gameId"));
        GameEntity bundled = DBManager.getGameForId("1001");
        assertEquals(103, bundled.getDownLoadState());
        assertTrue(bundled.getAppFilePath().endsWith("/pluginApk/1001.apk"));
        assertFalse(DataCenter.getInstance().getApiToken().isEmpty());
        assertEquals("1", SpManager.getAppConfigData().getAppConfig().getShowEggDialog());

        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void loginFailureShowsTheOfflineDialogAndStillRoutes() throws IOException {
        // This installation's server setting points at a port where nothing listens.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", "http://127.0.0.1:" + closed + "/");

        SplashActivity splash = splash();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offline.findViewById(R.id.text_dialog_content)).getText().toString()
                .startsWith("当前网络连接失败"));
        offline.findViewById(R.id.text_dialog_btn_fb).performClick();

        await(splash::isFinishing);
        assertEquals(GameDetailActivity.class.getName(),
                MainScreen.started().getComponent().getClassName());
    }
}
