/**
 * Stand-in for the pinned-shortcut helper library's shortcut description: an AndroidX
 * ShortcutInfoCompat plus the helper's own switches (launcher-shaped icon, automatic creation,
 * update of an existing shortcut).
 */
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompatV2 {

    private final ShortcutInfoCompat info;
    private final boolean autoCreate;
    private final boolean updateIfExist;

    ShortcutInfoCompatV2(ShortcutInfoCompat info, boolean autoCreate, boolean updateIfExist) {
        this.info = info;
        this.autoCreate = autoCreate;
        this.updateIfExist = updateIfExist;
    }

    public ShortcutInfoCompat getInfo() {
        return info;
    }

    /** true: the request is an automatic one, reported through the *AutoCreate listener calls */
    public boolean isAutoCreate() {
        return autoCreate;
    }

    public boolean isUpdateIfExist() {
        return updateIfExist;
    }

    public static class Builder {

        private final ShortcutInfoCompat.Builder builder;
        private IconCompat icon;
        private boolean shapeWithLauncher;
        private boolean autoCreate;
        private boolean updateIfExist;

        public Builder(Context context, String id) {
            builder = new ShortcutInfoCompat.Builder(context, id);
        }

        public Builder setShortLabel(CharSequence label) {
            builder.setShortLabel(label);
            return this;
        }

        /** 让桌面按自己的形状裁剪图标（8.0 起的自适应图标） */
        public Builder iconShapeWithLauncher(boolean shape) {
            shapeWithLauncher = shape;
            return this;
        }

        public Builder autoCreateWithSameName(boolean autoCreate) {
            this.autoCreate = autoCreate;
            return this;
        }

        public Builder updateIfExist(boolean updateIfExist) {
            this.updateIfExist = updateIfExist;
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            this.icon = icon;
            return this;
        }

        public Builder setIntent(Intent intent) {
            builder.setIntent(intent);
            return this;
        }

        public ShortcutInfoCompatV2 build() {
            if (icon != null) {
                builder.setIcon(shapeWithLauncher ? adaptive(icon) : icon);
            }
            return new ShortcutInfoCompatV2(builder.build(), autoCreate, updateIfExist);
        }

        /** 位图放进自适应图标的安全区（108dp 中间的 72dp） */
        private static IconCompat adaptive(IconCompat icon) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || icon.getType() != IconCompat.TYPE_BITMAP) {
                return icon;
            }
            Bitmap src = icon.getBitmap();
            int size = Math.max(src.getWidth(), src.getHeight()) * 108 / 72;
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            new Canvas(out).drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, null);
            return IconCompat.createWithAdaptiveBitmap(out);
        }
    }
}
