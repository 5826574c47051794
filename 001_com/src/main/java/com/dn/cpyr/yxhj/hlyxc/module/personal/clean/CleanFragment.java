package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogHelper;
import app.core.MainContract;
import app.core.MainPresenterImpl;

/**
 * Shows one list of locally stored games for the order value in its arguments. The list loads on
 * first visibility through MainPresenterImpl, which returns results through callbackData. Tapping
 * a row's start button logs an event and opens a confirmation dialog; confirming asks the
 * presenter to uninstall that game, and uninstallSucNot reloads the same list. initView creates
 * the adapter and presenter, so the lazy-load callbacks rely on it having run first.
 */
public class CleanFragment extends BaseLazyLoadFragment implements MainContract.MainView {

    @BindView(R.id.recv_view)
    RecyclerView recv_view;

    private CleanAdapter adpter;

    /**
     * Stays 0 when no arguments were given or the key is absent.
     */
    private int order = 0;

    private MainPresenterImpl presenter;

    public static CleanFragment newInstance(Bundle data) {
        CleanFragment cleanFragment = new CleanFragment();
        // A null bundle leaves the arguments unset, so the page falls back to order 0.
        if (data != null) {
            cleanFragment.setArguments(data);
        }
        return cleanFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            order = getArguments().getInt("order");
        }

        adpter = new CleanAdapter(getActivity(), R.layout.item_clean_view, new ArrayList<>());

        recv_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Attaches the adapter to the RecyclerView. This must follow setLayoutManager so the list
        // can lay out its rows.
        adpter.bindToRecyclerView(recv_view);

        adpter.openLoadAnimation();

        presenter = new MainPresenterImpl(this);

        // Only btn_start is handled. Clicks on my_like_layout also arrive here but match no case.
        // The position indexes the adapter's current data.
        adpter.setOnItemChildClickListener((adapter, view1, position) -> {
            GameEntity item = (GameEntity) adapter.getData().get(position);
            switch (view1.getId()) {
                case R.id.btn_start:
                    TJUtils.onEvent(getTargetActivity(), "onAppCleanPageItemBtnClick", item.getAppName() + "");
                    showDialog(item);
                    break;
            }
        });
    }

    /**
     * Appending "" turns a null app name into the text "null" rather than failing. The cancel
     * listener only logs; the confirm listener logs and then starts the uninstall for the captured
     * item.
     */
    private void showDialog(GameEntity item) {
        String appName = item.getAppName() + "";
        TJUtils.onEvent(getTargetActivity(), "onAppCleanDialogShow", appName);
        DialogHelper.showUniversalDialog(getTargetActivity(),
                "还是算了",
                "狠心删除",
                "如果该游戏是单机游戏,删除后将无法找回数据,充值记录也无法找回,请谨慎选择!",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TJUtils.onEvent(getTargetActivity(), "onAppCleanDialogCancleBtnClick", appName);

                    }
                }, v -> {
                    TJUtils.onEvent(getTargetActivity(), "onAppCleanDialogSCBtnClick", appName);
                    presenter.unInstallApk(item);
                });

    }


    @Override
    public void onFragmentFirst() {
        // Shows a loading view before the query, so an empty list is not displayed while the query
        // is still running.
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
        return (BaseActivity) getActivity();
    }

    @Override
    public void callbackData(List<GameEntity> data) {
        // A null result is replaced with an empty list, so the adapter always receives a list.
        if (data == null) {
            adpter.setMMData(1, false, new ArrayList<>());
        } else {
            adpter.setMMData(1, false, data);
        }
    }

    @Override
    public void uninstallSucNot() {
        // Queries again with the same order so the removed game disappears from this page.
        presenter.getLocalDbData(order);
    }

    @Override
    public void callbackUserInfo(UserInfo userInfo) {

    }


}
