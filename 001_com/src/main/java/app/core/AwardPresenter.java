/*
 * Sends award configuration and quick claim requests through DataManager, passing itself with
 * each, and routes each outcome to the matching view callback. The configuration request shows a
 * loading dialog and closes it on success and failure alike. The claim request shows no dialog but
 * toasts the returned error message on failure. Both callbacks receive null on failure, so views
 * must check for it.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;

public class AwardPresenter extends BasePresenter<AwardContract.AwardView> implements AwardContract.Presenter {
    public AwardPresenter(AwardContract.AwardView baseView) {
        super(baseView);
    }

    /**
     * 拉取奖励配置数据
     */
    @Override
    public void getAwardInfo(String apkId) {
        showLoadDialog("");
        AwardReqInfo awardReqInfo = new AwardReqInfo("100", "1", apkId);
        DataManager.getInstance().getAwardInfo(this, awardReqInfo, new InfoDataCallback<AwardInfo>() {
            @Override
            public void onResponse(String requestCode, AwardInfo dataInfo) {
                // On both paths the dialog closes before the view gets the result, so the view
                // never handles data while the loading dialog is still up.
                dissmsLoadDialog();
                baseView.callbackAwardData(dataInfo);
            }

            @Override
            public void onFailure(String requestCode, String errMsg) {
                dissmsLoadDialog();
                baseView.callbackAwardData(null);
            }
        });
    }

    @Override
    public void quickAward(String taskId, String multiple) {
        DataManager.getInstance().quickAward(this, taskId, multiple, new InfoDataCallback<QuickAwardInfo>() {
            @Override
            public void onResponse(String requestCode, QuickAwardInfo quickAwardInfo) {
                baseView.callbackAwardResult(quickAwardInfo);
            }

            @Override
            public void onFailure(String requestCode, String errMsg) {
                showToast(errMsg);
                baseView.callbackAwardResult(null);
            }
        });
    }
}
