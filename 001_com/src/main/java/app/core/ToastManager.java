/*
 * Shows a custom toast, inflated once from a layout, with a message and an optional image near the
 * bottom center. The single instance keeps one Toast and a Handler on the main looper. Each show
 * displays the toast and schedules a cancel after the given milliseconds, dropping any earlier
 * pending cancel so the latest call sets the timing.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

/**
 * 自定义Toast
 */
public class ToastManager {
    private Context context;
    private Toast toast;
    private TextView textView;
    private ImageView imageView;
    private Handler handler;

    private static ToastManager instance;

    /**
     * The context is used only when the first call creates the instance; the context passed on
     * later calls is ignored.
     */
    public static ToastManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager(context);
                }
            }
        }
        return instance;
    }

    public ToastManager(Context context) {
        super();
        this.context = context;
        handler = new Handler(context.getMainLooper());
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_layout, null);

        textView = view.findViewById(R.id.text_toast_msg);

        imageView = view.findViewById(R.id.image_toast);

        if (null == toast) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DPUtils.dip2px(80));
        // LENGTH_LONG caps how long the toast stays; a shorter duration passed to show ends it
        // early through the cancel timer.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
    }

    public void show(String msg, String imgUrl, int duration) {
        textView.setText(msg);
        ViewTool.setImageViewForUrl(imageView, imgUrl, 0, 0);
        toast.show();

        // Each call replaces the cancel that an earlier call left pending on the main looper.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::cancelToast, duration);
    }

    private void cancelToast() {
        toast.cancel();
    }

    /**
     * Only the text changes here, so the image from an earlier show stays in the layout.
     */
    public void show(String msg, int duration) {
        textView.setText(msg);
        toast.show();

        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::cancelToastLater, duration);
    }

    private void cancelToastLater() {
        toast.cancel();
    }
}
