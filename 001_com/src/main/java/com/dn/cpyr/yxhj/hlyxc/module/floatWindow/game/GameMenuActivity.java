/*
 * Shows a menu over a hosted game and picks one of three panels from the intent extras and from
 * the award data that AwardPresenter sends back through callbackAwardData: no award, gold, or red
 * packet. The claim buttons, the activity result and a successful gold video ad all call
 * presenter.quickAward; its reply in callbackAwardResult shows the outcome and always closes the
 * menu. The home button may first ask for confirmation and may play a video ad on every N-th exit.
 * exitGame then counts the exit, kills the game process and opens the main screen. A shortcut
 * listener and the gold countdown timer are both tied to the activity's lifetime and are released
 * in onDestroy.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TextUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseGameShowActivity;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.lody.virtual.client.core.VirtualCore;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import core.AppLauncher;
import app.core.AwardContract;
import app.core.AwardPresenter;
import app.core.DialogHelper;
import core.ShortcutManager;

public class GameMenuActivity extends BaseGameShowActivity implements View.OnClickListener, CancelAdapt, AwardContract.AwardView {

    /**
     * Key for the hosted game's package name; loadIntentAndShow copies its value into gamePackage,
     * which is used for award requests, shortcuts, stats and killing the game.
     */
    public static final String INTENT_KEY_GAME_PACKAGE = "game_menu_package";
    /**
     * Key for the menu type, either GAME_MENU_TYPE_DEFAULT_VIEW or GAME_MENU_TYPE_AWARD_VIEW; it
     * is missing, the default view is used.
     */
    public static final String INTENT_KEY_GAME_MENU = "game_menu_type";
    public static final int GAME_MENU_TYPE_DEFAULT_VIEW = 0;
    public static final int GAME_MENU_TYPE_AWARD_VIEW = 1;
    /**
     * Separate extra that reuses the menu-type values; it is only compared against
     * GAME_MENU_TYPE_AWARD_VIEW to swap the no-award text.
     */
    public static final String INTENT_GAME_TYPE ="intent_game_type";

    @BindView(R.id.btn_home)
    ImageView btnHome;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_short)
    ImageView btn_short;



    @BindView(R.id.no_award_layout)
    ConstraintLayout no_award_layout;
    @BindView(R.id.gold_layout)
    ConstraintLayout gold_layout;
    @BindView(R.id.red_layout)
    ConstraintLayout red_layout;

    @BindView(R.id.no_award_btn)
    TextView no_award_btn;
    @BindView(R.id.no_award_close)
    ImageView no_award_close;
    @BindView(R.id.no_award_content)
    TextView no_award_content;


    @BindView(R.id.gold_layout_title)
    ImageView gold_layout_title;
    @BindView(R.id.gold_layout_close)
    ImageView goldLayoutClose;
    @BindView(R.id.gold_layout_btn_fb)
    TextView goldLayoutBtnFb;
    @BindView(R.id.gold_layout_content)
    TextView goldLayoutContent;
    @BindView(R.id.gold_layout_btn)
    TextView goldLayoutBtn;
    @BindView(R.id.gold_layout_his_gold)
    TextView goldLayoutHisGold;


    @BindView(R.id.red_layout_title)
    ImageView redLayoutTitle;
    @BindView(R.id.red_layout_title_close)
    ImageView redLayoutTitleClose;
    @BindView(R.id.red_layout_btn)
    TextView redLayoutBtn;
    @BindView(R.id.red_layout_content)
    TextView redLayoutContent;

    @BindView(R.id.text_his_money)
    TextView text_his_money;

    /**
     * Starts as an empty string because onHomeClicked calls awardType.equals directly, which works
     * before any award data has arrived.
     */
    private String awardType ="";
    private String gamePackage;
    /**
     * Award id sent with every quickAward call; it stays null until callbackAwardData receives a
     * non-null result.
     */
    private String awardId;
    /**
     * Chooses the home-button path: the default view exits at once, the award view asks for
     * confirmation first.
     */
    private int menuType;

    private String award;
    /**
     * Only set for gold awards; it is used both as the button label prefix and as the factor
     * passed to goldToMoney.
     */
    private String multiple;
    private AwardPresenter presenter;

    @Override public Resources getResources() {
        return super.getResources();
    }

    /**
     * Starts the menu through an explicit component built from package and class name strings; any
     * arguments bundle is copied into the intent extras, so callers put the package and menu-type
     * keys there.
     */
    public static void toGameMenuActivity(Activity activity, @Nullable Bundle arguments) {
        Intent clsIntent = new Intent();
        ComponentName cn = new ComponentName("com.dn.cpyr.yxhj.hlyxc",
            "com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.GameMenuActivity");
        clsIntent.setComponent(cn);
        if (arguments != null) clsIntent.putExtras(arguments);
        activity.startActivity(clsIntent);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        ADManager.initMain(this);
        super.onCreate(savedInstanceState);
    }

    @Override public int layoutId() {
        return R.layout.activity_game_menu;
    }

    /**
     * The presenter must exist before loadIntentAndShow, because the award branch calls
     * presenter.getAwardInfo at once.
     */
    @Override public void initView() {
        presenter = new AwardPresenter(this);
        loadIntentAndShow();
        btnHome.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btn_short.setOnClickListener(this);
    }

    /**
     * Deliberately empty, so the back key does nothing; the menu closes only through its buttons
     * or the award callbacks.
     */
    @Override public void onBackPressed() {
    }

    @Override public void initViewData() {
        createShortcutIfNeeded();
        ShortcutManager.get().addPinShortcutListener(pinShortcutListener);
    }

    /**
     * The flag is stored before the game data is checked, so this automatic shortcut is tried at
     * most once while the flag stays set, even when the stored game data belongs to another
     * package and nothing gets created.
     */
    private void createShortcutIfNeeded(){
        if (!SpManager.getShortCutCreate()){
            SpManager.putShortCutCreate();
            GameDetailData gameDetailData = SpManager.getLocalGameData();
            if (gameDetailData != null && gameDetailData.getPkgName().equals(gamePackage)){
                LogUtils.d("创建快捷方式");
                AppUtils.downShortcutIconAndCreate(this, gameDetailData.getIconUrl(), gameDetailData.getGameId(), gameDetailData.getAppName());
            }
        }
    }

    /**
     * Removes the listener added in initViewData and stops any countdown ticks still pending from
     * showGoldDialog.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ShortcutManager.get().removePinShortcutListener(pinShortcutListener);
        if (goldTimer != null) {
            goldTimer.cancel();
        }
    }

    //游戏菜单根据intent中的参数显示不同的弹窗
    private void loadIntentAndShow() {
        menuType = getIntent().getIntExtra(INTENT_KEY_GAME_MENU, GAME_MENU_TYPE_DEFAULT_VIEW);
        gamePackage = getIntent().getStringExtra(INTENT_KEY_GAME_PACKAGE);

        //根据menu type去显示,默认显示无奖励弹窗,奖励类型则请求奖励信息
        switch (menuType) {
            case GAME_MENU_TYPE_DEFAULT_VIEW:
                showNoAwardDialog();
                break;
            // In the award view the no-award panel shows until the presenter calls callbackAwardData.
            case GAME_MENU_TYPE_AWARD_VIEW:
                //请求接口
                presenter.getAwardInfo(gamePackage);
                break;
        }
        // This is a separate extra from INTENT_KEY_GAME_MENU; it only swaps the no-award text into
        // an exit question, after the menu type has set its own text.
        if (getIntent().getIntExtra(INTENT_GAME_TYPE, GAME_MENU_TYPE_DEFAULT_VIEW) == GAME_MENU_TYPE_AWARD_VIEW){
            no_award_content.setText("确认退出当前游戏并返回大厅吗？");
        }
    }

    // 游戏退出的时候, 没有奖励
    private void showNoAwardDialog() {
        TJUtils.onEvent(this,"onAppGameFloatNoAwardDialogShow");
        no_award_layout.setVisibility(View.VISIBLE);
        red_layout.setVisibility(View.GONE);
        gold_layout.setVisibility(View.GONE);

        ViewTool.setText(no_award_content, "持续玩游戏可获得金币\n金币可兑换为红包\n红包可直接提现", "持续玩游戏可获得金币\n金币可兑换为红包\n红包可直接提现");

        no_award_btn.setOnClickListener(this);
        no_award_close.setOnClickListener(this);
    }

    //金币 dialog
    private void showGoldDialog(String hisGold) {
        no_award_layout.setVisibility(View.GONE);
        red_layout.setVisibility(View.GONE);
        gold_layout.setVisibility(View.VISIBLE);

        goldLayoutContent.setText(buildColoredText("+"+award,"金币"));
        goldLayoutHisGold.setText("今日已获得"+hisGold+"金币");

        String hisMoney = CommonUtil.goldToMoney(hisGold,"1");
        text_his_money.setText("≈ "+hisMoney+"元");

        String btnFbStrs = CommonUtil.goldToMoney(award,multiple);
        ViewTool.setText(goldLayoutBtnFb, TextUtils.createSpannableBuilder(
                TextUtils.createSpannableForColor(multiple+"倍领取", R.color.white)
                , TextUtils.createSpannableForColor(" ≈ "+btnFbStrs+"元", R.color.color_fff332))
                , "确定");

        goldLayoutBtnFb.setOnClickListener(this);
        goldLayoutBtn.setOnClickListener(this);

        goldTimer = startCountdown(i -> postGoldTick(i));
    }

    /**
     * Only set by showGoldDialog and only cancelled in onDestroy.
     */
    private Timer goldTimer;

    /**
     * Timer ticks run on the timer's background thread, so the view update is posted to the main
     * looper.
     */
    private void postGoldTick(int tick) {
        new Handler(getMainLooper()).post(() -> updateGoldButton(tick));
    }

    /**
     * Only the final tick of 0 reveals the plain claim button, about 2.2 s after the gold dialog
     * opens; a tick that arrives after the menu is destroyed finds no button and does nothing.
     */
    private void updateGoldButton(int millisLeft) {
      if (millisLeft == 0 && goldLayoutBtn != null){
          goldLayoutBtn.setText("立即领取");
          goldLayoutBtn.setVisibility(View.VISIBLE);
          goldLayoutBtn.setTextColor(GameApplication.getApp().getResources().getColor(R.color.color_ff6347));
      }
    }

    //红包 dialog
    private void showRedDialog() {
        no_award_layout.setVisibility(View.GONE);
        red_layout.setVisibility(View.VISIBLE);
        gold_layout.setVisibility(View.GONE);

        redLayoutContent.setText(buildColoredText("+"+award,"元红包"));

        redLayoutBtn.setOnClickListener(this);
    }

    /**
     * The requestCode is ignored. Result 1000 only shows a toast; result 1001 claims with flag
     * "1", the same flag the successful gold video path sends.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000){
            Toast.makeText(this, "广告播放失败", Toast.LENGTH_SHORT).show();
        }else if (resultCode == 1001){
            presenter.quickAward(awardId,"1");
        }
    }

    /**
     * Dispatches by view identity. The red button and the plain gold button claim with flag "0";
     * the doubling button plays a video ad first.
     */
    @Override public void onClick(View v) {
        if (v == btnHome) {
            onHomeClicked();
        } else if (v == btnShare) {
            Bundle bundle = new Bundle();
            bundle.putString(GameMenuActivity.INTENT_KEY_GAME_PACKAGE, gamePackage);
            GameShareActivity.toGameShareActivity(this, bundle);
        } else if (v == no_award_btn) {
            TJUtils.onEvent(this, "onAppGameFloatDialogGenerBtnShow", "无奖励");
            finish();
        } else if (v == no_award_close) {
            TJUtils.onEvent(this, "onGameAlertViewCloseClick", "无奖励");
            finish();
        } else if (v == redLayoutBtn) {
            TJUtils.onEvent(this, "onAppGameFloatDialogGenerBtnShow", "red");
            presenter.quickAward(awardId,"0");
        } else if (v == goldLayoutBtn) {
            TJUtils.onEvent(this, "onAppGameFloatDialogGenerBtnShow", "gold");
            presenter.quickAward(awardId,"0");
        } else if (v == goldLayoutBtnFb) {
            TJUtils.onEvent(this, "onAppGameFloatDialogDoubleBtnShow", "gold:"+award+" double:"+multiple);
            showGoldVideoAd();
        } else if (v == btn_short) {
            createShortcut();
        }
    }

    /**
     * The exit count is read before exitGame raises it. For example, with a count of 6 and a
     * failNum of 3, 6 % 3 == 0, so the ad plays and exitGame runs after it. A failNum of 0 turns
     * the ad off and avoids a division by zero.
     */
    private void maybeShowFailAd() {
        int num = SpManager.getGameOutNum();
        if (SpManager.getAppConfigData() != null && SpManager.getAppConfigData().getAdConfig() != null) {
            int failNum = CommonUtil.stringParseInt(SpManager.getAppConfigData().getAdConfig().getGameFailNum());
            if (failNum != 0 && num % failNum == 0) {
                showFailVideoAd();
                return;
            }
        }
        exitGame();
    }

    private void showFailVideoAd() {
        //启动广告
        ADManager.openVideoAndCallback("game_fail", this, (result, adName, message) -> onFailAdFinished(result, adName, message));
    }

    /**
     * The result is ignored: the game exits whether the ad played or not.
     */
    private void onFailAdFinished(ADManager.AdCallback.Result result, String adName, String message) {
        //播放失败仍然退出,不做成功的判定
        exitGame();
    }

    //处理退出,退出的时候，如果有奖励，提示是否退出游戏，没有奖励放过
    private void onHomeClicked() {

        if (menuType == GAME_MENU_TYPE_DEFAULT_VIEW){
            maybeShowFailAd();
        }else{
            String awardTypeContent ="";
            if (awardType.equals("redBalance")){
                awardTypeContent = "red";
            }else {
                awardTypeContent = "gold";
            }

            DialogHelper.showGameTipsDialog(this, awardTypeContent
                , v -> onTipsCancel(v)
                , v -> onTipsConfirm(v) );
        }

    }

    /**
     * Cancelling does nothing, so the menu stays open.
     */
    private static void onTipsCancel(View view){

    }

    private void onTipsConfirm(View view) {
        maybeShowFailAd();
    }


    /**
     * The lookup answers through a callback; onGameFound handles the result.
     */
    private void createShortcut() {
        //1. 根据游戏包名找到游戏信息
        //2. 创建快捷方式
        DBManager.getGameForPackage(gamePackage, o -> onGameFound(o));
    }

    /**
     * Any result that is not a GameEntity, null included, leads to the "game not found" toast.
     */
    private void onGameFound(Object o) {
        if (o instanceof GameEntity){
            GameEntity gameEntity = (GameEntity) o;
            TJUtils.onEvent(this, "onCreateShortCut", gameEntity.getAppName());
            AppUtils.downShortcutIconAndCreate(this, gameEntity.getIconUrl(), gameEntity.getGameId(), gameEntity.getAppName());
        }else{
            Toast.makeText(this, "游戏不存在,无法创建快捷方式", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order matters: the exit count is stored, result 1000 is set and the activity is
     * finished, then the hosted game is killed and the main activity is started.
     */
    private void exitGame() {
        //退出游戏,关闭游戏界面, 埋点
        if ("redBalance".equals(awardType)) {
            TJUtils.onEvent(this, "onAppGameFloatDialogCloseBtnShow", "红包奖励");
        } else if ("gold".equals(awardType)) {
            TJUtils.onEvent(this, "onAppGameFloatDialogCloseBtnShow", "金币奖励");
        } else {
            TJUtils.onEvent(this, "onAppGameFloatDialogCloseBtnShow", "无奖励");
        }
        SpManager.putGameOutNum();
        setResult(1000);
        finish();
        VirtualCore.get().killApp(gamePackage,0);
        //回到主界面
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Receives the milliseconds still left in the countdown from startCountdown.
     */
    public interface  TickCallback{
        void callback(int millisLeft);
    }

    //每秒回调一次剩余的毫秒数, 到0时停止
    private static Timer startCountdown(TickCallback c) {
        Timer t = new Timer();
        int []elapsed = new int[]{0};
        t.schedule(new TimerTask() {
            @Override public void run() {
                c.callback((2000 - elapsed[0]));
                if (elapsed[0] >= 2000){
                    t.cancel();
                } else {
                    elapsed[0] += 1000;
                }
            }
        }, 200,1000);

        return t;
    }

    //1. 显示视频广告
    private void showGoldVideoAd() {
        //启动广告
        ADManager.openVideoAndCallback("gold_mfzs", this, (result, adName, message) -> onGoldAdResult(result, adName, message));
    }

    /**
     * On success, claims with flag "1" and relaunches the hosted game through the launch intent
     * from VirtualCore, skipping the launch if there is no intent. On failure, shows the ad's
     * message with the application context.
     */
    private void onGoldAdResult(ADManager.AdCallback.Result result, String adName, String message) {
        if (result == ADManager.AdCallback.Result.success) {
            //奖励领取
            //调用领取奖励接口
            presenter.quickAward(awardId, "1");
            //需要开始跳转游戏
            Intent intent = VirtualCore.get().getLaunchIntent(gamePackage, 0);
            if (intent != null) {
                AppLauncher.get().startActivity(intent, 0);
            }
        } else {
            Toast.makeText(DataCenter.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null result shows the no-award panel. An unknown award type keeps whatever panel is
     * showing and replaces its text with the server description. Every non-null result adds the
     * parsed award to the local play gold before any claim is made.
     */
    @Override public void callbackAwardData(AwardInfo gameAwardData) {
        if (gameAwardData == null) {
            showNoAwardDialog();
            return;
        }
        award = gameAwardData.getAward();
        awardType = gameAwardData.getAwardType();
        awardId = gameAwardData.getAwardId();
        DBManager.updateGamePlayGold(gamePackage, CommonUtil.stringParseInt(award));
        TJUtils.onEvent(this,"onAppGameFloatHasAwardDialogShow");
        if ("redBalance".equals(awardType)) {
            TJUtils.onEvent(this,"onAppGameFloatRedAwardDialogShow");
            showRedDialog();
        } else if ("gold".equals(awardType)) {
            multiple = gameAwardData.getMultiple();
            String num = gameAwardData.getTodayGoldNum();
            TJUtils.onEvent(this,"onAppGameFloatGoldAwardDialogShow");
            showGoldDialog(num);
        } else {
            String desc =  gameAwardData.getDesc();
            ViewTool.setText(no_award_content, desc, desc);
        }
    }

    /**
     * Every path ends in finish(); a null reply closes the menu silently. The local awardType
     * shadows the field, so the field keeps the value from callbackAwardData. A gold claim adds
     * the claimed amount to the local play gold again.
     */
    @Override public void callbackAwardResult(@Nullable QuickAwardInfo quickAwardData) {
        if (quickAwardData == null){
            finish();
            return;
        }
        String awardType  =quickAwardData.getAwardType();
        if ("unluck".equals(awardType)) {
            LogUtils.d("空奖");
        }else if ("redBalance".equals(awardType)) {
            String money =quickAwardData.getAward();
            String mTip = "成功领取" + money +"元红包";
            Toast.makeText(DataCenter.getInstance().getContext(), mTip, Toast.LENGTH_SHORT).show();
        }else if ("gold".equals(awardType)) {
            String gold =quickAwardData.getAward();
            String mTip = "成功领取" + gold + "个金币";
            Toast.makeText(DataCenter.getInstance().getContext(), mTip, Toast.LENGTH_SHORT).show();
            DBManager.updateGamePlayGold(gamePackage, CommonUtil.stringParseInt(gold));
        }
        finish();
    }

    /**
     * Joins s0, coloured with color_eb2929, and s1, coloured with color_000; for example "+50"
     * followed by "金币".
     */
    private SpannableStringBuilder buildColoredText(String s0,String s1){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString redText = new SpannableString(s0);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929));
        redText.setSpan(redSpan, 0, s0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString blackText = new SpannableString(s1);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000));
        blackText.setSpan(blackSpan, 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(redText).append(blackText);
        return spannableStringBuilder;
    }

    /**
     * Only the two async callbacks show a toast; the sync callbacks are ignored.
     */
    private ShortcutManager.Listener pinShortcutListener =  new ShortcutManager.Listener() {
        @Override public void onAsyncCreate(String shortcutId, String pkgName, String iconUri) {
            Toast.makeText(GameMenuActivity.this, "快捷方式已创建", Toast.LENGTH_SHORT).show();
        }

        @Override public void onSyncCreate(boolean resultOk) {

        }

        @Override public void onSyncUpdate(boolean resultOk) {

        }

        @Override public void onAsyncAutoCreate(boolean isCreated, String shortcutId, String pkgName, String iconUri) {
            Toast.makeText(GameMenuActivity.this, "快捷方式已创建", Toast.LENGTH_SHORT).show();
        }

        @Override public void onSyncAutoCreate(boolean isCreated) {

        }
    };

    /**
     * Supplies this activity as the host for the AwardContract.AwardView callbacks.
     */
    @Override public Activity getTargetActivity() {
        return this;
    }

}
