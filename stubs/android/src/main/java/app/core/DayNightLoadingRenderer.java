/**
 * Stand-in for the LoadingDrawable library's DayNight renderer: a sun with turning rays that a passing shadow wanes into a moon and back.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class DayNightLoadingRenderer extends LoadingDrawable {

    DayNightLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 4;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        color(0xFFFFB300);
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * 2 * (i / 8f + progress / 4);
            canvas.drawLine(w / 2 + (float) Math.cos(angle) * r * 1.3f, h / 2 + (float) Math.sin(angle) * r * 1.3f,
                    w / 2 + (float) Math.cos(angle) * r * 1.7f, h / 2 + (float) Math.sin(angle) * r * 1.7f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(w / 2, h / 2, r, paint);
        // 影子从右移到左，把太阳遮成月亮
        float shadowX = w / 2 + r * 2 - r * 4 * progress;
        color(0xFF263238);
        canvas.drawCircle(shadowX, h / 2 - r / 3, r, paint);
    }
}
