/*
 * Non-cancelable update prompt inflated from dialog_app_update. Before any download, the action
 * button hands the tap to the UpdateCallback. updatePrgress then swaps that button for a progress
 * bar and percentage text. downComple stores the finished APK, restores the button as "立即安装" and
 * starts installing right away. Later taps on that button install the stored file again, or
 * dismiss the dialog when no file is stored. The close button dismisses the dialog and reports an
 * event name through TJUtils.onEvent.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;

import java.io.File;

public class UpdateDialog extends Dialog {
    private File apkFile;
    private  TextView messageView;
    private  TextView actionButton;
    private ImageView closeButton;
    private ProgressBar   progressBar;
    private TextView      progressText;
    private View rootView = null;
    private Context context ;
    private  UpdateCallback    callback;
    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public UpdateDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    private void     initViews(){
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_app_update,null);
        messageView = rootView.findViewById(R.id.text_dialog_content);
        closeButton = rootView.findViewById(R.id.dialog_close);
        actionButton = rootView.findViewById(R.id.img_btn);
        progressBar = rootView.findViewById(R.id.pg_horizontal);
        progressText = rootView.findViewById(R.id.tv_progress);
        actionButton.setOnClickListener(this::onActionClick);
        closeButton.setOnClickListener(this::onCloseClick);
        // Set by hand because inflating with a null parent drops the root's own layout attributes.
        rootView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        setContentView(rootView);
        // Back press and outside touches are ignored, so only the close button or an explicit
        // dismiss closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onActionClick(View view) {
        // The button text acts as state: downComple sets it to "立即安装", and any other text sends
        // the tap to the callback instead.
        if(actionButton.getText().equals("立即安装")){
            if(apkFile!=null){
                AppUtils.installApp(context,apkFile);
            }else{
                dismiss();
            }
        }else{
            if(callback!=null){
                // The dialog is passed in so the caller can drive updatePrgress and downComple on
                // it.
                callback.callBack(this);
            }
        }
    }

    private void onCloseClick(View view) {
        dismiss();
        TJUtils.onEvent(context,"onAppUpdateDialogCloseClick");
    }

    public void      setBtnClickListenenr(UpdateCallback listenenr){
        this.callback = listenenr;
    }
    public   void  setMsg(String msg){
        messageView.setText(msg);
    }
    /**
     * INVISIBLE keeps the close button's layout space, so the content does not shift.
     */
    public void     isVisible(boolean visibie){
        closeButton.setVisibility(visibie?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * The value is shown as a percent, e.g. 42 shows "下载中42%" and sets the bar to 42; the button
     * is hidden meanwhile so it cannot be tapped again.
     */
    public void     updatePrgress(int progress){
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.INVISIBLE);
        progressText.setText("下载中"+progress+"%");
        progressBar.setProgress(progress);
    }

    public void    downComple(File apk){
        this.apkFile = apk;
        progressText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("立即安装");
        // Installation starts at once; the stored apkFile lets a later button tap start it again.
        AppUtils.installApp(context,apk);
    }

    public interface      UpdateCallback{
        void   callBack(UpdateDialog dialog);
    }
}
