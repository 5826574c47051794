/*
 * Loads one page of withdrawal history and hands it to the view.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;

public class WithdrawHistoryPresenter extends BasePresenter<WithdrawContract.WithdrawView> implements WithdrawContract.Presenter {
    public WithdrawHistoryPresenter(WithdrawContract.WithdrawView baseView) {
        super(baseView);
    }

    @Override
    public void getWithdrawHistory(int currentPage) {
        // The page number and a fixed page size of 20 are sent as strings, so page 2 becomes the
        // string 2.
        DataManager.getInstance().getWithdrawHistory(this, currentPage + "", "20", new InfoDataCallback<WithdrawHistoryInfo>() {
            @Override
            public void onResponse(String status, WithdrawHistoryInfo withdrawHistoryInfo) {
                baseView.callbackData(withdrawHistoryInfo);
            }

            @Override
            public void onFailure(String status, String errorMsg) {
                // A failure passes null, so callbackData has to treat null as no data.
                baseView.callbackData(null);
            }
        });
    }
}
