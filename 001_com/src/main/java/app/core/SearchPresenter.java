/*
 * Serves the sort and search screen. It requests the game sort list, the search page data and
 * paged keyword results through DataManager, and passes each result to the SortSearchView, or null
 * on failure. The current search term and page number are kept in fields. A new search resets to
 * page 1 and saves the term to history, while later calls fetch the next page of the same term.
 */
package app.core;

import android.app.Dialog;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SortSearchContract.SortSearchView> implements SortSearchContract.SortSearchPresenter {

    private List<Dialog> dialogs = new ArrayList<>();

    private String searchText="";


    public String getSearchText() {
        return searchText;
    }

    /**
     * Public and shared with callers. It starts at 1, is reset to 1 on a new search and is
     * incremented for each further page.
     */
    public int searchPage=1;


    public SearchPresenter(SortSearchContract.SortSearchView baseView) {
        super(baseView);
    }

    @Override
    public void getGameSortListData() {
        DataManager.getInstance().getGameSortData(this, new InfoDataCallback<GameSortDataInfo>() {
            @Override
            public void onResponse(String tag, GameSortDataInfo sortDataInfo) {
                baseView.callbackData(sortDataInfo);
            }

            @Override
            public void onFailure(String tag, String failReason) {
                // Failure passes null, so callbackData must accept a null result.
                baseView.callbackData(null);
            }
        });
    }

    @Override
    public void getSearchPageData() {
        DataManager.getInstance().getSearchPageData(this, new InfoDataCallback<SearchPageDataInfo>() {
            @Override
            public void onResponse(String tag, SearchPageDataInfo searchPageDataInfo) {
                baseView.callbackSearchPageData(searchPageDataInfo);

            }

            @Override
            public void onFailure(String tag, String failReason) {
                baseView.callbackSearchPageData(null);
            }
        });
    }

    @Override
    public void searchKeyData(boolean isHistState,String keyword) {
        // When StringUtils reports the keyword empty, only a toast is shown, and neither the page
        // nor the stored term changes, even when loading a next page.
        if (StringUtils.isStringEmpty(keyword)){
            showToast("搜索内容不能为空!");
            return;
        }
        if(isHistState){
            searchPage=1;
            searchText =keyword;
            SpManager.putSearchKeyHisData(keyword);
        }else{
            // The keyword argument is not used on this branch; the request reuses the stored
            // searchText with the next page, so page 1 becomes 2.
            searchPage++;
        }

        // Page and page size are sent as strings, with 20 results per page.
        DataManager.getInstance().searchKeyData(this, searchPage+"", "20", searchText, new InfoDataCallback<SearchKeyDataInfo>() {
            @Override
            public void onResponse(String tag, SearchKeyDataInfo searchKeyDataInfo) {
                baseView.callbackSearchKeyData(searchKeyDataInfo);
            }

            @Override
            public void onFailure(String tag, String message) {
                LogUtils.d("搜索游戏错误:"+message);
                baseView.callbackSearchKeyData(null);
            }
        });
    }

    public void getLocalSearchHistory() {

    }

}
