/*
 * A full-width popup pinned to the bottom of an activity that trades places with the app floating
 * ball. show hides the ball and dims the activity's window, and dismiss restores full brightness,
 * logs a close event and shows the ball again. Calling show while the popup is open closes it
 * instead, so one method toggles it. setPopupWindow must supply the content view before show.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;

public class FloatPopupWindow extends PopupWindow {

    private Activity activity;

    public FloatPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The transparent background together with focusable and outside-touchable lets a touch
     * outside the popup dismiss it.
     */
    public void setPopupWindow(View popuView) {
        this.setContentView(popuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
    }

    /**
     * Closes made by the toggle in show pass through here too, so the dim and the hidden ball are
     * undone in one place.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
        TJUtils.onEvent(GameApplication.getApp(), "onAppFloatViewClose");
        // 弹窗消失的时候，重新显示悬浮球
        AppFloatWindowManager.getInstance().showLayout();
    }

    public void show(View parentView) {
        // No popup is opened for an activity that lacks window focus; the call only logs and
        // returns.
        if (!activity.hasWindowFocus()) {
            LogUtils.d("没有焦点,不需要弹窗");
            return;
        }

        if (this.isShowing()) {
            dismiss();
        } else {
            LogUtils.e("------1--:" + System.currentTimeMillis());
            AppFloatWindowManager.getInstance().hideLayout();//隐藏悬浮球
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppPopWindowShow");
            this.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            LogUtils.e("------2--:" + System.currentTimeMillis());
            backgroundAlpha(0.5f);
            LogUtils.e("------3--:" + System.currentTimeMillis());
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Only an alpha of 1 clears FLAG_DIM_BEHIND; any other value, such as the 0.5 used by
        // show, keeps the flag set so the window behind dims.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
