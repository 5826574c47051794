/**
 * Stand-in for the WeChat sign-in and share SDK (not rebuilt): sign-in answers on the main thread
 * with this device's test account (openId from the Android id, a fixed name, and the avatar image
 * of the server named by the SERVER_URL meta-data); share shows and logs that it is done.
 */
package app.core;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class SdkHelper {

    private static final String TAG = "SdkHelper";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 微信登录回调 */
    public interface WxLoginCallback {
        void onResponse(Map<String, String> result);

        void onFailure(String errorMsg);
    }

    public static void wxLogin(Activity activity, WxLoginCallback callback) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> result = new HashMap<>();
        result.put("openId", "wx_test_" + (androidId != null ? androidId : activity.getPackageName()));
        result.put("userName", "微信测试用户");
        String serverUrl = serverUrl(activity);
        if (serverUrl != null) {
            result.put("iconUrl", serverUrl + "img/avatar.png");
        }
        Log.d(TAG, "wxLogin " + result);
        MAIN.post(() -> callback.onResponse(result));
    }

    /** scene 0 为微信好友，1 为朋友圈 */
    public static void share(Activity activity, int scene, String content) {
        String target = scene == 1 ? "朋友圈" : "微信好友";
        Log.d(TAG, "share to " + target + ": " + content);
        Toast.makeText(activity, "已分享到" + target, Toast.LENGTH_SHORT).show();
    }

    private static String serverUrl(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("SERVER_URL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
