package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;

public class AlbumPresenter extends BasePresenter<AlbumContract.AlbumView> implements AlbumContract.Presenter {
	/**
	 * A 1-based page counter shared by the list and detail requests. Each call moves it before the
	 * request is sent, and a failed next page moves it back.
	 */
	private int page = 1;

	public AlbumPresenter(AlbumContract.AlbumView view) {
		super(view);
	}

	public int getPage() {
		return page;
	}

	@Override
	public void getAlbumListData(boolean isRefresh) {
		if (isRefresh) {
			page = 1;
		} else {
			page += 1;
		}
		// Page and size go out as strings, with 20 per page. For example, a refresh followed by
		// two loads requests pages 1, 2 and 3.
		DataManager.getInstance().getAlbumPageData(this, page + "", 20 + "", new InfoDataCallback<AlbumPageDataInfo>() {
			@Override
			public void onResponse(String requestCode, AlbumPageDataInfo albumPageDataInfo) {
				baseView.callbackAlbumListData(albumPageDataInfo);
			}

			@Override
			public void onFailure(String requestCode, String errMsg) {
				// The view reports the failed page first; the next load then asks for it again.
				baseView.callbackAlbumListData(null);
				if (!isRefresh) {
					page -= 1;
				}
			}
		});
	}

	@Override
	public void getAlbumDetailData(String albumId, boolean isRefresh) {
		if (isRefresh) {
			page = 1;
		} else {
			page += 1;
		}

		DataManager.getInstance().getAlbumDetailData(this, page + "", "20", albumId, new InfoDataCallback<AlbumDetailDataInfo>() {
			@Override
			public void onResponse(String requestCode, AlbumDetailDataInfo albumDetailDataInfo) {
				baseView.callbackAlbumDetailData(albumDetailDataInfo);
			}

			@Override
			public void onFailure(String requestCode, String errMsg) {
				baseView.callbackAlbumDetailData(null);
				if (!isRefresh) {
					page -= 1;
				}
			}
		});
	}
}
