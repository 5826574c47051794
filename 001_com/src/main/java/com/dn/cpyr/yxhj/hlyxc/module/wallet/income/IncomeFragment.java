/*
 * Paged list of income records of one type, loaded through IncomePresenter. The first page is
 * requested the first time the fragment is shown. Each later page is requested by the recycler
 * view's load-more callback. Results come back through callbackData and are handed to the adapter
 * together with the current page number.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryItemInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.IncomeContract;
import app.core.IncomePresenter;

/**
 * type must be set before the fragment is first shown, since every request reads it.
 */
public class IncomeFragment extends BaseLazyLoadFragment implements IncomeContract.IncomeView {

    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;
    private IncomeAdpter adpter;

    public static IncomeFragment newInstance(Bundle bundle) {
        IncomeFragment fragment = new IncomeFragment();
        if (null != bundle) fragment.setArguments(bundle);
        return fragment;
    }

    private IncomePresenter presenter;
    /**
     * Record type sent to the presenter; defaults to "0" when setType is never called.
     */
    private String type = "0";
    /**
     * Page of the latest request; it starts at 1 and only grows.
     */
    private int page = 1;
    /**
     * Shared with the adapter as its backing list, so the adapter's changes show up here too.
     */
    private List<IncomeHistoryItemInfo> infoList = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_his;
    }

    @Override
    public void initView(View view) {

        adpter = new IncomeAdpter(getActivity(), R.layout.item_income_history, infoList);
        adpter.openLoadAnimation();

        // initBaseLayout receives null for its third argument; the last argument is the load-more
        // action.
        mmRecyclerView.initBaseLayout(adpter,
                new LinearLayoutManager(getActivity()),
                null,
                ()->presenter.getIncomeHistory(type, ++page)
        );

        // The presenter is created after the lambda above; this is fine because the lambda reads
        // the field only when load-more fires.
        presenter = new IncomePresenter(this);
    }

    @Override
    public void onFragmentVisble() {

    }

    /**
     * Runs once, on first visibility, and loads page 1 with a loading message.
     */
    @Override
    public void onFragmentFirst() {
        adpter.showLoadView("数据加载中...");
        presenter.getIncomeHistory(type, page);
    }

    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public BaseActivity getTargetActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * A null result still reports the current page, with a false flag and no data.
     */
    @Override
    public void callbackData(IncomeHistoryInfo info) {
        if (null == info) {
            adpter.setMMData(page, false, null);
        } else {
            String hasNext = info.getHasNext();
            List<IncomeHistoryItemInfo> incomeHistory = info.getIncomeHistory();

            // The flag passed is true only when hasNext is exactly "0"; a null hasNext gives
            // false.
            adpter.setMMData(page, "0".equals(hasNext), incomeHistory);
        }
    }
}
