/*
 * A dialog that inflates one of two layouts depending on the current screen orientation. On show
 * it makes its window fullscreen, clears the background to transparent and dims what lies behind
 * it lightly. Callers call initView, which sets the content, and then show, as
 * DialogHelper.showGameTipsDialog does.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;

/**
 * @Description: 方向屏幕弹窗
 */
public class OrientationDialog extends Dialog {
    private Context context;

    public OrientationDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    public View initView(int portViewId,int landViewId){
        int orientation = context.getResources().getConfiguration().orientation;
        int viewId = portViewId;
        // Any orientation other than portrait, including undefined, selects the landscape layout.
        if(orientation != Configuration.ORIENTATION_PORTRAIT){
            viewId = landViewId;
        }

        // Inflated with the application context, while the dialog itself uses the context passed
        // to the constructor.
        View dialog_view = LayoutInflater.from(GameApplication.getApp()).inflate(viewId, null);
        dialog_view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        setContentView(dialog_view);
        return dialog_view;
    }
    @Override
    public void show() {
        // The window attributes are changed after super.show(), so setAttributes applies them to
        // the window already on screen.
        super.show();
        Window dialogWindow = getWindow();
        if(dialogWindow != null){
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // 设置窗口的透明度和背景变暗程度
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.alpha = 1f;
            // Full opacity for the dialog itself, with only 20% dimming of the content behind it.
            lp.dimAmount = 0.2f;
            dialogWindow.setAttributes(lp);
        }
    }
}
