/*
 * Shared base for screens. Subclasses supply the layout and the two init hooks. The base wires the
 * title-bar back button, ButterKnife and EventBus, attaches the floating ball while the screen is
 * in the foreground, and releases everything on destroy. presenter is left to the subclass to
 * assign, as WithdrawHisActivity does in initViewData, and onDestroy calls it only when it is set.
 * The recent-games popup is built on the first show event and reused after that.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import app.core.ActivityProvider;
import app.core.BasePresenter;
import app.core.FloatPopupWindow;
import app.core.AppFloatWindowManager;
import app.core.PopHistManager;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets layoutId(), binds the views, registers subscribers on
 * EventBus, then runs initView() and initViewData() in that order. onDestroy releases the
 * bindings, EventBus and the presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements ActivityProvider {

    /**
     * Still null while initView runs unless a subclass sets it earlier. Code in initView may only
     * use it inside callbacks that fire later.
     */
    protected P presenter;
    private Unbinder unbinder;
    private FloatPopupWindow popupWindow;

    public abstract int layoutId();

    public abstract void initView();

    public abstract void initViewData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Binding before the hooks run lets initView and initViewData use the bound fields.
        unbinder = ButterKnife.bind(this);
        // 标题栏返回键
        View back = findViewById(R.id.tool_bar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // Registering before the hooks lets events reach onPopDataEvent from the start. EventBus
        // rejects classes without @Subscribe methods, and the base's onPopDataEvent means every
        // subclass has one.
        EventBus.getDefault().register(this);
        initView();
        initViewData();
    }

    /**
     * 悬浮球跟随当前界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Added on each resume and removed on each pause, so the floating ball follows whichever
        // screen is in the foreground.
        AppFloatWindowManager.getInstance().add(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppFloatWindowManager.getInstance().remove();
    }

    /**
     * 点击悬浮球(1)在有焦点的界面弹出最近在玩, (0)关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopDataEvent(PopDataEvent event) {
        if (event.getCode() == 1) {
            // Built once per activity and kept, so later show events reuse the same popup.
            if (popupWindow == null) {
                popupWindow = PopHistManager.getInstance().initPopWindow(this);
            }
            // Anchored on the decor view, so it works whatever layout the subclass uses.
            popupWindow.show(getWindow().getDecorView());
        } else if (event.getCode() == 0 && popupWindow != null && popupWindow.isShowing()) {
            // Reached only for code 0 with a popup that exists and is showing. Any other code does
            // nothing.
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second pass through onDestroy cannot unbind twice.
            unbinder = null;
        }
        if (presenter != null) {
            presenter.onDestory();
        }
    }

    /**
     * Does nothing when the layout has no title bar (view_tool_bar).
     */
    public void setToolTitle(String title) {
        TextView titleView = findViewById(R.id.tool_bar_title);
        if (titleView != null) {
            // Only layouts that include the title view get a title. In the others this method does
            // nothing.
            titleView.setText(title);
        }
    }

    /**
     * The extra under key, or defaultValue when the intent does not carry it.
     */
    public Object getIntentData(String key, Object defaultValue) {
        Bundle extras = getIntent().getExtras();
        // containsKey separates a missing key from one stored with a null value. A key put with
        // null returns null, not defaultValue.
        if (extras == null || !extras.containsKey(key)) {
            return defaultValue;
        }
        // The result is an untyped Object, so the caller casts it. For example, (Integer)
        // getIntentData("k", 0) yields 0 when "k" is absent.
        return extras.get(key);
    }

    /**
     * Opens cls with the extras (may be null); finishSelf closes this screen afterwards.
     */
    public void go(Class<?> cls, Bundle extras, boolean finishSelf) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // startActivity runs first, so the next screen is already launched before this one
        // finishes.
        if (finishSelf) {
            finish();
        }
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }

}
