/*
 * Hosts five bottom-tab pages in one container, plus a top bar that shows gold, cash balance and a
 * reward button with a cooldown countdown. A tab change can come from a tap, a MainTabEvent or a
 * push message parsed from the launch intent, and every one of them goes through updateItem.
 * updateItem keeps current_index, the TabLayout selection, the tab icons and the visible fragment
 * in step. The presenter fetches top-bar data on each resume and on gold events. Its callback
 * recomputes the cooldown and starts a one-second Timer whose ticks are posted back to the main
 * thread, and lifecycle calls and activity results are also passed to VigameLoader.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainTabEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.UMDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.main.view.TabItemView;
import com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragment;
import com.dn.cpyr.yxhj.hlyxc.module.sort.SortFragment;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletFragment;
import com.google.android.material.tabs.TabLayout;
import com.libVigame.VigameLoader;
import com.reyun.tracking.sdk.Tracking;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.ClassUtils;
import app.core.DialogHelper;
import app.core.GsonUtils;
import app.core.HomeContract;
import app.core.HomePresenter;
import app.core.StringUtils;
import app.core.TimeUtils;

public class MainActivity extends BaseActivity<HomePresenter> implements View.OnClickListener, HomeContract.HomeView {


    @BindView(R.id.imgv_tx)
    ImageView imgvTx;

    @BindView(R.id.text_gold)
    TextView textGold;

    @BindView(R.id.text_money)
    TextView textMoney;

    @BindView(R.id.btn_tx)
    TextView btnTx;

    @BindView(R.id.btn_kf)
    ImageView btn_kf;

    //红包宝箱
    @BindView(R.id.btn_award)
    ImageView btn_award;

    //红包冷却倒计时
    @BindView(R.id.text_red_endtime)
    TextView text_red_endtime;


    @BindView(R.id.main_top_layout)
    LinearLayout main_top_layout;

    @BindView(R.id.page_fragment)
    FrameLayout page_fragment;


    /**
     * 主页底部tab
     */
    @BindView(R.id.main_tabLayout)
    TabLayout main_tabLayout;
    /**
     * Fragment now shown in page_fragment. It is null until the first swichFragment call, which
     * then adds a page instead of hiding one.
     */
    private Fragment curenFrament;


    /**
     * Index into tabs and fragments shown at start; 2 is the game library tab and gameFragment.
     */
    private int default_index = 2;//默认启动界面

    /**
     * Index of the page now shown. -1 means none yet, so the equality check in updateItem never
     * skips the first call.
     */
    private int current_index = -1;

    /**
     * Tab labels. Position i must match fragments.get(i) and the i-th tab added, because swichTab
     * and updateTabItem find pages by label through this array.
     */
    private String[] tabs = {"赚钱", "分类", "游戏库", "提现", "个人"};
    private List<Fragment> fragments = new ArrayList<>();
    private GameFragment gameFragment;
    private SortFragment sortFragment;
    private TaskFragment taskFragment;
    private WalletFragment walletFragment;
    private PersonalFragment personalFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        ADManager.initMain(this);
        super.onCreate(savedInstanceState);
        TJUtils.onEvent(MainActivity.this, "onHomeCreate");
        onCreatReYun();
        onCreatHeadline();
        initDialog();

    }


    private void initDialog() {
        //首次进入主页时只记录状态，否则按配置弹出宝箱弹窗
        if (SpManager.getGameInMain() == 0 && DataCenter.getInstance().getIsFirstLogin().equals("1")) {
            DataCenter.getInstance().setIsFirstLogin("0");
            SpManager.putGameInMain();
        } else {
            GameConfigDataInfo appConfigData = SpManager.getAppConfigData();
            if (appConfigData != null && appConfigData.getAppConfig() != null && "1".equals(appConfigData.getAppConfig().getShowEggDialog())) {
                // Posted 500 ms later on the main looper; the dialog's button sends the user to
                // the task tab through EventUtil.
                new Handler(getMainLooper()).postDelayed(() -> {
                    DialogHelper.showAppFirstEggDialog(this, "", view -> {
                        EventUtil.toTaskFragment();
                    });
                }, 500);
            }
        }
    }


    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void initView() {
        main_top_layout.setOnClickListener(this);
        btn_award.setOnClickListener(this);
        btn_kf.setOnClickListener(this);
        btnTx.setOnClickListener(this);
        initTabLayout();
    }

    @Override
    public void initViewData() {
        // The push message is handled first, but its event is posted a second later, after the
        // presenter below has been created.
        resovleUmMsg(getIntent());
        presenter = new HomePresenter(this);
        // Fills the top bar from cached DataCenter values until callbackHomeTopData delivers fresh
        // ones.
        initWaltInfo();
    }

    /**
     * 解析来自友盟的消息
     */
    private void resovleUmMsg(Intent intent) {
        if (intent == null) return;
        // The extra is expected as a JSON string. A missing extra, or one Gson cannot map to
        // UMDataEvent, is dropped with no action.
        String msgData = intent.getStringExtra("UMessage");
        LogUtils.d("收到的友盟消息:" + msgData);
        if (msgData != null) {
            UMDataEvent dataEvent = GsonUtils.parseJsonWithGson(msgData, UMDataEvent.class);
            if (dataEvent != null) {
                // Posted after 1000 ms on the main thread, where onUMDataEvent in this class
                // receives it.
                new Handler(getMainLooper()).postDelayed(() -> {
                    EventBus.getDefault().post(dataEvent);
                }, 1000);
            }
        }
    }

    private void initTabLayout() {
        gameFragment = GameFragment.newInstance(null);
        sortFragment = SortFragment.newInstance(null);
        taskFragment = TaskFragment.newInstance(null);
        walletFragment = WalletFragment.newInstance(null);
        personalFragment = PersonalFragment.newInstance(null);
        // Added in the same order as tabs, so index 0 ("赚钱") maps to taskFragment and index 2 maps
        // to gameFragment.
        fragments.add(taskFragment);
        fragments.add(sortFragment);
        fragments.add(gameFragment);
        fragments.add(walletFragment);
        fragments.add(personalFragment);
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[0], R.drawable.main_tab1_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[1], R.drawable.main_tab2_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[2], R.drawable.main_tab3_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[3], R.drawable.main_tab4_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[4], R.drawable.main_tab5_selector)));
        // Shows the default page before the listener is attached, so this first selection does not
        // re-enter updateTabItem.
        updateTabItem(default_index, false);
        main_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A user tap passes manual=true so updateItem does not select the tab again.
                // Programmatic selects from updateItem also land here; they still refresh the top
                // bar and log, then stop at the current_index check.
                updateTabItem(tab.getPosition(), true);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }

    //设置更新底部tab样式
    private void updateTabItem(int index, boolean refresh) {
        //分类、提现、个人页隐藏顶部栏
        if (tabs[index].equals("分类") || tabs[index].equals("提现") || tabs[index].equals("个人")) {
            main_top_layout.setVisibility(View.GONE);
        } else {
            main_top_layout.setVisibility(View.VISIBLE);
        }
        TJUtils.onEvent(MainActivity.this, "onAppMainTabSwich", tabs[index]);
        updateItem(index, refresh);
    }

    /**
     * Time of the previous back press in ms; 0 makes the first press always show the toast.
     */
    long lastKeyDownTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long newKeyDownTime = System.currentTimeMillis();
            // 双击退出
            if (newKeyDownTime - lastKeyDownTime < 2000) {
                //如果Fragment栈存在Fragment，点击退出按键需首先依次清理栈中Fragment
                int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                // The count is read once, and exactly that many entries are popped synchronously
                // before ADManager.exit.
                for (int i = 0; i < backStackEntryCount; i++) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
                ADManager.exit(this);
            } else {
                Toast.makeText(MainActivity.this, "双击两次即可退出程序!", Toast.LENGTH_SHORT).show();
            }
            lastKeyDownTime = newKeyDownTime;
            // Returning true consumes every back press, so the default handler never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("main onActivityResult:" + resultCode);
        // Only request code 100 is handled. Result 1001 calls quickAward with "0", result 1002
        // with "1", and any other result is ignored. id stays "" only when data is null; a missing
        // extra gives null.
        if (requestCode == 100) {
            String id = "";
            if (data != null) {
                id = data.getStringExtra("intent_key_award_id");
            }
            switch (resultCode) {
                case 1001:
                    if (presenter != null)
                        presenter.quickAward(id, "0");
                    break;
                case 1002:
                    if (presenter != null)
                        presenter.quickAward(id, "1");
                    break;
                default:
                    break;
            }
        }
        // Every result, matched or not, is still forwarded to VigameLoader.
        VigameLoader.activityOnActivityResult(this, requestCode,
                resultCode, data);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reinitialises ADManager and handles the new intent's push message the
        // same way initViewData does.
        ADManager.initMain(this);
        LogUtils.d("onNewIntent----");
        resovleUmMsg(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        VigameLoader.activityOnResume(this);
        // Refreshes the top bar on every return to the foreground. The null check covers the case
        // where initViewData has not yet created the presenter.
        if (presenter != null)
            presenter.getHomeTopData();
    }


    @Override
    public void onPause() {
        super.onPause();
        VigameLoader.activityOnPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        VigameLoader.activityOnPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VigameLoader.activityOnDestroy(this);
        // Stops the countdown so no further ticks post view updates after destroy.
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VigameLoader.activityOnWindowFocusChanged(this, hasFocus);
    }


    public void initWaltInfo() {
        String headUrl = DataCenter.getInstance().getHeadUrl();
        String gold = DataCenter.getInstance().getGold();
        String redBalance = DataCenter.getInstance().getRedBalance();
        ViewTool.setText(textGold, gold, "0");
        ViewTool.setText(textMoney, redBalance, "0");
        // The avatar is only replaced when a URL is present; gold and balance pass "0" as the
        // fallback argument to ViewTool.setText.
        if (!StringUtils.isStringEmpty(headUrl)) {
            ViewTool.setARCImageViewForUrl(imgvTx, headUrl);
        }
    }

    /**
     * 接收首页数据
     */
    @Override
    public void callbackHomeTopData(HomeTopDataInfo homeTopDataInfo) {
        // Runs when the presenter delivers data. The reward and interval times arrive as strings
        // and are parsed with CommonUtil.stringParseLong.
        LogUtils.d("触发头部数据刷新");
        String gold = homeTopDataInfo.getGold();//金币
        String redBalance = homeTopDataInfo.getRedBalance();//现金余额
        long redendTime = CommonUtil.stringParseLong(homeTopDataInfo.getRewardTime());//领取红包时间
        long redendCoolTime = CommonUtil.stringParseLong(homeTopDataInfo.getIntervalTime());//冷却时间

        // Uses the server-supplied time when present, so the countdown does not rest on the device
        // clock; otherwise it uses System.currentTimeMillis.
        long nowTime = StringUtils.isStringEmpty(homeTopDataInfo.getTime()) ? System.currentTimeMillis() : (CommonUtil.stringParseLong(homeTopDataInfo.getTime()));
        // Gold gets a "个" suffix here but not in initWaltInfo.
        ViewTool.setText(textGold, gold + "个", "0");
        ViewTool.setText(textMoney, redBalance, "0");
        //红包计算
        updateRedViewState(redendTime, redendCoolTime, nowTime);

        String headUrl = DataCenter.getInstance().getHeadUrl();
        if (!StringUtils.isStringEmpty(headUrl)) {
            ViewTool.setARCImageViewForUrl(imgvTx, headUrl);
        }
    }

    /**
     * endTime and nowTime are in milliseconds, and coolTime is in seconds. Example: nowTime
     * 1,000,000 and endTime 940,000 give 60 s elapsed; with coolTime 300 that leaves 240 s, so the
     * button is disabled and a 240-second countdown starts. An endTime later than nowTime clamps
     * elapsed to 0, leaving the full coolTime.
     */
    private void updateRedViewState(long endTime,//领取红包时间
                                    long coolTime,//间隔时间
                                    long nowTime) {
        int dime = (int) ((nowTime - endTime) / 1000);
        if(dime < 0){
            dime = 0;
        }
        int cursec = (int) (coolTime - dime);//得到剩余秒
        LogUtils.d("红包冷却时间间隔:" + cursec);
        // Zero or less means the reward can be claimed, so the button is enabled, the countdown is
        // hidden and the ready image is shown.
        if (cursec <= 0) {
            btn_award.setEnabled(true);
            text_red_endtime.setVisibility(View.GONE);
            ViewTool.setImageViewForId(btn_award, R.mipmap.klqhb_01);
        } else {
            btn_award.setEnabled(false);
            text_red_endtime.setVisibility(View.VISIBLE);
            ViewTool.setImageViewForId(btn_award, R.mipmap.tb_klq);
            startEndTimer(cursec);
        }
    }

    /**
     * The single countdown timer, shared by startEndTimer, its own task and onDestroy. It is null
     * until the first countdown.
     */
    Timer timer;

    private void startEndTimer(int time) {

        // A one-element array lets the anonymous TimerTask change the count it captures.
        final int[] remaining = {time};
        // Cancels any running countdown, so repeated refreshes never leave two timers ticking.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick comes after 10 ms, then one every 1000 ms on the Timer's background
        // thread. Each tick decrements first, so time 3 shows 2, then 1, then reaches 0, cancels
        // itself and passes 0 to updateRedView, which re-enables the button.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                remaining[0] = remaining[0] - 1;
                if (remaining[0] <= 0) {
                    timer.cancel();
                }
                updateRedView(remaining[0]);
            }
        }, 10, 1000);
    }

    private void updateRedView(int seconds) {

        // Ticks come from the Timer thread, so view changes are posted to the main looper of
        // DataCenter's context.
        new Handler(DataCenter.getInstance().getContext().getMainLooper()).post(() -> {
            if (seconds <= 0) {
                btn_award.setEnabled(true);
                text_red_endtime.setVisibility(View.GONE);
                ViewTool.setImageViewForId(btn_award, R.mipmap.klqhb_01);
            } else {
                // The seconds are passed as milliseconds, with an mm:ss pattern, to
                // TimeUtils.getTime.
                String time = TimeUtils.getTime(seconds * 1000, new SimpleDateFormat("mm:ss"));
                text_red_endtime.setText(time);
            }
        });
    }


    private void onCreatReYun() {
        Tracking.setDebugMode(true);//打开热云日志模式
        String appKey = AppUtils.getMetaData(this, "ReYunAppKey");
        String channel = AppUtils.getMetaData(this, "UMENG_CHANNEL");
        Tracking.initWithKeyAndChannelId(getApplication(), appKey, channel);

        // A private preference flag makes the register call happen only once until app data is
        // cleared. After the call, regist is stored as 1 and later starts skip it.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("reyun_tj", Context.MODE_PRIVATE);
        int regist = sp.getInt("regist", 0);
        if (regist == 0) {
            Tracking.setRegisterWithAccountID(Tracking.getDeviceId());

            sp.edit().putInt("regist", 1).apply();
        }
    }


    private void onCreatHeadline() {
    }


    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainHisEvent event) {
        LogUtils.i("触发游戏历史列表更新");
        if (gameFragment != null) {
            gameFragment.initHeaderHisViewData();
        }
    }

    /**
     * 接收外部消息 切换底部tab
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
    public void onTabEvent(MainTabEvent event) {
        // swichTab ignores tab names that match no label.
        swichTab(event.getTabName());
    }


    /**
     * 处理友盟消息事件
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
    public void onUMDataEvent(UMDataEvent event) {
        LogUtils.d("主页收到友盟消息:" + GsonUtils.toJsonStringWithGson(event));
        // Messages without an action are dropped. openType 0 treats the action as a class name to
        // start, 1 treats it as a tab label, and other types do nothing.
        if (StringUtils.isStringEmpty(event.getAction()))
            return;
        int eventType = event.getOpenType();
        switch (eventType) {
            case 0:
                openPage(event);
                break;
            case 1:
                swichTab(event.getAction());
                break;
            default:
                break;
        }

    }

    private void swichTab(String tabName) {
        // Linear lookup of the label in tabs; index stays -1 when no label matches, so nothing
        // changes.
        int index = -1;
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].equals(tabName)) {
                index = i;
                break;
            }
        }
        // Passes manual=false so updateItem also selects the tab in the TabLayout.
        if (index != -1)
            updateItem(index, false);
    }

    private void openPage(UMDataEvent event) {
        String activityName = event.getAction();
        // Resolves the action through ClassUtils.getCls; when that returns null, no page is
        // opened.
        Class cls = ClassUtils.getCls(activityName);
        if (cls != null) {
            Intent intent = new Intent(MainActivity.this, cls);
            HashMap<String, String> params = event.getParams();
            // Each param is copied as a String extra under its own key.
            if (params != null) {
                Bundle bundle = new Bundle();
                for (String key : params.keySet()) {
                    bundle.putString(key, params.get(key));
                }
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * 接收外部操作，刷新对应数据
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
    public void onTaskUpdateEvent(MainDataEvent event) {
        // Dispatches by type. gold refetches top-bar data, task refreshes tasks and reward data,
        // userInfo refreshes the personal page and play refreshes play data; other types do
        // nothing.
        MainDataEvent.EventType eventType = event.getType();
        if (eventType == MainDataEvent.EventType.gold) {//刷新金币等数据
            if (presenter != null)
                presenter.getHomeTopData();
        } else if (eventType == MainDataEvent.EventType.task) {//任务数据刷新
            if (taskFragment != null) {
                taskFragment.updateTask();
                taskFragment.getEggData();
            }
        } else if (eventType == MainDataEvent.EventType.userInfo) {//个人中心数据刷新
            if (personalFragment != null) {
                personalFragment.updatUserInfoData();
            }
        } else if (eventType == MainDataEvent.EventType.play) {//刷新游玩数据
            if (taskFragment != null) {
                taskFragment.updatePlayData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The top bar only records a statistics event and opens nothing.
        if (v == main_top_layout) {
            TJUtils.onEvent(MainActivity.this, "onHomeTxBtnClick");
        } else if (v == btn_award) {
            TJUtils.onEvent(MainActivity.this, "onHomeRedBtnClick");
            // Reward info is requested through the presenter. Taps do not arrive while the
            // cooldown keeps the button disabled.
            if (presenter != null)
                presenter.getAwardInfo();
        } else if (v == btn_kf) {
            AppUtils.openQQ(getTargetActivity());
        } else if (v == btnTx) {
            EventUtil.toWalletFragment();
        }
    }

    /**
     * Returns early for the index already shown. Otherwise it sets current_index before calling
     * select(), so the listener's re-entry through updateTabItem stops at this check; it then
     * swaps the fragment and updates the tab icons.
     */
    private void updateItem(int index, boolean manual) {
        if (index == current_index) return;
        current_index = index;
        swichFragment(fragments.get(index));
        // requireNonNull throws if index has no tab. Indices come from tabs, which has as many
        // entries as tabs were added.
        if (!manual) Objects.requireNonNull(main_tabLayout.getTabAt(index)).select();
        updateTabSelect(index);
    }

    /**
     * Tells each TabItemView whether it is the selected one, since the custom views draw their own
     * state.
     */
    private void updateTabSelect(int current_index) {

        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = main_tabLayout.getTabAt(i);
            if (tab != null) {
                TabItemView itemView = (TabItemView) tab.getCustomView();
                boolean selected = false;
                if (i == current_index) selected = true;
                if (itemView != null) itemView.tabSelect(selected);
            }
        }
    }

    /**
     * Pages are hidden, never removed, so each fragment keeps its state after its first add. The
     * first call only adds, because there is nothing to hide.
     */
    private void swichFragment(Fragment nextFrament) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (curenFrament != null) {
            if (!nextFrament.isAdded()) {
                transaction.hide(curenFrament).add(R.id.page_fragment, nextFrament).commit();
            } else {
                transaction.hide(curenFrament).show(nextFrament).commit();
            }
            curenFrament = nextFrament;
        } else {
            curenFrament = nextFrament;
            transaction.add(R.id.page_fragment, curenFrament).commit();
        }
    }


    /**
     * Left empty, so game data delivered through HomeView has no effect here.
     */
    @Override
    public void setGameInfo(HomeGameData homeGameData) {

    }
}
