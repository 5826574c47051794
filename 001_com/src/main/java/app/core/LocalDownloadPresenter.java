package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;

public class LocalDownloadPresenter extends BasePresenter<LocalDownloadContract.View2> implements LocalDownloadContract.Presenter {

    public LocalDownloadPresenter(LocalDownloadContract.View2 view) {
        super(view);
    }

    /**
     * Downloaded games sorted by order; the result arrives on the main thread.
     */
    @Override
    public void getLocalDbData(int order) {
        DBManager.getAllDownSucGame(order, list -> baseView.callbackData(list));
    }
}
