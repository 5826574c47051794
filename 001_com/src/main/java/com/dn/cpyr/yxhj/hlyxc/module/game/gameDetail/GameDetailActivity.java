/*
 * Shows one game's details and drives its download button. It reads a game id from the intent and
 * asks GameDetailPresenter to load that game, then takes results through the GameDetailView
 * callbacks. callbackData fills the header, task panel and screenshot strip and stores
 * gameDetailData. updateDbData turns a stored download state into a button label or a progress
 * bar. The text shown on imgBtn and tvProgress also serves as the state that onClick reads, and
 * start and pause requests go to DownService as intents while live progress comes back as
 * FloatDataEvent on the main thread.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.event.DetailGameEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo.GameTaskInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppFloatWindowManager;
import app.core.GameDetailContract;
import app.core.GameDetailPresenter;
import core.PhotoViewInfo;
import app.core.StringUtils;
import app.core.TimeUtils;

public class GameDetailActivity extends BaseActivity<GameDetailPresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, GameDetailContract.GameDetailView {
    @BindView(R.id.imgv_game_icon)
    ImageView imgvGameIcon;
    @BindView(R.id.text_game_name)
    TextView textGameName;
    @BindView(R.id.text_game_desc)
    TextView textGameDesc;
    @BindView(R.id.text_task_time)
    TextView textTaskTime;
    @BindView(R.id.rev_big_game)
    RecyclerView revBigGame;
    @BindView(R.id.text_game_size)
    TextView textGameSize;
    @BindView(R.id.task_layout_all)
    ConstraintLayout layout_task;
    @BindView(R.id.img_btn)
    TextView imgBtn;
    @BindView(R.id.pg_horizontal)
    ProgressBar pgHorizontal;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.task_title)
    TextView taskTitle;
    @BindView(R.id.task_desc)
    TextView taskDesc;
    @BindView(R.id.task_award)
    TextView taskAward;

    @BindView(R.id.text_app_detail_desc)
    TextView text_app_detail_desc;

    @BindView(R.id.text_play_num)
    TextView textPlayNum;
    @BindView(R.id.text_app_ver_name)
    TextView textAppVerName;

    /**
     * Screenshot adapter, created empty in initView; callbackData replaces its list with
     * setNewData.
     */
    private GameImageAdpter adpter = null;
    /**
     * Stays null until callbackData receives non-null data. The click handler and the event
     * handlers read its id and names.
     */
    private GameDetailData gameDetailData = null;

    /**
     * Extra key shared by toDetailActivity, onNewIntent and initViewData.
     */
    public static final String  INTENT_KEY     = "gameId";
    /**
     * Button and progress labels. onClick and hideProgressView compare the displayed text with
     * these exact strings, so any text that doesn't match one of them is ignored on tap.
     */
    public static final String  START_GAME="开始下载";
    public static final String  PLAY_GAME="进入游戏";
    public static final String  UPDATE_GAME="更新游戏";
    public static final String  DOWN_NO_COMP="继续下载";
    public static final String  DOWN_ING="下载中";
    public static final String  REDOWN_GAME="重新下载";


    /**
     * Puts the id under INTENT_KEY and starts the screen through AppUtils.startActivityForAnim.
     */
    public static void toDetailActivity(Context mContext, String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY,gameId);
        AppUtils.startActivityForAnim(mContext,GameDetailActivity.class, bundle);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADManager.initMain(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An instance that already exists reloads through a posted DetailGameEvent, not here.
        // onDownStateDataEvent(DetailGameEvent) acts on it only once data is loaded and the id
        // differs.
        String gameId = intent.getStringExtra(INTENT_KEY);
        EventBus.getDefault().post(new DetailGameEvent(gameId));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void initView() {
        // Screenshots scroll horizontally, and the adapter starts with an empty list until
        // callbackData fills it.
        revBigGame.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        adpter = new GameImageAdpter(this,R.layout.item_game_detail_picter,new ArrayList<>());
        adpter.openLoadAnimation();
        adpter.bindToRecyclerView(revBigGame);
        imgBtn.setOnClickListener(this);
        tvProgress.setOnClickListener(this);
        // The button container stays hidden until updateDbData reports a download state; every
        // branch there makes it visible.
        flContainer.setVisibility(View.INVISIBLE);
        adpter.setOnItemChildClickListener(this);
        // START_GAME is the default label until a stored state replaces it.
        imgBtn.setText(START_GAME);
    }

    @Override
    public void initViewData() {
        setToolTitle("游戏详情");
         // The presenter is created here only if the base class hasn't already set one.
         if (presenter == null) {
            presenter = new GameDetailPresenter(this);
        }
        String gameId = (String) getIntentData(INTENT_KEY, null);
        // With no id, nothing is requested, and the button container is removed from the layout
        // entirely instead of staying invisible.
        if(!StringUtils.isStringEmpty(gameId)){
            presenter.getGameDetailInfo(gameId);
        }else{
            flContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the first-to-last-day span of the current month. The "yyyy/MM" text is parsed back
     * into a Calendar to ask for the month's actual length, so a 30-day month gives
     * "<yyyy/MM>/01--<yyyy/MM>/30". A parse failure returns "".
     */
    public String getDayTime(){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
            String timeString = TimeUtils.getCurrentTimeInString(sdf);
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(timeString));
            int maxDay= cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            return timeString+"/01"+"--"+timeString+"/"+maxDay;
        }catch (ParseException e) {
            e.printStackTrace();
        };
        return "";
    }


    @Override
    public void onClick(View v) {
        // Both branches read gameDetailData, which only callbackData sets.
        if(v == imgBtn ) {
            String text = imgBtn.getText().toString();
            // With START_GAME the event is logged and the floating tips are shown. The else-if
            // below tests START_GAME again, so the same tap also starts the download.
            if(text.equals(START_GAME)){
                TJUtils.onEvent(this, "onAppGameDetailPageStartBtnClick", gameDetailData.getAbbreviatedName());
                AppFloatWindowManager.getInstance().showTips();
            }
            if(text.equals(PLAY_GAME)){
                TJUtils.onEvent(this, "onAppDetailActivityCenterBtnClick", gameDetailData.getAppName());
                presenter.startApk(gameDetailData.getGameId());
            }else if(text.equals(START_GAME)||text.equals(REDOWN_GAME)||text.equals(UPDATE_GAME)){
                // Shows progress at 0 with the text DOWN_ING+"0%" before the service reports. A
                // tap on tvProgress then already counts as a pause.
                showProgressView(0,DOWN_ING+"0%");
                downloadApk();

            }
        }else if(v == tvProgress){
            TJUtils.onEvent(this, "onAppGameDetailPageStartBtnClick", gameDetailData.getAppName());

            // Only text starting with DOWN_ING pauses, which includes the "下载中N% 点击暂停" progress
            // text. Only DOWN_NO_COMP resumes. The connecting text shown for state 0 matches
            // neither, so such a tap only logs the event.
            String text = tvProgress.getText().toString();
            if(text.startsWith(DOWN_ING)) {
                downloadPause();
            }else if(text.equals(DOWN_NO_COMP)){
                downloadApk();
            }
        }
    }

    //下载暂停
    private void downloadPause(){
        // DownService gets the game id and an action extra: "stop" here and "down" in downloadApk.
        Intent intent = new Intent(this, DownService.class);
        intent.putExtra("gameId",gameDetailData.getGameId());
        intent.putExtra("action","stop");
        startService(intent);
    }

    //下载游戏
    private void downloadApk() {
        Intent intent = new Intent(this, DownService.class);
        intent.putExtra("gameId",gameDetailData.getGameId());
        intent.putExtra("action","down");
        startService(intent);
    }

    //检测游戏是否播放视频
    private void checkPlayVideo(){

        // For example, a size of 150 always plays the video. A size of 80 with gameDownNum "3"
        // plays only when the stored count is 3, 6, 9 and so on. A count of 0, a num of 0 or less,
        // or a missing config never plays it.
        float size =  CommonUtil.stringParseFloat(gameDetailData.getApkSize());
        //小于100m 不弹出视频 按照频率弹出视频
        if(size>100f) {
            playDownVideo();
        }else{
            GameConfigDataInfo info = SpManager.getAppConfigData();
            if(info!=null){
                int num = CommonUtil.stringParseInt(info.getAdConfig().getGameDownNum());
                int callNum = SpManager.getGameDowNum();
                if(num>0) {
                    if (callNum != 0 && callNum % num == 0){
                        playDownVideo();
                    }
                }

            }

        }
    }

    private void playDownVideo() {
        // Opens the "game_out" video slot; the callback only logs the result.
        ADManager.openVideoAndCallback("game_out", this, (this_type, reward_active, msg_result)->{
            LogUtils.d("播放结果:"+msg_result);
        });
    }

    @Override
    public void callbackData(GameDetailData data) {
         // Null data only hides the task panel. The other views and gameDetailData keep what they
         // had.
         if(data== null){
            layout_task.setVisibility(View.GONE);
        }else {
             this.gameDetailData = data;
             GameTaskInfo taskInfo = data.getTaskInfo();
             if(taskInfo!=null) {
                 // The task panel appears only when the task has a title. Each text falls back to
                 // the given default through ViewTool.setText.
                 if (!StringUtils.isStringEmpty(taskInfo.getTaskTitle())) {
                     layout_task.setVisibility(View.VISIBLE);
                     String award = taskInfo.getTaskAward();
                     String desc = taskInfo.getTaskDesc();
                     String title = taskInfo.getTaskTitle();
                     ViewTool.setText(taskTitle, title, "现金红包分赛");
                     ViewTool.setText(taskDesc, desc, "现金红包分赛");
                     ViewTool.setText(taskAward, award, "现金红包分赛");

                     // The time line needs both start and end. INVISIBLE keeps its space in the
                     // layout when either is missing.
                     if (!StringUtils.isStringEmpty(taskInfo.getTaskStartTime()) && !StringUtils.isStringEmpty(taskInfo.getTaskEndTime())) {
                         textTaskTime.setVisibility(View.VISIBLE);
                         String time = taskInfo.getTaskStartTime() + "--" + taskInfo.getTaskEndTime();
                         ViewTool.setText(textTaskTime, "活动时间：" + time, "活动时间：无");
                     } else {
                         textTaskTime.setVisibility(View.INVISIBLE);
                     }
                 } else {
                     layout_task.setVisibility(View.GONE);
                 }
             }else {
                 layout_task.setVisibility(View.GONE);
             }

             ViewTool.setText(text_app_detail_desc, data.getAppDetailDesc(), "无");
             // Replaces the screenshot list, so a reload for another game doesn't append to the
             // old images.
             adpter.setNewData(data.getAppDetailUrl());
             ViewTool.setImageViewForUrl(imgvGameIcon, data.getIconUrl(), 5, R.mipmap.icon_empy);
             ViewTool.setText(textGameName, data.getAppName(), "无");
             ViewTool.setText(textGameDesc, data.getAppDesc(), "无");
             ViewTool.setText(textGameSize, AppUtils.getAppSize(data.getApkSize()), "0M");
             ViewTool.setText(textPlayNum, data.getPlayNumInfo(), "0人在玩");
             // An empty version passes null, so the "v1.0.0" default is used; otherwise the
             // version is shown with a "v" prefix.
             ViewTool.setText(textAppVerName, StringUtils.isStringEmpty(data.getAppVerName()) ? null : "v" + data.getAppVerName(), "v1.0.0");
         }
    }

    /*
    * 文件大小转换
    * */
    private String getAppSize(String apkSize) {
        // Uses integer division and a strict test: 2048 gives "2G", 1536 gives "1G", and 1024
        // stays "1024M".
        int size = CommonUtil.stringParseInt(apkSize);
        if(size>1024) {
            return size/1024+"G";
        }else{
            return size+"M";
        }
    }

    @Override
    public void updateDbData(GameEntity data) {
        // 100 shows START_GAME, 101 and 102 show the paused bar with DOWN_NO_COMP, 300 shows
        // UPDATE_GAME, and 103 and 200 to 203 show PLAY_GAME. Any other code only reveals the
        // container.
        int downState = data.getDownLoadState();
        long apkSize  = data.getApkSize();
        long progress = data.getBreakPosition();
        switch (downState) {
            case 100:
                hideProgressView(START_GAME);
                flContainer.setVisibility(View.VISIBLE);
                break;
            case 101:
                // Multiplies before dividing, in long arithmetic. With progress 512 and apkSize
                // 2048 this gives 51200/2048 = 25%, while dividing first would give 0.
                int p = (int) (progress*100/apkSize);
                showProgressView(p,DOWN_NO_COMP);
                flContainer.setVisibility(View.VISIBLE);
                break;
            case 102:
                p = (int) (progress*100/apkSize);
                showProgressView(p,DOWN_NO_COMP);
                flContainer.setVisibility(View.VISIBLE);
                break;
            case 300:
                hideProgressView(UPDATE_GAME);
                flContainer.setVisibility(View.VISIBLE);
                break;
            case 103:
            case 200:
            case 201:
            case 202:
            case 203:
                hideProgressView(PLAY_GAME);
                flContainer.setVisibility(View.VISIBLE);
                break;

            default:
                flContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Swaps the button for the bar and text. onClick then routes taps through tvProgress instead
     * of imgBtn.
     */
    public void showProgressView(int progress,String text){
        imgBtn.setVisibility(View.INVISIBLE);
        pgHorizontal.setVisibility(View.VISIBLE);
        pgHorizontal.setProgress(progress);
        tvProgress.setText(text);
        tvProgress.setVisibility(View.VISIBLE);
    }
    /**
     * PLAY_GAME gets the filled style with white text, and every other label gets the outline
     * style with purple text. The bar and progress text are then cleared so a later
     * showProgressView starts fresh.
     */
    public void hideProgressView(String text){
        if(text.equals(PLAY_GAME)){
            imgBtn.setBackgroundResource(R.drawable.game_start_btn);
            imgBtn.setTextColor(getResources().getColor(R.color.white));
        }else {
            imgBtn.setBackgroundResource(R.drawable.item_main_game_float_text);
            imgBtn.setTextColor(getResources().getColor(R.color.color_ab67ff));
        }

        imgBtn.setVisibility(View.VISIBLE);
        imgBtn.setText(text);
        pgHorizontal.setVisibility(View.GONE);
        pgHorizontal.setProgress(0);
        tvProgress.setText("");
        tvProgress.setVisibility(View.GONE);
    }

    /**
     * Used by the FloatDataEvent handler to set the resume label without touching the bar.
     */
    public TextView getTvProgress() {
        return tvProgress;
    }

    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN) //ThreadMode.MAIN为在主线程中运行
    public void onDownStateDataEvent(DetailGameEvent event) {
        String gameId = event.getGameId();
        if(gameDetailData!=null){
            if(!gameId.equals(gameDetailData.getGameId())){
                presenter.getGameDetailInfo(gameId);
            }
        }
    }

    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDownStateDataEvent(FloatDataEvent event) {
        if (gameDetailData==null){
            return;
        }
        if(!event.getGameId().equals(gameDetailData.getGameId())){
            return;
        }
        // State 0 shows the connecting text. checkPlayVideo reads SpManager.getGameDowNum before
        // SpManager.putGameDowNum runs. State 1 shows the tappable percentage, and state 2
        // switches to PLAY_GAME and launches the game through the presenter.
        if(event.getState() == 0){
            checkPlayVideo();
            SpManager.putGameDowNum();
            showProgressView(event.getProgress(),"资源连接中");
        }else if(event.getState() == 1){
            showProgressView(event.getProgress(),"下载中" + event.getProgress()+"% 点击暂停");
        }else if(event.getState() == 2){
            hideProgressView(PLAY_GAME);
            presenter.startApk(event.getGameId());
        }else if(event.getState() == 3){
            // States 3 and 4 only relabel the text to DOWN_NO_COMP. The bar keeps its last
            // progress, and a tap on it resumes the download.
            getTvProgress().setText(DOWN_NO_COMP);
        }else if(event.getState() == 4){
            getTvProgress().setText(DOWN_NO_COMP);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only screenshot views react. The adapter item is cast to its URL string, and the
        // PhotoView's getInfo captures the thumbnail geometry that the full-screen copy animates
        // from.
        if(view.getId() == R.id.item_game_detail_picter) {
            String imgUrl = (String) adapter.getData().get(position);
            PhotoView photoView = (PhotoView) view;
            scaleBigImageView(photoView.getInfo(), imgUrl);
        }
    }

    /**
     * Lays a full-screen PhotoView over the content and zooms it from the
     * thumbnail's position. A tap animates it back, fades it over 400 ms and then detaches it.
     */
    private void scaleBigImageView(PhotoViewInfo info, String imgUrl) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.big_image_view, null);
        // addContentView stacks the overlay above the existing layout, so the detail views stay
        // underneath until removal.
        this.addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhotoView bigImage = inflate.findViewById(R.id.big_image);
        bigImage.enable();
        Glide.with(this).load(imgUrl).into(bigImage);
        // The zoom in from the thumbnail lasts 200 ms.
        bigImage.setAnimaDuring(200);
        bigImage.animaFrom(info);
        bigImage.setOnClickListener(v -> {
            bigImage.animaTo(info, () -> {
            });
            AnimUtils.alphaAnim(inflate, 1, 0, 400, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removes the overlay only while it still has a parent. After repeated taps, a
                    // later animation end finds it already detached and does nothing.
                    ViewGroup parent = (ViewGroup) inflate.getParent();
                    if (parent != null) {
                        parent.removeView(inflate);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
    }


}
