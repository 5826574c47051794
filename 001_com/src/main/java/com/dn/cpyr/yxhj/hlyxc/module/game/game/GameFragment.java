/*
 * Runs the home game tab: a four-column grid of games under one header that holds a history row, a
 * game-type row, an album row and a search button. onRefreshPageData resets page to 1, asks
 * HomePresenter for game data and reloads the history row from the local database through
 * DBManager; loadMore asks for the next page. The presenter answers in setGameInfo. On page 1 that
 * method also fills the type and album rows, and when a later page fails it rolls page back. A
 * MainHisEvent from the event bus reloads the history row. Taps on rows and buttons open detail,
 * list, album or search screens, or launch a game, and log analytics events.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.AlbumActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.PreferenceCache;
import app.core.HomeContract;
import app.core.HomePresenter;

public class GameFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemClickListener, HomeContract.HomeView {
    HeaderHisAdapter headerAdapter;
    HeaderTypeAdapter headerTypeAdapter;
    LinearLayout header_his_layout;
    LinearLayout pop_right_layout;
    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;

    /**
     * Holds the page the last request asked for. It starts at 1, is reset by refresh, raised by
     * loadMore, and lowered again by setGameInfo when a later page fails.
     */
    private int page = 1;
    private HomePresenter presenter;
    private View headerView;
    GameListAdapter gameListAdapter;
    LinearLayout album_layout;
    HeaderAlbumAdapter headerAlbumAdapter;

/**
 * Arguments are set only when a bundle is given, so a null bundle leaves getArguments() returning
 * null.
 */
public static GameFragment newInstance(Bundle bundle) {
        GameFragment fragment = new GameFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
        }


//    初始化视图
@Override
public void initView(View view) {
        // The presenter is created before the list is wired, since the refresh and load-more
        // callbacks call it.
        presenter = new HomePresenter(this);
        initHeaderView();

        gameListAdapter = new GameListAdapter(getTargetActivity(), R.layout.item_home_grid, new ArrayList<ItemGameInfo>());
        // The first callback is the refresh path; the second asks for the next page.
        mmRecyclerView.initBaseLayout(gameListAdapter,
        new GridLayoutManager(getTargetActivity(), 4),
        () -> onRefreshPageData(),
        () -> loadMore());
        // initHeaderView has already run above, so headerView is non-null when it is added here.
        gameListAdapter.addHeaderView(headerView);
        gameListAdapter.openLoadAnimation();
        gameListAdapter.setOnItemClickListener(this);
        // The decoration's first argument, 4, equals the span count of the grid set above.
        mmRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4, 50, true));
        }

        private void onRefreshPageData(){
        // Refresh always restarts at page 1, and it reloads the history row as well as the game
        // data.
        page = 1;
        presenter.getAllGameInfo(page);
        initHeaderHisViewData();
        }

@Override
public void onFragmentFirst() {
//        初始化数据
        onRefreshPageData();
        }

@Override
public void onFragmentVisble() {

        }

@Override
public void onFragmentInVisible() {

        }


//    初始化头部
private void initHeaderView() {
    // headerView is inflated only once, but the row adapters and listeners below are recreated on
    // every call.
    if (headerView == null) {
        headerView = LayoutInflater.from(getTargetActivity()).inflate(R.layout.main_list_header_view, null);
    }
        header_his_layout = headerView.findViewById(R.id.header_his_layout);
        pop_right_layout = headerView.findViewById(R.id.pop_right_layout);
        album_layout = headerView.findViewById(R.id.album_layout);
        LinearLayout typeAllBtn = headerView.findViewById(R.id.btn_type_all);
        LinearLayout albumAllBtn = headerView.findViewById(R.id.btn_album_all);
        TextView searchBtn = headerView.findViewById(R.id.game_search);
        //历史记录列表
        RecyclerView recv_main_header = headerView.findViewById(R.id.recv_main_header);
        recv_main_header.setLayoutManager(new LinearLayoutManager(getTargetActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new HeaderHisAdapter(getTargetActivity(), R.layout.item_main_header_his, new ArrayList<>());
        headerAdapter.bindToRecyclerView(recv_main_header);
        // A history tap launches the stored game by id rather than opening its detail screen.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppMyLikeListItemClick",
                    headerAdapter.getData().get(position).getAppName());

            AppUtils.launchApp(headerAdapter.getData().get(position).getGameId(), getTargetActivity());
        });
        pop_right_layout.setOnClickListener(view -> {
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppMyLikeListAllBtnClick");
            MyLikeActivity.goMyLikeActivity(getTargetActivity());
        });


//        游戏类型
        RecyclerView recv_main_type = headerView.findViewById(R.id.recv_main_type);
        recv_main_type.setLayoutManager(new LinearLayoutManager(getTargetActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerTypeAdapter = new HeaderTypeAdapter(getTargetActivity(), R.layout.item_main_header_type, new ArrayList<>());
        headerTypeAdapter.bindToRecyclerView(recv_main_type);
        headerTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
    ItemTypeInfo info = headerTypeAdapter.getData().get(position);
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeListItemClick", info.getTypeName());
            TypeListActivity.toTypeListActivity(getTargetActivity(), info.getTypeId(), info.getTypeName());
        });
//      游戏类型全部
        typeAllBtn.setOnClickListener((view) -> {
                    EventUtil.toTypeFragment();
                    TJUtils.onEvent(getTargetActivity(), "onHomeGameTypeAllBtn");
                }
        );

