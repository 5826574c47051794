package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页: game grid pages, the top bar and the red-packet box. The box asks for its award like
 * AwardPresenter, with the host package instead of a game's, and shows it in DialogAdActivity;
 * the claim comes back through quickAward.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.HomeView view) {
        super(view);
    }

    /**
     * The argument is the page number (from 1); the home list is not filtered by type.
     */
    @Override
    public void getAllGameInfo(int page) {
        DataManager.getInstance().getHomeGameData(this, page + "", "", new InfoDataCallback<HomeGameData>() {
            @Override
            public void onResponse(String url, HomeGameData data) {
                baseView.setGameInfo(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // null: the view reports the page as failed.
                baseView.setGameInfo(null);
            }
        });
    }

    /**
     * The view reads the reply without a null check, so a failure is only logged.
     */
    @Override
    public void getHomeTopData() {
        DataManager.getInstance().getHomeTopData(this, new InfoDataCallback<HomeTopDataInfo>() {
            @Override
            public void onResponse(String url, HomeTopDataInfo data) {
                baseView.callbackHomeTopData(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LogUtils.d("getHomeTopData-->" + errorMessage);
            }
        });
    }

    @Override
    public void getAwardInfo() {
        showLoadDialog("");
        // Same values as AwardPresenter; DataManager adds the host package.
        DataManager.getInstance().getAwardInfo(this, "100", "1", new InfoDataCallback<AwardInfo>() {
            @Override
            public void onResponse(String url, AwardInfo info) {
                dissmsLoadDialog();
                showAwardDialog(info);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                dissmsLoadDialog();
                showToast(errorMessage);
            }
        });
    }

    /**
     * Gold opens the double dialog (video, result 1002), a red packet the plain claim dialog
     * (result 1001). The award id travels as the dialog's intent_key_award_id.
     */
    private void showAwardDialog(AwardInfo info) {
        if (baseView.getTargetActivity() == null) {
            return;
        }
        if ("gold".equals(info.getAwardType())) {
            int multiple = CommonUtil.stringParseInt(info.getMultiple());
            DialogHelper.showADGoldFbDialogActivity(baseView.getTargetActivity(), "恭喜获得", "+" + info.getAward() + "金币",
                    multiple + "倍领取", info.getAwardId(), 100, 100, multiple);
        } else if ("redBalance".equals(info.getAwardType())) {
            DialogHelper.showADBtnDialogActivity(baseView.getTargetActivity(), "恭喜获得", "+" + info.getAward() + "元红包",
                    "立即领取", info.getAwardId(), 100, 101);
        } else if (!StringUtils.isStringEmpty(info.getDesc())) {
            showToast(info.getDesc());
        }
    }

    /**
     * multiple "1" claims the doubled award. Success refreshes the top bar through MainDataEvent.
     */
    @Override
    public void quickAward(String taskId, String multiple) {
        DataManager.getInstance().quickAward(this, taskId, multiple, new InfoDataCallback<QuickAwardInfo>() {
            @Override
            public void onResponse(String url, QuickAwardInfo info) {
                if ("redBalance".equals(info.getAwardType())) {
                    showToast("成功领取" + info.getAward() + "元红包");
                } else if ("gold".equals(info.getAwardType())) {
                    showToast("成功领取" + info.getAward() + "个金币");
                }
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }
}
