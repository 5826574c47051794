/**
 * Stand-in for the LoadingDrawable library's CircleBrood renderer: a mother circle with small circles hatching out of it and orbiting away.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class CircleBroodLoadingRenderer extends LoadingDrawable {

    CircleBroodLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(4);
        paint.setStyle(Paint.Style.FILL);
        color(0xFF8BC34A);
        canvas.drawCircle(w / 2, h / 2, r / 3 * (1 + 0.1f * (float) Math.sin(Math.PI * 2 * progress)), paint);
        for (int i = 0; i < 4; i++) {
            // 每只小圆错开四分之一周期出生
            float t = (progress + i / 4f) % 1f;
            double angle = Math.PI * 2 * (i / 4f + progress / 2);
            float dist = r / 3 + (r * 2 / 3) * t;
            color(0xFFCDDC39);
            paint.setAlpha((int) (paint.getAlpha() * (1 - t)));
            canvas.drawCircle(w / 2 + (float) Math.cos(angle) * dist, h / 2 + (float) Math.sin(angle) * dist,
                    dp(2) + dp(4) * (1 - t), paint);
        }
    }
}
