/**
 * Stand-in for the LoadingDrawable library's WaterBottle renderer: a bottle filling with water whose surface waves.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

class WaterBottleLoadingRenderer extends LoadingDrawable {

    WaterBottleLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float bw = Math.min(w, h) / 2;
        float left = w / 2 - bw / 2;
        float top = h / 2 - bw * 0.6f;
        float bottom = h / 2 + bw * 0.8f;
        float level = bottom - (bottom - top) * progress;
        Path water = new Path();
        water.moveTo(left, bottom);
        for (float x = left; x <= left + bw; x += dp(2)) {
            water.lineTo(x, level + (float) Math.sin((x - left) / bw * Math.PI * 2 + progress * Math.PI * 6) * dp(2));
        }
        water.lineTo(left + bw, bottom);
        water.close();
        paint.setStyle(Paint.Style.FILL);
        color(0xFF29B6F6);
        canvas.drawPath(water, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        color(0xFF455A64);
        canvas.drawRect(left, top, left + bw, bottom, paint);
        canvas.drawRect(w / 2 - bw / 5, top - dp(6), w / 2 + bw / 5, top, paint);
    }
}
