/*
 * Runs a dialog-styled screen where the user smashes eggs for an award and may retry a limited
 * number of times. The award arrives as a JSON string extra, which initData parses and
 * callbackPlayData shows. The first button, optionally after a video ad, calls tryEggAction to
 * request a round from EggPresenter, and each round's result comes back in callbackEggData. The
 * fields retryCount, isWinning and retryPending carry state between rounds: the first round plays
 * a full-screen frame animation, while later rounds update the egg grid directly. A winning round,
 * or a close after a loss, leads to drawEggAward, whose result arrives in drawEggAwardData and
 * ends in an award dialog, and showButtons switches among three button sets that mark the user's
 * current step.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseDialogActivity;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.yuyashuai.frameanimation.FrameAnimation;
import com.yuyashuai.frameanimation.FrameAnimationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.core.DialogHelper;
import app.core.EggContract;
import app.core.EggPresenter;
import app.core.GsonUtils;

/**
 * 改命
 */
public class PlayEggActivity extends BaseDialogActivity implements View.OnClickListener, EggContract.EggView {
    @BindView(R.id.egg_title)
    TextView eggTitle;
    @BindView(R.id.egg_recv_view)
    RecyclerView eggRecvView;
    @BindView(R.id.egg_close)
    ImageView eggClose;

    @BindView(R.id.egg_btn1)
    LinearLayout egg_btn1;
    @BindView(R.id.egg_btn2)
    LinearLayout egg_btn2;
    @BindView(R.id.egg_btn3)
    LinearLayout egg_btn3;

    @BindView(R.id.anim_zd_image)
    FrameAnimationView anim_zd_image;

    @BindView(R.id.text_extra_glod)
    TextView text_extra_glod;

    @BindView(R.id.award_icon_image)
    ImageView award_icon_image;
    @BindView(R.id.award_layout)
    LinearLayout award_layout;


    @BindView(R.id.anim_mb_image)
    ImageView anim_mb_image;

    @BindView(R.id.btn3_giveup)
    TextView btn3_giveup;

    @BindView(R.id.btn3_retry)
    LinearLayout btn3_retry;

    @BindView(R.id.text_retry)
    TextView text_retry;
    @BindView(R.id.text_tips)
    TextView text_tips;


    /**
     * Grid adapter whose current items also record which eggs were selected in the previous round;
     * getUnselectedIndex reads them back.
     */
    private PlayEggAdapter adapter;
    /**
     * Created in initData; every round request and award claim from this screen goes through it.
     */
    private EggPresenter presenter;


    private static int eggCountLimit = 33;


    /**
     * True while the first button must open the gift_mfzs video before a round; onAdResult clears
     * it once that ad reports back.
     */
    private boolean needPlayVideo;
    /**
     * Award id from the launch data, sent with every eggAction and drawEggAward request.
     */
    private String awardId;
    /**
     * Number of retries allowed; set in callbackPlayData, falling back to 3 when the parsed value
     * is 0.
     */
    private int maxRetryNum;

    /**
     * Count of non-null round results handled in callbackEggData. It is 0 only before the first
     * result, which is how that method tells the first round from retries, and it is sent to
     * eggAction as the round index.
     */
    private int retryCount = 0;
    private String isWinning = "-1";//是否中奖, 初始为 -1, "1" 为已中
    private boolean retryPending = false; // 改命按钮的短暂冷却
    private TampEggAwardDataInfo awardData;

