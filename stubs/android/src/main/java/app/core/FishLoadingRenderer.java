/**
 * Stand-in for the LoadingDrawable library's Fish renderer: a fish swimming round a circle, wagging its tail.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

class FishLoadingRenderer extends LoadingDrawable {

    FishLoadingRenderer(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, float w, float h, float progress) {
        float r = Math.min(w, h) / 2 - dp(10);
        double angle = Math.PI * 2 * progress;
        float x = w / 2 + (float) Math.cos(angle) * r;
        float y = h / 2 + (float) Math.sin(angle) * r;
        int save = canvas.save();
        // 鱼头朝向运动方向
        canvas.rotate((float) Math.toDegrees(angle) + 90, x, y);
        paint.setStyle(Paint.Style.FILL);
        color(0xFFFF7043);
        canvas.drawOval(new RectF(x - dp(8), y - dp(4), x + dp(8), y + dp(4)), paint);
        float wag = (float) Math.sin(Math.PI * 8 * progress) * dp(3);
        Path tail = new Path();
        tail.moveTo(x + dp(7), y);
        tail.lineTo(x + dp(13), y - dp(4) + wag);
        tail.lineTo(x + dp(13), y + dp(4) + wag);
        tail.close();
        canvas.drawPath(tail, paint);
        canvas.restoreToCount(save);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        color(0x5529B6F6);
        canvas.drawCircle(w / 2, h / 2, r, paint);
    }
}
