/**
 * Stand-in for the LoadingDrawable library's GhostsEye renderer: two eyes whose pupils look left and right and blink.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class GhostsEyeLoadingRenderer extends LoadingDrawable {

    GhostsEyeLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 6;
        float look = (float) Math.sin(Math.PI * 2 * progress) * r / 2;
        // 周期末尾眨一下眼
        float open = progress > 0.9f ? (float) Math.abs(Math.cos(Math.PI * (progress - 0.9f) * 10)) : 1f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = -1; i <= 1; i += 2) {
            float cx = w / 2 + i * r * 1.3f;
            color(0xFFFFFFFF);
            canvas.drawOval(new RectF(cx - r, h / 2 - r * open, cx + r, h / 2 + r * open), paint);
            color(0xFF212121);
            canvas.drawCircle(cx + look, h / 2, r / 2 * open, paint);
        }
    }
}
