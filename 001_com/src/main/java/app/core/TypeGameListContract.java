package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;

public class TypeGameListContract {
    /**
     * View side: one page of a type's games, or null when the request fails.
     */
    public interface IView extends ActivityProvider {
        void callbackData(TypeGameListData data);
    }

    interface Presenter {
        /**
         * false loads the first page, true the next one.
         */
        void getTypeGameListData(String typeId, boolean loadMore);
    }
}
