/*
 * Drives the main screen against the test server started before each test. It covers the top bar's
 * gold and balance, the red-packet box and its doubled-gold dialog, tab switching, push-message
 * routing, the support button, the back key and the egg dialog. Each test gets its screen from
 * Screens and uses waitFor where work finishes later; close in @After tears the screens down so
 * tests do not share them.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragment;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.dn.cpyr.yxhj.hlyxc.TestEnv.waitFor;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.shown;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void topBarShowsTheServersGoldAndBalance() {
        MainActivity main = Screens.main();

        // These are the figures this test expects from the server for a new user, and the box
        // starts enabled.
        assertEquals("0个", main.textGold.getText().toString());
        assertEquals("0.30", main.textMoney.getText().toString());
        assertTrue(main.btn_award.isEnabled());
    }

    @Test
    public void redPacketBoxClaimsDoubledGoldThroughTheDialogThenCoolsDown() {
        MainActivity main = Screens.main();

        main.btn_award.performClick();
        // The box opens a dialog activity that offers 1000 gold, with a button to take it doubled.
        Activity dialog = Screens.opened(DialogAdActivity.class);
        assertEquals("+1000金币", Screens.text(dialog, R.id.text_dialog_content));
        assertEquals("2倍领取", Screens.text(dialog, R.id.text_dialog_btn_fb));
        dialog.findViewById(R.id.text_dialog_btn_fb).performClick();
        waitFor(dialog::isFinishing);
        // Robolectric does not hand a finished activity's result back to its caller, so the test
        // forwards the dialog's result code and intent to main by hand; without this the gold
        // never updates.
        shadowOf(main).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        // Doubling 1000 gives 2000; the box then locks and its countdown text shows.
        waitFor(() -> "2000个".contentEquals(main.textGold.getText()));
        assertFalse(main.btn_award.isEnabled());
        assertEquals(View.VISIBLE, main.text_red_endtime.getVisibility());
    }

    @Test
    public void tabsSwitchByTapAndTopBar() {
        MainActivity main = Screens.main();
        assertEquals(GameFragment.class, shown(main).getClass());

        // The wallet button reaches the wallet tab without a tab tap, and that tab hides the top
        // bar; switching to tab 0 brings the bar back.
        main.btnTx.performClick();
        waitFor(() -> shown(main) instanceof WalletFragment);
        assertEquals(View.GONE, main.main_top_layout.getVisibility());

        Screens.tab(main, 0, TaskFragment.class);
        assertEquals(View.VISIBLE, main.main_top_layout.getVisibility());
    }

    @Test
    public void pushMessageSwitchesTabOrOpensTheNamedScreen() {
        Screens.start();
        // openType 1 names a tab by its label, here the personal tab.
        Intent push = new Intent().putExtra("UMessage", "{\"openType\":1,\"action\":\"个人\"}");
        ActivityController<MainActivity> controller = Screens.build(MainActivity.class, push);
        waitFor(() -> shown(controller.get()) instanceof PersonalFragment);

        // openType 0 names an activity class, and the entries under params are copied into its
        // extras; newIntent delivers this second push to the screen that is already running.
        controller.newIntent(new Intent().putExtra("UMessage", "{\"openType\":0,\"action\":\""
                + TypeListActivity.class.getName() + "\",\"params\":{\"intent_type_id_key\":\"2\"}}"));
        Intent opened = started(TypeListActivity.class);
        assertEquals("2", opened.getStringExtra("intent_type_id_key"));
    }

    @Test
    public void supportOpensQqWithTheConfiguredNumberOnceInstalled() {
        MainActivity main = Screens.main();
        // With no chat app installed, the button only shows a toast. Installing the package
        // through the shadow package manager makes the next tap start an intent whose data carries
        // the configured number.
        main.btn_kf.performClick();
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        main.btn_kf.performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800800800", started(null).getDataString());
    }

    @Test
    public void firstBackOnlyWarns() {
        // A second back within 2 s ends the process (System.exit), which a test cannot take.
        MainActivity main = Screens.main();

        // onKeyDown returns true because the first back press is consumed; it shows the toast and
        // leaves the screen open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("双击两次即可退出程序!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void eggDialogWaitsForTheSecondMainScreenAndLeadsToTheEarnTab() {
        Screens.main();
        // Idling the main looper for one second lets delayed work run. The stored count of
        // main-screen visits is then 1, and no dialog has appeared yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, SpManager.getGameInMain());
        assertNull(ShadowDialog.getLatestDialog());

        // A second main screen makes the egg dialog show, and its button switches that screen to
        // the task tab.
        MainActivity again = Screens.build(MainActivity.class, null).get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog egg = ShadowDialog.getLatestDialog();
        egg.findViewById(R.id.text_dialog_btn).performClick();
        waitFor(() -> shown(again) instanceof TaskFragment);
    }
}
