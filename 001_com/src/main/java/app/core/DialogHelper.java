/*
 * Static factories for the app's pop-up dialogs. Most methods build an AlertDialog with
 * R.style.dialog, inflate a custom layout, fill in its texts, block outside-touch cancel, call
 * show() and then setContentView(), so the custom view replaces the content AlertDialog installs
 * when shown. Each button handler dismisses the dialog first and then calls its optional listener,
 * so listeners run with the dialog already gone. The showAD... methods open DialogAdActivity for a
 * result instead of building a dialog. The variant is chosen by an integer type extra, and the
 * result comes back with request code 100.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game.view.FloatLayout;

/**
 * 弹窗工具类
 */
public class DialogHelper {


    /**
     * Callback interface that receives a dialog instance.
     */
    public interface DialogCallback {
        void callback(Dialog dialog);
    }

    /**
     * Callback interface that receives a single int.
     */
    public interface IntCallback {
        void callback(int value);
    }


    /**
     * 第一次游戏弹窗
     */
    public static Dialog showAppFirstEggDialog(Context activity, Object content, final View.OnClickListener clickListener){
        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        // The layout is inflated with the application context rather than the caller's, so the
        // views take the application theme.
        Context context = GameApplication.getApp();

        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_app_frist_egg, null);
        ImageView dialog_close = dialog_view.findViewById(R.id.dialog_close);
        TextView text_dialog_btn = dialog_view.findViewById(R.id.text_dialog_btn);

