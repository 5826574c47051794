/*
 * Shows albums in a two-column grid, loaded page by page through AlbumPresenter. initViewData
 * creates the presenter and adapter, asks for the first page with true, and later pages are
 * requested with false from the grid's load-more callback. The presenter answers through
 * callbackAlbumListData, which passes the page number, a flag and the album list to the adapter.
 * Tapping an item records an event with the album name and opens that album's detail page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;

import java.util.ArrayList;

import app.core.AlbumContract;
import app.core.AlbumPresenter;

/**
 * 热门专辑列表页面
 */
public class AlbumActivity extends BaseActivity<AlbumPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, AlbumContract.AlbumView {
    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;

    private AlbumAdapter adapter;

    public static void toAlbumActivity (Context cxt) {
        Intent intent = new Intent(cxt, AlbumActivity.class);
        cxt.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewData() {
        // Created here rather than in initView, so it exists before any load request below.
        presenter = new AlbumPresenter(this);
        setToolTitle("热门专辑");
        adapter = new AlbumAdapter(this, R.layout.item_album, new ArrayList<>());
        adapter.openLoadAnimation();
        // The lambda passed here requests the next page, with false marking it as not the first
        // load.
        mmRecyclerView.initBaseLayout(adapter, new GridLayoutManager(this, 2), null, () -> {
            presenter.getAlbumListData(false);
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The adapter's data list holds ItemAlbumData, so the position maps straight to the
            // tapped album.
            ItemAlbumData itemAlbumData = (ItemAlbumData) adapter.getData().get(i);
            TJUtils.onEvent(getTargetActivity(), "onAlbumPageItemClick", itemAlbumData.getAlbumName());
            AlbumDetailActivity.toAlbumDetailActivity(this, itemAlbumData.getAlbumId());
        });
        // True marks the first page request.
        presenter.getAlbumListData(true);
    }

    @Override
    public int layoutId() {return R.layout.activity_album;}

    @Override
    public void onLoadMoreRequested () {
        presenter.getAlbumListData(false);
    }

    @Override
    public void callbackAlbumListData(AlbumPageDataInfo albumPageDataInfo) {
        // With no response the adapter still gets the current page, a false flag and a null list.
        if (albumPageDataInfo == null) {
            adapter.setMMData(presenter.getPage(), false, null);
        } else {
            // The flag is true only when getHasNext returns exactly the string "0".
            adapter.setMMData(presenter.getPage(), ("0".equals(albumPageDataInfo.getHasNext())), albumPageDataInfo.getAlbumList());
        }
    }

    @Override
    public void callbackAlbumDetailData(AlbumDetailDataInfo albumDetailDataInfo) {

    }
}
