/**
 * Stand-in for the LoadingDrawable library's renderer base: a looping animated Drawable of
 * {@link #width} x {@link #height} (56dp). While running it asks its callback for a redraw about
 * every 16 ms; each subclass draws one frame for a progress from 0 to 1 of its cycle.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Each renderer here is itself the Drawable and times its frames from uptime, rescheduling itself
 * every 16 ms; in the library, a LoadingDrawable wraps a separate LoadingRenderer that a
 * ValueAnimator drives.
 */
public abstract class LoadingDrawable extends Drawable implements Animatable {

    private static final long FRAME_DELAY = 16;

    public float width;
    public float height;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected long duration = 1500;

    private int alpha = 255;
    private ColorFilter colorFilter;
    private boolean running;
    private long startTime;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (running) {
                invalidateSelf();
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
            }
        }
    };

    protected LoadingDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        width = 56 * density;
        height = 56 * density;
    }

    /** 画一帧：w、h 为绘制区域大小，progress 为本周期进度 0~1 */
    protected abstract void draw(Canvas canvas, float w, float h, float progress);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float progress = running ? (float) ((SystemClock.uptimeMillis() - startTime) % duration) / duration : 0f;
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.clipRect(0, 0, bounds.width(), bounds.height());
        paint.setColorFilter(colorFilter);
        draw(canvas, bounds.width(), bounds.height(), progress);
        canvas.restoreToCount(save);
    }

    /** 设置画笔颜色，并叠加本 drawable 的透明度 */
    protected void color(int argb) {
        paint.setColor(argb);
        paint.setAlpha(((argb >>> 24) * alpha) / 255);
    }

    protected float dp(float value) {
        return value * density;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(nextFrame, startTime + FRAME_DELAY);
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(nextFrame);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
