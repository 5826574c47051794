/**
 * Stand-in for the LoadingDrawable library's Collision renderer: a Newton's cradle: the outer balls swing out in turn and knock the middle ones.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class CollisionLoadingRenderer extends LoadingDrawable {

    CollisionLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        int count = 5;
        float radius = Math.min(w / (count * 2 + 4), dp(6));
        float left = w / 2 - radius * 2 * (count - 1) / 2;
        // 前半周期左球摆出，后半周期右球摆出
        float swing = (float) Math.sin(Math.PI * ((progress * 2) % 1f)) * radius * 3;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float x = left + i * radius * 2;
            if (i == 0 && progress < 0.5f) {
                x -= swing;
            } else if (i == count - 1 && progress >= 0.5f) {
                x += swing;
            }
            color(i == 0 || i == count - 1 ? 0xFF673AB7 : 0xFFB39DDB);
            canvas.drawCircle(x, h / 2, radius, paint);
        }
    }
}
