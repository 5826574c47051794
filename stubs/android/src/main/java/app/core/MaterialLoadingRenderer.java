/**
 * Stand-in for the LoadingDrawable library's Material renderer: an arc that spins while its sweep grows and shrinks.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class MaterialLoadingRenderer extends LoadingDrawable {

    MaterialLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(3));
        paint.setStrokeCap(Paint.Cap.ROUND);
        color(0xFF4285F4);
        // 前半周期弧变长，后半周期变短
        float sweep = 20 + 250 * (progress < 0.5f ? progress * 2 : (1 - progress) * 2);
        float start = 720 * progress + (progress < 0.5f ? 0 : 250 * (progress - 0.5f) * 2);
        canvas.drawArc(new RectF(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r), start, sweep, false, paint);
    }
}
