/**
 * Stand-in for the LoadingDrawable library's ElectricFan renderer: a three-bladed fan spinning round its hub.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class ElectricFanLoadingRenderer extends LoadingDrawable {

    ElectricFanLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(6);
        paint.setStyle(Paint.Style.FILL);
        color(0xFF03A9F4);
        int save = canvas.save();
        canvas.rotate(360 * progress * 2, w / 2, h / 2);
        for (int i = 0; i < 3; i++) {
            canvas.drawOval(new RectF(w / 2 - r / 4, h / 2 - r, w / 2 + r / 4, h / 2), paint);
            canvas.rotate(120, w / 2, h / 2);
        }
        canvas.restoreToCount(save);
        color(0xFF01579B);
        canvas.drawCircle(w / 2, h / 2, r / 6, paint);
    }
}
