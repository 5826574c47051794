/*
 * Declares the album screens' two callbacks and the presenter requests that fill them: a list or
 * detail request made through Presenter comes back through AlbumView, and the presenter shown here
 * passes null on failure.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;

public class AlbumContract {
    public interface AlbumView extends ActivityProvider {
        /**
         * 专辑列表数据回调
         */
        void callbackAlbumListData(AlbumPageDataInfo albumPageDataInfo);


        void callbackAlbumDetailData(AlbumDetailDataInfo albumDetailDataInfo);
    }

    interface Presenter {
        /**
         * 拉取专辑列表数据
         */
        void  getAlbumListData(boolean isRefresh);

        void  getAlbumDetailData(String albumId, boolean isRefresh);
    }
}
