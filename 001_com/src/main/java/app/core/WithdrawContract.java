/*
 * Pairs the withdrawal-history view callback, which receives the fetched history, with the
 * presenter contract that requests one page of it.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;

public class WithdrawContract {


    public interface WithdrawView extends ActivityProvider {
        void callbackData(WithdrawHistoryInfo withdrawHistoryInfo);
    }

     interface Presenter {
        void getWithdrawHistory(int page);
    }
}
