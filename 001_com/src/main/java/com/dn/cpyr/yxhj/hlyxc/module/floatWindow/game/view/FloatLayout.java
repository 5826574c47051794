package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastItemInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.GameMenuActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.core.GameFloatWindow;
import app.core.GsonUtils;
import app.core.StringUtils;

public class FloatLayout extends FrameLayout {

    public static final String GAME_RED_NUM = "game_red_num";  //当前红包数
    public static final String GAME_RED_TIME = "game_red_time";//当前倒计时剩余时长(毫秒)

    /**
     * Length of one full cycle: a countdown starts from this when no remaining time is saved, and
     * the circle shows this minus the remaining time.
     */
    public static final int GAME_RED_MAX_TIME = 60000 ;//每个红包需要的时间，毫秒为单位
    private Context context = null;
    private WindowManager.LayoutParams layoutParams = null;
    private WindowManager windowManager = null;
    private ImageView arcImage = null;
    private TextView tipText = null;

    /**
     * The down position inside the view gives the drag offset, while the raw screen position below
     * is used to tell a tap from a drag.
     */
    private float touchDownX = 0f;
    private float touchDownY = 0f;
    private int touchDownRawX = 0;
    private int touchDownRawY = 0;
    private boolean isClick = false;
    private long lastClickTime = 0;

    private long touchDownTime = 0;
    private long touchUpTime = 0;

    /**
     * Written on every countdown tick and persisted by updateRedImage and onDestory, so a
     * recreated layout resumes the cycle where it stopped.
     */
    private int redTime = 0;//倒计时剩余毫秒
    private int redNum = 0;//红包个数
    /**
     * Blocks startCountdown from starting a second timer while one is active; cleared when the
     * countdown ends or is stopped.
     */
    private boolean isTiming = false;//是否正在倒计时

    private AlphaAnimation hideAnimation;
    private AlphaAnimation showAnimation;

    //广播信息
    private List<BroadcastItemInfo> broadcastList = new ArrayList<>();


    private SpeedCircle speedCircle = null;

    private Timer broadcastTimer = null;
    private Timer checkTimer = null;
    private Timer countdownTimer = null;
    private Timer extraTimer = null;
    /**
     * Refreshed by onActivate, initData and updateLayoutData; the check task stops the countdown
     * once this is more than 10000 ms old.
     */
    private long lastActiveTime = 0;

    /**
     * Counts the full-count reminders shown so far, which sets the delay before the next one.
     */
    private int idleCount = 0;

