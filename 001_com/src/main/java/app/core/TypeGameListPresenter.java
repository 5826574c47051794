/*
 * Fetches one page of a game type's list through DataManager, 20 games at a time, and passes each
 * reply to the view, keeping the page counter the view reads back.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;

public class TypeGameListPresenter extends BasePresenter<TypeGameListContract.IView> implements TypeGameListContract.Presenter {
    /**
     * The page of the last request, from 1; the view reads it when the reply arrives.
     */
    public int page = 1;

    public TypeGameListPresenter(TypeGameListContract.IView view) {
        super(view);
    }

    @Override
    public void getTypeGameListData(String typeId, boolean loadMore) {
        // After pages 1 and 2 have loaded, loadMore true sends page "3"; false resets it to "1".
        if (loadMore) {
            page += 1;
        } else {
            page = 1;
        }
        // 20 per page, both sent as strings.
        DataManager.getInstance().getTypeGameListData(this, typeId, page + "", "20", new InfoDataCallback<TypeGameListData>() {
            @Override
            public void onResponse(String url, TypeGameListData data) {
                baseView.callbackData(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // The error code and message are dropped; the view sees only null.
                baseView.callbackData(null);
            }
        });
    }
}
