package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.await;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.next;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.open;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.shown;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.tab;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private MainActivity main;
    private WalletFragment wallet;

    @Before
    public void setUp() {
        TestEnv.startServer();
        main = open();
        tab(main, "提现");
        wallet = (WalletFragment) shown(main);
        await(() -> wallet.btnTx.getVisibility() == View.VISIBLE && wallet.textUserId.getText().length() > 4);
    }

    @Test
    public void walletShowsTheServersFiguresAndAVideoCountsTowardWithdrawal() {
        assertEquals("0个", wallet.textGold.getText().toString());
        assertEquals("￥0.30元", wallet.textRedBalance.getText().toString());
        assertEquals("100000金币=1元", wallet.goldHl.getText().toString());
        assertEquals(4, wallet.recyclerView.getAdapter().getItemCount());
        assertEquals(DataCenter.getInstance().getUserId(), wallet.textUserId.getText().toString());
        assertEquals(View.VISIBLE, wallet.wxBindNoView.getVisibility());
        assertEquals("立即观看", wallet.btnTx.getText().toString());
        assertEquals("剩余观看3个视频即可提现", wallet.tips1_text_title.getText().toString());

        wallet.tip1_left_layout.performClick();
        await(() -> "剩余观看2个视频即可提现".contentEquals(wallet.tips1_text_title.getText()));
    }

    @Test
    public void withdrawAsGuestBindsWeChatFirstThenPaysOut() {
        for (int left = 2; left >= 0; left--) {
            wallet.btnTx.performClick();
            String tip = left == 0 ? "提现条件已达成" : "剩余观看" + left + "个视频即可提现";
            await(() -> tip.contentEquals(wallet.tips1_text_title.getText()));
        }
        assertEquals("立即提现", wallet.btnTx.getText().toString());

        wallet.btnTx.performClick();
        assertEquals("请先绑定微信,方可提现", ShadowToast.getTextOfLatestToast());
        await(() -> wallet.wxBindYesView.getVisibility() == View.VISIBLE);
        assertEquals("微信测试用户", wallet.textUserName.getText().toString());

        wallet.btnTx.performClick();
        Activity result = next();
        assertEquals(DialogAdActivity.class, result.getClass());
        assertEquals("提现成功", ((TextView) result.findViewById(R.id.text_dialog_title)).getText().toString());
        await(() -> "￥0.00元".contentEquals(wallet.textRedBalance.getText()));
    }

    @Test
    public void convertingGoldNeedsAWholeStepThenPaysRedBalance() {
        wallet.convertBtn.performClick();
        assertEquals("10000金币起兑\n您的金币不足\n快去赚取金币吧", dialogText());

        // Fifteen in-game awards claimed doubled: ten pay 1000 gold, five 0.05元.
        for (int i = 0; i < 15; i++) {
            claimGameAward();
        }
        tab(main, "个人");
        tab(main, "提现");
        await(() -> "10000个".contentEquals(wallet.textGold.getText()));

        wallet.convertBtn.performClick();
        assertEquals("花费10000金币\n兑换\n0.10元红包", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_btn_fb).performClick();
        await(() -> "￥0.65元".contentEquals(wallet.textRedBalance.getText()));
        assertEquals("金币兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0个", wallet.textGold.getText().toString());
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_content)).getText().toString();
    }

    /** What the in-game menu does for a game's award (GameMenuActivity, issue 8): ask, then claim it doubled. */
    private static void claimGameAward() {
        Reply<AwardInfo> award = new Reply<>();
        DataManager.getInstance().getAwardInfo(null, new AwardReqInfo("100", "1", "com.gamebox.demo.g1001"), award);
        await(() -> award.info != null);
        Reply<QuickAwardInfo> claim = new Reply<>();
        DataManager.getInstance().quickAward(null, award.info.getAwardId(), "1", claim);
        await(() -> claim.info != null);
    }

    private static class Reply<T> implements InfoDataCallback<T> {
        T info;

        @Override
        public void onResponse(String url, T info) {
            this.info = info;
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            throw new AssertionError(errorMessage);
        }
    }
}
