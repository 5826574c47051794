/**
 * Stand-in for the LoadingDrawable library's Gear renderer: a toothed gear turning round its axle.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

class GearLoadingRenderer extends LoadingDrawable {

    GearLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(8);
        int teeth = 8;
        Path path = new Path();
        for (int i = 0; i < teeth * 2; i++) {
            double angle = Math.PI * 2 * i / (teeth * 2) + Math.PI * 2 * progress / teeth;
            float ri = i % 2 == 0 ? r : r - dp(5);
            float x = w / 2 + (float) Math.cos(angle) * ri;
            float y = h / 2 + (float) Math.sin(angle) * ri;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        color(0xFF607D8B);
        canvas.drawPath(path, paint);
        color(0xFFFFFFFF);
        canvas.drawCircle(w / 2, h / 2, r / 3, paint);
    }
}
