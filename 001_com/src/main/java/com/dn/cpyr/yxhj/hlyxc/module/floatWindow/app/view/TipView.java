/*
 * Tip bubble shown beside the floating ball, built from pop_float_tip_view. setBgSelector picks a
 * left or right background and runs a 200 ms scale-in. removeAnim runs a 200 ms scale-out, and its
 * end listener removes this view from the given WindowManager.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;

/**
 * 弹窗悬浮窗
 */
public class TipView extends LinearLayout {
    private View tipLayout;

    public TipView(@NonNull Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pop_float_tip_view, this);
        // This inner layout is the one that gets animated and re-skinned, not the TipView itself.
        tipLayout = findViewById(R.id.tip_layout);
    }

    /**
     * 设置tip样式 0表示左侧样式 其他表示右侧样式
     *
     * @param style side类型
     */
    public void setBgSelector(int style) {
        // Only 0 picks the left background; every other value, negatives included, picks the right
        // one. The two scale calls differ only in their last two float arguments.
        if (style == 0) {
            AnimUtils.scaleAnim(tipLayout, 200L, 0f, 1f, 1f, 1f, 1f, 1f, null);
            tipLayout.setBackgroundResource(R.drawable.app_float_tip_bg_left_selector);
        } else {
            AnimUtils.scaleAnim(tipLayout, 200L, 0f, 1f, 1f, 1f, 0f, 1f, null);
            tipLayout.setBackgroundResource(R.drawable.app_float_tip_bg_right_selector);
        }
    }

    /**
     * 移除动画 结束后从窗口移除
     *
     * @param ballOnRight 选择缩放的中心点
     */
    public void removeAnim(boolean ballOnRight, WindowManager windowManager) {
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal waits for the scale-out to finish. removeViewImmediate detaches at once
                // and throws if the view is not attached to this windowManager at that moment.
                windowManager.removeViewImmediate(TipView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        // ballOnRight only changes the last two floats passed to scaleAnim, and both branches
        // share the listener that removes the view.
        if (ballOnRight) {
            AnimUtils.scaleAnim(tipLayout, 200L, 1f, 0f, 1f, 1f, 1f, 0f, listener);
        } else {
            AnimUtils.scaleAnim(tipLayout, 200L, 1f, 0f, 1f, 1f, 0f, 1f, listener);
        }
    }
}
