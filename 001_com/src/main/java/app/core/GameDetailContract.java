package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

public class GameDetailContract {
    /**
     * View side of the game detail page.
     */
    public interface GameDetailView extends ActivityProvider {
        /**
         * 游戏详情回调, null when the request fails
         */
        void callbackData(GameDetailData data);

        /**
         * The game's stored row (never null), whose download state drives the action area.
         */
        void updateDbData(GameEntity data);
    }

    interface Presenter {
        void getGameDetailInfo(String gameId);

        void startApk(String gameId);
    }
}
