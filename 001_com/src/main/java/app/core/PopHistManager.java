/*
 * Keeps one history view for the process, built from the DataCenter context, and wraps it in a new
 * FloatPopupWindow for each activity that asks. Download and launch progress arrive as
 * PopDataEvent on the EventBus and update that same view, whether or not a popup is showing it.
 */
package app.core;

import android.app.Activity;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop.PopHistView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理历史记录的弹窗，弹窗视图只创建一次
 */
public class PopHistManager {
    private static PopHistManager instance;
    private PopHistView popHistView;

    public PopHistManager() {
        popHistView = new PopHistView(DataCenter.getInstance().getContext());
        EventBus.getDefault().register(this);
    }

    public static PopHistManager getInstance() {
        if (instance == null) {
            synchronized (PopHistManager.class) {
                if (instance == null) {
                    instance = new PopHistManager();
                }
            }
        }
        return instance;
    }

    public FloatPopupWindow initPopWindow(Activity activity) {
        FloatPopupWindow popupWindow = new FloatPopupWindow(activity);
        // Every popup returned here shares this one view, so updates reach whichever popup shows
        // it.
        popupWindow.setPopupWindow(popHistView);
        return popupWindow;
    }

    public void updateHisData() {
        popHistView.updateRcvData();
    }

    public void updateDataForGameId(String id, long downloadSize, long totalSize) {
        popHistView.updateDataForGameId(id, downloadSize, totalSize);
    }

    /**
     * 下载、启动后刷新列表(2), 下载中刷新该游戏的进度(3)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopDataEvent(PopDataEvent event) {
        // Codes other than 2 and 3 are ignored.
        if (event.getCode() == 2) {
            updateHisData();
        } else if (event.getCode() == 3) {
            updateDataForGameId(event.getGameId(), event.getDownloadSize(), event.getTotalSize());
        }
    }
}
