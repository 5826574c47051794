/*
 * Adapts a LoadingDrawable to the plain Drawable and Animatable contracts so a view can host it.
 * Size, alpha, color filter and start/stop calls all pass straight to the delegate. Redraw and
 * frame-scheduling requests travel the other way, from the delegate through a callback to this
 * drawable and on to its host.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An {@link Animatable} {@link Drawable} that forwards drawing and animation to a
 * {@link LoadingDrawable}.
 */
public class SpinnerDrawable extends Drawable implements Animatable {
    private final LoadingDrawable delegate;

    /**
     * Re-raises the delegate's redraw and scheduling on this wrapper; without it, the delegate's
     * animation frames would never reach the hosting view.
     */
    private final Callback callback = new Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public SpinnerDrawable(LoadingDrawable delegate) {
        this.delegate = delegate;
        // Must run before the delegate animates, since the delegate's invalidations only get out
        // through this callback.
        this.delegate.setCallback(callback);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        delegate.setBounds(bounds);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until bounds are set, e.g. a new drawable with 0x0 bounds stays blank.
        if (!getBounds().isEmpty()) {
            delegate.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public int getIntrinsicHeight() {
        // The delegate's float size is truncated, e.g. 47.9 reports 47.
        return (int) delegate.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) delegate.width;
    }
}
