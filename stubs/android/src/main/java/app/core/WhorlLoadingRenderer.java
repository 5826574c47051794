/**
 * Stand-in for the LoadingDrawable library's Whorl renderer: three arcs chasing each other round the same circle.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class WhorlLoadingRenderer extends LoadingDrawable {

    WhorlLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(6);
        int[] colors = {0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5};
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(4));
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF oval = new RectF(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r);
        for (int i = 0; i < 3; i++) {
            // 每条弧的速度不同，形成漩涡
            float start = 360 * progress * (1 + i * 0.5f) + i * 120;
            color(colors[i]);
            canvas.drawArc(oval, start, 60, false, paint);
        }
    }
}
