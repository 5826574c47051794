package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;

public class LocalDownloadPresenter extends BasePresenter<LocalDownloadContract.LocalDownloadView> implements LocalDownloadContract.Presenter {

    public LocalDownloadPresenter(LocalDownloadContract.LocalDownloadView view) {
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
