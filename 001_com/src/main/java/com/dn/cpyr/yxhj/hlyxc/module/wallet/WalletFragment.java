/*
 * Runs the wallet screen: it shows the user's profile and WeChat binding state, the gold and
 * red-packet balances, and a grid of withdrawal amounts. Each amount has a task panel with its own
 * progress text, and the user can watch reward videos (with a cooldown countdown), convert gold
 * into red-packet money, or withdraw. initView creates a WalletPresenter and asks it for user and
 * wallet info, and the presenter answers through callbackUserInfo and callbackWalletInfo. The
 * wallet callback stores the balances, refills amountInfoList, builds the index-aligned tipViews
 * list and re-selects curentIndex through clickAmount. Withdrawal and amount clicks read
 * amountInfoList, so they depend on wallet info having arrived first.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.AdTask;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.AmountInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.SignTask;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.income.IncomeRecordActivity;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw.WithdrawHisActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.DialogHelper;
import app.core.TimeUtils;
import app.core.WalletContract;
import app.core.WalletPresenter;

/**
 * 提现页
 */
public class WalletFragment extends BaseLazyLoadFragment implements View.OnClickListener, WalletContract.WalletView {
    /**
     * Compared with userType to choose which binding panel to show and to block withdrawal for
     * guest accounts.
     */
    private static final String GUEST = "guest";
    private static final String WX = "wx";
    @BindView(R.id.image_ad)
    View imageAd;
    @BindView(R.id.img_user_tx)
    ImageView imgUserTx;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_user_id)
    TextView textUserId;
    @BindView(R.id.wx_bind_yes_view)
    LinearLayout wxBindYesView;
    @BindView(R.id.wx_bind_no_view)
    LinearLayout wxBindNoView;
    @BindView(R.id.text_red_balance)
    TextView textRedBalance;
    @BindView(R.id.text_gold)
    TextView textGold;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tip_view_1)
    ConstraintLayout tipView1;
    @BindView(R.id.tips1_text_title)
    TextView tips1_text_title;
    @BindView(R.id.tip1_left_layout)
    LinearLayout tip1_left_layout;
    @BindView(R.id.btn_tx)
    TextView btnTx;
    @BindView(R.id.tip_view_2)
    ConstraintLayout tipView2;
    @BindView(R.id.recv_tips_7)
    RecyclerView recv_tips_7;
    @BindView(R.id.tip2_title)
    TextView tip2_title;
    @BindView(R.id.tip2_desc)
    TextView tip2_desc;

    @BindView(R.id.tip_view_3)
    ConstraintLayout tipView3;
    @BindView(R.id.tip3_recv)
    RecyclerView tip3_recv;
    @BindView(R.id.tip3_title)
    TextView tip3_title;
    @BindView(R.id.tip3_desc)
    TextView tip3_desc;

    @BindView(R.id.tip_view_4)
    ConstraintLayout tipView4;

    /**
     * Tip panels appended in amount-list order by initTipViews, so entry i belongs to amount i;
     * showTipViewForIndex relies on this alignment.
     */
    private List<View> tipViews = new ArrayList<>();

    private WalletPresenter presenter;
    private AmountAdpter amountAdpter = null;

    /**
     * Position selected before the user picks any amount.
     */
    private static int DEFULT_CHECK_INDEX = 0;

    /**
     * Withdrawal amounts from the latest wallet info; cleared and refilled on every wallet
     * callback, and indexed by curentIndex.
     */
    private List<AmountInfo> amountInfoList = new ArrayList<>();

    /**
     * The one countdown timer for the next video; startAdTimer cancels the previous timer before
     * replacing it, and onDestroy cancels it.
     */
    private Timer adTimer = null;

    /**
     * Selected amount position; it is kept across refreshes, so reloaded wallet data re-selects
     * the same position.
     */
    private int curentIndex = DEFULT_CHECK_INDEX;

    @BindView(R.id.tx_his_btn)
    TextView txHisBtn;
    @BindView(R.id.income_btn)
    TextView incomeBtn;
    @BindView(R.id.tip_1_text_look_video)
    TextView tip_1_text_look_video;

    static String TAG = "MultipleGameApp";

    @BindView(R.id.convert_btn)
    TextView convertBtn;
    /**
     * Kept as the server's string and parsed as a float in initTipsData1 to compare with an
     * amount.
     */
    private String redBalance = "0";

    @BindView(R.id.gold_hl)
    TextView goldHl;
    private AmountInfo tip1AmountInfo = null;
    /**
     * Set by callbackUserInfo; null until the first user info arrives.
     */
    private String userType;

    public static WalletFragment newInstance(Bundle args) {
        WalletFragment fragment = new WalletFragment();
        // Arguments are attached only when given.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void initView(View v) {
        // The adapter starts empty and gets its rows from checkAmountDataForIndex through
        // setNewData.
        amountAdpter = new AmountAdpter(R.layout.item_tx_amount_view, new ArrayList<>());
        amountAdpter.bindToRecyclerView(recyclerView);
        // The withdraw button stays hidden until wallet data arrives, because its label and action
        // depend on the selected amount.
        btnTx.setVisibility(View.GONE);
        wxBindNoView.setOnClickListener(this);
        tip1_left_layout.setOnClickListener(this);
        btnTx.setOnClickListener(this);
        convertBtn.setOnClickListener(this);
        incomeBtn.setOnClickListener(this);
        txHisBtn.setOnClickListener(this);
        amountAdpter.setOnItemClickListener((adapter, view, position) -> clickAmount(position));
        // The presenter is created after the listeners are set, then both requests are sent; their
        // results come back through the callback methods below.
        presenter = new WalletPresenter(this);
        presenter.getUserInfo();
        presenter.getWalletInfo();
    }

    @Override
    public void onFragmentFirst() {

    }

    @Override
    public void onFragmentVisble() {
        // Skips the refresh when initView has not yet created the presenter.
        if (presenter != null) {
            presenter.getUserInfo();
            presenter.getWalletInfo();
        }
    }

    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public void callbackWalletInfo(WalletInfo info) {


        initADData();

        //设置体现数 与红包数据
        List<AmountInfo> amountList = info.getAmountList();
        // Stored as strings; convertAction and getDialogContent parse gold and excRate with
        // Integer.valueOf, so both must be integer text.
        gold = info.getGold();
        excRate = info.getExcRate();
        redBalance = info.getRedBalance();
        ViewTool.setText(textGold, gold + "个", "0个");
        ViewTool.setText(textRedBalance, "￥" + redBalance + "元", "0元");
        ViewTool.setText(goldHl, excRate + "金币=1元", "xxxx");

        // Clears and refills the same list instance, so the adapter and later clicks see the new
        // amounts.
        amountInfoList.clear();
        amountInfoList.addAll(amountList);

        // Must run after the list is refilled, because it walks amountInfoList to fill each task
        // panel and append it to tipViews.
        initTipViews();

        // One column per amount puts all amounts in a single row; the list must be non-empty,
        // since GridLayoutManager rejects a span count below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getTargetActivity(), amountList.size()));
        // Re-applies the remembered selection, which sets the button label and shows the matching
        // panel; curentIndex must still be inside the new list.
        clickAmount(curentIndex);


        btnTx.setVisibility(View.VISIBLE);

        convertBtn.setVisibility(View.VISIBLE);
        incomeBtn.setVisibility(View.VISIBLE);
        txHisBtn.setVisibility(View.VISIBLE);


    }


    @Override
    public void callbackUserInfo(UserInfo info) {
        String userId = info.getUserId();
        String nickName = info.getNickName();
        userType = info.getUserType();
        String headUrl = info.getHeadUrl();
        ViewTool.setARCImageViewForUrl(imgUserTx, headUrl);
        ViewTool.setText(textUserName, nickName, "xxxx");
        ViewTool.setText(textUserId, userId, "xxxx");

        // Guests see the bind-WeChat prompt (clickable, see onClick); every other user type sees
        // the bound panel.
        if (GUEST.equals(userType)) {
            wxBindNoView.setVisibility(View.VISIBLE);
            wxBindYesView.setVisibility(View.GONE);
        } else {
            wxBindNoView.setVisibility(View.GONE);
            wxBindYesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callBackAdData() {
    }

    @Override
    public void onClick(View v) {
        if (v == wxBindNoView) {
            TJUtils.onEvent(getTargetActivity(), "onAppWxBtnClick");
            bindWx();
        } else if (v == tip1_left_layout) {
            LogUtils.d("点击了");
            playVideo();
        } else if (v == btnTx) {

            // The label set by checkAmountDataForIndex decides the action: "去赚钱" goes to the task
            // tab and "立即观看" plays a video, and both return here. "立即提现" or any other label only
            // logs an event here and then falls through to the withdrawal below.
            if (btnTx.getText().equals("去赚钱")) {
                TJUtils.onEvent(getTargetActivity(), "onAppQZQCBtnlick");
                EventUtil.toTaskFragment();
                return;
            } else if (btnTx.getText().equals("立即观看")) {
                playVideo();
                return;
            } else if (btnTx.getText().equals("立即提现")) {
                TJUtils.onEvent(getTargetActivity(), "onAppLjTxBtnClick");
            }


            // Guests are told to bind WeChat and the binding flow starts instead of a withdrawal.
            if (GUEST.equals(userType)) {
                Toast.makeText(getTargetActivity(), "请先绑定微信,方可提现", Toast.LENGTH_SHORT).show();
                TJUtils.onEvent(getTargetActivity(), "onAppWXBindTips");
                bindWx();
            } else {
                // Withdraws the amount at the current selection.
                presenter.withdraw(amountInfoList.get(curentIndex).getAmount());
            }


        } else if (v == incomeBtn) {
            TJUtils.onEvent(getTargetActivity(), "onAppIncomeHisBtnClick");
            ((BaseActivity) getTargetActivity()).go(IncomeRecordActivity.class, null, false);
        } else if (v == txHisBtn) {
            TJUtils.onEvent(getTargetActivity(), "onAppTxHisBtnClick");
            ((BaseActivity) getTargetActivity()).go(WithdrawHisActivity.class, null, false);
        } else if (v == convertBtn) {
            TJUtils.onEvent(getTargetActivity(), "onAppDHBtnClick");
            convertAction();
        }
    }

    private void bindWx() {
        presenter.bindWx();
    }

    private String gold = "0";
    private String excRate = "0";

    /**
     * 金币兑换红包
     */
    private void convertAction() {
        // exch is the smallest gold batch that can be converted, and real is how many batches the
        // user holds. Example: excRate 10000 gives exch 1000; gold 3500 gives real 3 and the
        // confirm dialog, while gold 800 gives real 0 and the "1000金币起兑" notice. excRate must be
        // at least 10, or the second division divides by zero.
        int exch = Integer.valueOf(excRate) / 10;
        int real = Integer.valueOf(gold) / exch;

        if (real >= 1) {
            // Confirming sends the conversion request through presenter.goldConvert; closing only
            // logs an event.
            DialogHelper.createNoAdDialog(getTargetActivity(), "金币兑换", "", getDialogContent(), v -> {
                TJUtils.onEvent(getTargetActivity(), "onAppConvertDialogYesClick");
                presenter.goldConvert();
            }, v -> {
                TJUtils.onEvent(getTargetActivity(), "onAppConvertDialogCloseClick");
            });
        } else {
            String content = (Integer.valueOf(excRate) / 10) + "金币起兑\n您的金币不足\n快去赚取金币吧";
            DialogHelper.createNoAdDialog(getTargetActivity(), "金币兑换", "确定", content, null, v -> {
                TJUtils.onEvent(getTargetActivity(), "onAppConvertDialogCloseClick");
            });
        }
    }


    /**
     * Builds the confirm text. Only whole batches of exch gold are converted and any remainder
     * stays unspent. Example: excRate 10000 and gold 3500 give exch 1000, max 3, dhGold 3000 and
     * temp 0.3, shown as "0.30". The text reads "花费3000金币\n兑换\n0.30元红包" with both numbers colored.
     */
    public SpannableStringBuilder getDialogContent() {
        int exch = Integer.valueOf(excRate) / 10;
        int goldNum = Integer.valueOf(gold);
        int rate = Integer.valueOf(excRate);
        int max = goldNum / exch;
        int dhGold = exch * max;
        LogUtils.d("dhGold:" + dhGold + " max:" + max);
        double temp = (double) dhGold / (double) rate;
        LogUtils.d("temp:" + temp);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String money = decimalFormat.format(temp);
        LogUtils.d("money:" + money);
        String dhGoldStr = "" + dhGold;

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(dhGoldStr);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_eb2929)), 0, dhGoldStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss2 = new SpannableString(money);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_eb2929)), 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append("花费")
                .append(ss)
                .append("金币\n兑换\n")
                .append(ss2)
                .append("元红包");
        return ssb;
    }

    private void playVideo() {
        String playType = "home_mfzs";
        // The result arrives asynchronously. On success it logs the completed count from the last
        // wallet info and reports the current time in milliseconds to the presenter; on failure it
        // shows the ad library's message.
        ADManager.openVideoAndCallback(playType, getTargetActivity(), (result, uuid, msg) -> {
            if (result == ADManager.AdCallback.Result.success) {
                Log.i(TAG, "视频广告打开成功");
                TJUtils.onEvent(getTargetActivity(), "onAppPlayerTxVideo", "" + completeAdNum);
                presenter.reportAdInfo("" + System.currentTimeMillis(), "0");
            } else {
                Toast.makeText(getTargetActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Completed-video count from the last wallet info; used only as the label of the video
     * analytics event.
     */
    private int completeAdNum = 0;

    /**
     * Fills the watch-videos panel. When no videos remain, the watch button is hidden and the
     * title depends on whether the balance covers this amount (for example, balance "0.5" against
     * amount "0.3" leaves 0.2, so the condition is met). Otherwise it shows the remaining count
     * and either a ready button or a countdown.
     */
    private void initTipsData1(AmountInfo info) {
        AdTask adTask = info.getAdTask();

        if (adTask != null) {
            // Integer.valueOf throws on non-numeric text here, unlike the CommonUtil parsers used
            // elsewhere.
            int adNum = Integer.valueOf(adTask.getAdNum());
            completeAdNum = Integer.valueOf(adTask.getCompleteNum());

            int leftNum = adNum - completeAdNum;

            if (leftNum <= 0) {
                tip1_left_layout.setVisibility(View.GONE);
                if ((Float.valueOf(redBalance) - Float.valueOf(info.getAmount()) >= 0)) {
                    tips1_text_title.setText("提现条件已达成");
                    btnTx.setEnabled(true);
                } else {
                    tips1_text_title.setText("红包余额不足，快去赚取红包");
                }

            } else {
                tip1_left_layout.setVisibility(View.VISIBLE);
                tips1_text_title.setText("剩余观看" + leftNum + "个视频即可提现");
                String time = adTask.getTime();
                long lastWatchTime = CommonUtil.stringParseLong(adTask.getLastWatchTime());
                long ltime = 0;
                // When the server time is reported as 0, the device clock is used as the current
                // time instead.
                if (CommonUtil.stringParseLong(time) == 0) {
                    ltime = System.currentTimeMillis();
                } else {
                    ltime = CommonUtil.stringParseLong(time);
                }
                LogUtils.d("服务器时间：" + ltime);
                int interval = Integer.valueOf(adTask.getAdInterval());
                LogUtils.d("上次广告的观看时间：" + lastWatchTime);
                // Seconds since the last watch, using server time. Example: ltime − lastWatchTime
                // = 45500 ms gives elapsed 45; with interval 60 the countdown starts at 15.
                int elapsed = (int) ((ltime - lastWatchTime) / 1000);
                LogUtils.d("目前距离上次观看的时间 秒--：" + elapsed);
                // A last-watch time later than the reference time would give a negative count, so
                // it is clamped to zero, which means the full interval is still waited.
                if (elapsed < 0) {
                    elapsed = 0;
                }
                LogUtils.d("目前距离上次观看的时间 秒：" + elapsed);

                // The cooldown has passed, so the button is enabled with the ready label and no
                // timer starts.
                if (elapsed >= interval) {
                    tip_1_text_look_video.setText("立即观看");
                    tip_1_text_look_video.setEnabled(true);
                } else {
                    // Only reached when elapsed < interval, so startAdTimer always gets at least 1
                    // second.
                    int ctime = interval - elapsed;
                    LogUtils.d("需要倒计时的秒数：" + ctime);
                    startAdTimer(ctime);
                }

            }
        }
    }


    /**
     * Fills the cumulative-login panel in priority order: a completed amount wins, then all sign
     * days used up, then today's remaining doubling count. Example: needDobNum 3 and todayDobNum 1
     * show "今天再翻倍2次…"; a negative remainder is clamped to 0 and shows today as done.
     */
    private void initTipsData2(AmountInfo info) {
        SignTask signTask = info.getSignTask();
        String amount = info.getAmount();
        String isComplete = info.getIsComplete();
        if (signTask != null) {
            int maxDay = CommonUtil.stringParseInt(signTask.getMaxDay());
            int signDay = CommonUtil.stringParseInt(signTask.getSignDay());
            int needDobNum = CommonUtil.stringParseInt(signTask.getNeedDobNum());
            int todayDobNum = CommonUtil.stringParseInt(signTask.getTodyDobNum());

            if ("1".equals(isComplete)) {
                tip2_desc.setText("条件已达成,赶快去提现吧");
            } else {
                if (signDay >= maxDay) {
                    tip2_desc.setText("提现任务已完成，继续玩游戏赚够" + amount + "元再来提现吧！");
                } else {
                    int leftDobNum = needDobNum - todayDobNum;
                    if (leftDobNum < 0) {
                        leftDobNum = 0;
                    }
                    if (leftDobNum <= 0) {
                        tip2_desc.setText("今天任务已完成，明天请记得回来继续做任务哦");
                    } else {
                        tip2_desc.setText("今天再翻倍" + leftDobNum + "次即可完成任务，快去游戏内赚钱并翻倍吧");
                    }
                }
            }
            tip2_title.setText("累积登录" + maxDay + "天，且每天完成" + needDobNum + "次金币翻倍");

            // One cell per task day, and the grid uses maxDay columns so the days sit in one row;
            // days up to signDay are drawn as checked.
            WithdrawDayAdpter adpter = new WithdrawDayAdpter(R.layout.item_tx_tips_day, initWithDrawArryData(maxDay, signDay));
            recv_tips_7.setLayoutManager(new GridLayoutManager(getTargetActivity(), maxDay));
            adpter.bindToRecyclerView(recv_tips_7);

        }

    }


    /**
     * Same flow as initTipsData2, but today's state comes from the server flag taskComplete, the
     * title text is fixed, and the grid uses five columns, so fifteen days wrap into three rows.
     */
    private void initTipsData3(AmountInfo info) {
        SignTask signTask = info.getSignTask();
        String isComplete = info.getIsComplete();
        if (signTask != null) {
            int maxDay = CommonUtil.stringParseInt(signTask.getMaxDay());
            int signDay = CommonUtil.stringParseInt(signTask.getSignDay());

            if ("1".equals(isComplete)) {
                tip3_desc.setText("条件已达成,赶快去提现吧");
            } else {
                String taskComplete = signTask.getTaskComplete();
                if (signDay >= maxDay) {
                    tip3_desc.setText("提现任务已完成，继续玩游戏赚够5元再来提现吧！");
                } else {
                    if ("1".equals(taskComplete)) {
                        tip3_desc.setText("今天任务已完成，明天请记得回来继续做任务哦！");
                    } else {
                        tip3_desc.setText("今天还未完成任务，快去玩游戏吧");
                    }
                }
            }
            tip3_title.setText("连续登录15天，且每天游戏时长超过15分钟。仅1次机会");

            WithdrawDayAdpter adpter = new WithdrawDayAdpter(R.layout.item_tx_tips_day, initWithDrawArryData(maxDay, signDay));
            tip3_recv.setLayoutManager(new GridLayoutManager(getTargetActivity(), 5));
            adpter.bindToRecyclerView(tip3_recv);

        }
    }


    /**
     * Changes the panel text only when the amount is complete; otherwise the layout's own text
     * stays.
     */
    private void initTipsData4(AmountInfo info) {
        String isComplete = info.getIsComplete();
        if ("1".equals(isComplete)) {
            ((TextView) tipView4.findViewById(R.id.tip4_desc)).setText("条件已达成,赶快去提现吧");
        }
    }

    /**
     * 广告倒计时
     *
     * @param interval 秒
     */
    private void startAdTimer(int interval) {
        // Cancels any running countdown so that only one timer updates the button.
        if (adTimer != null) {
            adTimer.cancel();
        }
        adTimer = new Timer();
        // The button stays disabled until the countdown reaches zero in updateTipViewText.
        tip_1_text_look_video.setEnabled(false);
        // A one-element array, so the anonymous TimerTask can decrement a captured value.
        final int[] countdown = {interval};
        // The first tick comes after 10 ms and already decrements, so an interval of 15 shows 14
        // seconds at once and reaches 0 on the fifteenth tick, which cancels the timer.
        adTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown[0]--;
                updateTipViewText(countdown[0]);
                if (countdown[0] <= 0) {
                    adTimer.cancel();
                }
                LogUtils.d("倒计时:" + countdown[0]);
            }
        }, 10, 1000);
    }

    @SuppressLint("SimpleDateFormat")
    public void updateTipViewText(final int time) {
        // Timer ticks arrive off the main thread, and views may only be touched from the main
        // looper. A tick that comes after the fragment is destroyed does nothing.
        Activity activity = getTargetActivity();
        if (activity == null) {
            return;
        }
        Handler mainHandler = new Handler(activity.getMainLooper());
        mainHandler.post(() -> {
            if (tip_1_text_look_video == null) {
                return;
            }
            // Only the exact zero tick re-enables the button and switches it to the ready label
            // and color.
            if (time == 0) {
                tip_1_text_look_video.setText("立即观看");
                tip_1_text_look_video.setEnabled(true);
                tip_1_text_look_video.setTextColor(getResources().getColor(R.color.color_e1562a));
            } else {
                LogUtils.d("当前时间:" + time);
                // The remaining seconds are turned into milliseconds for TimeUtils.getTime and
                // shown with an mm:ss pattern, followed by "后观看".
                String timeText = TimeUtils.getTime(time * 1000, new SimpleDateFormat("mm:ss"));
                tip_1_text_look_video.setEnabled(false);
                tip_1_text_look_video.setTextColor(getResources().getColor(R.color.color_eea760));
                tip_1_text_look_video.setText(timeText + "后观看");
            }
        });
    }


    /**
     * 根据任务天数  初始化集合数据
     *
     * @param maxDay   最大天数
     * @param signDays 签到日
     * @return 签到数组
     */
    private List<HashMap<String, Object>> initWithDrawArryData(int maxDay, int signDays) {
        // Builds one row per day from 1 to maxDay, with day as text and isCheck true for days up
        // to signDays. Example: maxDay 7 and signDays 3 check days 1 to 3 of 7; a maxDay of 0 or
        // less returns an empty list.
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("isCheck", signDays >= i);
            map.put("day", i + "");
            list.add(map);
        }
        return list;
    }


    /**
     * 选择金额条目
     *
     * @param position 点击条目点击
     */
    private void clickAmount(int position) {
        // Updates the button and the check flags first, then the panel, and only then stores the
        // index; the position must be valid for amountInfoList, or get throws.
        checkAmountDataForIndex(position);
        showTipViewForIndex(position);
        curentIndex = position;

        TJUtils.onEvent(getTargetActivity(), "onAppTxAmountBtnClick", amountInfoList.get(position).getAmount());

    }


    /**
     * 选中条目交互设置
     *
     * @param index 当前index
     */
    private void checkAmountDataForIndex(int index) {
        for (AmountInfo info : amountInfoList) {
            // indexOf returns the first entry equal to info, so the match depends on AmountInfo
            // equality.
            if (index == amountInfoList.indexOf(info)) {
                info.setCheck(true);
                //去赚钱 0.3元 直接就是立即提现
                if (info.getAmount().equals("0.3")) {
                    btnTx.setText("立即提现");
                    if ("1".equals(info.getIsComplete())) {
                        //可提现
                        btnTx.setEnabled(true);
                    } else {
                        //获取视频数量
                        int adNum = CommonUtil.stringParseInt(info.getAdTask().getAdNum());
                        //获取完成数量
                        int completeNum = CommonUtil.stringParseInt(info.getAdTask().getCompleteNum());
                        // Videos are still missing, so the label switches to "立即观看" and a click
                        // plays a video.
                        if (completeNum < adNum) {
                            //立即观看
                            btnTx.setText("立即观看");
                        } else {
                            // All videos are watched but the amount is not complete, so the button
                            // is disabled.
                            btnTx.setEnabled(false);
                        }
                    }
                } else {
                    // Every other amount keeps the button enabled; the label chooses between
                    // withdrawing and going to the task tab.
                    btnTx.setEnabled(true);
                    if ("1".equals(info.getIsComplete())) {
                        btnTx.setText("立即提现");
                    } else {
                        btnTx.setText("去赚钱");
                    }
                }

            } else {
                info.setCheck(false);
            }
        }

        // Passes the same list back so the adapter redraws the new check flags.
        amountAdpter.setNewData(amountInfoList);
    }


    /**
     * 根据选中条目显示不同提示框
     *
     * @param index 选中条目index
     */
    private void showTipViewForIndex(int index) {
        // Shows only the panel at the selected position and hides all others; views are compared
        // by identity.
        for (View view : tipViews) {
            if (tipViews.indexOf(view) == index) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void initTipViews() {
        for (AmountInfo info : amountInfoList) {
            String taskType = info.getTaskType();
            // Stops at the first amount without a task type, so later amounts get no panel and
            // tipViews ends shorter than the amount list.
            if (taskType == null) {
                return;
            }
            switch (taskType) {
                case "0":
                    //观看广告
                    tip1AmountInfo = info;
                    initTipsData1(info);
                    tipViews.add(tipView1);
                    break;
                case "1":
                    //7天累赚
                    initTipsData2(info);
                    tipViews.add(tipView2);
                    break;
                case "2":
                    //15天参赛
                    initTipsData3(info);
                    tipViews.add(tipView3);
                    break;
                case "3":
                    //签到   =---使用15天参赛
                    initTipsData3(info);
                    tipViews.add(tipView4);
                    break;
                // Any other task type gets only the completion text of tipView4.
                default:
                    initTipsData4(info);
                    tipViews.add(tipView4);
            }
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops countdown ticks once the fragment is destroyed; ticks already queued are dropped
        // by the null checks in updateTipViewText.
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    @Override
    public Activity getTargetActivity() {
        // Returns null while the fragment is not attached, which updateTipViewText checks for.
        return getActivity();
    }

    private void initADData() {
    }
}
