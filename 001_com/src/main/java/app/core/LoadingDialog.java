package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;

/**
 * 加载中弹窗: a spinner with an optional message. BasePresenter keeps one per presenter and sets
 * the message before every show(); an empty message hides the text.
 */
public class LoadingDialog extends Dialog {
    private final TextView textMsg;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.mm_loading_dialog);
        setCanceledOnTouchOutside(false);
        textMsg = findViewById(R.id.mm_loading_msg);
    }

    public void setDialogMsg(String msg) {
        textMsg.setText(msg);
        textMsg.setVisibility(StringUtils.isStringEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
