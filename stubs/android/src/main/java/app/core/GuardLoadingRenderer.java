/**
 * Stand-in for the LoadingDrawable library's Guard renderer: a ball bouncing inside a shield ring that pulses when it lands.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class GuardLoadingRenderer extends LoadingDrawable {

    GuardLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(6);
        float bounce = (float) Math.abs(Math.sin(Math.PI * progress));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2) + dp(2) * (1 - bounce));
        color(0xFF009688);
        canvas.drawCircle(w / 2, h / 2, r, paint);
        paint.setStyle(Paint.Style.FILL);
        color(0xFF4CAF50);
        canvas.drawCircle(w / 2, h / 2 + r / 2 - r * bounce, dp(5), paint);
    }
}
