/*
 * Shows one list of locally stored games for a single sort order. initView reads "order" from the
 * arguments and sets up the adapter, the presenter and the click handling. The first time the page
 * becomes visible, onFragmentFirst shows a loading view and asks the presenter for database rows
 * in that order. The presenter answers through callbackData, which fills the adapter. Tapping the
 * start button either launches the game or opens its detail page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.LocalDownloadContract;
import app.core.LocalDownloadPresenter;

public class MyLikeFragment extends BaseLazyLoadFragment implements LocalDownloadContract.LocalDownloadView {

    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;

    private MyLikeListAdapter adpter;
    private LocalDownloadPresenter presenter;
    /**
     * Stays 0 when no arguments were given or they hold no "order" key.
     */
    private int order = 0;

    /**
     * A null Bundle leaves the arguments unset, so initView keeps order at 0.
     */
    public static MyLikeFragment newInstance(Bundle arg) {
        MyLikeFragment fragment = new MyLikeFragment();
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_like;
    }

    @Override
    public void initView(View view) {

        if (getArguments() != null) {
            order = getArguments().getInt("order");
        }

        adpter = new MyLikeListAdapter(getActivity(), R.layout.item_my_like_game, new ArrayList<>());
        adpter.openLoadAnimation();
        mmRecyclerView.initBaseLayout(adpter, new LinearLayoutManager(getActivity()), null, null);

        presenter = new LocalDownloadPresenter(this);

        adpter.setOnItemChildClickListener((adapter, childView, position) -> {
            // position indexes the adapter's current data, and the cast relies on that list
            // holding GameEntity rows.
            GameEntity entity = (GameEntity) adapter.getData().get(position);
            if (childView.getId() == R.id.btn_start) {
                // installed game states: launch directly instead of opening the detail page
                if (entity.getDownLoadState() >= 103 && entity.getDownLoadState() <= 203) {
                    // Both bounds are inclusive: a state of 103 or 203 launches, while 102 or 204
                    // opens the detail page.
                    AppUtils.launchApp(entity.getGameId(), getTargetActivity());
                } else {
                    GameDetailActivity.toDetailActivity(getTargetActivity(), entity.getGameId());
                }
            } else {
                // Any other registered child, such as the whole row my_like_layout, opens the
                // detail page.
                GameDetailActivity.toDetailActivity(getTargetActivity(), entity.getGameId());
            }

        });

    }

    @Override
    public void onFragmentFirst() {
        // Runs once, on first display, so the database is queried lazily. The loading view stays
        // until callbackData hands data to the adapter.
        adpter.showLoadView("数据加载中...");
        presenter.getLocalDbData(order);
    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public void onFragmentInVisible() {
    }

    @Override
    public BaseActivity getTargetActivity() {
        // The cast throws ClassCastException if the host activity does not extend BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public void callbackData(List<GameEntity> list) {
        // A null result becomes an empty list, so setMMData always gets a non-null list.
        if (list == null) {
            adpter.setMMData(1, false, new ArrayList<>());
        } else {
            adpter.setMMData(1, false, list);
        }
    }
}
