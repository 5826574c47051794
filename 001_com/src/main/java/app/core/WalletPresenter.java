/*
 * Presenter for the wallet screen. Each action calls DataManager with itself as the first
 * argument, then reports results to the view, shows toasts or dialogs, records named events
 * through TJUtils.onEvent and posts MainDataEvent updates on EventBus. Successful withdrawals,
 * coin conversions and ad reports end by calling getWalletInfo to reload the wallet. Binding Wx
 * takes two steps: bindWx obtains the login data, then saveWxBinding sends it to the server.
 */
package app.core;

import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WalletPresenter extends BasePresenter<WalletContract.WalletView> implements WalletContract.WalletActions {

    public WalletPresenter(WalletContract.WalletView baseView) {
        super(baseView);
    }

    @Override
    public void getWalletInfo() {
        DataManager.getInstance().getWalletInfo(this, new InfoDataCallback<WalletInfo>() {
            @Override
            public void onResponse(String status, WalletInfo walletInfo) {
                // The wallet data reaches the view unchanged. A failure only shows the error text
                // as a toast.
                baseView.callbackWalletInfo(walletInfo);
            }

            @Override
            public void onFailure(String status, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void getUserInfo() {
        DataManager.getInstance().getUserInfo(this, new InfoDataCallback<UserInfo>() {
            @Override
            public void onResponse(String status, UserInfo userInfo) {
                // The avatar URL is stored in DataCenter as well as passed to the view.
                DataCenter.getInstance().setHeadUrl(userInfo.getHeadUrl());
                baseView.callbackUserInfo(userInfo);
            }

            @Override
            public void onFailure(String status, String errorMsg) {
            }
        });
    }

    @Override
    public void bindWx() {
        // The loading dialog opened here is closed by whichever login callback fires. On success
        // it is closed again in saveWxBinding's callbacks.
        showLoadDialog("");
        SdkHelper.wxLogin(baseView.getTargetActivity(), new SdkHelper.WxLoginCallback() {
            @Override
            public void onResponse(Map<String, String> stringMap) {
                dissmsLoadDialog();
                // Values are read by key from the login result. A missing key gives null, which is
                // passed to the server request as is.
                String openId = stringMap.get("openId");
                String iconUrl = stringMap.get("iconUrl");
                String userName = stringMap.get("userName");
                saveWxBinding(openId, iconUrl, userName);
            }

            @Override
            public void onFailure(String errorMsg) {
                dissmsLoadDialog();
                showToast(errorMsg);
            }
        });
    }

    //保存绑定的信息到服务器
    private void saveWxBinding(final String openId, final String iconUrl, final String userName) {
        // userName comes before iconUrl in bindWxInfo, the reverse of this method's parameter
        // order.
        DataManager.getInstance().bindWxInfo(this, openId, userName, iconUrl, new InfoDataCallback<BindWxDataInfo>() {
            @Override
            public void onResponse(String status, BindWxDataInfo bindWxDataInfo) {
                dissmsLoadDialog();
                showToast(bindWxDataInfo.getBindMessage());
                // On success the local avatar is updated from the login icon and the profile is
                // fetched again. A userInfo event then tells EventBus subscribers that the user
                // info changed.
                DataCenter.getInstance().setHeadUrl(iconUrl);
                TJUtils.onEvent(baseView.getTargetActivity(), "onAppWXBindSucc");
                getUserInfo();
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.userInfo));
            }

            @Override
            public void onFailure(String status, String errorMsg) {
                dissmsLoadDialog();
                showToast(errorMsg);
                TJUtils.onEvent(baseView.getTargetActivity(), "onAppWXBindFail", errorMsg);
            }
        });
    }

    @Override
    public void withdraw(String money) {
        showLoadDialog("");
        // money is forwarded as given. Nothing here parses it or checks its range.
        DataManager.getInstance().withdraw(this, money, new InfoDataCallback<WithdrawInfo>() {
            @Override
            public void onResponse(String status, WithdrawInfo withdrawInfo) {
                dissmsLoadDialog();
                String code = withdrawInfo.getWithdrawSucc();
                String msg = withdrawInfo.getWithdrawMessage();
                // Only a code equal to the string 0 counts as failure. Any other value, including
                // null, takes the success branch.
                if ("0".equals(code)) {
                    //提现失败
                    TJUtils.onEvent(baseView.getTargetActivity(), "onAppUserTxFail", msg);
                    // Both outcomes use the same dialog helper, and only the title and message
                    // tell failure from success.
                    DialogHelper.showADErrorDialogActivity(baseView.getTargetActivity(), "提现失败", msg, "继续去赚钱", 101, 202);
                } else {
                    //提现成功
                    TJUtils.onEvent(baseView.getTargetActivity(), "onAppUserTxSucc");
                    // The gold event goes to EventBus subscribers, and getWalletInfo then reloads
                    // this screen's wallet.
                    EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
                    DialogHelper.showADErrorDialogActivity(baseView.getTargetActivity(), "提现成功", msg, "继续去赚钱", 101, 202);
                    getWalletInfo();
                }
            }

            @Override
            public void onFailure(String status, String errorMsg) {
                // A request failure shows the same failure dialog as a server-reported code of 0.
                dissmsLoadDialog();
                TJUtils.onEvent(baseView.getTargetActivity(), "onAppUserTxFail", errorMsg);
                DialogHelper.showADErrorDialogActivity(baseView.getTargetActivity(), "提现失败", errorMsg, "继续去赚钱", 101, 202);
            }
        });
    }

    @Override
    public void reportAdInfo(String adKey, String thirdAdInfo) {
        DataManager.getInstance().reportAdInfo(this, adKey, thirdAdInfo, new InfoDataCallback<ReportAdInfo>() {
            @Override
            public void onResponse(String status, ReportAdInfo reportAdInfo) {
                // After a successful report the wallet is reloaded. The response body is not used.
                getWalletInfo();
            }

            @Override
            public void onFailure(String status, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void goldConvert() {
        showLoadDialog("");
        // On success, the toast, gold event and wallet reload follow the same pattern as a
        // successful withdrawal. A failure opens a createNoAdDialog dialog with null for its last
        // two arguments.
        DataManager.getInstance().goldConvert(this, new InfoDataCallback<GoldConvertInfo>() {
            @Override
            public void onResponse(String status, GoldConvertInfo goldConvertInfo) {
                dissmsLoadDialog();
                showToast("金币兑换成功");
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
                getWalletInfo();
            }

            @Override
            public void onFailure(String status, String errorMsg) {
                dissmsLoadDialog();
                TJUtils.onEvent(baseView.getTargetActivity(), "onAppConvertFail", errorMsg);
                DialogHelper.createNoAdDialog(baseView.getTargetActivity(), "兑换失败", "确定", errorMsg, null, null);
            }
        });
    }

    @Override
    public void playerVideo(TextView textView) {

    }
}
