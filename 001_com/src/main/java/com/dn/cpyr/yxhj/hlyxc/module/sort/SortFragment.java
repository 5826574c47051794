/*
 * Shows a two-pane category screen, a name list in recvSort and a list of category blocks in
 * recvGame, kept in step with each other. initView builds both adapters, the presenter and every
 * listener; onFragmentFirst and the retry button ask the presenter for data, and callbackData
 * fills both lists from the one server list, so a name's index equals its block's index. Tapping a
 * name jumps the block list there, and scrolling the block list moves the highlight; the isClick
 * flag keeps the first from setting off the second.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.SortListItemData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.SearchPresenter;
import app.core.SortSearchContract;

public class SortFragment extends BaseLazyLoadFragment implements SortSearchContract.SortSearchView, View.OnClickListener {

    @BindView(R.id.recv_sort)
    RecyclerView recvSort;
    @BindView(R.id.recv_game)
    RecyclerView recvGame;
    @BindView(R.id.search_top_layout)
    ConstraintLayout search_top_layout;
    @BindView(R.id.btn_error_view)
    TextView btn_error_view;
    @BindView(R.id.error_view)
    LinearLayout error_view;
    @BindView(R.id.text_search)
    TextView text_search;


    private String searchText;
    private GameSortAdpter gameSortAdpter;

    private SortAdapter sortAdapter;

    /**
     * gameLayoutManager drives recvGame and sortLayoutManager drives recvSort.
     */
    private LinearLayoutManager gameLayoutManager;
    private LinearLayoutManager sortLayoutManager;

    private List<SortAdapter.SortItem> sortItemBeanList = new ArrayList<>();
    private SearchPresenter presenter;

    /**
     * True after a name tap until the block list's scroll state next changes; while true,
     * onScrolled leaves the highlight alone. Starting true means nothing is synced before the
     * first scroll-state change.
     */
    private boolean isClick = true;

    public SortFragment() {


    }

    public static SortFragment newInstance(Bundle args) {
        SortFragment fragment = new SortFragment();
        // A null bundle leaves the fragment's arguments unset rather than empty.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    public void initView(View view) {

        gameLayoutManager = new LinearLayoutManager(getActivity());
        sortLayoutManager = new LinearLayoutManager(getActivity());

        //游戏列表
        gameSortAdpter = new GameSortAdpter(getActivity(), R.layout.item_game_sort, new ArrayList<>());
        recvGame.setLayoutManager(gameLayoutManager);
        gameSortAdpter.bindToRecyclerView(recvGame);
        gameSortAdpter.openLoadAnimation();


        //排序列表
        sortAdapter = new SortAdapter(getActivity(), R.layout.item_sort_name, sortItemBeanList);
        recvSort.setLayoutManager(sortLayoutManager);
        sortAdapter.bindToRecyclerView(recvSort);

        // The presenter gets this fragment as its view, whose callbackData method takes a
        // GameSortDataInfo.
        presenter = new SearchPresenter(this);


        // Tapping a game inside any block logs an analytics event with its name and opens its
        // detail page; the adapter passed in is that block's nested grid adapter, so position
        // indexes the block's games.
        gameSortAdpter.setGameClickListener((adapter, view1, position) -> {
            ItemGameInfo gameInfo = (ItemGameInfo) adapter.getData().get(position);
            LogUtils.d("点击的游戏名称:" + gameInfo.getAppName());
            TJUtils.onEvent(getTargetActivity(), "onSortGameClick", gameInfo.getAppName());
            GameDetailActivity.toDetailActivity(getTargetActivity(), gameInfo.getGameId());
        });

        // Child clicks come from the "more" area registered in GameSortAdpter.convert; position is
        // the block, whose type id and name open the full type list.
        gameSortAdpter.setOnItemChildClickListener((adapter, view1, position) -> {
            SortListItemData data = (SortListItemData) adapter.getData().get(position);
            TJUtils.onEvent(getTargetActivity(), "onSortPageAllBtnClick", data.getTypeName());
            TypeListActivity.toTypeListActivity(getTargetActivity(), data.getTypeId(), data.getTypeName());
        });

        // position is the tapped name's row and index its block; callbackData makes them equal.
        // isClick is set before the jump so the onScrolled handler does not move the highlight,
        // and updateSortNameList then checks the tapped row.
        sortAdapter.setOnItemClickListener((adapter, view12, position) -> {
            SortAdapter.SortItem sortItem = (SortAdapter.SortItem) adapter.getData().get(position);
            int index = sortItem.getPosition();
            LogUtils.d("点击的类别名称:" + sortItem.getTypeName() + " position:" + index);
            isClick = true;
            gameLayoutManager.scrollToPositionWithOffset(index, 0);
            updateSortNameList(position);
        });

        recvGame.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.d("newState" + newState);
                // Any change of scroll state, such as the user starting a drag, hands control back
                // to scroll-driven highlighting.
                isClick = false;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isClick) {
                    // lastPosition is the last fully visible block and firstPosition the first. If
                    // no block is fully visible, the block at the top stands for the last.
                    int lastPosition = gameLayoutManager.findLastCompletelyVisibleItemPosition();
                    int firstPosition = gameLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (lastPosition == RecyclerView.NO_POSITION) {
                        lastPosition = gameLayoutManager.findFirstVisibleItemPosition();
                    }

                    // Example: with block 0 fully visible the first name is checked; if block 3 is
                    // partly visible and block 4 fully visible, lastPosition is 4, so name 4 is
                    // scrolled into view and checked.
                    if (firstPosition == 0) {
                        updateSortNameList(0);
                    } else {
                        sortLayoutManager.scrollToPosition(lastPosition);
                        updateSortNameList(lastPosition);
                    }

                }
            }
        });

        search_top_layout.setOnClickListener(this);
        btn_error_view.setOnClickListener(this);
    }

    @Override
    public void onFragmentFirst() {
        LogUtils.d("onFragmentFirst");
        presenter.getGameSortListData();
    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public void callbackData(GameSortDataInfo gameSortDataInfo) {

        // A null result shows the error view and leaves both lists unchanged.
        if (gameSortDataInfo == null) {
            error_view.setVisibility(View.VISIBLE);
            return;
        }
        searchText = gameSortDataInfo.getSearchText();
        ViewTool.setText(text_search, searchText, "游戏名称");

        List<SortListItemData> sortListItemDataList = gameSortDataInfo.getSortListData();

        // A missing or empty category list is treated like a failed load: the error view is shown
        // and both lists are kept as they were.
        if (sortListItemDataList != null && sortListItemDataList.size() != 0) {
            error_view.setVisibility(View.GONE);
        } else {
            error_view.setVisibility(View.VISIBLE);
            return;
        }

        List<SortAdapter.SortItem> itemList = new ArrayList<>();
        for (SortListItemData data : sortListItemDataList) {
            String name = data.getTypeName();

            SortAdapter.SortItem sortItem = new SortAdapter.SortItem();
            // indexOf returns the first equal element, so position is the entry's index in the
            // list; only index 0 starts checked.
            sortItem.setPosition(sortListItemDataList.indexOf(data));
            sortItem.setTypeName(name);
            sortItem.setCheck(sortListItemDataList.indexOf(data) == 0);
            itemList.add(sortItem);
        }
        // Refilled in place because it is the same list object handed to SortAdapter in initView
        // and walked by updateSortNameList.
        sortItemBeanList.clear();
        sortItemBeanList.addAll(itemList);
        sortAdapter.notifyDataSetChanged();

        gameSortAdpter.setMMData(1, false, sortListItemDataList);

    }

    @Override
    public void callbackSearchKeyData(SearchKeyDataInfo searchKeyDataInfo) {

    }

    @Override
    public void callbackSearchPageData(SearchPageDataInfo searchPageDataInfo) {

    }

    @Override
    public Activity getTargetActivity() {
        return getActivity();
    }

    /**
     * Checks only the row at index and unchecks the rest before redrawing; an index outside the
     * list leaves every row unchecked, and an empty list is left untouched.
     */
    private void updateSortNameList(int index) {

        if (sortItemBeanList.size() != 0) {
            for (SortAdapter.SortItem sortItem : sortItemBeanList) {
                if (sortItemBeanList.indexOf(sortItem) == index) {
                    sortItem.setCheck(true);
                } else {
                    sortItem.setCheck(false);
                }
            }
            sortAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields; the retry button repeats the
        // initial data request.
        if (v == search_top_layout) {
            TJUtils.onEvent(getTargetActivity(), "onSortSearchClick");
            SearchActivity.toSearchActivity(getActivity());
        } else if (v == btn_error_view) {
            presenter.getGameSortListData();
        }

    }
}
