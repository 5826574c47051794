/*
 * A grid popup of recent games, four per row, filled from DBManager.getPopHisGame and backed by
 * GameHistoyAdpter. Each load also sets AppFloatWindowManager's red dot, which is visible when any
 * game has a state other than 203. Tapping a game launches it when its state is between 103 and
 * 203 and otherwise opens its detail page; the right layout opens MyLikeActivity. Both paths first
 * post a PopDataEvent and record a TJUtils event. updateDataForGameId patches one row's break
 * position and size in place without reloading.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.core.AppFloatWindowManager;

/**
 * 游戏历史列表
 */
public class PopHistView extends FrameLayout {

    private RecyclerView recyclerView;
    private GameHistoyAdpter adapter;
    /**
     * Handed to the adapter when it is built; the lookups below read adapter.getData(), not this
     * field.
     */
    private List<GameEntity> gameList=new ArrayList<>();

    private View contentView;

    private Context context;

    private LinearLayout rightLayout;

    public PopHistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before initViews, because inflation, the layout manager and the adapter all use
        // it.
        this.context=context;

        initViews();
    }
    public PopHistView(Context context) {
        this(context,null);

    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.game_pop_view,this);

        recyclerView = contentView.findViewById(R.id.game_pop_recv);
        rightLayout = contentView.findViewById(R.id.pop_right_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        adapter = new GameHistoyAdpter(context,R.layout.item_game_history,gameList);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onHistoryItemClick(baseQuickAdapter, view, i);
        });


        rightLayout.setOnClickListener(view -> {
            onAllButtonClick(view);
        });

        // The first database load starts as soon as the view is built; callers call updateRcvData
        // again to refresh.
        updateRcvData();


    }


    /**
     * Records two TJUtils events per tap: a generic one, then one naming the game with action 0
     * for a launch or action 1 for the detail page.
     */
    private void onHistoryItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        EventBus.getDefault().post(new PopDataEvent(0,"",0));

        TJUtils.onEvent(context, "onAppPopWindowListClick", "0");
        GameEntity gameBean = (GameEntity) baseQuickAdapter.getData().get(i);

        // Both bounds are inclusive, matching the range in which GameHistoyAdpter hides the
        // progress mask.
        if (gameBean.getDownLoadState() >= 103 && gameBean.getDownLoadState() <= 203) {
            TJUtils.onEvent(context, "onAppPopWindowListClick", "game:" + gameBean.getAppName() + " action:0");
            AppUtils.launchApp(gameBean.getGameId(), context);
        } else {

            TJUtils.onEvent(context, "onAppPopWindowListClick", "game:" + gameBean.getAppName() + " action:1");
            //进入详情页面
            GameDetailActivity.toDetailActivity(context, gameBean.getGameId());
        }
    }

    private void onAllButtonClick(View view) {
        EventBus.getDefault().post(new PopDataEvent(0,"",0));
        TJUtils.onEvent(context, "onAppPopWindowAllBtnClick");
        MyLikeActivity.goMyLikeActivity(context);
    }

    public void updateRcvData() {
        DBManager.getPopHisGame(data->{
            onHistoryLoaded(data);
        });
    }

    /**
     * DBManager delivers the result as Object, and it is cast to a GameEntity list. A null result
     * changes neither the red dot nor the list.
     */
    private void onHistoryLoaded(Object data) {
        if (data != null) {
            LogUtils.e("查询3-->" + System.currentTimeMillis() + " 线程:"+Thread.currentThread().getName());

            List<GameEntity> rltList = (List<GameEntity>) data;

            LogUtils.d("rltList:" + rltList);


            //逻辑判断是否显示红点
            int visibilityState;
            if (hasUnstartedGame(rltList)){
                visibilityState = View.VISIBLE;
            }else{
                visibilityState = View.INVISIBLE;
            }
            AppFloatWindowManager.getInstance().showRedDot(visibilityState);
            LogUtils.e("查询4-->" + System.currentTimeMillis() + " 线程:"+Thread.currentThread().getName());

            adapter.setMMData(1, false, rltList,"常玩的游戏都在这里,快去玩游戏吧","常玩的游戏都在这里,快去玩游戏吧");
            LogUtils.e("查询5-->" + System.currentTimeMillis() + " 线程:"+Thread.currentThread().getName());

        }
    }

    /**
     * 更新数据
     */
    public void updateDataForGameId(String gameId, long breankPostion, long apkSize) {

        GameEntity item = findEntityByGameId(gameId);
        int indexOf = this.indexOfGameId(gameId);
        if (indexOf==-1 || item == null)
            return;
        item.setBreakPosition(breankPostion);
        item.setApkSize(apkSize);

        adapter.setData(indexOf, item);
    }

    /**
     * Returns the position of the first entity whose gameId matches, or -1 when there is none.
     */
    private int indexOfGameId(String gameId){
        List<GameEntity> data = adapter.getData();
        for (GameEntity entity : data){
            if (entity.getGameId().equals(gameId)){
                return data.indexOf(entity);
            }
        }

        return -1;
    }

    private GameEntity findEntityByGameId(String gameId) {
        List<GameEntity> data = adapter.getData();
        GameEntity item=null;
        for (GameEntity entity : data) {
            if (entity.getGameId().equals(gameId)) {
                item = entity;
                break;
            }
        }
        return item;
    }

    /**
     * 是否存在未启动的游戏
     */
    private boolean hasUnstartedGame(List<GameEntity> datas){
        for (GameEntity entity : datas){
            if (entity.getDownLoadState() != 203){
                LogUtils.d("包含未启动的游戏:"+entity.getAppName());
                return true;
            }
        }
        return false;
    }
}
