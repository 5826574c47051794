/*
 * Shows one album's details: a header with the album's name, description and icon, above a paged,
 * refreshable list of the album's games. toAlbumDetailActivity starts the screen with the album id
 * as an extra. initViewData reads that id, creates the presenter and requests the first page. The
 * presenter answers through callbackAlbumDetailData, which fills the header and hands the page's
 * games to the adapter. The refresh and load-more callbacks wired in initView go back to the same
 * presenter call. Taps on a game row or its start button either open the game's detail screen or
 * launch the game, and each tap is logged as an analytics event.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListAdapter;

import java.util.ArrayList;

import app.core.AlbumContract;
import app.core.AlbumPresenter;

public class AlbumDetailActivity extends BaseActivity<AlbumPresenter> implements AlbumContract.AlbumView {

    /**
     * These three header views are looked up by hand in initHeaderView, not bound by ButterKnife,
     * so they stay null until that method runs.
     */
    TextView text_desc;

    TextView text_name;

    ImageView image_icon;

    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;

    private String  albumId;


    private TypeListAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_album_detail;
    }

    @Override
    public void initView() {
        adapter = new TypeListAdapter(this, R.layout.item_type_list_view, new ArrayList<ItemTypeGameInfo>());
        adapter.openLoadAnimation();
        // The lambdas read albumId and presenter when they are invoked, not when they are created,
        // so initViewData must have set both before the list calls them. The first lambda passes
        // true to getAlbumDetailData and the second passes false.
        mmRecyclerView.initBaseLayout(adapter,
                new LinearLayoutManager(this),
                () -> presenter.getAlbumDetailData(albumId, true),
                () -> presenter.getAlbumDetailData(albumId, false));
        // This must run after the adapter is created, because it attaches the inflated header to
        // that adapter.
        initHeaderView();
        // A row tap opens the game's detail screen and logs the app name under
        // onAppTypeActivityItemClick.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ItemTypeGameInfo info = ((ItemTypeGameInfo) adapter.getData().get(position));
                GameDetailActivity.toDetailActivity(AlbumDetailActivity.this, info.getGameId());
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityItemClick", info.getAppName());
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the btn_start child is handled. If it is a TextView whose text equals the
            // literal label in the code, the game is launched. Any other text, or a view that is
            // not a TextView, opens the detail screen instead.
            if (view.getId() == R.id.btn_start) {
                ItemTypeGameInfo info = ((ItemTypeGameInfo) adapter.getData().get(position));
                if (view instanceof TextView) {
                    if (((TextView) view).getText().equals("去玩")){
                        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityPlayBtnClick", info.getAppName());
                        AppUtils.launchApp(info.getGameId(), AlbumDetailActivity.this);
                    }else {
                        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", info.getAppName());
                        GameDetailActivity.toDetailActivity(AlbumDetailActivity.this, info.getGameId());
                    }
                } else {
                    TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", info.getAppName());
                    GameDetailActivity.toDetailActivity(AlbumDetailActivity.this, info.getGameId());
                }
            }
        });
    }

    @Override
    public void initViewData() {
        setToolTitle("专辑详情");
        albumId = getIntent().getStringExtra("albumId");
        presenter = new AlbumPresenter(this);
        // Requests the first page with true; the result arrives in callbackAlbumDetailData.
        presenter.getAlbumDetailData(albumId, true);

    }

    private void initHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_album_header, null);
        text_desc = view.findViewById(R.id.text_album_desc);
        text_name = view.findViewById(R.id.text_album_name);
        image_icon = view.findViewById(R.id.image_album);
        adapter.setHeaderView(view);
    }

    /**
     * Album-list results are not used by this screen.
     */
    @Override
    public void callbackAlbumListData(AlbumPageDataInfo albumListData) {

    }


    @Override
    public void callbackAlbumDetailData(AlbumDetailDataInfo albumDetailDataInfo) {
        // A null result still reports the presenter's current page to the adapter, with false and
        // no data, and leaves the header untouched.
        if (albumDetailDataInfo == null) {
            adapter.setMMData(presenter.getPage(), false, null);
        } else {
            initTopView(albumDetailDataInfo);
            // The header is refilled on every successful page, not only the first. A hasNext of
            // "0" passes true; any other value, including null, passes false.
            adapter.setMMData(presenter.getPage(),
                    "0".equals(albumDetailDataInfo.getHasNext()),
                    albumDetailDataInfo.getGameList());
        }
    }

    private void initTopView(AlbumDetailDataInfo albumDetailDataInfo) {
        if (albumDetailDataInfo != null) {
            ViewTool.setText(text_desc, albumDetailDataInfo.getAlbumDesc(), "");
            ViewTool.setText(text_name, albumDetailDataInfo.getAlbumName(), "");
            ViewTool.setImageViewForUrl(image_icon, albumDetailDataInfo.getAlbumIconUrl(), 20, R.drawable.arc_f1f1f1_30);
        }
    }

    //跳转
    public static void toAlbumDetailActivity(Context mContext, String albumId) {
        Intent intent = new Intent(mContext, AlbumDetailActivity.class);
        // Uses the same "albumId" key that initViewData reads back.
        intent.putExtra("albumId", albumId);
        mContext.startActivity(intent);
    }




}
