/*
 * Pairs the main screen's presenter operations (update check, uninstalling a game, loading stored
 * games in a given order) with the view callbacks that receive game lists, user info and an
 * uninstall notice.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import java.util.List;

public class MainContract {

    interface MainPresenter {
        void checkUpdate();
        void unInstallApk(GameEntity gameEntity);
        void getLocalDbData(int order);
    }

    public interface MainView extends ActivityProvider {
        void callbackData(List<GameEntity> list);
        void callbackUserInfo(UserInfo userInfo);
        void uninstallSucNot();
    }
}
