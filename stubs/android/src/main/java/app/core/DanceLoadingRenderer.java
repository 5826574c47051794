/**
 * Stand-in for the LoadingDrawable library's Dance renderer: three dots turning round the centre while moving in and out.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class DanceLoadingRenderer extends LoadingDrawable {

    DanceLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(8);
        paint.setStyle(Paint.Style.FILL);
        int[] colors = {0xFFF44336, 0xFF2196F3, 0xFFFFEB3B};
        for (int i = 0; i < 3; i++) {
            double angle = Math.PI * 2 * (progress + i / 3f);
            float ri = r * (0.5f + 0.5f * (float) Math.abs(Math.sin(Math.PI * 2 * progress)));
            color(colors[i]);
            canvas.drawCircle(w / 2 + (float) Math.cos(angle) * ri, h / 2 + (float) Math.sin(angle) * ri,
                    dp(4), paint);
        }
    }
}
