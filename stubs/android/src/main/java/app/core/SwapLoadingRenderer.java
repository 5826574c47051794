/**
 * Stand-in for the LoadingDrawable library's Swap renderer: a row of balls in which the highlighted ball hops over its right neighbour, swapping places.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class SwapLoadingRenderer extends LoadingDrawable {

    SwapLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        int count = 5;
        float gap = w / (count + 1);
        float radius = Math.min(gap / 3, dp(5));
        // 每个周期换一对，整体走完一轮
        float step = progress * (count - 1);
        int pair = (int) step;
        float t = step - pair;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float x = gap * (i + 1);
            float y = h / 2;
            if (i == pair) {
                x += gap * t;
                y -= (float) Math.sin(Math.PI * t) * gap / 2;
                color(0xFFFF5722);
            } else if (i == pair + 1) {
                x -= gap * t;
                y += (float) Math.sin(Math.PI * t) * gap / 2;
                color(0xFF9E9E9E);
            } else {
                color(0xFF9E9E9E);
            }
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
