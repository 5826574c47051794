/*
 * Shared presenter base that posts toasts to the main thread and shows one reusable loading dialog
 * over the view's activity. It also records request tags so onDestory can cancel them through
 * HttpManager. Callers take a tag from addHttpTag before a request and may hand it back to
 * removeHttpTag. onDestory dismisses the dialog and cancels every tag still in the list.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public  class BasePresenter<T extends ActivityProvider> {
    public T baseView;
    private List<String> httpTags = new ArrayList<>();
    private LoadingDialog loadDialog;
    public BasePresenter(T view){
        this.baseView = view;
    }
    public void showToast(String msg){
        final Context context = DataCenter.getInstance().getContext();
        if (context != null) {
            // Posting to the main looper lets background threads call this; nothing is shown while
            // DataCenter has no context.
            new Handler(Looper.getMainLooper()).post(() -> BasePresenter.makeToast(context, msg));
        }
    }

    private static void makeToast(Context context, String msg) {
        // More than 8 characters gets LENGTH_LONG, e.g. a 9-character message.
        final int duration = msg.length() > 8 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, msg, duration).show();
    }

    public  String  addHttpTag(){
        // Millis and the random 0-999 value are added numerically before becoming a string, e.g.
        // 1000 plus 5 hashes "1005".
        String TAG = Md5Utils.getMD5String(System.currentTimeMillis()+new Random().nextInt(1000)+"");
        httpTags.add(TAG);
        return TAG;
    }

    public void removeHttpTag(String httpTag){
        httpTags.remove(httpTag);
    }

    public void showLoadDialog(String msg){
        if(baseView.getTargetActivity()==null){
            return;
        }
        // Built once and reused, so later calls only change the message.
        if(loadDialog==null){
            loadDialog = new LoadingDialog(baseView.getTargetActivity());
        }
        loadDialog.setDialogMsg(msg);
        loadDialog.show();
    }
    public void      dissmsLoadDialog(){
        if(loadDialog!=null){
            loadDialog.dismiss();
        }
    }
    //释放资源
    public  void    onDestory(){
        LogUtils.d("BasePresenter onDestory");
        if(loadDialog!=null){
            loadDialog.dismiss();
            // Clearing the reference makes a later showLoadDialog build a fresh dialog.
            loadDialog = null;
        }
        LogUtils.d("需要关闭的连接1:"+httpTags);
        for(String tag:httpTags){
            LogUtils.d("需要关闭的连接:"+tag);
            HttpManager.cancelTag(tag);
        }
    }
}
