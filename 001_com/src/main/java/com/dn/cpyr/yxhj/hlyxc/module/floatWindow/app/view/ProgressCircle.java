/*
 * Draws a circular progress ring as a full background circle with an arc on top. The arc starts at
 * the top and sweeps progress / maxDuration × 360 degrees clockwise. Colors, max, starting
 * progress and stroke width come from the ProgressCircle styleable attributes, defaulting to blue,
 * green, green, 100, 0 and 10. onLayout captures the size that onDraw uses, and setDuration stores
 * a new progress and triggers a redraw.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.R;

/**
 * 自定义圆形进度条
 */
public class ProgressCircle extends RelativeLayout {
    private static final String TAG = "ProgressCircle";

    private Context context;

    //属性
    private int width;
    private int height;
    /**
     * Denominator of the sweep: a progress equal to it draws the full 360 degree ring.
     */
    private int maxDuration = 100;
    private int progress = 0;
    /**
     * Stroke width in pixels, shared by the background circle and the arc and used to inset both
     * from the edges.
     */
    private int strokeWidth = 10; // 绘制圆弧的宽度
    private int bgColor = 0;//背景颜色
    private int progressColor = 0;//进度条的颜色
    private int shadowColor = 0;//进度条的阴影颜色

    private Paint bgPaint;
    private Paint progressPaint;

    private double arcOffset;
    private double arcRatio;

    public ProgressCircle(Context context) {
        this(context, null);
        Log.d(TAG, "1");
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG, "手动调用第三构造");

        // Attributes are read once here. recycle releases the TypedArray, so it must come after
        // the last get.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressCircle);
        bgColor = array.getColor(R.styleable.ProgressCircle_pc_bg_color, Color.BLUE);
        progressColor = array.getColor(R.styleable.ProgressCircle_pc_progress_color, Color.GREEN);
        shadowColor = array.getColor(R.styleable.ProgressCircle_pc_shadow_color, Color.GREEN);

        maxDuration = array.getInteger(R.styleable.ProgressCircle_pc_max, 100);
        progress = array.getInteger(R.styleable.ProgressCircle_pc_progress, 0);
        // getDimension converts the XML value to pixels. The default 10 is used as pixels, and the
        // float is truncated to int.
        strokeWidth = (int) array.getDimension(R.styleable.ProgressCircle_pc_stroke_width, 10);
        array.recycle();

        // initPaints uses the colors read above, so it must run after them.
        initWithContext(context);
        // A layout skips onDraw unless it asks to draw.
        setWillNotDraw(false);
    }

    public void setDuration(int duration) {
        // The value is not clamped: a progress at or above maxDuration draws the full ring.
        this.progress = duration;

        invalidate();//去重绘
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Width and height are both taken from getWidth, so the ring is sized and centered by the
        // view's width alone.
        width = getWidth();
        height = getWidth();
        Log.d(TAG, "width:" + width + " height:" + height);

    }

    private void initWithContext(Context context) {
        this.context = context;

        //初始化画笔
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);    //设置抗锯齿

        progressPaint = new Paint();
        // This FILL style is replaced by STROKE in drawProgressArc before every draw.
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background goes first so the progress arc paints over it.
        drawBackgroundCircle(canvas);
        drawProgressArc(canvas);
    }

    //背景画笔的属性在初始化中已经设置 这里重新把画笔属性设置一遍
    private void drawBackgroundCircle(Canvas canvas) {
        bgPaint.setStyle(Paint.Style.STROKE);//设置空心
        bgPaint.setStrokeWidth(strokeWidth);//设置边框宽度
        // Radius is half the width minus half the stroke, so the outer edge of the stroke touches
        // the bounds. Example: width 100 and stroke 10 give radius 45 centered at (50, 50).
        canvas.drawCircle(width / 2, height / 2, width / 2 - strokeWidth / 2, bgPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        //设置画笔的宽度 要减去圆环的一半 这样 圆环的内侧边缘刚好卡在界面的边缘
        RectF rectF = new RectF(width / 2 - width / 2 + strokeWidth / 2,
                width / 2 - width / 2 + strokeWidth / 2,
                width / 2 + width / 2 - strokeWidth / 2,
                width / 2 + width / 2 - strokeWidth / 2);
        //圆弧扫过的角度
        float arcRatio = 360 * progress / (maxDuration * 1.0f);
        //给画笔设置阴影
        progressPaint.setShadowLayer(1, 1, 1, shadowColor);
        //设置圆弧的尾巴为圆角
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // With width 100, stroke 10, max 100 and progress 25, the oval is (5, 5, 95, 95) and the
        // sweep is 90 degrees, from -90 (the top) clockwise to the right side.
        canvas.drawArc(rectF, -90, arcRatio, false, progressPaint);
    }
}
