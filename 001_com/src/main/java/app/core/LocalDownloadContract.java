package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import java.util.List;

public class LocalDownloadContract {
    /**
     * View side of the played-games list; the list may be null.
     */
    public interface LocalDownloadView extends ActivityProvider {
        void callbackData(List<GameEntity> list);
    }

    interface Presenter {
        /**
         * 0 by time, 1 by play time, 2 by play count, 3 by gold earned.
         */
        void getLocalDbData(int order);
    }
}
