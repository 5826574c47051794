/**
 * Stand-in for the bm PhotoView library: an ImageView that, once enabled, zooms (pinch, 1x to 4x)
 * and pans its image, and that can zoom itself from / back to the place of another PhotoView.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import core.PhotoViewInfo;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private boolean enabled;
    private int animaDuring = 300;
    private float userScale = 1f;
    private float transX;
    private float transY;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 开启缩放、拖动手势 */
    public void enable() {
        enabled = true;
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                userScale = Math.max(1f, Math.min(MAX_SCALE, userScale * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
        // Only drags pan the image here. The library's PhotoView also zooms on a double tap and
        // carries a fling on after the finger lifts, which this stub does not do.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                transX -= distanceX;
                transY -= distanceY;
                updateMatrix();
                return true;
            }
        });
        updateMatrix();
    }

    public void setAnimaDuring(int during) {
        animaDuring = during;
    }

    /** 本控件在窗口中的位置 */
    public PhotoViewInfo getInfo() {
        // The stub's info holds only this view's rectangle in the window. The library's Info also
        // carries the image rectangle and scale, so its animaFrom and animaTo move the image
        // inside the view. Here they scale and shift the whole view through its View properties.
        int[] location = new int[2];
        getLocationInWindow(location);
        return new PhotoViewInfo(new RectF(location[0], location[1],
                location[0] + getWidth(), location[1] + getHeight()));
    }

    /** 从 info 的位置放大到本控件的位置 */
    public void animaFrom(final PhotoViewInfo info) {
        post(() -> {
            moveTo(info);
            animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                    .setDuration(animaDuring).start();
        });
    }

    /** 缩回到 info 的位置，结束后执行 completeCallBack */
    public void animaTo(PhotoViewInfo info, Runnable completeCallBack) {
        float[] target = transformTo(info);
        animate().scaleX(target[0]).scaleY(target[1]).translationX(target[2]).translationY(target[3])
                .setDuration(animaDuring).withEndAction(completeCallBack).start();
    }

    private void moveTo(PhotoViewInfo info) {
        float[] target = transformTo(info);
        setScaleX(target[0]);
        setScaleY(target[1]);
        setTranslationX(target[2]);
        setTranslationY(target[3]);
    }

    /** scaleX, scaleY, translationX, translationY that put this view over info.rect */
    private float[] transformTo(PhotoViewInfo info) {
        PhotoViewInfo own = getInfo();
        if (getWidth() == 0 || getHeight() == 0) {
            return new float[]{1f, 1f, 0f, 0f};
        }
        return new float[]{info.rect.width() / getWidth(), info.rect.height() / getHeight(),
                info.rect.centerX() - own.rect.centerX() + getTranslationX(),
                info.rect.centerY() - own.rect.centerY() + getTranslationY()};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event) || enabled;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** 图片先居中适配控件，再叠加手势的缩放和平移 */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        if (!enabled || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                viewRect, Matrix.ScaleToFit.CENTER);
        // 放大后平移不超过多出的部分
        float maxX = getWidth() * (userScale - 1) / 2;
        float maxY = getHeight() * (userScale - 1) / 2;
        transX = Math.max(-maxX, Math.min(maxX, transX));
        transY = Math.max(-maxY, Math.min(maxY, transY));
        matrix.postScale(userScale, userScale, viewRect.centerX(), viewRect.centerY());
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);
    }
}
