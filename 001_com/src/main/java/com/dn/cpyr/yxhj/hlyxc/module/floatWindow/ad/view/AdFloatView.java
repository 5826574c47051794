/*
 * A floating ad view that shows one game's download: its icon, name, a status line and a circular
 * progress value. It launches the game once the download succeeds. Callers feed it FloatDataEvent
 * objects through startDownload and setProgress, which also record the gameId that the pause icon
 * later stops through DownService. On success, downloadSucc waits until at least seven seconds
 * have passed since FloatAdManager's ad add time, then loads the GameEntity from DBManager and
 * hands it to InstallUtils. The activity given to setCurentActvitiy is the one finished by the
 * pause icon and by the install callback.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.InstallUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.ProgressCircle;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;

import app.core.FloatAdManager;

public class AdFloatView extends FrameLayout {

    private WindowManager windowManager;
    //region view
    private TextView nameView;
    private ImageView iconView;
    private ImageView pauseIconView;
    private TextView descView;
    //endregion
    private ProgressCircle progressCircle;
    /**
     * Assigned only by the one-argument constructor, after the layout has been inflated; the
     * two-argument constructor does not set it.
     */
    private Context context;
    private Activity currentActivity;
    /**
     * Holds the id from the latest startDownload or setProgress call; it is null until one of them
     * runs, so a pause click before then sends a stop intent with a null gameId.
     */
    private String gameId;

    public AdFloatView(Context context) {
        this(context, null);
        this.context = context;
    }

    public AdFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater.from(context).inflate(R.layout.ad_float_view, this);
        iconView = findViewById(R.id.ad_float_icon);
        progressCircle = findViewById(R.id.progress_circle);
        nameView = findViewById(R.id.ad_float_app_name);
        pauseIconView = findViewById(R.id.ad_float_pause_icon);
        descView = findViewById(R.id.ad_float_app_desc);

        // The pause icon stops the download for the gameId last set by startDownload or
        // setProgress, then finishes the current activity if one was set.
        pauseIconView.setOnClickListener(v -> {

            //进行点击

            onPauseClick(v);
        });
    }


    private void onPauseClick(View view) {
        stopDownload(gameId);

        if (currentActivity != null)
            currentActivity.finish();


    }

    /**
     * Puts the view into a placeholder state before any event arrives: zero progress, the fallback
     * icon for an empty URL, and fixed name and downloading text. It leaves gameId unchanged.
     */
    public void initData() {
        progressCircle.setDuration(0);
        AnimUtils.scaleAnim(iconView, 500);

        ViewTool.setImageViewForUrl(iconView,"",5,R.mipmap.icon_empy);

        ViewTool.setText(nameView,"游戏名称","");

        ViewTool.setText(descView,"正在下载中..","正在下载中..");


    }

    public void setCurentActvitiy(Activity actvitiy) {
        currentActivity = actvitiy;
    }

    /**
     * Does the same reset as initData, but with the event's icon and name, and stores the event's
     * gameId so the pause icon acts on this download.
     */
    public void startDownload(FloatDataEvent dataEvent) {
        gameId = dataEvent.getGameId();
        progressCircle.setDuration(0);
        AnimUtils.scaleAnim(iconView, 500);

        ViewTool.setImageViewForUrl(iconView, dataEvent.getIconUrl(), 5,R.mipmap.icon_empy);

        ViewTool.setText(nameView, dataEvent.getAppName(), "");

        ViewTool.setText(descView, "正在下载中..", "正在下载中..");
    }

    /**
     * Runs on each progress update. Unlike startDownload it does not replay the icon scale
     * animation, and it passes the event's progress straight to the circle, on the same scale
     * where downloadSucc uses 100 for a finished download.
     */
    public void setProgress(FloatDataEvent datEvent) {


        gameId = datEvent.getGameId();
        progressCircle.setDuration(datEvent.getProgress());

        ViewTool.setImageViewForUrl(iconView, datEvent.getIconUrl(), 10,R.mipmap.icon_empy);

        ViewTool.setText(nameView, datEvent.getAppName(), "");

        ViewTool.setText(descView, "正在下载中..", "正在下载中..");
    }

    /**
     * The launch uses this parameter, not the gameId field set by the progress events.
     */
    public void downloadSucc(String gameId) {
        LogUtils.i("下载成功--downloadSucc");
        progressCircle.setDuration(100);
        AnimUtils.scaleAnim(iconView, 500);


        ViewTool.setText(descView, "正在启动..", "正在启动..");


        //开始游戏
        launchAfterDelay(gameId);


    }


    public void downloadError() {
        AnimUtils.scaleAnim(iconView, 500);

        LogUtils.d("下载失败");

        progressCircle.setDuration(0);
    }

    public void downloadPause(String gameId) {

    }

    /**
     * Starts DownService from DataCenter's context rather than this view's, with the game id and
     * the action "stop" as extras.
     */
    private void stopDownload(String gameId) {
        Intent intent = new Intent(DataCenter.getInstance().getContext(), DownService.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("action", "stop");
        DataCenter.getInstance().getContext().startService(intent);

    }

    /**
     * Makes sure the launch happens no sooner than 7 seconds after the ad add time. Example: the
     * ad was added 3000 ms ago, so time2 = 3000 - 7000 = -4000 and the launch is posted 4000 ms
     * later. If it was added 9000 ms ago, time2 = 2000 and the game loads at once.
     */
    private void launchAfterDelay(String gameId) {
        //计算时间
        long time = System.currentTimeMillis();
        long addTime = FloatAdManager.getInstance().getAdAddTime();
        long time2 = time - addTime;
        time2 += -7 * 1000;
        LogUtils.d("启动的时间间隔: " + time2);
        if (time2 < 0) {
            // Posts to the main looper so the delayed load runs on the UI thread, whatever thread
            // downloadSucc was called on.
            new Handler(DataCenter.getInstance().getContext().getMainLooper()).postDelayed(() -> launchGame(gameId), Math.abs(time2));
        } else {
            //距离添加广告已超过7s 直接启动
            loadGameById(gameId);
        }

    }

    private void launchGame(String gameId) {
        loadGameById(gameId);
    }

    /**
     * Looks the game up asynchronously; checkInstall gets the result and does nothing for a null
     * entity.
     */
    private void loadGameById(String gameId) {
        DBManager.getGameForId(gameId, data -> {
            checkInstall(data);
        });
    }

    private void checkInstall(GameEntity data) {
        if (data != null) {
            // The activity is finished when the install check fails, or when it succeeds with
            // needFinishAd true. Success with needFinishAd false leaves it open.
            InstallUtils.checkOutInstall(DataCenter.getInstance().getTopActivity(), data, false, (success, needFinishAd) -> {
                if (!success) {
                    finishActivity();
                } else {
                    if (needFinishAd) {
                        finishActivity();
                    }
                }
            });
        }

    }

    /**
     * Finishes the stored activity only when it exists, is not already finishing, and its class
     * name does not contain this app's package name. Activities from this package are therefore
     * left open.
     */
    private void finishActivity() {
        LogUtils.d("curentActvitiy cls name" + (currentActivity != null ? currentActivity.getClass().getName() : null));


        if (currentActivity != null && !currentActivity.isFinishing()) {
            if (!currentActivity.getClass().getName().contains(DataCenter.getInstance().getContext().getPackageName()))
                currentActivity.finish();
        }
    }
}