//        专辑
        RecyclerView recv_main_album = headerView.findViewById(R.id.recv_main_album);
        recv_main_album.setLayoutManager(new LinearLayoutManager(getTargetActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerAlbumAdapter = new HeaderAlbumAdapter(getTargetActivity(), R.layout.item_main_header_album, new ArrayList<>());
        headerAlbumAdapter.bindToRecyclerView(recv_main_album);
        headerAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemAlbumData data = (ItemAlbumData) adapter.getData().get(position);
            AlbumDetailActivity.toAlbumDetailActivity(getTargetActivity(), data.getAlbumId());
            TJUtils.onEvent(getTargetActivity(), "onAlbumImageClick", data.getAlbumName());
        });
        albumAllBtn.setOnClickListener((view) -> {
            AlbumActivity.toAlbumActivity(getTargetActivity());
            TJUtils.onEvent(getTargetActivity(), "onAlbumAllBtnClick");

        });
        searchBtn.setOnClickListener(v -> {
            TJUtils.onEvent(getTargetActivity(), "onHomeGameSearchBtn");
            SearchActivity.toSearchActivity(getTargetActivity());
        });
        }


//        初始化最新记录布局
public void initHeaderHisViewData() {
        // The callback hands back an untyped object that is cast to a list of GameEntity. A null
        // result leaves the row as it was, an empty list hides the row, and a non-empty list shows
        // the row with the entities as its data.
        DBManager.getAllDownSucGame(o -> {
        if (o != null) {
        List<GameEntity> gameEntities = (List<GameEntity>) o;
        LogUtils.i("initHeaderHisViewData:" + gameEntities);
        if (gameEntities.size() != 0) {
        // The preference is read with default true and set to false after logging. So
        // onAppMyLikeListShow is sent only while the stored flag is still true, on the first
        // non-empty load.
        if (PreferenceCache.get(DataCenter.getInstance().getContext(), "mylikeViewIsFirstShow", true)) {
        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppMyLikeListShow");
        PreferenceCache.put(DataCenter.getInstance().getContext(), "mylikeViewIsFirstShow", false);
        }
        // The row is touched only once initHeaderView has assigned the layout.
        if (header_his_layout != null) {
        header_his_layout.setVisibility(View.VISIBLE);
        headerAdapter.setNewData(gameEntities);
        }
        } else {
        if (header_his_layout != null)
        header_his_layout.setVisibility(View.GONE);
        }
        }
        });

        }


//        初始化游戏类型
private void initHeaderTypeViewData(List<ItemTypeInfo> list) {
        // 设置数据源
        if (list != null) {
            headerTypeAdapter.setNewData(list);
        }
        }


//        返回值
@Override
public void callbackHomeTopData(HomeTopDataInfo homeTopDataInfo) {

        }

    /**
     * page is raised before the request. For example, from page 2 this asks for page 3; if page 3
     * fails, setGameInfo returns page to 2, so the next call asks for page 3 again.
     */
    private void loadMore() {
        page++;
        presenter.getAllGameInfo(page);
    }

@Override
public void setGameInfo(HomeGameData gameInfo) {
        if (gameInfo == null) {
        // A failed load is reported for the current page with no data and false; a failed later
        // page is asked for again by the next load.
        gameListAdapter.setMMData(page, false, null);
        if (page > 1) {
        page--;
        }
        } else {
        // Types and albums come only with the first page; later pages update only the game grid.
        if (page == 1) {
//                游戏类型数据
        List<ItemTypeInfo> gameTypes = gameInfo.getGameTypes();
        initHeaderTypeViewData(gameTypes);
        headerTypeAdapter.setNewData(gameTypes);

//                专辑
        List<ItemAlbumData> albumList = gameInfo.getAlbumList();
        // The album row is shown only for a non-empty list and hidden for a null or empty one. Its
        // data is always reported as page 1 with false.
        if (albumList != null && albumList.size() != 0) {
        album_layout.setVisibility(View.VISIBLE);
        headerAlbumAdapter.setMMData(1, false, albumList);
        } else {
        album_layout.setVisibility(View.GONE);
        }
        }
        String hasNext = gameInfo.getHasNext();
        List<ItemGameInfo> gameList = gameInfo.getGameList();
        // A hasNext of "0" passes true and anything else passes false, together with the page this
        // request used.
        gameListAdapter.setMMData(page, "0".equals(hasNext), gameList);
        }
        }


        /**
         * Runs on the main thread whatever thread posted the event. Priority 1000 orders it ahead
         * of lower-priority subscribers to the same event.
         */
        @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
public void onMessageEvent(MainHisEvent mainHisEvent) {
        LogUtils.i("触发游戏历史列表更新");
        initHeaderHisViewData();
        }

@Override
public int getLayoutId() {
        return R.layout.fragment_game_main;
        }

@Override
public BaseActivity getTargetActivity() {
        // getActivity() is cast here, so a host that is not a BaseActivity throws
        // ClassCastException, and a detached fragment gets null.
        return (BaseActivity) getActivity();
        }

@Override
public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemGameInfo itemGameInfo = (ItemGameInfo) adapter.getData().get(position);
        // Appending "" turns a null app name into the text "null".
        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onHomePageGameClick", itemGameInfo.getAppName() + "");
        GameDetailActivity.toDetailActivity(getTargetActivity(), itemGameInfo.getGameId());
        }
}
