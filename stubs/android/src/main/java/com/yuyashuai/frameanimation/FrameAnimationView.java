/**
 * Stand-in for the FrameAnimation library's view: shows the frames that FrameAnimation plays,
 * centred and scaled down to fit (CENTER_INSIDE), and forwards the activity's pause and resume.
 */
package com.yuyashuai.frameanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws each frame onto a plain View in onDraw, unlike the library's view, which extends
 * TextureView; setRepeatMode and setScaleType ignore their argument, so every play runs once and
 * is drawn centre-inside.
 */
public class FrameAnimationView extends View {

    private final FrameAnimation animation;
    private Bitmap frame;

    public FrameAnimationView(Context context) {
        this(context, null);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animation = new FrameAnimation(context, bitmap -> {
            frame = bitmap;
            invalidate();
        });
    }

    /** 只有 ONCE：播放一遍后停在最后一帧 */
    public void setRepeatMode(FrameAnimation.RepeatMode repeatMode) {
    }

    public void setFrameInterval(int ms) {
        animation.setFrameInterval(ms);
    }

    /** 只有 CENTER_INSIDE */
    public void setScaleType(FrameAnimation.ScaleType scaleType) {
    }

    public void setAnimationListener(FrameAnimation.b listener) {
        animation.setAnimationListener(listener);
    }

    public void playAnimationFromAssets(String assetsDir) {
        animation.playAnimationFromAssets(assetsDir);
    }

    public void onPause() {
        animation.pause();
    }

    public void onResume() {
        animation.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animation.stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null || frame.getWidth() == 0 || frame.getHeight() == 0) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) getWidth() / frame.getWidth(),
                (float) getHeight() / frame.getHeight()));
        float w = frame.getWidth() * scale;
        float h = frame.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        canvas.drawBitmap(frame, null, new RectF(left, top, left + w, top + h), null);
    }
}
