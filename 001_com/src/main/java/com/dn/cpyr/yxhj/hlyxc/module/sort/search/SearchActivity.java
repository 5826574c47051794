/*
 * Runs the game search screen: a search box, saved history, hot keywords, hot categories and a
 * paged result list. Page data and search requests go through SearchPresenter, which reports back
 * via callbackSearchPageData and callbackSearchKeyData. History comes from SpManager and is
 * reloaded after each search result and after clearing. The search button, the keyboard search
 * action, hot keywords, history labels and load-more all funnel into search, which picks the key
 * and calls the presenter. The result list and the start content share the same area, and
 * showSearchGameLayout toggles between them.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListAdapter;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.SearchPresenter;
import app.core.SortSearchContract;
import app.core.StringUtils;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements SortSearchContract.SortSearchView, View.OnClickListener {
    @BindView(R.id.text_search)
    EditText textSearch;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.search_his_layout)
    ConstraintLayout searchHisLayout;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.search_sort_layout)
    LinearLayout searchSortLayout;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.hot_search_recv)
    RecyclerView hot_search_recv;//热搜
    @BindView(R.id.btn_clear_his)
    TextView btnClearHis;
    @BindView(R.id.his_flowlayout)
    LabelsView hisFlowlayout;
    @BindView(R.id.hot_flowlayout)
    LabelsView hotFlowlayout;//热门分类

    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;
    @BindView(R.id.search_bg_view)
    NestedScrollView search_bg_view;
    @BindView(R.id.edit_clear_btn)
    ImageView edit_clear_btn;

    private HotKeyAdapter hotKeyAdapter;
    private TypeListAdapter searchAdapter;
    /**
     * Created only in initViewData; the click and load-more listeners set up in initView read it
     * when they fire.
     */
    private SearchPresenter presenter;

    public static void toSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Hot keywords are laid out in two columns, which matches the parity-based padding in
        // HotKeyAdapter.
        hot_search_recv.setLayoutManager(new GridLayoutManager(this, 2));
        hotKeyAdapter = new HotKeyAdapter(this, R.layout.item_hot_key, new ArrayList<>());
        hotKeyAdapter.bindToRecyclerView(hot_search_recv);
        hotKeyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The keyword goes through Html.fromHtml, so any markup is stripped before it becomes
            // the search key and is written into the box.
            String searchText = Html.fromHtml(hotKeyAdapter.getData().get(position)).toString().trim();
            TJUtils.onEvent(getTargetActivity(), "onSearchPageContentClick", searchText);
            LogUtils.d("点击热门搜索:" + searchText);
            search(true, searchText);
        });


        searchAdapter = new TypeListAdapter(this, R.layout.item_type_list_view, new ArrayList<>());
        // The load-more callback continues the current query: search(false, ...) ignores the key
        // argument and reuses the box text.
        mmRecyclerView.initBaseLayout(searchAdapter, new LinearLayoutManager(this), null, () -> {
            search(false, null);
        });
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemTypeGameInfo item = (ItemTypeGameInfo) adapter.getData().get(position);
            HashMap<String, String> map = new HashMap<>();
            map.put("appName", item.getAppName());
            // The analytics content is the presenter's current search text rather than the box
            // text.
            map.put("content", presenter.getSearchText());
            TJUtils.onEvent(getTargetActivity(), "onSearchPageResultClick", map);
            GameDetailActivity.toDetailActivity(this, item.getGameId());

        });

        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_start) {
                ItemTypeGameInfo item = (ItemTypeGameInfo) adapter.getData().get(position);
                // When the start button is a TextView, its label picks the action: the literal
                // "去玩" launches the game directly, and any other label opens the detail page. A
                // button that is not a TextView always opens the detail page.
                if (view instanceof TextView) {
                    if (((TextView) view).getText().equals("去玩")) {
                        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityPlayBtnClick", item.getAppName());
                        AppUtils.launchApp(item.getGameId(), this);
                    } else {
                        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", item.getAppName());
                        GameDetailActivity.toDetailActivity(this, item.getGameId());
                    }
                } else {
                    TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", item.getAppName());
                    GameDetailActivity.toDetailActivity(this, item.getGameId());
                }
            }
        });

        layout_left.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        btnClearHis.setOnClickListener(this);
        edit_clear_btn.setOnClickListener(this);
        listenerEditInput();
        initlabelListener();
        // The screen starts with the hot and history content visible and the result list hidden.
        showSearchGameLayout(false);
        textSearch.requestFocus();
        textSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(true, null);
            }
            // Returning false leaves the editor action to default handling after the search has
            // run.
            return false;
        });
    }

    private void initlabelListener() {
        hisFlowlayout.setOnLabelClickListener((label, data, position) -> {
            search(true, data.toString());
        });
        hotFlowlayout.setOnLabelClickListener((label, data, position) -> {
            ItemTypeInfo itemTypeInfo = (ItemTypeInfo) data;
            TJUtils.onEvent(getTargetActivity(), "onSearchPageContentClick",data.toString());
            // Hot category labels open the category list instead of running a search; data is the
            // ItemTypeInfo attached in callbackSearchPageData.
            TypeListActivity.toTypeListActivity(getTargetActivity(), itemTypeInfo.getTypeId(),itemTypeInfo.getTypeName());
        });
    }

    private void showSearchGameLayout(boolean isShow) {
        if (isShow) {
            mmRecyclerView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so switching does not
            // resize the other view.
            search_bg_view.setVisibility(View.INVISIBLE);
        } else {
            mmRecyclerView.setVisibility(View.INVISIBLE);
            search_bg_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewData() {
        presenter = new SearchPresenter(this);
        initPageData();
    }

    /**
     * 初始化搜索页数据
     */
    private void initPageData() {
        // Page data is delivered to callbackSearchPageData, while history is read from storage
        // directly.
        presenter.getSearchPageData();
        initSearchHisData();
    }

    /**
     * Sort data is not used by this screen, so this callback does nothing.
     */
    @Override
    public void callbackData(GameSortDataInfo dataInfo) {
    }

    /**
     * 监听搜索框是否内容输入
     */
    private void listenerEditInput() {
        textSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString().trim();
                // Clearing the box, or leaving only spaces in it, drops back to the start content.
                // Typing text does not show results by itself; only a search does.
                if (s.length() <= 0) {
                    showSearchGameLayout(false);
                    edit_clear_btn.setVisibility(View.INVISIBLE);
                } else {
                    edit_clear_btn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 隐藏或显示软键盘，先要获得焦点
     */
    public void closeKeybord(Activity act, boolean isShow) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (isShow) {
                imm.showSoftInput(textSearch, 0);
            } else {
                imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }


    /**
     * 搜索页数据回调
     */
    @Override
    public void callbackSearchPageData(SearchPageDataInfo pageDataInfo) {
        // A null result hides both hot sections and leaves the hint and history as they are.
        if (pageDataInfo == null) {
            hotLayout.setVisibility(View.GONE);
            searchSortLayout.setVisibility(View.GONE);
            return;
        }
        String searchText = pageDataInfo.getSearchText();
        if (!StringUtils.isStringEmpty(searchText)){
            // The suggested text only becomes the hint; search falls back to it when the box is
            // empty.
            textSearch.setHint(searchText);
        }
        List<String> hotList = pageDataInfo.getHotTextList();
        List<ItemTypeInfo> hotSortList = pageDataInfo.getHotSortList();
        // An empty list hides its own section only; the other section is still filled.
        if (hotList.size() <= 0) {
            hotLayout.setVisibility(View.GONE);
        } else {
            hotLayout.setVisibility(View.VISIBLE);
            hotKeyAdapter.setMMData(1, false, hotList);
        }
        if (hotSortList.size() <= 0) {
            searchSortLayout.setVisibility(View.GONE);
        } else {
            searchSortLayout.setVisibility(View.VISIBLE);
            // Labels show each category's name, while the whole ItemTypeInfo stays attached as
            // label data for the click listener.
            hotFlowlayout.setLabels(hotSortList, (label, index, data) -> data.getTypeName());
        }
    }

    /**
     * 初始化搜索记录
     */
    private void initSearchHisData() {
        List<String> list = SpManager.getSearchKeyHisData();
        // A null or empty history hides the whole history section.
        if (list == null || list.size() == 0) {
            searchHisLayout.setVisibility(View.GONE);
        } else {
            searchHisLayout.setVisibility(View.VISIBLE);
            hisFlowlayout.setLabels(list);
        }
    }

    /**
     * 搜索数据回调
     */
    @Override
    public void callbackSearchKeyData(SearchKeyDataInfo searchInfo) {
        // History is reloaded from storage on every result, and the result list is shown even when
        // the result is null.
        initSearchHisData();
        showSearchGameLayout(true);
        if (searchInfo == null) {
            // A null result passes a null list together with the empty-result and network-error
            // texts.
            searchAdapter.setMMData(presenter.searchPage, false, null, "未找到相关游戏,尝试更换搜索内容吧!", "网络开小差了,点击重试");
        } else {
            String hasNext = searchInfo.getHasNext();
            // A hasNext value of "0" is passed on as true; any other value, including null, is
            // passed as false.
            boolean isHasMode = "0".equals(hasNext);
            searchAdapter.setMMData(presenter.searchPage, isHasMode, searchInfo.getGameList(), "未找到相关游戏哦,尝试更换搜索内容吧!", "网络开小差了,点击重试");
        }

    }

    /**
     * 点击搜索数据
     */
    private void search(boolean isNewSearch, String key) {
        // For a new search, an explicit key wins, then the trimmed box text, then the hint, which
        // is also written into the box with the cursor at its end. Example: an empty box with hint
        // "abc" searches "abc". A non-new search (load more) always reuses the trimmed box text.
        String keyString;
        if (isNewSearch) {
            if (StringUtils.isStringEmpty(key)) {
                key = textSearch.getText().toString().trim();
                if (StringUtils.isStringEmpty(key)) {
                    key = textSearch.getHint().toString().trim();
                    textSearch.setText(key);
                    textSearch.setSelection(key.length());
                }
                keyString = key;
            } else {
                // An explicit key from a hot keyword or history label replaces the box text, so
                // later load-more pages read it from there.
                textSearch.setText(key);
                textSearch.setSelection(key.length());
                keyString = key;
            }
        } else {
            keyString = textSearch.getText().toString().trim();
        }
        presenter.searchKeyData(isNewSearch, keyString);
        // The keyboard is hidden after every search, load-more requests included.
        closeKeybord(SearchActivity.this, false);
    }


    @Override
    public void onClick(View v) {
        if (v == layout_left) {
            finish();
        } else if (v == btn_search) {
            TJUtils.onEvent(getTargetActivity(), "onSearchPageBtnClick");
            search(true, null);
        }else if (v == btnClearHis){
            // After the stored history is cleared, reloading it hides the now-empty section.
            SpManager.clearSearchKeyHisData();
            initSearchHisData();
        }else if (v == edit_clear_btn){
            textSearch.setText("");
            // After the box is cleared, the keyboard is shown again for the search box.
            closeKeybord(this, true);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused.
        closeKeybord(SearchActivity.this, false);
    }
}
