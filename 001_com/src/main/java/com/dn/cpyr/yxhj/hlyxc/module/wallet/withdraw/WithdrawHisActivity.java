/*
 * Lists the user's withdrawal history page by page. initView builds the list and its load-more
 * trigger, and initViewData creates the presenter and asks for page 1. Each reply comes back
 * through callbackData, which hands the page number, a more-pages flag and the rows to the
 * adapter.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;

import java.util.ArrayList;

import app.core.WithdrawContract;
import app.core.WithdrawHistoryAdapter;
import app.core.WithdrawHistoryPresenter;

/**
 * 提现记录: the withdrawal history, 20 per page, extended by load-more.
 */
public class WithdrawHisActivity extends BaseActivity<WithdrawHistoryPresenter> implements WithdrawContract.WithdrawView {

    private WithdrawHistoryAdapter adapter;
    /**
     * The page of the last request; callbackData reports the reply for it.
     */
    private int page = 1;

    @Override
    public int layoutId() {
        return R.layout.activity_withdraw_his;
    }

    @Override
    public void initView() {
        MMRecyclerView mmRecyclerView = findViewById(R.id.mm_recyclerView);
        adapter = new WithdrawHistoryAdapter(this, R.layout.item_withdraw_history, new ArrayList<>());
        // The load-more lambda reads presenter only when it fires, after initViewData has created
        // it. page is incremented before the request so callbackData reports the page that was
        // asked for.
        mmRecyclerView.initBaseLayout(adapter, new LinearLayoutManager(this), null, () -> presenter.getWithdrawHistory(++page));
    }

    @Override
    public void initViewData() {
        setToolTitle("提现记录");
        // Created here, after initView has already run, so nothing in initView may call it
        // directly.
        presenter = new WithdrawHistoryPresenter(this);
        adapter.showLoadView("数据加载中...");
        presenter.getWithdrawHistory(page);
    }

    @Override
    public void callbackData(WithdrawHistoryInfo info) {
        if (info == null) {
            // A null reply still reports the current page, with no further pages and no rows.
            adapter.setMMData(page, false, null);
        } else {
            // Only the exact text "0" means more pages follow; any other value, null included,
            // ends load-more.
            adapter.setMMData(page, "0".equals(info.getHasNext()), info.getWithdrawHistory());
        }
    }
}
