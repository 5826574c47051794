/**
 * Stand-in for the LoadingDrawable library's Level renderer: three nested arcs turning at different speeds.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class LevelLoadingRenderer extends LoadingDrawable {

    LevelLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(4);
        int[] colors = {0xFFFFC107, 0xFFFF9800, 0xFFFF5722};
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(3));
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 3; i++) {
            float ri = r - i * dp(7);
            color(colors[i]);
            canvas.drawArc(new RectF(w / 2 - ri, h / 2 - ri, w / 2 + ri, h / 2 + ri),
                    360 * progress * (i + 1), 90 + 60 * i, false, paint);
        }
    }
}
