package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragment;
import com.dn.cpyr.yxhj.hlyxc.module.sort.SortFragment;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.await;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.next;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.open;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.shown;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.start;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.tab;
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

    @Test
    public void topBarShowsTheServersGoldAndBalance() {
        MainActivity main = open();

        assertEquals("0个", main.textGold.getText().toString());
        assertEquals("0.30", main.textMoney.getText().toString());
        assertTrue(main.btn_award.isEnabled());
    }

    @Test
    public void redPacketBoxClaimsDoubledGoldThroughTheDialogThenCoolsDown() {
        MainActivity main = open();

        main.btn_award.performClick();
        Activity dialog = next();
        assertEquals(DialogAdActivity.class, dialog.getClass());
        assertEquals("+1000金币", ((TextView) dialog.findViewById(R.id.text_dialog_content)).getText().toString());
        dialog.findViewById(R.id.text_dialog_btn_fb).performClick();
        await(dialog::isFinishing);
        shadowOf(main).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        await(() -> "2000个".contentEquals(main.textGold.getText()));
        assertFalse(main.btn_award.isEnabled());
        assertEquals(View.VISIBLE, main.text_red_endtime.getVisibility());
    }

    @Test
    public void tabsSwitchByTapTopBarAndMainTabEvent() {
        MainActivity main = open();
        assertEquals(GameFragment.class, shown(main).getClass());

        main.btnTx.performClick();
        await(() -> shown(main) instanceof WalletFragment);
        assertEquals(View.GONE, main.main_top_layout.getVisibility());

        tab(main, "赚钱");
        assertEquals(TaskFragment.class, shown(main).getClass());
        assertEquals(View.VISIBLE, main.main_top_layout.getVisibility());

        EventUtil.toTypeFragment();
        await(() -> shown(main) instanceof SortFragment);
        assertEquals(1, main.main_tabLayout.getSelectedTabPosition());
    }

    @Test
    public void pushMessageSwitchesTabOrOpensTheNamedScreen() {
        start();
        Intent push = new Intent().putExtra("UMessage", "{\"openType\":1,\"action\":\"个人\"}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        await(() -> shown(controller.get()) instanceof PersonalFragment);

        controller.newIntent(new Intent().putExtra("UMessage", "{\"openType\":0,\"action\":\""
                + TypeListActivity.class.getName() + "\",\"params\":{\"intent_type_id_key\":\"2\"}}"));
        Intent opened = MainScreen.started();
        assertEquals(TypeListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("intent_type_id_key"));
    }

    @Test
    public void supportOpensQqWithTheConfiguredNumberOnceInstalled() {
        MainActivity main = open();
        main.btn_kf.performClick();
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        main.btn_kf.performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800800800", MainScreen.started().getDataString());
    }

    @Test
    public void firstBackOnlyWarns() {
        // A second back within 2 s ends the process (System.exit), which a test cannot take.
        MainActivity main = open();

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("双击两次即可退出程序!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void eggDialogWaitsForTheSecondMainScreenAndLeadsToTheEarnTab() {
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, SpManager.getGameInMain());
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog egg = ShadowDialog.getLatestDialog();
        egg.findViewById(R.id.text_dialog_btn).performClick();
        await(() -> shown(again) instanceof TaskFragment);
    }
}
