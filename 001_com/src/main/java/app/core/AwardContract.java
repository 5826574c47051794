/*
 * Declares the award screen's callbacks for award configuration and for a quick claim result, and
 * the presenter requests that produce them; AwardPresenter hands null to either callback when its
 * request fails.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;

public class AwardContract {
    public interface AwardView extends ActivityProvider {
        /**
         * 请求奖励配置数据回调
         */
        void callbackAwardData(AwardInfo data);

        /**
         * 快速领取奖励回调
         */
        void callbackAwardResult(QuickAwardInfo data);
    }

    interface Presenter {
        /**
         * 请求奖励配置数据
         */
        void getAwardInfo(String apkId);

        void quickAward(String taskId, String multiple);//领取任务奖励
    }
}
