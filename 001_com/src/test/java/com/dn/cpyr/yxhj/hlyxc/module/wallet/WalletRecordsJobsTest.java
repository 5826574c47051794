/*
 * Tests the two record screens reached from the wallet tab. Each test logs in a new user and
 * builds a history through DataManager calls, waiting on each one. It then opens MainActivity on
 * the wallet tab and follows a button to WithdrawHisActivity or IncomeRecordActivity. Finally it
 * waits for the lists to fill and reads their rows. The list helper selects a tab of the income
 * screen and waits until that page's fragment has a view before returning its RecyclerView.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.income.IncomeAdpter;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.income.IncomeRecordActivity;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw.WithdrawHisActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletRecordsJobsTest {

    @After
    public void close() {
        Screens.close();
    }

    /**
     * Builds a new MainActivity on tab 3; a visible tx_his_btn marks the wallet as loaded.
     */
    private static View wallet() {
        MainActivity main = Screens.build(MainActivity.class, null).get();
        View wallet = Screens.tab(main, 3, WalletFragment.class).getView();
        TestEnv.waitFor(() -> wallet.findViewById(R.id.tx_his_btn).getVisibility() == View.VISIBLE);
        return wallet;
    }

    @Test
    public void withdrawShowsItsResultAndTheHistoryListsIt() {
        // login returns the new user's number, which makes the WeChat id below differ for each
        // user.
        long user = Screens.login();
        // A bound guest who watched the three wallet videos may take out the 0.3 of the new-user packet.
        Screens.call(cb -> DataManager.getInstance().bindWxInfo(null, "wx" + user, "玩家", "", cb));
        // Three ad reports, each stamped with the current time, count as the three wallet videos.
        for (int i = 0; i < 3; i++) {
            Screens.call(cb -> DataManager.getInstance().reportAdInfo(null, "" + System.currentTimeMillis(), "0", cb));
        }
        View wallet = wallet();
        View withdraw = wallet.findViewById(R.id.btn_tx);
        // The test waits for both the label and the enabled state, so the click withdraws instead
        // of counting a video.
        TestEnv.waitFor(() -> "立即提现".equals(Screens.text(withdraw, R.id.btn_tx)) && withdraw.isEnabled());
        withdraw.performClick();

        Activity result = Screens.opened(DialogAdActivity.class);
        assertEquals("提现成功", Screens.text(result, R.id.text_dialog_title));
        assertEquals("成功提现0.30元,已转入微信零钱", Screens.text(result, R.id.text_dialog_content));
        result.findViewById(R.id.text_dialog_btn_fb).performClick();
        // The dialog's button closes it without RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(result).getResultCode());
        // The whole 0.30 has left the red balance.
        TestEnv.waitFor(() -> "￥0.00元".equals(Screens.text(wallet, R.id.text_red_balance)));

        wallet.findViewById(R.id.tx_his_btn).performClick();
        Activity history = Screens.opened(WithdrawHisActivity.class);
        assertEquals("提现记录", Screens.text(history, R.id.tool_bar_title));
        RecyclerView list = history.findViewById(R.id.mm_recyclerView);
        // One withdrawal gives two items. In the same way, the red income list below shows 9 items
        // for 8 records, with 没有更多了 last.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = Screens.row(list, 0);
        assertEquals("0.30", Screens.text(row, R.id.text_left_red));
        assertEquals("提现成功:已转入微信零钱", Screens.text(row, R.id.text_left_tips));
    }

    @Test
    public void incomeRecordsShowBothKindsAndPageOn() {
        Screens.login();
        // 20 in-game awards (14 gold, 6 red), then 7 gold more: 21 gold records, 8 red ones.
        for (int i = 0; i < 20; i++) {
            AwardInfo award = Screens.call(cb -> DataManager.getInstance().getAwardInfo(null, new AwardReqInfo("100", "1", "com.gamebox.demo.g1001"), cb));
            // Claimed with "0", so not doubled.
            Screens.call(cb -> DataManager.getInstance().quickAward(null, award.getAwardId(), "0", cb));
        }
        // Sign-in, task 1, task 4 three times, the award fetched without a game, and the
        // conversion add 1 + 1 + 3 + 1 + 1 = 7 gold records to the 14.
        Screens.call(cb -> DataManager.getInstance().userSignAction(null, "0", cb));
        for (String task : new String[]{"1", "4", "4", "4"}) {
            Screens.call(cb -> DataManager.getInstance().submitTask(null, task, cb));
        }
        AwardInfo home = Screens.call(cb -> DataManager.getInstance().getAwardInfo(null, "100", "1", cb));
        Screens.call(cb -> DataManager.getInstance().quickAward(null, home.getAwardId(), "0", cb));
        // Converting spends gold, so it is a gold record, and the newest one, as the last assert
        // shows.
        Screens.call(cb -> DataManager.getInstance().goldConvert(null, cb));

        wallet().findViewById(R.id.income_btn).performClick();
        Activity records = Screens.opened(IncomeRecordActivity.class);
        assertEquals("收益明细", Screens.text(records, R.id.tool_bar_title));
        RecyclerView red = list(records, 0);
        // 8 red records plus the 没有更多了 row.
        TestEnv.waitFor(() -> red.getAdapter().getItemCount() == 9);
        assertEquals("没有更多了", ((TextView) Screens.row(red, 8)).getText().toString());

        RecyclerView gold = list(records, 1);
        TestEnv.waitFor(() -> gold.getAdapter().getItemCount() == 21);
        // Binding row 20, the last loaded row, loads more and takes the count to 22.
        Screens.row(gold, 20);
        TestEnv.waitFor(() -> gold.getAdapter().getItemCount() == 22);
        List<?> rows = ((IncomeAdpter) gold.getAdapter()).getData();
        // The 21 loaded records are all distinct, so a record repeated across pages would fail
        // here.
        assertEquals(21, new HashSet<>(rows).size());
        // Newest first: the conversion leads the gold list.
        assertEquals("金币兑换红包", Screens.text(Screens.row(gold, 0), R.id.item_text_title));
    }

    private static RecyclerView list(Activity records, int index) {
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(index).select();
        ViewPager pager = records.findViewById(R.id.viewpage_income);
        // The page's fragment may have no view right after the tab is selected, so the helper
        // waits before reading it.
        TestEnv.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.mm_recyclerView);
    }
}
