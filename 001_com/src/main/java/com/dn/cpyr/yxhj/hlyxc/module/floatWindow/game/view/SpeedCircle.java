/*
 * Draws a background ring and a progress arc around the view's centre, and moves an animated
 * indicator image along the ring to the point that matches the current progress. The
 * three-argument constructor reads colours, maximum, progress, stroke width and indicator size
 * from XML attributes, then builds the paints, adds a square indicator ImageView and loads its
 * looping frame animation. Each onDraw draws the ring, then the arc, then repositions the
 * indicator, and all three use the same radius and the size cached in onLayout. setDuration stores
 * a new progress, shows or hides the indicator and invalidates so the next draw moves it.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.R;

public class SpeedCircle extends RelativeLayout {
    private static final String TAG = "PaintView";
    /**
     * Side length in px of the indicator square; it is also subtracted from the ring radius so the
     * indicator stays inside the view (width 300, ringSize 100 gives radius 150 - 50 = 100).
     */
    private int ringSize = 100; //小圆点大小
    private Paint ringPaint; //画笔
    private int maxProgress = 100; //圆环最大进度

    private Paint progressPaint; //画笔

    /**
     * Converted to an angle as progress * 360 / maxProgress, so 25 of 100 gives a 90 degree sweep.
     */
    private int progress = 0;//圆环进度:0-max
    private int strokeWidth = 10;//圆环画笔宽度
    private int ringColor=0;//圆环颜色
    private int progressColor=0; //进度条颜色
    private int shadowColor=0;
    /**
     * Cached in onLayout and still zero before the first layout pass, so drawing before layout
     * uses a zero-sized ring.
     */
    private int viewWidth;
    private int viewHeight;
    private AnimationDrawable frameAnimation;
    private ImageView indicatorView; //小圆点对应的ImageView
    /**
     * Top-left position given to the indicator, so that its centre lands on the ring.
     */
    private double spareX;
    private double spareY;

    private Context context;

    public SpeedCircle(Context context) {
        this(context,null);
        Log.d(TAG, "1");
    }

    public SpeedCircle(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public SpeedCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG, "手动调用第三构造");
        // Each attribute falls back to the default shown when it is absent; dimensions come back
        // in px and the int cast truncates them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpeedCircle);
        ringColor = typedArray.getColor(R.styleable.SpeedCircle_sc_ring_color, Color.BLUE);
        progressColor = typedArray.getColor(R.styleable.SpeedCircle_sc_progress_color, Color.GREEN);
        shadowColor=typedArray.getColor(R.styleable.SpeedCircle_sc_shadow_color,Color.GREEN);
        maxProgress = typedArray.getInteger(R.styleable.SpeedCircle_sc_max_progress, 100);
        progress = typedArray.getInteger(R.styleable.SpeedCircle_sc_progress, 0);
        strokeWidth=(int)typedArray.getDimension(R.styleable.SpeedCircle_sc_stroke_width,10);
        ringSize = (int)typedArray.getDimension(R.styleable.SpeedCircle_sc_ring_size,100);
        typedArray.recycle();
        // Must run after the attributes are read, because initViews copies ringColor,
        // progressColor and ringSize into the paints and the indicator size.
        attachContext(context);
        // A layout skips onDraw unless it asks to draw.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewWidth = getWidth();
        viewHeight = getHeight();
        Log.d(TAG, "width:"+viewWidth+" height:"+viewHeight);
    }

    private void attachContext(Context context) {
        this.context = context;
        initViews();
    }

    /**
     * @Description 初始化控件
     */
    private void initViews() {
        ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        ringPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);

        indicatorView = new ImageView(context);
        indicatorView.setScaleType(ImageView.ScaleType.FIT_XY);
        indicatorView.setVisibility(INVISIBLE);

        // The indicator is ringSize by ringSize px; it is positioned later with setX and setY, not
        // by RelativeLayout rules.
        addView(indicatorView,ringSize,ringSize);

        loadFrames();
    }

    /**
     * @Description 加载帧动画
     */
    private void loadFrames() {
        frameAnimation = new AnimationDrawable();
        // Loads 26 frames, lz_00 to lz_25, padding single digits with a zero; at 50 ms each, one
        // loop takes 1.3 s.
        for (int i = 0; i <= 25; i++) {
            int resId;
            if (i<10)
                resId = getResources().getIdentifier("lz_0" + i, "drawable", context.getPackageName());
            else
                resId = getResources().getIdentifier("lz_" + i, "drawable", context.getPackageName());

            Drawable drawable = getResources().getDrawable(resId);
            frameAnimation.addFrame(drawable, 50);
        }
        // Loops the frames until stopAnimation is called.
        frameAnimation.setOneShot(false);
        indicatorView.setImageDrawable(frameAnimation);
    }

    private void startAnimation(){
        indicatorView.setVisibility(VISIBLE);
        if (null == frameAnimation) loadFrames();

        // Starting only when not running keeps repeated setDuration calls from restarting the
        // loop.
        if (!frameAnimation.isRunning()) {
            frameAnimation.start();
        }
    }

    private void stopAnimation() {
        if (null == frameAnimation) loadFrames();

        if (frameAnimation.isRunning()) {
            frameAnimation.stop();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
        drawProgressArc(canvas);
        //小圆点
        updateIndicatorPosition();
    }

    /**
     * @Description 绘制外环
     */
    private void drawRing(Canvas canvas) {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        // Same radius formula as drawProgressArc and updateIndicatorPosition, so the arc and
        // indicator sit on this circle.
        int radius = viewWidth / 2 - ringSize / 2;
        //设置阴影
        ringPaint.setShadowLayer(1, 1, 1, shadowColor);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, ringPaint);
    }

    /**
     * @Description 绘制进度条圆弧
     */
    private void drawProgressArc(Canvas canvas) {
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        int centX = viewWidth / 2;
        int radius = viewWidth / 2 - ringSize / 2;
        int centY = viewHeight / 2;
        // Square bounding the ring circle; drawArc traces the arc inside it.
        RectF progressOval = new RectF(centX - radius, centY - radius, centX + radius, centY + radius);

        // For example, progress 50 with maxProgress 100 gives 180 degrees, half the ring.
        float sweepAngle = progress * 360f / maxProgress * 1.0f;
        //设置阴影
        progressPaint.setShadowLayer(1, 1, 1, shadowColor );
        //设置圆角
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        //绘制进度条圆弧:外接矩形,起始角度,所占角度
        canvas.drawArc(progressOval, -90, sweepAngle, false, progressPaint);
        //加个-90度,才是从0刻度开始计算
    }

    /**
     * @Description 设置小圆点位置
     */
    private void updateIndicatorPosition() {
        int radius = viewWidth / 2 - ringSize / 2;

        //获取圆点坐标
        float angle = progress * 360f / maxProgress * 1.0f - 90;
        double radians = (float) Math.toRadians(angle);
        // Trace with width 300, ringSize 100, progress 25 of 100: angle 0, radius 100, centX = 150
        // + 100 = 250, and spareX below becomes 200.
        double centX = viewWidth/2 + Math.cos(radians) * radius;
        double centY = viewHeight/2 + Math.sin(radians) * radius;

        // Shifting by half the indicator size puts the image's centre, not its corner, on the ring
        // point.
        spareX = (float) centX - ringSize/2;
        spareY = (float) centY - ringSize/2;

        Log.d(TAG, "centX:" + (float) spareX + " centY:" + (float) spareY);

        indicatorView.setX((float) spareX);
        indicatorView.setY((float) spareY);
    }

    /**
     * 每次调用展示小球移动
     */
    public void setDuration(int progress){
        this.progress = progress;
        // At maxProgress the indicator is hidden; the arc is still drawn as a full circle on the
        // next draw.
        if (this.progress == maxProgress){
            indicatorView.setVisibility(INVISIBLE);
        } else {
            startAnimation();
            indicatorView.setVisibility(VISIBLE);
        }
        // Only schedules onDraw, which is where the indicator is actually moved.
        invalidate();
    }

    public void setStopAnim(){
        // Only hides the indicator; the progress and the frame animation are left as they are.
        indicatorView.setVisibility(INVISIBLE);
        invalidate();
    }

}
