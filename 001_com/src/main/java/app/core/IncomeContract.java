/*
 * Pairs the income-history view callback with the paged fetch that IncomePresenter implements.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;

public class IncomeContract {

    public interface IncomeView extends ActivityProvider {
        void callbackData(IncomeHistoryInfo data) ;
    }

    interface IncomeActions {
        void getIncomeHistory(String type, int page) ;
    }
}
