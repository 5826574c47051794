/**
 * Stand-in for the LoadingDrawable library's CoolWait renderer: rings that spread out from the centre and fade, one after another.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class CoolWaitLoadingRenderer extends LoadingDrawable {

    CoolWaitLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        for (int i = 0; i < 3; i++) {
            float t = (progress + i / 3f) % 1f;
            color(0xFF00BCD4);
            paint.setAlpha((int) (paint.getAlpha() * (1 - t)));
            canvas.drawCircle(w / 2, h / 2, r * t, paint);
        }
    }
}
