/*
 * Declares the home screen's callbacks for top data and game data, and the presenter requests for
 * paged games, top data, award configuration and quick award claims.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;

public class HomeContract {
	public interface HomeView extends ActivityProvider {
		/**
		 * 首页顶部数据回调
		 */
		void callbackHomeTopData(HomeTopDataInfo homeTopDataInfo);

		void setGameInfo(HomeGameData homeGameData);
	}

	interface Presenter {
		void getAllGameInfo(int page);

		/**
		 * 请求首页顶部数据
		 */
		void getHomeTopData();


		/**
		 * 拉取奖励配置数据
		 */
		void getAwardInfo();

		/**
		 * 快速领奖
		 */
		void quickAward(String taskId, String multiple);
	}
}
