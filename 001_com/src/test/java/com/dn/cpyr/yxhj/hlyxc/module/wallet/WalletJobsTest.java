/*
 * Tests the wallet tab under Robolectric. setUp starts the test server, opens the main screen on
 * tab 3 and waits until the wallet has loaded. The tests then read and click WalletFragment's
 * fields directly, which works because they share its package. They cover the figures a new guest
 * sees, the three videos a withdrawal needs, binding WeChat before withdrawing, and turning gold
 * into red balance, with gold earned through DataManager calls.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dn.cpyr.yxhj.hlyxc.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private MainActivity main;
    private WalletFragment wallet;

    @Before
    public void setUp() {
        TestEnv.startServer();
        main = Screens.main();
        wallet = Screens.tab(main, 3, WalletFragment.class);
        // A visible btnTx and a user id longer than four characters show the server's reply has
        // been applied. Asserting earlier would read the screen before its data.
        waitFor(() -> wallet.btnTx.getVisibility() == View.VISIBLE && wallet.textUserId.getText().length() > 4);
    }

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void walletShowsTheServersFiguresAndAVideoCountsTowardWithdrawal() throws InterruptedException {
        // A new guest has no gold, a 0.30 red balance, a rate of 100000 gold per yuan, four list
        // entries, no WeChat binding and three videos still to watch.
        assertEquals("0个", wallet.textGold.getText().toString());
        assertEquals("￥0.30元", wallet.textRedBalance.getText().toString());
        assertEquals("100000金币=1元", wallet.goldHl.getText().toString());
        assertEquals(4, wallet.recyclerView.getAdapter().getItemCount());
        assertEquals(DataCenter.getInstance().getUserId(), wallet.textUserId.getText().toString());
        assertEquals(View.VISIBLE, wallet.wxBindNoView.getVisibility());
        assertEquals("立即观看", wallet.btnTx.getText().toString());
        assertEquals("剩余观看3个视频即可提现", wallet.tips1_text_title.getText().toString());

        // Tapping the video tip counts one video, so 3 left becomes 2.
        wallet.tip1_left_layout.performClick();
        waitFor(() -> "剩余观看2个视频即可提现".contentEquals(wallet.tips1_text_title.getText()));

        // the next video waits 30 s; leaving the main screen then leaves the countdown no screen
        waitFor(() -> "00:29后观看".contentEquals(wallet.tip_1_text_look_video.getText()));
        // 29.5 s from the 00:29 reading covers the rest of the countdown, so it runs out while the
        // test is still running.
        long end = System.currentTimeMillis() + 29500;
        // a second's tick waits on the main looper, not yet run, as the screen goes
        Thread.sleep(1100);
        Screens.close();
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void withdrawAsGuestBindsWeChatFirst() {
        // While btnTx reads 立即观看, each click counts a video: left goes 2, 1, 0, and at 0 the tip
        // turns to 提现条件已达成.
        for (int left = 2; left >= 0; left--) {
            wallet.btnTx.performClick();
            String tip = left == 0 ? "提现条件已达成" : "剩余观看" + left + "个视频即可提现";
            waitFor(() -> tip.contentEquals(wallet.tips1_text_title.getText()));
        }
        assertEquals("立即提现", wallet.btnTx.getText().toString());

        // The guest is not bound, so the withdrawal toasts and leads to WeChat binding; the bound
        // view then shows the user's name.
        wallet.btnTx.performClick();
        assertEquals("请先绑定微信,方可提现", ShadowToast.getTextOfLatestToast());
        waitFor(() -> wallet.wxBindYesView.getVisibility() == View.VISIBLE);
        assertEquals("微信测试用户", wallet.textUserName.getText().toString());
    }

    @Test
    public void convertingGoldNeedsAWholeStepThenPaysRedBalance() {
        // With 0 gold the dialog states the 10000-gold minimum.
        wallet.convertBtn.performClick();
        assertEquals("10000金币起兑\n您的金币不足\n快去赚取金币吧", dialogText());

        // Fifteen in-game awards claimed doubled: ten pay 1000 gold, five 0.05元.
        for (int i = 0; i < 15; i++) {
            // Each award is fetched for the demo game and claimed with "1", the doubled choice. 10
            // × 1000 = 10000 gold, and 5 × 0.05 = 0.25 yuan takes the red balance from 0.30 to
            // 0.55.
            AwardInfo award = Screens.call(cb -> DataManager.getInstance().getAwardInfo(null, new AwardReqInfo("100", "1", "com.gamebox.demo.g1001"), cb));
            Screens.call(cb -> DataManager.getInstance().quickAward(null, award.getAwardId(), "1", cb));
        }
        // Switching to tab 4 and back makes the wallet show the new totals.
        Screens.tab(main, 4, PersonalFragment.class);
        Screens.tab(main, 3, WalletFragment.class);
        waitFor(() -> "10000个".contentEquals(wallet.textGold.getText()));

        wallet.convertBtn.performClick();
        // One 10000-gold step buys 0.10 yuan.
        assertEquals("花费10000金币\n兑换\n0.10元红包", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_btn_fb).performClick();
        // 0.55 + 0.10 = 0.65 yuan, and all 10000 gold are spent.
        waitFor(() -> "￥0.65元".contentEquals(wallet.textRedBalance.getText()));
        assertEquals("金币兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0个", wallet.textGold.getText().toString());
    }

    /**
     * Content text of the most recent dialog.
     */
    private static String dialogText() {
        return Screens.text(ShadowDialog.getLatestDialog(), R.id.text_dialog_content);
    }
}
