/*
 * Declares the egg screen's view callbacks and its draw action; EggPresenter implements the action
 * and answers through the view.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;

public class EggContract {

    public interface EggView extends ActivityProvider {
        void callbackEggData(TampEggActionDataInfo data);
        void drawEggAwardData(DrawEggAwardDataInfo data);
    }

    interface EggActions {
        void drawEggAward(String eggId);
    }
}
