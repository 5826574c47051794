/*
 * Fetches one page of income history through DataManager and hands it to the IncomeView.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;

public class IncomePresenter extends BasePresenter<IncomeContract.IncomeView> implements IncomeContract.IncomeActions {

    public IncomePresenter(IncomeContract.IncomeView baseView) {
        super(baseView);
    }

    @Override
    public void getIncomeHistory(String type, int page) {
        // Page size is fixed at 20, and both numbers are sent as strings, so page 2 sends "2" and
        // "20".
        int pageSize = 20;
        DataManager.getInstance().getIncomeHistory(this, ""+page, pageSize+"", type, new InfoDataCallback<IncomeHistoryInfo>() {
            @Override
            public void onResponse(String code, IncomeHistoryInfo data) {
                baseView.callbackData(data);
            }

            @Override
            public void onFailure(String code, String message) {
                // Failure shows no toast; the null passed to the view is its only sign of the
                // failure.
                baseView.callbackData(null);
            }
        });
    }
}