    private GameFloatWindow gameWindowManager;
    private Activity activity;


    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates main_float_view into this layout itself, so the three views below are its
        // children.
        LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.main_float_view, this);
        this.arcImage = findViewById(R.id.float_img_arc);
        tipText = findViewById(R.id.game_float_tip_text);
        speedCircle = findViewById(R.id.speed_circle);

        sendTjRecevie("onAppGameFloatTipsText", "新手引导");
        // The provider hands back the first-run flag as a string; on "0" the guide tip is shown
        // once and the flag is then set.
        if("0".equals(getIsFrist())){
            showTipDelayed("点击这里可返回大厅");
            setIsFrist();
        }
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    /**
     * Callers must keep calling this to keep the countdown running, because the check task stops
     * it after 10 s without a call.
     */
    public void onActivate(){
        lastActiveTime = System.currentTimeMillis();
    }


    /**
     * Runs every 1000 ms after 10 ms, replacing any earlier check. Below 3 it stops the countdown
     * once 10000 ms pass without onActivate; otherwise it restarts the countdown only if none is
     * running. At 3 or more it clamps to 3 and stops.
     */
    private void startCheckTask() {
        if (checkTimer != null) {
            checkTimer.cancel();
        }
        checkTimer = new Timer();
        checkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (redNum < 3) {
                    if (System.currentTimeMillis() - lastActiveTime > 10000) {
                        //长时间超过10s没操作,就直接停止
                        stopCountdown();
                    } else {
                        //否则刷新状态
                        refreshRedState();
                    }
                } else {
                    //如果已经满格,直接停止
                    if (redNum > 3) {
                        redNum = 3;
                    }
                    stopCountdown();
                    LogUtils.d("当前红包已满,停止操作检查,红包数;" + redNum);
                }
            }
        }, 10, 1000);
    }


    public void setmWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    //正常场景进入初始化
    public void initData() {
        LogUtils.d("调用了初始化方法initData");
        isTiming = false;
        // Both values come from the provider; a negative count is clamped to 0, while the saved
        // time is kept as read.
        redNum = getRedNum();
        redTime = getRedTime();
        redNum = redNum >= 0 ? redNum : 0;
        LogUtils.d("初始化红包数:" + redNum);
        lastActiveTime = System.currentTimeMillis();
        // The broadcast timer starts first, then updateRedImage (which can start the countdown),
        // and the check task last.
        scheduleBroadcastTimer();
        updateRedImage();
        startCheckTask();
    }

    //刷新计时,保留当前红包数
    public void updateLayoutData() {
        LogUtils.d("调用了初始化方法updateLayoutData");
        isTiming = false;
        lastActiveTime = System.currentTimeMillis();
        scheduleBroadcastTimer();
        updateRedImage();
        startCheckTask();
    }

    /**
     * 在主线程中展示提示内容
     */
    private void showTipDelayed(String tipText) {
        // Posting to the main looper lets timer threads and the constructor call this without
        // touching views off the main thread.
        new Handler(context.getMainLooper()).post(() -> showTipNow(tipText));
    }


    private void showTipNow(String tipText) {
        this.tipText.setText(tipText);
        this.tipText.setVisibility(View.VISIBLE);
        setShowAnimation(this.tipText, 500);
        LogUtils.d("展示消息:" + tipText);
    }

    /**
     * 在主线程中隐藏提示消息
     */
    public void hideText() {
        new Handler(context.getMainLooper()).post(() -> hideTextNow());
    }

    /**
     * 隐藏提示文案动画处理
     */
    private void hideTextNow() {
        setHideAnimation(tipText, 200);
        tipText.setVisibility(View.GONE);
        tipText.setText("");
    }


    /**
     * Two posts on the main looper: one shows the text now, the other clears it 2000 ms later and,
     * when needClear is set, drops the queue head.
     */
    private void showBroadcastThenClear(String tipText, boolean needClear) {
        //1.展示消息
        new Handler(context.getMainLooper()).post(() -> showBroadcastText(tipText));
        //2.等待2000毫秒后消失
        new Handler(context.getMainLooper()).postDelayed(() -> {
            clearBroadcastText(tipText, needClear);
        }, 2000);
    }

    /**
     * 显示广播消息
     */
    private void showBroadcastText(String tipText) {
        this.tipText.setText(tipText);
        this.tipText.setVisibility(View.VISIBLE);
        setShowAnimation(this.tipText, 200);//动画,持续时间,开启渐变
        LogUtils.d("展示消息:" + tipText);
    }

    /**
     * 清空广播消息
     */
    private void clearBroadcastText(String tipText, boolean needClear) {
        setHideAnimation(this.tipText, 200);//动画,持续时间,渐变
        this.tipText.setVisibility(View.GONE);
        this.tipText.setText("");
        LogUtils.d("清空消息:" + tipText);
        if (needClear) {
            //消息结束后从广播集合删除
            broadcastList.remove(0);
        }
    }

    /**
     * 按随机间隔定时展示广播消息
     */
    private void scheduleBroadcastTimer() {
        if (broadcastTimer != null) {
            broadcastTimer.cancel();
        }
        broadcastTimer = new Timer();
        broadcastTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                showNextBroadcast();
            }
        }, (new Random().nextInt(150) + 30) * 1000, (new Random().nextInt(150) + 30) * 1000);
    }

    /**
     * 展示下一条广播消息
     */
    private void showNextBroadcast() {
        // An empty queue only triggers a fetch; the fetched messages are shown on a later tick,
        // not on this one.
        if (broadcastList.size() != 0) {
            String tipStr = broadcastList.get(0).getTitle();
            sendTjRecevie("onAppGameFloatTipsText", "红包喇叭");
            LogUtils.d("当前广播消息:" + tipStr);
            showBroadcastThenClear(tipStr, true);
        } else {
            getBroadcastInfo();
        }
    }

    /**
     * 展示红包累计速度
     */
    private void startCountdown(int duration) {
        // Returns early only when a timer exists and isTiming is set; callers clear isTiming
        // before a fresh start.
        if (countdownTimer != null && isTiming) {
            LogUtils.d("已在定时中..");
            return;
        }
        isTiming = true;
        countdownTimer = new Timer();
        // A one-element array lets the anonymous task change the count. Example: 60000 ms runs 300
        // ticks of 200 ms, about 60 s, and a saved 1000 ms finishes in 5 ticks.
        final int[] count = {duration};
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                count[0] = count[0] - 200;
                updateCountdown(count[0]);
                if (count[0] <= 0) {
                    if (countdownTimer != null)
                        countdownTimer.cancel();
                    // The timer is cancelled before onCountdownEnd so no further tick runs after
                    // the count has been raised.
                    onCountdownEnd();
                } else {
                    // The remaining time is saved only while above zero; onCountdownEnd resets it
                    // to 0 instead.
                    setRedTimeMillis(count[0]);
                }
            }
        }, 10, 200);
    }

    private void updateCountdown(int remainMillis) {
        new Handler(context.getMainLooper()).post(() -> updateSpeedCircle(remainMillis));
    }

    private void updateSpeedCircle(int remainMillis) {
        // Shows elapsed time, not remaining: 45000 ms remaining sets 15000 on the circle.
        speedCircle.setDuration(GAME_RED_MAX_TIME - remainMillis);
    }

    /**
     * 设置当前时长毫秒
     */
    private void setRedTimeMillis(int millis) {
        redTime = millis;
    }

    /**
     * The circle's stop animation is posted even when no countdown timer exists.
     */
    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            isTiming = false;
        }
        new Handler(context.getMainLooper()).post(() -> stopSpeedCircleAnim());
    }

    /**
     * 停止红包累计动画
     */
    private void stopSpeedCircleAnim() {
        speedCircle.setStopAnim();
    }


    /**
     * Skipped while a countdown runs; otherwise updateRedImage on the main thread restarts the
     * countdown for counts 0 to 2.
     */
    private void refreshRedState() {
        if (isTiming) {
            return;
        }
        new Handler(context.getMainLooper()).post(() -> updateRedImage());
    }

    /**
     * 倒计时结束
     */
    private void onCountdownEnd() {
        isTiming = false;
        countdownTimer = null;
        //时间累计到满格，资源计数
        // Locked, since a click on the main thread may lower the count at the same moment.
        synchronized (this) {
            // A finished cycle raises the count by one, for example 2 becomes 3; values above 3
            // are cut back to 3.
            redNum = redNum <= 3 ? (redNum + 1) : 3;
        }
        // Resetting to 0 makes the next cycle start from the full GAME_RED_MAX_TIME.
        redTime = 0;
        sendTjRecevie("onAppGameFloatTimeEnd", "");
        new Handler(context.getMainLooper()).post(() -> updateRedImage());
    }

    /**
     * 展示进度资源
     */
    private void updateRedImage() {
        // The count and time are persisted first, so every image refresh also saves state.
        putRedNum(redNum);
        putRedTime(redTime);
        switch (redNum) {
            case 0:
                Glide.with(GameApplication.getApp())
                        .load(R.mipmap.stop_0)
                        .centerCrop()
                        .into(arcImage);
                // A saved time of 0 means no partial cycle exists, so the countdown begins at
                // 60000 ms; otherwise it resumes from the saved value.
                startCountdown(redTime == 0 ? GAME_RED_MAX_TIME : redTime);
                break;
            case 1:
                Glide.with(GameApplication.getApp())
                        .load(R.mipmap.txhb_01)
                        .centerCrop()
                        .into(arcImage);
                startCountdown(redTime == 0 ? GAME_RED_MAX_TIME : redTime);
                break;
            case 2:
                Glide.with(GameApplication.getApp())
                        .load(R.mipmap.txhb_02)
                        .centerCrop()
                        .into(arcImage);
                startCountdown(redTime == 0 ? GAME_RED_MAX_TIME : redTime);
                break;
            case 3:
                Glide.with(GameApplication.getApp())
                        .load(R.mipmap.txhb_03)
                        .centerCrop()
                        .into(arcImage);
                // Reaching the full count restarts the reminder sequence from its first 60 s
                // delay.
                idleCount = 0;
                scheduleIdleCheck();
                speedCircle.setDuration(GAME_RED_MAX_TIME);
                break;
            default:
                // A count outside 0 to 3 only fills the circle; the image and countdown are left
                // alone.
                speedCircle.setDuration(GAME_RED_MAX_TIME);
                break;
        }
    }

    /**
     * 延时检查进度满格状态
     */
    private void scheduleIdleCheck() {
        int delaySec = 0;
        // The first reminder waits 60 s and the next two wait 120 s each. At idleCount 3 the chain
        // ends, so at most three reminders are shown per full period.
        if (idleCount == 0) {
            delaySec = 60;
        } else if (idleCount == 1 || idleCount == 2) {
            delaySec = 120;
        } else {
            return;
        }

        new Handler(context.getMainLooper()).postDelayed(() -> onIdleTimeout(), delaySec * 1000);
    }

    /**
     * 展示进度满格消息
     * 红包进度在满的情况下，不点击领取，1分钟、3分钟、5分钟时提示消息
     */
    private void onIdleTimeout() {
        // A count that has fallen below 3 resets the counter and ends the chain; a new one starts
        // when the count next reaches 3.
        if (redNum >= 3) {
            idleCount++;
            scheduleIdleCheck();
            sendTjRecevie("onAppGameFloatTipsText", "满未领取");
            showTipDelayed("快来领取红包吧!");
        } else {
            idleCount = 0;
        }
    }

    public void setGameWindowManager(GameFloatWindow gameWindowManager) {
        this.gameWindowManager = gameWindowManager;
    }

    /**
     * State is saved before the timers are cancelled; cancelling each existing timer stops its
     * background thread.
     */
    public void onDestory() {
        LogUtils.e("floatlayout onDestory");
        putRedNum(redNum);
        putRedTime(redTime);
        LogUtils.d("当前红包数:"+redNum+" 定时器秒数"+redTime);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (broadcastTimer != null) {
            broadcastTimer.cancel();
            broadcastTimer = null;
        }

        if (extraTimer != null) {
            extraTimer.cancel();
            extraTimer = null;
        }

        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        LogUtils.d("onViewRemoved");

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (checkTimer != null) {
            checkTimer.cancel();
        }
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        int action = event.getAction();
        // Reset on every event, so only ACTION_UP can mark a tap.
        isClick = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                touchDownX = event.getX();
                touchDownY = event.getY();
                touchDownRawX = eventX;
                touchDownRawY = eventY;
                break;
            case MotionEvent.ACTION_UP:
                touchUpTime = System.currentTimeMillis();
                // A tap is a press under 100 ms, or one that moved under 3 px on both axes of the
                // screen (the view follows the finger, so its own coordinates barely change).
                if ((touchUpTime - touchDownTime < 100.0)
                        || (Math.abs(touchDownRawX - eventX) < 3.0 && Math.abs(touchDownRawY - eventY) < 3.0)) {
                    isClick = true;
                } else {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // Dragging needs more than 3 px on either axis. Raw screen position minus the touch
                // offset inside the view keeps the grabbed point under the finger.
                if (Math.abs(touchDownX - moveX) > 3.0 || Math.abs(touchDownY - moveY) > 3.0) {
                    // Raw position minus the touch offset. For example, a finger at raw x 500 that
                    // grabbed the view 40 px from its left edge puts the window at x 460.
                    this.layoutParams.x = (int) (eventX - touchDownX);
                    this.layoutParams.y = (int) (eventY - touchDownY);
                    windowManager.updateViewLayout(this, this.layoutParams);
                    // Returning false during a drag leaves the move unconsumed.
                    return false;
                }
                break;
            default:
                break;
        }
        if (isClick) {
            // Taps less than 200 ms after the previous handled tap are swallowed.
            if (System.currentTimeMillis() - lastClickTime < 200L) {
                return true;
            }
            onGameFloatClick();
        }
        return true;

    }

    private void onGameFloatClick() {
        hideText();
        lastClickTime = System.currentTimeMillis();
        sendTjRecevie("onGameFloatViewClick", "");

        // With no count, the default menu opens. Otherwise one count is spent and the award menu
        // opens.
        if (redNum == 0) {
            //如果没有红包,则正常显示游戏菜单
            gameWindowManager.showMenuActivity(GameMenuActivity.GAME_MENU_TYPE_DEFAULT_VIEW,0);
        } else {
            //如果有红包,则消耗一个红包,然后打开游戏菜单界面
            synchronized (this) {
                redNum--;
            }
            // Persists the lowered count. Dropping from 3 to 2 also starts a new countdown,
            // because none runs at the full count.
            updateRedImage();
            gameWindowManager.showMenuActivity(GameMenuActivity.GAME_MENU_TYPE_AWARD_VIEW,0);
        }
    }

    public void setHideAnimation(View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        if (hideAnimation != null) {
            hideAnimation.cancel();
        }
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(duration);
        hideAnimation.setFillAfter(true);
        view.startAnimation(hideAnimation);
    }

    public void setShowAnimation(View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        if (showAnimation != null) {
            showAnimation.cancel();
        }
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(duration);
        showAnimation.setFillAfter(true);
        view.startAnimation(showAnimation);
    }

    /**
     * 获取广播信息的数据接口
     */
    private void getBroadcastInfo() {
        // A null request, meaning the provider returned no JSON, skips the fetch entirely.
        BroadcastReqInfo reqInfo = getBrocastReqInfo();
        if (reqInfo == null) {
            LogUtils.d("QuickAwardReqInfo: isNull ");
            return;
        }

        DataManager.getInstance().getBroadcastInfo(null, reqInfo, new InfoDataCallback<BroadcastInfo>() {
            @Override
            public void onResponse(String message, BroadcastInfo broadcastInfo) {
                List<BroadcastItemInfo> broadcastInfoList = broadcastInfo.getBroadcastList();
                if (broadcastInfoList != null && broadcastInfoList.size() != 0) {
                    // New items are appended behind any still queued, so existing messages keep
                    // their order.
                    broadcastList.addAll(broadcastInfoList);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("广播消息拉取失败:"+message);
            }
        });

    }

    /**
     * Returns numberText in color_eb2929 followed by suffixText in color_000, each span covering
     * exactly its own text.
     */
    private SpannableStringBuilder buildColoredText(String numberText, String suffixText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString numberSpannable = new SpannableString(numberText);
        numberSpannable.setSpan(
                new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)),
                0,
                numberText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        SpannableString suffixSpannable = new SpannableString(suffixText);
        suffixSpannable.setSpan(
                new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)),
                0,
                suffixText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        builder.append(numberSpannable)
                .append(suffixSpannable);

        return builder;
    }


    public String getIsFrist(){
        // The provider's getType call is used to carry a string result back rather than a MIME
        // type.
        Uri uri = Uri.parse("content://game.AppDataProvider/get_is_first");
        return getContentResolver().getType(uri);
    }

    public void setIsFrist(){
        Uri uri = Uri.parse("content://game.AppDataProvider/set_is_first");
        // The getType call here only signals the provider to set the flag; its result is ignored.
        getContentResolver().getType(uri);
    }


    public int getRedNum(){
        try {
            Uri uri = Uri.parse("content://game.AppDataProvider/getRedNum");
            // The count travels back as the int returned by update. Any exception yields 0.
            return getContentResolver().update(uri,new ContentValues(),null,null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public void putRedNum(int num){
        Uri uri = Uri.parse("content://game.AppDataProvider/putRedNum");
        // The number is passed as the selection string, for example "2", while the ContentValues
        // stay empty.
        getContentResolver().update(uri, new ContentValues(), ""+num, null);
    }

    public int getRedTime(){
        try {
            Uri uri = Uri.parse("content://game.AppDataProvider/getRedTime");
            return getContentResolver().update(uri,new ContentValues(),null,null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    public void putRedTime(int num){
        Uri uri = Uri.parse("content://game.AppDataProvider/putRedTime");
        getContentResolver().update(uri, new ContentValues(), ""+num, null);
    }

    public BroadcastReqInfo getBrocastReqInfo(){

        Uri uri = Uri.parse("content://game.AppDataProvider/broadcastReqInfo");
        // An empty string from the provider means no request is available, and null is returned.
        String json = getContentResolver().getType(uri);
        if (!StringUtils.isStringEmpty(json)){
            return GsonUtils.parseJsonWithGson(json,BroadcastReqInfo.class);
        }

        return null;
    }

    public void sendTjRecevie(String action,String event){
        Uri uri = Uri.parse("content://game.AppDataProvider/sendReceiver");
        Map<String,String > map = new HashMap<>();
        map.put("action",action);
        map.put("content",event);
        // The JSON object holds the keys action and content and is sent as the selection string of
        // an update.
        String data = GsonUtils.toJsonStringWithGson(map);
        getContentResolver().update(uri, new ContentValues(), data, null);
    }

    /**
     * Same as the instance method, but resolves through the given context so callers need no
     * FloatLayout.
     */
    public static void sendTjRecevie(Context context,String action, String event){
        Uri uri = Uri.parse("content://game.AppDataProvider/sendReceiver");
        Map<String,String > map = new HashMap<>();
        map.put("action",action);
        map.put("content",event);
        String data = GsonUtils.toJsonStringWithGson(map);
        getResolverFrom(context).update(uri, new ContentValues(), data, null);
    }

    public void sendEvent(String json){
        Uri uri = Uri.parse("content://game.AppDataProvider/send_event");
        // Forwards the caller's JSON unchanged as the selection string.
        getContentResolver().update(uri, new ContentValues(), json, null);
    }

    private ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    private static ContentResolver getResolverFrom(Context context) {
        return context.getContentResolver();
    }




}