        // Only outside touches are blocked. The back key still cancels these dialogs, and that
        // path calls none of the listeners.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // With wrap-content params the dialog window sizes itself to the inflated layout.
        dialog_view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialog_view);
        dialog_close.setOnClickListener(view -> {
                dialog.dismiss();
        });

        // The statistics event is sent before the optional listener, so it is recorded even when
        // clickListener is null.
        text_dialog_btn.setOnClickListener(view -> {
            dialog.dismiss();
            TJUtils.onEvent(activity, "onAppFirstDialogTx");
            if(clickListener != null){
                clickListener.onClick(view);
                return;
            }
        });
        return dialog;
    }

    /**
     * 创建双按钮弹窗
     */

    public static Dialog create64CheckeDialog(Activity activity, final View.OnClickListener listener, final View.OnClickListener cancelListener){
        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_double_alert, null);
        TextView text_detail = inflate.findViewById(R.id.text_detail);
        TextView content = inflate.findViewById(R.id.text_content);
        TextView btn_cancel = inflate.findViewById(R.id.btn_cancel);
        TextView btn_setting = inflate.findViewById(R.id.btn_setting);
        TextView tv_title = inflate.findViewById(R.id.text_title);
        inflate.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        // Every text is fixed here, and the detail link is hidden, so only the two buttons are
        // active.
        tv_title.setText("提示");
        content.setText("此游戏需要额外安装64位控件方可运行!");
        btn_setting.setText("立即安装");
        btn_cancel.setText("取消");
        text_detail.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(inflate);
        // Unlike createDoubleBtnDialog, the cancel button here also notifies cancelListener.
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        });

        btn_setting.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
                return;
            }
        });

        return dialog;
    }

    public static Dialog createDoubleBtnDialog(Activity activity, Object content, final View.OnClickListener listener, final View.OnClickListener detailListener){
        // For null content no dialog is created or shown and null is returned, so callers must
        // check the result.
        if(null == content)
            return null;

        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_double_alert, null);
        TextView text_detail = inflate.findViewById(R.id.text_detail);
        TextView text_content = inflate.findViewById(R.id.text_content);
        TextView btn_cancel = inflate.findViewById(R.id.btn_cancel);
        TextView btn_setting = inflate.findViewById(R.id.btn_setting);
        inflate.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // Content of any type other than String or SpannableStringBuilder leaves the layout's
        // default text in place.
        if(content instanceof String){
            text_content.setText((String)content);
        }
        if(content instanceof SpannableStringBuilder){
            text_content.setText((SpannableStringBuilder)content);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(inflate);
        // This cancel button only dismisses and has no listener.
        btn_cancel.setOnClickListener(view -> {
                dialog.dismiss();
        });

        btn_setting.setOnClickListener(view -> {
            dialog.dismiss();

            if(listener!= null){
                listener.onClick(view);
                return;
            }
        });

        // The detail link gets detailListener directly, without dismissing the dialog. A null
        // listener leaves the link with no click action.
        text_detail.setOnClickListener(detailListener);

        return dialog;
    }

    /**
     * 创建无广告弹窗
     */
    public static Dialog createNoAdDialog(Activity activity, String title, String cancelText, Object content, final View.OnClickListener listener, final View.OnClickListener cancelListener){
        // As in createDoubleBtnDialog, null content returns null before any dialog exists.
        if(null == content)
            return null;

        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_no_ad, null);
        TextView text_dialog_title = inflate.findViewById(R.id.text_dialog_title);
        ImageView dialog_close = inflate.findViewById(R.id.dialog_close);
        TextView text_dialog_content = inflate.findViewById(R.id.text_dialog_content);
        TextView text_dialog_btn_fb = inflate.findViewById(R.id.text_dialog_btn_fb);
        inflate.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        text_dialog_title.setText(title);
        if(content instanceof String){
            text_dialog_content.setText((String)content);
        }
        if(content instanceof SpannableStringBuilder){
            text_dialog_content.setText((SpannableStringBuilder)content);
        }
        // cancelText is passed to ViewTool.setText with 确定 as the third argument for the main
        // button.
        ViewTool.setText(text_dialog_btn_fb,cancelText,"确定");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(inflate);
        // The close icon calls cancelListener and the main button calls listener. Both dismiss
        // first.
        dialog_close.setOnClickListener(view -> {
            dialog.dismiss();
            if(cancelListener!= null){
                cancelListener.onClick(view);
                return;
            }
        });

        text_dialog_btn_fb.setOnClickListener(view -> {
            dialog.dismiss();
            if(listener!= null){
                listener.onClick(view);
                return;
            }
        });

        return dialog;
    }

    /** 显示广告获取失败的弹窗 */
    public static void showADErrorDialogActivity(Activity activity, String title, String content, String btn1Txt,int source,int awadType) {
        // Type 0 variant: title, content and one button text only. The receiving activity reports
        // back to activity.onActivityResult with request code 100.
        Intent intent = new Intent(activity, DialogAdActivity.class);
        intent.putExtra("intent_key_title", title);
        intent.putExtra("intent_key_content",content);
        intent.putExtra("intent_key_btn1_text", btn1Txt);
        intent.putExtra("intent_key_type", 0);
        intent.putExtra("intent_key_source", source);
        intent.putExtra("intent_key_award_type", awadType);
        activity.startActivityForResult(intent,100);
    }

    public static void showADBtnDialogActivity(Activity activity, String title, String content, String btn1Txt, String adCode,int source,int awadType) {
        Intent intent = new Intent(activity, DialogAdActivity.class);
        intent.putExtra("intent_key_title", title);
        intent.putExtra("intent_key_content", content);
        intent.putExtra("intent_key_btn1_text", btn1Txt);
        // Type 1 variant, which also passes the ad code under intent_key_award_id.
        intent.putExtra("intent_key_type", 1);
        intent.putExtra("intent_key_award_id",adCode);
        intent.putExtra("intent_key_source",source);
        intent.putExtra("intent_key_award_type", awadType);
        activity.startActivityForResult(intent,100);
    }


    public static void showADGoldFbDialogActivity(Activity activity, String title, String content, String btn1Txt, String adCode,int source,int awadType, int multiple) {
        Intent intent = new Intent(activity, DialogAdActivity.class);
        intent.putExtra("intent_key_title", title);
        intent.putExtra("intent_key_content", content);
        intent.putExtra("intent_key_btn1_text", btn1Txt);
        // Type 2 variant, which adds the ad code and a multiple under intent_key_multiple.
        intent.putExtra("intent_key_multiple", multiple);
        intent.putExtra("intent_key_type", 2);
        intent.putExtra("intent_key_award_id",adCode);
        intent.putExtra("intent_key_source",source);
        intent.putExtra("intent_key_award_type", awadType);
        activity.startActivityForResult(intent,100);
    }


    /**
     * 第一次登录弹窗
     */
    public static Dialog showAppFirstLoginDialog(Context activity, Object content, final View.OnClickListener clickListener){

        // This show event is logged before the dialog is built, so it is counted even if showing
        // fails afterwards.
        TJUtils.onEvent(activity, "onAppFirstDialogShow");
        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        Context context = GameApplication.getApp();

        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_app_frist_red, null);
        ImageView dialog_close = dialog_view.findViewById(R.id.dialog_close);
        TextView text_dialog_content = dialog_view.findViewById(R.id.text_dialog_content);
        TextView text_dialog_btn = dialog_view.findViewById(R.id.text_dialog_btn);

        if(content instanceof String){
            text_dialog_content.setText((String)content);
        }
        if(content instanceof SpannableStringBuilder){
            text_dialog_content.setText((SpannableStringBuilder)content);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog_view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialog_view);
        dialog_close.setOnClickListener(view -> {
            dialog.dismiss();
            // Only the close path logs onAppFirstDialogClose. The main button logs
            // onAppFirstDialogTx and then calls the optional listener.
            TJUtils.onEvent(activity, "onAppFirstDialogClose");

        });

        text_dialog_btn.setOnClickListener(view -> {
            dialog.dismiss();

            TJUtils.onEvent(activity, "onAppFirstDialogTx");
            if(clickListener != null)
                clickListener.onClick(view);
        });
        return dialog;
    }

    /**
     * 创建游戏退出提示弹窗
     */
    public static Dialog showGameTipsDialog(Context activity, String gameName,
                                            final View.OnClickListener enterCallback,
                                            final View.OnClickListener exitCallback){
        // OrientationDialog inflates the portrait or landscape layout before show(). Its show()
        // then makes the window fullscreen with a transparent background.
        final OrientationDialog orientationDialog = new OrientationDialog(activity);
        View view = orientationDialog.initView(R.layout.dialog_game_tips,R.layout.dialog_game_tips_landscape);
        orientationDialog.show();
        TextView dialog_content = view.findViewById(R.id.text_dialog_content);
        TextView text_btn_fq = view.findViewById(R.id.text_btn_fq);
        TextView text_dialog_btn_fb = view.findViewById(R.id.text_dialog_btn_fb);
        FloatLayout.sendTjRecevie(activity,"onGameExitDialogShow",gameName);

        // The fq button runs exitCallback and the fb button runs enterCallback. The matching
        // statistics event is sent only when that callback is non-null.
        text_btn_fq.setOnClickListener(v -> {
            orientationDialog.dismiss();
            if(null != exitCallback){
                FloatLayout.sendTjRecevie(activity,"onGameExitDialogLjClck",gameName);
                exitCallback.onClick(v);
            }
        });

        text_dialog_btn_fb.setOnClickListener(v -> {
            orientationDialog.dismiss();
            if(enterCallback != null){
                FloatLayout.sendTjRecevie(activity,"onGameExitDialogQxClck",gameName);
                enterCallback.onClick(v);
            }
        });

        return orientationDialog;
    }

    public static UpdateDialog showAppUpdateDialog(Context activity, String text, boolean isForce, final UpdateDialog.UpdateCallback clickListener){
        // Message, callback and force flag are all set before show(), and the dialog is returned
        // already shown.
        final UpdateDialog dialog = new UpdateDialog(activity, R.style.dialog);
        dialog.setMsg(text);
        dialog.setBtnClickListenenr(clickListener);
        dialog.isVisible(isForce);
        dialog.show();
        return dialog;
    }


    /**
     * 创建游戏彩蛋弹窗
     */
    public static Dialog showAppEggGlodDialog(final Activity activity, Object content, String gold, String extra_gold){
        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        Context context = GameApplication.getApp();

        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_app_egg_glod, null);
        ImageView dialog_close = dialog_view.findViewById(R.id.dialog_close);
        TextView text_dialog_content = dialog_view.findViewById(R.id.text_dialog_content);
        TextView text_dialog_btn = dialog_view.findViewById(R.id.text_dialog_btn);
        TextView text_extra_glod = dialog_view.findViewById(R.id.text_extra_glod);
        ImageView text_dialog_title = dialog_view.findViewById(R.id.text_dialog_title);
        TextView text_gold_money = dialog_view.findViewById(R.id.text_gold_money);

        // An extra_gold that parses to 0 hides the extra line and uses the tb_jbd title image. Any
        // other value shows 额外获得金币+ followed by the amount, with the pic_hb image.
        if(CommonUtil.stringParseInt(extra_gold) == 0){
            text_extra_glod.setVisibility(View.GONE);
            text_dialog_title.setImageResource(R.mipmap.tb_jbd);
        }else{
            text_extra_glod.setText("额外获得金币+" + extra_gold);
            text_dialog_title.setImageResource(R.mipmap.pic_hb);
        }

        // The money line is built from gold through CommonUtil.goldToMoney. 约0.01元 is passed as
        // ViewTool.setText's third argument.
        ViewTool.setText(text_gold_money," ≈ " + CommonUtil.goldToMoney(gold,"1") + "元","约0.01元");
        if(content instanceof String){
            text_dialog_content.setText((String)content);
        }
        if(content instanceof SpannableStringBuilder){
            text_dialog_content.setText((SpannableStringBuilder)content);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog_view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialog_view);
        // Closing by either the icon or the button also finishes the activity passed in, not just
        // the dialog.
        dialog_close.setOnClickListener(view -> {
                dialog.dismiss();
                activity.finish();
        });

        text_dialog_btn.setOnClickListener(view -> {
            dialog.dismiss();
            TJUtils.onEvent(activity, "onAppPlayEggAwardDialogBtnClick");
            activity.finish();
        });
        return dialog;
    }

    /**
     * 创建游戏签到
     */
    public static Dialog showAppSignAwardDialog(Context activity, Object content, String gold, final View.OnClickListener clickListener, final View.OnClickListener closeClickListener){
        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        Context context = GameApplication.getApp();

        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_app_sign, null);
        ImageView dialog_close = dialog_view.findViewById(R.id.dialog_close);
        TextView text_dialog_content = dialog_view.findViewById(R.id.text_dialog_content);
        TextView text_dialog_btn = dialog_view.findViewById(R.id.text_dialog_btn);
        LinearLayout text_dialog_btn_fb = dialog_view.findViewById(R.id.text_dialog_btn_fb);
        TextView text_money = dialog_view.findViewById(R.id.text_money);


        if(content instanceof String){
            text_dialog_content.setText((String)content);
        }
        if(content instanceof SpannableStringBuilder){
            text_dialog_content.setText((SpannableStringBuilder)content);
        }

        ViewTool.setText(text_money," ≈ " + CommonUtil.goldToMoney(gold,"1") + "元","约0.01元");




        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog_view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialog_view);
        // The posted runnable makes text_dialog_btn visible 3000 ms after showing. It is never
        // removed, so it still runs if the dialog has already been dismissed.
        Handler handler = new Handler(activity.getMainLooper());
        handler.postDelayed(() -> {
            text_dialog_btn.setVisibility(View.VISIBLE);
        }, 3000);
        // The close icon only dismisses. The text_dialog_btn_fb container calls clickListener, and
        // the delayed text_dialog_btn calls closeClickListener.
        dialog_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        text_dialog_btn_fb.setOnClickListener(view -> {
            dialog.dismiss();
            if(clickListener != null)
                clickListener.onClick(view);
        });

        text_dialog_btn.setOnClickListener(view -> {
            dialog.dismiss();
            if(closeClickListener != null)
                closeClickListener.onClick(view);
        });
        return dialog;
    }

    /**
     * 创建通用弹窗
     */
    public static Dialog showUniversalDialog(Context activity, String bigBtntext, String btntext, Object content, final View.OnClickListener clickListener, final View.OnClickListener closeClickListener){
        final Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        Context context = GameApplication.getApp();

        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_app_universa, null);
        ImageView dialog_close = dialog_view.findViewById(R.id.dialog_close);
        TextView text_dialog_content = dialog_view.findViewById(R.id.dialog_content);
        TextView text_dialog_btn = dialog_view.findViewById(R.id.text_dialog_btn);
        TextView text_dilog_big_btn = dialog_view.findViewById(R.id.text_dilog_big_btn);

        if(content instanceof String){
            text_dialog_content.setText((String)content);
        }
        if(content instanceof SpannableStringBuilder){
            text_dialog_content.setText((SpannableStringBuilder)content);
        }

        // The two button labels come straight from the caller. A null label is handed to setText
        // as is.
        text_dialog_btn.setText(btntext);
        text_dilog_big_btn.setText(bigBtntext);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog_view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialog_view);
        // The close icon only dismisses. The big button calls clickListener and the small one
        // calls closeClickListener.
        dialog_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        text_dilog_big_btn.setOnClickListener(view -> {
            dialog.dismiss();
            if(clickListener != null)
                clickListener.onClick(view);
        });

        text_dialog_btn.setOnClickListener(view -> {
            dialog.dismiss();
            if(closeClickListener != null)
                closeClickListener.onClick(view);
        });
        return dialog;
    }
}
