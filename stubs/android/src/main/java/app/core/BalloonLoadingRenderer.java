/**
 * Stand-in for the LoadingDrawable library's Balloon renderer: a balloon on a string that fills up, with its percentage written below.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class BalloonLoadingRenderer extends LoadingDrawable {

    BalloonLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float max = Math.min(w, h) / 3;
        float r = max * (0.3f + 0.7f * progress);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        color(0xFF795548);
        canvas.drawLine(w / 2, h / 2 - max / 2 + r, w / 2, h - dp(12), paint);
        paint.setStyle(Paint.Style.FILL);
        color(0xFFE53935);
        canvas.drawOval(new RectF(w / 2 - r * 0.85f, h / 2 - max / 2 - r, w / 2 + r * 0.85f, h / 2 - max / 2 + r), paint);
        color(0xFF424242);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText((int) (progress * 100) + "%", w / 2, h - dp(2), paint);
    }
}
