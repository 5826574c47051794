package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;

public class GameDetailPresenter extends BasePresenter<GameDetailContract.GameDetailView> implements GameDetailContract.Presenter {

    public GameDetailPresenter(GameDetailContract.GameDetailView view) {
        super(view);
    }

    /**
     * Shows the server's detail, then stores it in the game's row, which DownService downloads
     * from, and hands the row to the view.
     */
    @Override
    public void getGameDetailInfo(String gameId) {
        DataManager.getInstance().getGameDetailData(this, gameId, new InfoDataCallback<GameDetailData>() {
            @Override
            public void onResponse(String url, GameDetailData data) {
                baseView.callbackData(data);
                saveGame(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                baseView.callbackData(null);
            }
        });
    }

    /**
     * A new row starts at state 100 with the size in bytes (apkSize is in MB). An existing row
     * keeps its download state and progress; updateEntity only marks a newer version (300).
     */
    private void saveGame(GameDetailData data) {
        ThreadPoolManager.getmBigPool().execute(() -> {
            GameEntity entity = DBManager.getGameForId(data.getGameId());
            if (entity == null) {
                entity = new GameEntity(data.getGameId(), data.getAppType(), data.getDownloadUrl(), data.getIconUrl(), data.getPkgName(),
                        data.getAppName(), data.getAppDesc(), data.getAbbreviatedName(), System.currentTimeMillis(), data.getAppVerName(),
                        CommonUtil.stringParseInt(data.getAppVerCode()), 0, 0L, 0,
                        (long) (1024 * 1024 * CommonUtil.stringParseFloat(data.getApkSize())),
                        CommonUtil.stringParseInt(data.getInstallDesktop()), 0);
                DBManager.insertGame(entity);
            } else {
                entity = entity.updateEntity(data);
                DBManager.updateGame(entity);
            }
            GameEntity saved = entity;
            new Handler(Looper.getMainLooper()).post(() -> {
                Activity activity = baseView.getTargetActivity();
                if (activity != null && !activity.isFinishing()) {
                    baseView.updateDbData(saved);
                }
            });
        });
    }

    /**
     * 启动游戏, through GameLoadingActivity like the other play buttons.
     */
    @Override
    public void startApk(String gameId) {
        AppUtils.launchApp(gameId, baseView.getTargetActivity());
    }
}
