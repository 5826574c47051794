/**
 * Stand-in for the PhotoView library's info type (the app names it core.PhotoViewInfo): where a
 * PhotoView sits in its window, so that another PhotoView can zoom from and back to it.
 */
package core;

import android.graphics.RectF;

public class PhotoViewInfo {

    public final RectF rect;

    public PhotoViewInfo(RectF rect) {
        this.rect = rect;
    }
}
