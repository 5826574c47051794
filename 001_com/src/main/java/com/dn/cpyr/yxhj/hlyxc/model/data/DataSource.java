/*
 * Declares one asynchronous call per server request, from getGameConfig and guestLogin through the
 * wallet, award, game list, task, sign, tampEgg, search and album requests. Every method returns
 * void, takes the presenter first and a typed InfoDataCallback last, and passes everything in
 * between as strings, numbers included; TypeGameListPresenter, for one, sends its page as page +
 * "" and its size as "20". The reply reaches the callback's onResponse(url, data) or its
 * onFailure(errorCode, errorMessage).
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawInfo;

import app.core.BasePresenter;

/**
 * 数据接口：每个方法对应一个服务器请求，请求名与方法名相同。
 * The presenter, when given, ties the request to its lifetime; the answer comes back on the main
 * thread through the callback.
 */
public interface DataSource {

    /**
     * Takes nothing but the presenter and callback, as do guestLogin, getUserInfo, getWalletInfo,
     * goldConvert, getBroadcastInfo and the other callback-only requests below.
     */
    void getGameConfig(BasePresenter presenter, InfoDataCallback<GameConfigDataInfo> infoDataCallback);

    void guestLogin(BasePresenter presenter, InfoDataCallback<GuestLoginDataInfo> infoDataCallback);

    void getUserInfo(BasePresenter presenter, InfoDataCallback<UserInfo> infoDataCallback);

    /**
     * The three strings share one type, so the compiler does not check the order openId, nickname,
     * headUrl.
     */
    void bindWxInfo(BasePresenter presenter, String openId, String nickname, String headUrl, InfoDataCallback<BindWxDataInfo> infoDataCallback);

    void getWalletInfo(BasePresenter presenter, InfoDataCallback<WalletInfo> infoDataCallback);

    /**
     * quickAward and reportAdInfo take the same pair, adId before type.
     */
    void quickAward(BasePresenter presenter, String adId, String type, InfoDataCallback<QuickAwardInfo> infoDataCallback);

    void withdraw(BasePresenter presenter, String price, InfoDataCallback<WithdrawInfo> infoDataCallback);

    void goldConvert(BasePresenter presenter, InfoDataCallback<GoldConvertInfo> infoDataCallback);

    /**
     * page comes before pageSize; getIncomeHistory adds type after both.
     */
    void getWithdrawHistory(BasePresenter presenter, String page, String pageSize, InfoDataCallback<WithdrawHistoryInfo> infoDataCallback);

    void getIncomeHistory(BasePresenter presenter, String page, String pageSize, String type, InfoDataCallback<IncomeHistoryInfo> infoDataCallback);

    void reportAdInfo(BasePresenter presenter, String adId, String type, InfoDataCallback<ReportAdInfo> infoDataCallback);

    void getBroadcastInfo(BasePresenter presenter, InfoDataCallback<BroadcastInfo> infoDataCallback);

    /**
     * unionId comes before type.
     */
    void getAwardInfo(BasePresenter presenter, String unionId, String type, InfoDataCallback<AwardInfo> infoDataCallback);

    void getHomeTopData(BasePresenter presenter, InfoDataCallback<HomeTopDataInfo> infoDataCallback);

    /**
     * page comes before typeId here, while getTypeGameListData puts type before page; both are
     * strings, so a swap still compiles.
     */
    void getHomeGameData(BasePresenter presenter, String page, String typeId, InfoDataCallback<HomeGameData> infoDataCallback);

    void getGameDetailData(BasePresenter presenter, String gameId, InfoDataCallback<GameDetailData> infoDataCallback);

    /**
     * TypeGameListPresenter passes its typeId, the page as decimal text counted from 1, and "20".
     */
    void getTypeGameListData(BasePresenter presenter, String type, String page, String pageSize, InfoDataCallback<TypeGameListData> infoDataCallback);

    void appCheckUpdate(BasePresenter presenter, InfoDataCallback<CheckUpdateDataInfo> infoDataCallback);

    void getTaskListData(BasePresenter presenter, InfoDataCallback<TaskListDataInfo> infoDataCallback);

    /**
     * multiple is passed as text like every other argument.
     */
    void userSignAction(BasePresenter presenter, String multiple, InfoDataCallback<UserSignActionDataInfo> infoDataCallback);

    void getUserSignData(BasePresenter presenter, InfoDataCallback<UserSignDataInfo> infoDataCallback);

    void getTampEggData(BasePresenter presenter, InfoDataCallback<TampEggDataInfo> infoDataCallback);

    void getTampEggAwardData(BasePresenter presenter, InfoDataCallback<TampEggAwardDataInfo> infoDataCallback);

    /**
     * awardId comes before actionType.
     */
    void tampEggAction(BasePresenter presenter, String awardId, String actionType, InfoDataCallback<TampEggActionDataInfo> infoDataCallback);

    void submitTask(BasePresenter presenter, String taskId, InfoDataCallback<SubmitTaskDataInfo> infoDataCallback);

    void getSearchPageData(BasePresenter presenter, InfoDataCallback<SearchPageDataInfo> infoDataCallback);

    /**
     * keyword comes last, after page and offset; the album requests below use the same page and
     * offset pair, with albumId last for the detail request.
     */
    void searchKeyData(BasePresenter presenter, String page, String offset, String keyword, InfoDataCallback<SearchKeyDataInfo> infoDataCallback);

    void getAlbumPageData(BasePresenter presenter, String page, String offset, InfoDataCallback<AlbumPageDataInfo> infoDataCallback);

    void getAlbumDetailData(BasePresenter presenter, String page, String offset, String albumId, InfoDataCallback<AlbumDetailDataInfo> infoDataCallback);

    void getGameSortData(BasePresenter presenter, InfoDataCallback<GameSortDataInfo> infoDataCallback);

    /**
     * prizeId is the only argument besides the presenter and callback.
     */
    void drawEggAward(BasePresenter presenter, String prizeId, InfoDataCallback<DrawEggAwardDataInfo> infoDataCallback);
}