    /**
     * Starts the screen with request code 1000; data must be the JSON form of
     * TampEggAwardDataInfo, because initData parses it as that type.
     */
    public static void toPlayEggActivity(Activity activity, String data) {
        Intent intent = new Intent(activity, PlayEggActivity.class);
        intent.putExtra("eggData", data);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initView() {
        TJUtils.onEvent(getTargetActivity(), "onAppPlayEggDialogShow");
        this.eggClose.setOnClickListener(this);
        this.egg_btn1.setOnClickListener(this);
        this.btn3_giveup.setOnClickListener(this);
        this.btn3_retry.setOnClickListener(this);
    }


    /**
     * Prepares the grid, presenter and launch data in initData, then installs the first-round
     * animation listener.
     */
    @Override
    public void initViewData() {
        DPUtils.dip2px(this, 20.0F);
        initData();
        initAnimation();
    }

    /**
     * The adapter is bound before any round result can arrive, because refreshEggs reads its
     * current items; the launch data is rendered at once through callbackPlayData, and the ad
     * listener is installed last.
     */
    private void initData() {
        this.eggRecvView.setLayoutManager(new GridLayoutManager(this, 3));
        this.adapter = new PlayEggAdapter(R.layout.item_play_egg, new ArrayList<>());
        this.adapter.bindToRecyclerView(this.eggRecvView);
        this.presenter = new EggPresenter(this);
        TampEggAwardDataInfo data = GsonUtils.parseJsonWithGson(getIntent().getStringExtra("eggData"), TampEggAwardDataInfo.class);
        this.callbackPlayData(data);
        initAdListener();
    }

    private void initAnimation() {
        setupAnimation();
    }

    private void setupAnimation() {
        // Plays the asset frames once at 50 ms per frame; the listener below decides what follows
        // the first round.
        anim_zd_image.setRepeatMode(FrameAnimation.RepeatMode.ONCE);
        anim_zd_image.setFrameInterval(50);
        anim_zd_image.setScaleType(FrameAnimation.ScaleType.CENTER_INSIDE);
        anim_zd_image.setAnimationListener(new FrameAnimation.b() {

            @Override
            public void onAnimationStart() {
                // Hides anim_mb_image as soon as the first-round animation begins.
                anim_mb_image.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd() {
                // callbackEggData stored isWinning before starting this animation, so a win goes
                // straight to drawEggAward and any other value shows the give-up/retry set (flag
                // 3).
                if ("1".equals(isWinning)) {
                    presenter.drawEggAward(awardId);
                } else {
                    showButtons(3);
                }

            }

            @Override
            public void onProgress(float percent, int currentFrame, int totalFrame) {

            }
        });
    }

    /**
     * Renders the award from the launch data; initData calls it once.
     */
    public void callbackPlayData(TampEggAwardDataInfo data) {
        // Without data, or without a ready awardId, the award area is hidden and the first button
        // disabled, so no round can start and the fields below keep their defaults.
        if (data == null || !data.isReady("awardId")) {
            this.award_layout.setVisibility(View.INVISIBLE);
            this.egg_btn1.setEnabled(false);
            return;
        }

        // Example: a parsed value of 5 allows 5 retries, and a parsed value of 0 allows 3.
        this.maxRetryNum = CommonUtil.stringParseInt(data.getMaxRetryNum()) == 0 ? 3 : CommonUtil.stringParseInt(data.getMaxRetryNum());
        this.awardData = data;
        data.getAwardDesc();
        this.awardId = data.getAwardId();
        String needPlayVideo = data.getNeedPlayVideo();
        String iconUrl = data.getAwardIconUrl();
        this.needPlayVideo = "1".equals(needPlayVideo);
        ViewTool.setText(this.eggTitle, data.getAwardDesc(), "奖品加载中..");
        ViewTool.setImageViewForUrl(this.award_icon_image, iconUrl);
        showButtons(1);
        // Shows remaining/allowed retries; with retryCount still 0 and 3 allowed, this reads 3/3.
        this.text_retry.setText((this.maxRetryNum - this.retryCount) + "/" + this.maxRetryNum);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on to the frame animation view so that it follows the
        // screen's lifecycle.
        this.anim_zd_image.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.anim_zd_image.onResume();
    }

    /**
     * Handles one round's result. The first round (retryCount 0) hands off to the frame animation,
     * whose end listener continues the flow; later rounds choose at once among a win, exhausted
     * retries and another retry choice. Trace with maxRetryNum 3 and only losses: results arrive
     * with retryCount 0, 1, 2 and 3; the text reads 2/3 after the second result and 1/3 after the
     * third, and the fourth switches to set 2 after one second.
     */
    @Override
    public void callbackEggData(TampEggActionDataInfo data) {
        // A null result disables the first button and leaves retryCount unchanged.
        if (data == null) {
            this.egg_btn1.setEnabled(false);
            return;
        }
        List<String> awardIconList = data.getAwardIconList();
        data.getAwardType();
        data.getAwardNum();
        String extraGlod = data.getExtraGlod();
        // Kept in the field so the animation's end listener and the close button can read this
        // round's outcome.
        isWinning = data.getIsWinning();
        List<Integer> eggIconIndex = data.getEggIconIndex();
        // The first button stays disabled after any result, so later rounds come only through the
        // retry path.
        this.egg_btn1.setEnabled(false);
        text_extra_glod.setText("+" + extraGlod + "金币");
        // Runs before retryCount is incremented, so refreshEggs still sees this round's count.
        refreshEggs(awardIconList, eggIconIndex);
        if (this.retryCount == 0) {
            TJUtils.onEvent(getTargetActivity(), "onAppPlayEggDialogAnimStart");
            this.anim_zd_image.playAnimationFromAssets("eggAnim");
        } else {
            if ("1".equals(isWinning)) {
                showButtons(2);
                presenter.drawEggAward(this.awardId);
            } else if (this.retryCount >= this.maxRetryNum) {
                // Retries are used up: set 2 appears after one second instead of the retry set.
                new Handler(getMainLooper()).postDelayed(() -> showResultButtons(), 1000);
            } else {
                showButtons(3);
                this.text_retry.setText((this.maxRetryNum - this.retryCount) + "/" + this.maxRetryNum);
                // Blocks the retry button for 1100 ms after each new result; while this flag is
                // set, onClick shows a toast instead of retrying.
                this.retryPending = true;
                new Handler(getMainLooper()).postDelayed(() -> clearRetryPending(), 1100);
            }
        }
        this.retryCount++;
    }

    private void showResultButtons() {
        showButtons(2);
    }

    private void clearRetryPending() {
        this.retryPending = false;
    }

    /**
     * Builds one grid item per icon in data, which must be non-null; an egg is selected when its
     * position is in awardIndex, and a null awardIndex selects none. Example on a retry:
     * previously {0, 4} were selected and now {0, 4, 7} are, so eggs 0 and 4 stay still, egg 7
     * animates as newly selected, and every unselected egg animates. On the first round no item
     * animates.
     */
    private void refreshEggs(List<String> data, List<Integer> awardIndex) {
        // Must run before setNewData, since it compares against the grid's previous items.
        List<Integer> newlySelected = getUnselectedIndex(awardIndex);
        List<PlayEggAdapter.EggItem> eggItem = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            boolean isSelect;
            if (awardIndex != null){
                isSelect = awardIndex.contains(i);
            }else {
                isSelect = false;
            }
            boolean isPlayAnim = this.retryCount != 0 && (!isSelect || newlySelected.contains(i));
            eggItem.add(new PlayEggAdapter.EggItem(data.get(i), isSelect, isPlayAnim));
        }
        LogUtils.d("---" + GsonUtils.toJsonStringWithGson(eggItem));
        this.adapter.setNewData(eggItem);
    }

    /**
     * Returns the positions listed in index whose current adapter item is not yet selected, that
     * is, the eggs newly selected this round; the result is empty when index is null or the grid
     * has no items yet.
     */
    private List<Integer> getUnselectedIndex(List<Integer> index) {
        List<Integer> newlySelected = new ArrayList<>();
        List<PlayEggAdapter.EggItem> itemData = this.adapter.getData();
        for (int i = 0; i < itemData.size(); i++) {
            if (!itemData.get(i).isSelect() && index != null && index.contains(i)) {
                newlySelected.add(i);
            }
        }
        return newlySelected;
    }

    /**
     * Handles the claimed award: it posts gold, task and play events on the default EventBus,
     * switches to set 2, shows the extra amount, and opens the award dialog after 1000 ms for a
     * win or 100 ms otherwise.
     */
    @Override
    public void drawEggAwardData(DrawEggAwardDataInfo data) {
        if (data == null) {
            return;
        }
        String awardType = data.getAwardType();
        String awardNum = data.getAwardNum();
        String extra_glod = data.getExtraGlod();
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.task));
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.play));
        // This local reads the claim result's own flag and is what picks the dialog delay.
        String isWinning = data.getIsWinning();
        // The award is claimed: closing now finishes instead of claiming it again.
        this.isWinning = "-1";
        showButtons(2);
        this.text_extra_glod.setText("+" + extra_glod + "金币");
        new Handler(getMainLooper()).postDelayed(() -> showAwardDialog(awardNum, awardType, extra_glod), "1".equals(isWinning) ? 1000 : 100);
    }

    /**
     * Runs from a delayed post, so it returns early if the screen is already finishing. An
     * awardType of 100 uses the 金币 suffix and passes an empty extra amount; any other type uses
     * the 红包 suffix and passes extra_glod.
     */
    private void showAwardDialog(String awardNum, String awardType, String extra_glod) {
        LogUtils.d("弹窗");
        TJUtils.onEvent(getTargetActivity(), "onAppPlayEggDialogAnimEnd");
        if (getTargetActivity().isFinishing()) {
            return;
        }
        TJUtils.onEvent(getTargetActivity(), "onAppPlayEggAwardDialogShow");
        DialogHelper.showAppEggGlodDialog(getTargetActivity(), AppUtils.createText("+" + awardNum, "100".equals(awardType) ? " 金币" : " 红包"), awardNum, "100".equals(awardType) ? "" : extra_glod);
    }

    @Override
    public void onClick(View v) {
        // After a losing result ("0"), closing claims the award through the presenter instead of
        // finishing. The initial "-1", a win and a claimed award just finish.
        if (v == this.eggClose) {
            TJUtils.onEvent(getTargetActivity(), "onAppPlayEggDialogCloseClick");
            if (this.isWinning.equals("0")) {
                this.presenter.drawEggAward(this.awardId);
            } else {
                finish();
            }
        } else if (v == this.egg_btn1) {
            TJUtils.onEvent(getTargetActivity(), "onAppPlayEggDialogBtnClick");
            // With a pending gift video, the round starts from the ad callback; if the video
            // cannot be opened, the round starts immediately.
            if (this.needPlayVideo) {
                if(!playVideo("gift_mfzs")){
                    tryEggAction();
                }
            } else {
                tryEggAction();
            }
        } else if (v == btn3_giveup) {
            // Giving up switches to set 2, where the close button is visible again.
            showButtons(2);
        } else if (v == btn3_retry) {
            if (retryPending) {
                Toast.makeText(this, "不要心急哦", Toast.LENGTH_SHORT).show();
            } else {
                // A retry always goes through the extra_mfzs video; the round itself starts in
                // onAdResult.
                if (!playVideo("extra_mfzs")) {
                    Toast.makeText(this, "广告还没准备好,请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Returns ADManager's answer; callers treat false as the video not having opened.
     */
    public boolean playVideo(String boxId) {
        return ADManager.openVideo(boxId);
    }

    private void initAdListener() {
        // Routes every ad result for this screen to onAdResult.
        ADManager.initListener(null, this, (result, adType, errorMsg) -> {
            onAdResult(result, adType, errorMsg);
        });
    }

    /**
     * The gift_mfzs ad starts the round whatever its result, and clearing needPlayVideo makes the
     * next tap skip the ad. The extra_mfzs ad starts a retry only on success and otherwise shows
     * its error message; other ad types are ignored.
     */
    private void onAdResult(ADManager.AdCallback.Result result, String adType, String errorMsg) {
        if (adType.equals("gift_mfzs")) {
            this.needPlayVideo = false;
            this.tryEggAction();
        } else if (adType.equals("extra_mfzs")) {
            if (result == ADManager.AdCallback.Result.success) {
                this.tryEggAction();
            } else {
                Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void tryEggAction() {
        // A round is rejected only once retryCount exceeds maxRetryNum; with 3 allowed, indices 0
        // to 3 are sent, which is one first round plus three retries.
        if (this.retryCount > this.maxRetryNum) {
            Toast.makeText(this, "改命次数已用完", Toast.LENGTH_SHORT).show();
            return;
        }
        this.presenter.eggAction(this.awardId, this.retryCount);
    }

    private void finishWithResult() {

        setResult(1000);
        finish();
    }

    /**
     * Flag 1 shows the first button, flag 2 the second, and any other value the retry set with its
     * tips. The close button is hidden only for the retry set, so during that choice the user must
     * give up or retry.
     */
    private void showButtons(int flag) {
        if (flag == 1) {
            this.egg_btn1.setVisibility(View.VISIBLE);
            this.egg_btn2.setVisibility(View.INVISIBLE);
            this.egg_btn3.setVisibility(View.INVISIBLE);
            this.text_tips.setVisibility(View.INVISIBLE);
            this.eggClose.setVisibility(View.VISIBLE);
        } else if (flag == 2) {
            this.egg_btn1.setVisibility(View.INVISIBLE);
            this.egg_btn2.setVisibility(View.VISIBLE);
            this.egg_btn3.setVisibility(View.INVISIBLE);
            this.text_tips.setVisibility(View.INVISIBLE);
            this.eggClose.setVisibility(View.VISIBLE);
        } else {
            this.egg_btn1.setVisibility(View.INVISIBLE);
            this.egg_btn2.setVisibility(View.INVISIBLE);
            this.egg_btn3.setVisibility(View.VISIBLE);
            this.text_tips.setVisibility(View.VISIBLE);
            this.eggClose.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns this screen for the EggView contract and for the event and dialog calls above.
     */
    @Override
    public Activity getTargetActivity() {
        return this;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_play_egg;
    }

}
