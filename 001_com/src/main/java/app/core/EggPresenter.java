/*
 * Sends egg requests through the shared DataManager and hands each reply to the attached EggView.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;

public class EggPresenter extends BasePresenter<EggContract.EggView> implements EggContract.EggActions {

    public EggPresenter(EggContract.EggView baseView) {
        super(baseView);
    }

    public void eggAction(String actionType, int totalNumber){
        // totalNumber is sent as decimal text, so 5 becomes "5"; a failure only shows a toast and
        // never calls callbackEggData.
        DataManager.getInstance().tampEggAction(this, actionType, totalNumber+"", new InfoDataCallback<TampEggActionDataInfo>() {
            @Override
            public void onResponse(String code, TampEggActionDataInfo data) {
                baseView.callbackEggData(data);
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void drawEggAward(String eggId) {
        DataManager.getInstance().drawEggAward(this, eggId, new InfoDataCallback<DrawEggAwardDataInfo>() {
            @Override
            public void onResponse(String code, DrawEggAwardDataInfo data) {
                baseView.drawEggAwardData(data);
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
                // After the toast the view is still called, with null, so a failed draw also
                // reaches drawEggAwardData.
                baseView.drawEggAwardData(null);
            }
        });
    }


}
