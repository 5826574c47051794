/*
 * Declares the wallet screen contract. The view receives user info, wallet info and a
 * callBackAdData signal. WalletActions covers wallet and user-info loading, gold conversion,
 * withdrawal, video playback for a TextView, bindWx and ad reporting.
 */
package app.core;

import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;

public class WalletContract {

    public interface WalletView extends ActivityProvider {
        void callbackUserInfo(UserInfo data);
        void callbackWalletInfo(WalletInfo data);
        void callBackAdData();
    }

    interface WalletActions {
        void getWalletInfo();
        void goldConvert();
        void withdraw(String amount);
        void playerVideo(TextView view);
        void bindWx();
        void reportAdInfo(String task, String advId);
        void getUserInfo();
    }
}
