/*
 * Declares the sort and search screen's presenter calls (sort list, search page data, and a
 * keyword search whose flag selects a new search or the next page). It also declares the view
 * callbacks for each result; SearchPresenter passes null to them when a request fails.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;

public class SortSearchContract {

    interface SortSearchPresenter {
        void getGameSortListData();
        void getSearchPageData();
        void searchKeyData(boolean isHistState,String searchKey);
    }

    public interface SortSearchView extends ActivityProvider {
        void callbackData(GameSortDataInfo sortDataInfo);
        void callbackSearchKeyData(SearchKeyDataInfo searchKeyDataInfo);
        void callbackSearchPageData(SearchPageDataInfo searchPageDataInfo);
    }
}
