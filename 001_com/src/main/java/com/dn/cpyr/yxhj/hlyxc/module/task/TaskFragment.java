/*
 * Runs a task screen: a list of daily and active tasks, topped by a header that holds a
 * seven-column sign-in grid and an egg-smashing entry with a countdown. On first show it asks the
 * presenter for sign, play and task data, and the results arrive in the TaskView callbacks, each
 * of which fills its own part of the header or the list. Clicks on task buttons, the sign button
 * and the play icon either send requests back through the presenter or open a rewarded video
 * through ADManager. A Timer counts down the wait until the next play once a second and fetches
 * play data again when it reaches zero. onDestroy cancels that timer and releases the presenter.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.SignItemData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.task.egg.PlayEggActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.TaskContract;
import app.core.TaskPresenter;
import app.core.TimeUtils;

public class TaskFragment extends BaseLazyLoadFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, TaskContract.TaskView {

    /**
     * Filled in by TaskFragment_ViewBinding, so it must stay non-private.
     */
    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;

    /**
     * Created in initHeaderView and null until initView runs, which is why the public refresh
     * methods check it first.
     */
    private TaskPresenter presenter = null;
    private TaskAdpter taskAdpter;

    private LinearLayout signLayout;
    private TextView sign_btn;

    private LinearLayout playLayout;
    private ImageView play_icon;
    private TextView play_desc;
    private TextView play_time;
    private LinearLayout play_time_layout;


    private RecyclerView signRecvView;
    private SignTaskAdpter signTaskAdpter = null;

    /**
     * With null args the fragment gets no arguments at all.
     */
    public static TaskFragment newInstance(Bundle args) {
        TaskFragment taskFragment = new TaskFragment();
        if (args != null) {
            taskFragment.setArguments(args);
        }
        return taskFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initView(View v) {
        initHeaderView();
        initRecyView();
    }

    private View headerView;

    /**
     * Must run before initRecyView, which adds headerView to the list and sets up signRecvView.
     * The header is inflated with no parent so that the adapter can attach it. The presenter is
     * also created here.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getTargetActivity()).inflate(R.layout.task_header_layout, null);
        signLayout = headerView.findViewById(R.id.sign_layout);
        sign_btn = headerView.findViewById(R.id.sign_btn);

        play_icon = headerView.findViewById(R.id.play_icon);
        play_desc = headerView.findViewById(R.id.play_desc);
        play_time = headerView.findViewById(R.id.play_time);
        play_time_layout = headerView.findViewById(R.id.play_time_layout);

        playLayout = headerView.findViewById(R.id.play_layout);
        signRecvView = headerView.findViewById(R.id.sign_recv_view);


        presenter = new TaskPresenter(this);


        play_icon.setOnClickListener(this);
        sign_btn.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 triggers a refresh, and then only of play and task data; the
        // result code is not checked.
        if (requestCode == 1000) {
            presenter.getPlayData();
            presenter.getTaskListData();
        }
    }

    private void initRecyView() {
        taskAdpter = new TaskAdpter(getTargetActivity(), new ArrayList<>());
        taskAdpter.addHeaderView(headerView);
        taskAdpter.openLoadAnimation();
        taskAdpter.setOnItemChildClickListener(this);
        // reqPageData is handed to the list as its callback, so the list's reload runs all three
        // requests again.
        mmRecyclerView.initMultiLayout(taskAdpter, new LinearLayoutManager(getTargetActivity()), () -> reqPageData(), null);


        signTaskAdpter = new SignTaskAdpter(R.layout.item_sign_view, new ArrayList<>());
        // Seven columns, one per sign-in day.
        signRecvView.setLayoutManager(new GridLayoutManager(getTargetActivity(), 7));
        signRecvView.setAdapter(signTaskAdpter);
        signTaskAdpter.bindToRecyclerView(signRecvView);
        signTaskAdpter.setEmptyView(R.layout.recv_empty_view);
    }

    /**
     * Does nothing if called before initView has created the presenter.
     */
    public void updateTask() {
        if (presenter != null) {
            presenter.getTaskListData();
        }
    }

    private void reqPageData() {
        if (presenter != null) {
            // Shows the loading text and then fires the three requests, whose answers come back
            // separately through their callbacks.
            taskAdpter.showLoadView("数据加载中..");
            //查询用户签到信息
            presenter.getUserSignData();
            //请求蛋仔信息
            presenter.getPlayData();
            //请求任务数据
            presenter.getTaskListData();
        }
    }


    @Override
    public void onFragmentFirst() {
        reqPageData();
    }


    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public BaseActivity getTargetActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void callbackTaskData(TaskListDataInfo taskListDataInfo) {
        // A null result shows the empty state only if the list has nothing yet; a list that was
        // already filled keeps its old rows.
        if (taskListDataInfo == null) {
            if (taskAdpter.getData().size() == 0) {
                taskAdpter.setMMData(1, false, null);
            }
            return;
        }
        // Flattens both lists into one, where type 0 is a section title row with no item and type
        // 1 is a task row. For example, 2 daily and 0 active tasks give 3 rows: the daily title
        // and the 2 tasks, with no active title.
        List<TaskItemTypeInfo> res = new ArrayList<>();
        List<TaskItemInfo> daily = taskListDataInfo.getDailyTaskList();
        List<TaskItemInfo> active = taskListDataInfo.getActiveTaskList();
        if (daily != null && daily.size() != 0) {
            res.add(new TaskItemTypeInfo("日常任务", null, 0));
            for (TaskItemInfo info : daily) {
                res.add(new TaskItemTypeInfo("", info, 1));
            }
        }

        if (active != null && active.size() != 0) {
            res.add(new TaskItemTypeInfo("活跃任务", null, 0));
            for (TaskItemInfo info : active) {
                res.add(new TaskItemTypeInfo("", info, 1));
            }
        }
        taskAdpter.setMMData(1, false, res);
    }

    @Override
    public void callbackSignData(UserSignDataInfo userSignDataInfo) {
        LogUtils.d("签到数据返回:" + userSignDataInfo);
        // INVISIBLE rather than GONE, so the button keeps its space in the header.
        if (userSignDataInfo == null) {
            sign_btn.setVisibility(View.INVISIBLE);
            return;
        }
        sign_btn.setVisibility(View.VISIBLE);
        String sign = userSignDataInfo.getTodayIsSign();
        // Only "0" counts as not yet signed; any other value, including null, disables the button.
        if ("0".equals(sign)) {
            //今天未签到
            sign_btn.setEnabled(true);
            sign_btn.setTextColor(getResources().getColor(R.color.white));
            sign_btn.setText("立即签到");
        } else {
            sign_btn.setEnabled(false);
            sign_btn.setTextColor(getResources().getColor(R.color.color_ff7b4a));
            sign_btn.setText("明天再来");
        }

        List<SignItemData> signItemData = userSignDataInfo.getSignList();
        if (signItemData == null || signItemData.size() == 0) {
            //没数据
            signLayout.setVisibility(View.GONE);
        } else {
            signLayout.setVisibility(View.VISIBLE);
            signTaskAdpter.setNewData(signItemData);
        }
        // Read after setNewData because getSignDay walks the adapter's data. When the new list is
        // empty, setNewData is skipped and signDay comes from the previous list.
        signDay = getSignDay();
    }

    /**
     * Index of the first unsigned day; it is sent along with the analytics event when the sign
     * button is clicked.
     */
    public int signDay = 0;

    @Override
    public void callbackPlayData(TampEggDataInfo dataInfo) {
        LogUtils.d("TampEggDataInfo->" + dataInfo);
        // Hides the whole play block unless the data is present and isReady accepts the named
        // fields.
        if (dataInfo == null || !dataInfo.isReady("playNum", "playIconUrl")) {
            playLayout.setVisibility(View.GONE);
        } else {
            playLayout.setVisibility(View.VISIBLE);
            String playLefTime = dataInfo.getPlayTime();
            String intervalTime = dataInfo.getIntervalTime();
            String playNum = dataInfo.getPlayNum();
            String playIconUrl = dataInfo.getPlayIconUrl();
            String now = dataInfo.getTime();

            play_desc.setText(getPlayDesc(playNum));
            ViewTool.setImageViewForUrl(play_icon, playIconUrl, 15, R.mipmap.banner);
            // Stored so that onClick can refuse a play when the remaining count is zero.
            eggPlayNum = CommonUtil.stringParseInt(playNum);
            analyzePlayTime(playLefTime, intervalTime, now);
        }

    }

    @Override
    public void playVideo(String taskId) {
        //开启视频播放器
        ADManager.openVideoAndCallback(taskId, getTargetActivity(), (result, taskId1, msg) -> {
            if (ADManager.AdCallback.Result.success == result) {
                //播放成功
                if (taskId1.equals("mission_mfzs")) {
                    presenter.reportAdInfo("" + System.currentTimeMillis(), "3");
                } else if (taskId1.equals("sign_mfzs")) {
                    presenter.signAction("1");
                }
            } else {
                Toast.makeText(getTargetActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void callbackTampEggData(TampEggAwardDataInfo tampEggDataInfo) {
        // The award data is passed on as a JSON string to the egg screen.
        if (tampEggDataInfo != null) {
            //跳到砸蛋界面
            String reqInfo = tampEggDataInfo.toJsonStr();
            PlayEggActivity.toPlayEggActivity(getTargetActivity(), reqInfo);
        }
    }


    /**
     * Elapsed time is now minus the egg time, divided by 1000, and the interval is taken as
     * seconds. For example, interval 600, egg time 1000000 and now 1120000 give 120 s elapsed and
     * 480 s left. Negative elapsed time is clamped to 0, so it cannot add time. A zero interval, a
     * zero egg time or no time left hides the countdown.
     */
    private void analyzePlayTime(String eggTime, String eggValidTime, String nowTime) {
        int validTime = CommonUtil.stringParseInt(eggValidTime);
        long eggTimeL = CommonUtil.stringParseLong(eggTime);
        long nowTimeL = CommonUtil.stringParseLong(nowTime);
        long temp = nowTimeL - eggTimeL;
        if (temp < 0) {
            temp = 0;
        }
        int leftTime = validTime - (int) (temp / 1000);
        LogUtils.d("temp=>" + temp + " now=>" + leftTime);
        if (validTime == 0 || eggTimeL == 0 || leftTime <= 0) {
            //gone
            play_time_layout.setVisibility(View.GONE);
        } else {
            play_time_layout.setVisibility(View.VISIBLE);
            startPlayTime(leftTime);
        }
    }

    /**
     * At most one countdown runs: startPlayTime replaces it and onDestroy cancels it.
     */
    private Timer playTimer;

    /**
     * @param time 开启砸蛋的计时
     */
    private void startPlayTime(int time) {
        // Cancelling the old timer stops repeated play callbacks from running two countdowns at
        // once.
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        playTimer = new Timer();
        // The anonymous task may only capture effectively final locals, so the changing count
        // lives in a one-element array.
        int[] awardTime = new int[]{time};
        // The first tick comes after 10 ms, then one every 1000 ms. A start of 3 shows 00:03,
        // 00:02, 00:01 and 00:00, and then the countdown stops.
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateTimerText(awardTime[0]);
                // The tick that shows 00:00 stops this countdown and re-requests play data. The
                // decrement below still runs once more, which does no harm.
                if (awardTime[0] <= 0) {
                    //停止计时
                    // The task's own cancel, since onDestroy may have cleared playTimer meanwhile.
                    cancel();
                    getEggData();
                }
                awardTime[0]--;
            }
        }, 10, 1000);
    }


    /**
     * Ticks run on the Timer's own thread, so the text update is posted to the main looper, where
     * views may be touched. The seconds are turned into milliseconds and formatted with the mm:ss
     * pattern.
     */
    private void updateTimerText(final int time) {
        new Handler(DataCenter.getInstance().getContext().getMainLooper()).post(() ->
        {
            if (play_time != null) {
                play_time.setText(TimeUtils.getTime(time * 1000, new SimpleDateFormat("mm:ss")));
            }
        });
    }

    /**
     * Called from the timer thread when the countdown ends, as well as being public.
     */
    public void getEggData() {
        if (presenter != null) {
            presenter.getPlayData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy");
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        if (presenter != null) {
            presenter.onDestory();
        }
    }


    /**
     * Builds the label, the count and the suffix as three spans: the label and suffix in grey and
     * the count in red.
     */
    private SpannableStringBuilder getPlayDesc(String time) {
        SpannableStringBuilder res = new SpannableStringBuilder();
        String temp1 = "剩余次数";
        SpannableString span1 = new SpannableString(temp1);
        span1.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_929292)), 0, temp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span2 = new SpannableString(time);
        span2.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String temp3 = "次";

        SpannableString span3 = new SpannableString(temp3);
        span3.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_929292)), 0, temp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        res.append(span1).append(span2).append(span3);
        return res;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.task_btn_text) {

            // Title rows carry a null item, so this relies on the button existing only in task
            // rows.
            TaskItemTypeInfo typeInfo = (TaskItemTypeInfo) adapter.getData().get(position);
            TaskItemInfo taskItemInfo = typeInfo.getItemInfo();
            int action = CommonUtil.stringParseInt(taskItemInfo.getAction());
            String task_state = taskItemInfo.getTaskState();

            TJUtils.onEvent(getTargetActivity(), "onAppTaskItemBtnClick", taskItemInfo.getTaskTitle());
            if ("0".equals(task_state)) {
                switch (action) {
                    case 101:
                        //去游戏中心
                        EventUtil.toGameCenterFragment();
                        break;
                    case 102:
                        mmRecyclerView.smoothScrollToPosition(0);
                        break;
                    case 104:
                        //去播放视频
                        playVideo("mission_mfzs");
                        break;
                    case 105:
                        mmRecyclerView.smoothScrollToPosition(0);
                        break;
                    case 106:
                        //去提现
                        EventUtil.toWalletFragment();
                        break;
                    default:
                        break;
                }
            } else if ("2".equals(task_state)) {
                //领取奖励
                presenter.submitTask(taskItemInfo.getTaskId());
            }
        }
    }

    /**
     * Remaining plays from the last play callback. It stays 0 until one arrives, so an early tap
     * only shows the toast.
     */
    private int eggPlayNum = 0;

    @Override
    public void onClick(View v) {
        if (v == play_icon) {
            //去砸蛋
            TJUtils.onEvent(getTargetActivity(), "onAppPlayEggImageClick");

            // With no plays left no request is sent; the user only sees a toast.
            if (eggPlayNum <= 0) {
                Toast.makeText(getTargetActivity(), "您的砸蛋次数不足", Toast.LENGTH_SHORT).show();
            } else {
                //请求蛋仔数据
                presenter.getTampEggDataInfo();
            }
        } else if (v == sign_btn) {
            //请求签到
            TJUtils.onEvent(getTargetActivity(), "onSignBtnClick", ""+signDay);

            // Sends the gold amount of the first unsigned day.
            presenter.userSignAction(getGoldNum());
        }
    }

    /**
     * Returns the gold of the first day whose state is "0", or "0" when every day is signed or the
     * list is empty.
     */
    private String getGoldNum() {
        List<SignItemData> list = signTaskAdpter.getData();
        for (SignItemData data : list) {
            String sign_state = data.getSignState();
            if ("0".equals(sign_state)) {
                return data.getSignGold();
            }
        }
        return "0";
    }

    /**
     * Returns the index of the first day whose state is "0". When none is found it also returns 0,
     * which looks the same as the first day being unsigned.
     */
    private int getSignDay() {
        List<SignItemData> list = signTaskAdpter.getData();
        for (int i = 0; i < list.size(); i++) {
            SignItemData itemData = list.get(i);
            String sigState = itemData.getSignState();
            if ("0".equals(sigState)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Refreshes only the play block; it does nothing before initView.
     */
    public void updatePlayData() {
        if (presenter != null) {
            presenter.getPlayData();
        }
    }
}
