/*
 * Static helpers that start view animations: a scale that grows the view out of its centre, a
 * scale with chosen start and end sizes and pivot, and an alpha fade. The last two keep their end
 * state and take an optional listener.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimUtils {

    /** 由小放大 */
    public static void scaleAnim(View icon, long duration) {
        // Both axes scale from 0 to full size around 0.5 and 0.5 of the view's own size, so the
        // view grows out of its centre.
        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnim.setDuration(duration);
        icon.startAnimation(scaleAnim);
    }

    /**
     * 比例变换动画
     */
    public static void scaleAnim(View icon, long animLastTime,
                                 final float preScaleX, final float scaleX,
                                 final float preScaleY, final float scaleY,
                                 final float px, final float py, final Animation.AnimationListener animListener) {
        // px and py are fractions of the view's own width and height; for example, 0.5 and 1.0
        // pivot on the bottom centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(preScaleX, scaleX, preScaleY, scaleY,
                Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        // This keeps the final scale on screen after the animation ends; without it the view jumps
        // back to its laid-out size.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(animLastTime);
        if (animListener != null)
            scaleAnimation.setAnimationListener(animListener);
        icon.startAnimation(scaleAnimation);
    }


    /**
     * 透明度变换
     */
    public static void alphaAnim(final View icon, float preAlpha, float alpha, long animLastTime, Animation.AnimationListener animListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(preAlpha, alpha);
        // This holds the end alpha after the fade. The view's own alpha property is not changed,
        // because only the drawing is animated.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(animLastTime);
        if (animListener != null)
            alphaAnimation.setAnimationListener(animListener);
        icon.startAnimation(alphaAnimation);
    }
}
