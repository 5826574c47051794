/*
 * Routes each DataSource call through one shared DataManager instance. Each method wraps its
 * arguments in a request object, names the action with a string, and constructs a BaseTask with
 * the presenter, that request, the class the response is read into and the caller's callback.
 * Results come back only through InfoDataCallback, because the methods return nothing. guestLogin
 * is the one method that steps into the response, saving the login fields to SpManager and
 * DataCenter before passing it on. quickAward and getAwardInfo read the app package name from
 * DataCenter's context at call time, so DataCenter must hold a context before they run.
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import android.content.Context;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseTask;
import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardReqDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;

import app.core.BasePresenter;

/**
 * Keeps no per-call state: every method builds a fresh request object and a fresh BaseTask, so
 * calls do not affect each other through fields of this class.
 */
public class DataManager implements DataSource {

    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static DataManager mIntence;

    /**
     * Read once from DataCenter when the singleton is constructed, so it holds whatever context
     * DataCenter had at the first getInstance call and is never refreshed. The methods below ask
     * DataCenter for the context directly instead of using this field.
     */
    private Context context = DataCenter.getInstance().getContext();

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static DataManager getInstance() {

        if (mIntence == null) {
            synchronized (DataManager.class) {
                if (mIntence == null) {
                    mIntence = new DataManager();
                }
            }
        }

        return mIntence;
    }

    /**
     * Shows the pattern most methods below follow: build the request, here with no arguments, then
     * construct a BaseTask with the action name, the request, the response class and the caller's
     * callback. The task is not stored anywhere, so any work it does has to start from its
     * constructor, and the callback is the only way a result or an error comes back.
     */
    @Override
    public void getGameConfig(BasePresenter presenter, InfoDataCallback<GameConfigDataInfo> infoDataCallback) {
        GameConfigReqInfo info = new GameConfigReqInfo();
        new BaseTask(presenter, "getGameConfig", info, GameConfigDataInfo.class, infoDataCallback);
    }

    /**
     * Unlike the other methods, this gives BaseTask its own callback, so the login result is
     * recorded before the caller hears of it.
     */
    @Override
    public void guestLogin(BasePresenter presenter, InfoDataCallback<GuestLoginDataInfo> infoDataCallback) {
        GuestLoginReqInfo info = new GuestLoginReqInfo();
        new BaseTask(presenter, "guestLogin", info, GuestLoginDataInfo.class, new InfoDataCallback<GuestLoginDataInfo>() {
            @Override
            public void onResponse(String url, GuestLoginDataInfo info) {
                // Saves the whole response with SpManager, then copies the token, user id, gold,
                // red balance and head URL into DataCenter. By the time the caller's onResponse
                // runs, DataCenter already reflects this login.
                String token = info.getApiToken();
                String id = info.getUserId();
                String gold = info.getGold();
                String redFen = info.getRedBalance();
                String headUrl = info.getHeadUrl();
                SpManager.putLoginInfo(info);
                DataCenter.getInstance().setApiToken(token);
                DataCenter.getInstance().setUserId(id);
                DataCenter.getInstance().setGold(gold);
                DataCenter.getInstance().setRedBalance(redFen);
                DataCenter.getInstance().setHeadUrl(headUrl);
                // The first-login flag and award are copied only when the flag is exactly "1". For
                // any other value, including null, which equals() handles without throwing,
                // DataCenter keeps whatever first-login values it had before.
                if ("1".equals(info.getIsFirstLogin())) {
                    DataCenter.getInstance().setIsFirstLogin(info.getIsFirstLogin());
                    DataCenter.getInstance().setFirstAward(info.getFirstAward());
                }


                // Forwarded last with the same url and info object, so the caller only sees the
                // response after the stores are updated.
                infoDataCallback.onResponse(url, info);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Failures pass straight through and nothing is written to SpManager or
                // DataCenter, so values from an earlier login stay in place.
                infoDataCallback.onFailure(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getUserInfo(BasePresenter presenter, InfoDataCallback<UserInfo> infoDataCallback) {
        UserReqInfo info = new UserReqInfo();
        new BaseTask(presenter, "getUserInfo", info, UserInfo.class, infoDataCallback);
    }

    /**
     * The three strings go into BindWxReqInfo in the order openId, nickname, headUrl. All three
     * are Strings, so swapped arguments compile without complaint.
     */
    @Override
    public void bindWxInfo(BasePresenter presenter, String openId, String nickname, String headUrl, InfoDataCallback<BindWxDataInfo> infoDataCallback) {
        BindWxReqInfo info = new BindWxReqInfo(openId, nickname, headUrl);
        new BaseTask(presenter, "bindWxInfo", info, BindWxDataInfo.class, infoDataCallback);
    }

    @Override
    public void getWalletInfo(BasePresenter presenter, InfoDataCallback<WalletInfo> infoDataCallback) {
        WalletReqInfo info = new WalletReqInfo();
        new BaseTask(presenter, "getWalletInfo", info, WalletInfo.class, infoDataCallback);
    }

    /**
     * Adds the app's package name as the third request value, read from DataCenter's context when
     * this method runs. A null context there would throw on getPackageName before any task is
     * created.
     */
    @Override
    public void quickAward(BasePresenter presenter, String adId, String type, InfoDataCallback<QuickAwardInfo> infoDataCallback) {
        QuickAwardReqInfo info = new QuickAwardReqInfo(adId, type, DataCenter.getInstance().getContext().getPackageName());
        new BaseTask(presenter, "quickAward", info, QuickAwardInfo.class, infoDataCallback);
    }

    /**
     * Overload for callers that build QuickAwardReqInfo themselves. It sends the request under the
     * same action name and adds nothing to it, not even the package name.
     */
    public void quickAward(BasePresenter presenter, QuickAwardReqInfo info, InfoDataCallback<QuickAwardInfo> infoDataCallback) {
        new BaseTask(presenter, "quickAward", info, QuickAwardInfo.class, infoDataCallback);
    }

    /**
     * The amount travels as the string given. No parsing or range check happens here, so the
     * caller's value goes into WithdrawReqInfo unchanged.
     */
    @Override
    public void withdraw(BasePresenter presenter, String price, InfoDataCallback<WithdrawInfo> infoDataCallback) {
        WithdrawReqInfo info = new WithdrawReqInfo(price);
        new BaseTask(presenter, "withdraw", info, WithdrawInfo.class, infoDataCallback);
    }

    @Override
    public void goldConvert(BasePresenter presenter, InfoDataCallback<GoldConvertInfo> infoDataCallback) {
        GoldConvertReqInfo info = new GoldConvertReqInfo();
        new BaseTask(presenter, "goldConvert", info, GoldConvertInfo.class, infoDataCallback);
    }

    /**
     * Paging values are strings passed through unchanged, for example page "1" with pageSize "20".
     */
    @Override
    public void getWithdrawHistory(BasePresenter presenter, String page, String pageSize, final InfoDataCallback<WithdrawHistoryInfo> infoDataCallback) {
        WithdrawHistoryReqInfo info = new WithdrawHistoryReqInfo(page, pageSize);
        new BaseTask(presenter, "getWithdrawHistory", info, WithdrawHistoryInfo.class, infoDataCallback);
    }

    /**
     * page, pageSize and type reach IncomeHistoryReqInfo in the same order as this method's
     * parameters.
     */
    @Override
    public void getIncomeHistory(BasePresenter presenter, String page, String pageSize, String type, InfoDataCallback<IncomeHistoryInfo> infoDataCallback) {
        IncomeHistoryReqInfo info = new IncomeHistoryReqInfo(page, pageSize, type);
        new BaseTask(presenter, "getIncomeHistory", info, IncomeHistoryInfo.class, infoDataCallback);
    }


    /**
     * adId and type go into ReportAdReqInfo as given; unlike quickAward, no package name is added.
     */
    @Override
    public void reportAdInfo(BasePresenter presenter, String adId, String type, InfoDataCallback<ReportAdInfo> infoDataCallback) {
        ReportAdReqInfo info = new ReportAdReqInfo(adId, type);
        new BaseTask(presenter, "reportAdInfo", info, ReportAdInfo.class, infoDataCallback);
    }

    @Override
    public void getBroadcastInfo(BasePresenter presenter, InfoDataCallback<BroadcastInfo> infoDataCallback) {
        BroadcastReqInfo info = new BroadcastReqInfo();
        new BaseTask(presenter, "getBroadcastInfo", info, BroadcastInfo.class, infoDataCallback);
    }

    /**
     * Overload that sends a caller-built BroadcastReqInfo instead of the empty one the method
     * above creates.
     */
    public void getBroadcastInfo(BasePresenter presenter, BroadcastReqInfo info, InfoDataCallback<BroadcastInfo> infoDataCallback) {
        new BaseTask(presenter, "getBroadcastInfo", info, BroadcastInfo.class, infoDataCallback);
    }

    /**
     * Like quickAward, appends the package name from DataCenter's context after unionId and type,
     * so it also needs a non-null context.
     */
    @Override
    public void getAwardInfo(BasePresenter presenter, String unionId, String type, InfoDataCallback<AwardInfo> infoDataCallback) {
        AwardReqInfo info = new AwardReqInfo(unionId, type, DataCenter.getInstance().getContext().getPackageName());
        new BaseTask(presenter, "getAwardInfo", info, AwardInfo.class, infoDataCallback);
    }

    /**
     * Sends a caller-built AwardReqInfo as is; the package name is not added here.
     */
    public void getAwardInfo(BasePresenter presenter, AwardReqInfo info, InfoDataCallback<AwardInfo> infoDataCallback) {
        new BaseTask(presenter, "getAwardInfo", info, AwardInfo.class, infoDataCallback);
    }

    @Override
    public void getHomeTopData(BasePresenter presenter, InfoDataCallback<HomeTopDataInfo> infoDataCallback) {
        HomeTopReqInfo info = new HomeTopReqInfo();
        new BaseTask(presenter, "getHomeTopData", info, HomeTopDataInfo.class, infoDataCallback);
    }

    /**
     * page and typeId are handed to HomeGameReqData in that order.
     */
    @Override
    public void getHomeGameData(BasePresenter presenter, String page, String typeId, InfoDataCallback<HomeGameData> infoDataCallback) {
        HomeGameReqData data = new HomeGameReqData(page, typeId);
        new BaseTask(presenter, "getHomeGameData", data, HomeGameData.class, infoDataCallback);
    }

    @Override
    public void getGameDetailData(BasePresenter presenter, String gameId, InfoDataCallback<GameDetailData> infoDataCallback) {
        GameDetailReqData data = new GameDetailReqData(gameId);
        new BaseTask(presenter, "getGameDetailData", data, GameDetailData.class, infoDataCallback);
    }

    /**
     * The constructor receives type, pageSize, page, which is a different order from this method's
     * parameters (type, page, pageSize). Any change to the TypeGameListReqData constructor has to
     * keep this call in step, or page and pageSize trade places without a compile error.
     */
    @Override
    public void getTypeGameListData(BasePresenter presenter,String type, String page, String pageSize, InfoDataCallback<TypeGameListData> infoDataCallback) {
        TypeGameListReqData data = new TypeGameListReqData(type, pageSize, page);
        new BaseTask(presenter, "getTypeGameListData", data, TypeGameListData.class, infoDataCallback);

    }

    @Override
    public void appCheckUpdate(BasePresenter presenter, InfoDataCallback<CheckUpdateDataInfo> infoDataCallback) {
        CheckUpdateReqInfo info = new CheckUpdateReqInfo();
        new BaseTask(presenter, "appCheckUpdate", info, CheckUpdateDataInfo.class, infoDataCallback);
    }

    @Override
    public void getTaskListData(BasePresenter presenter, InfoDataCallback<TaskListDataInfo> infoDataCallback) {
        TaskListReqData data = new TaskListReqData();
        new BaseTask(presenter, "getTaskListData", data, TaskListDataInfo.class, infoDataCallback);
    }

    /**
     * multiple is stored as the isDouble flag. The sign time is the device clock in milliseconds
     * turned into a decimal string, so 1234 ms gives "1234". It is taken when this method runs,
     * not when the task finishes.
     */
    @Override
    public void userSignAction(BasePresenter presenter, String multiple, InfoDataCallback<UserSignActionDataInfo> infoDataCallback) {
        UserSignActionReqData data = new UserSignActionReqData();
        data.setIsDouble(multiple);
        data.setSignTime(System.currentTimeMillis() + "");
        new BaseTask(presenter, "userSignAction", data, UserSignActionDataInfo.class, infoDataCallback);
    }

    @Override
    public void getUserSignData(BasePresenter presenter, InfoDataCallback<UserSignDataInfo> infoDataCallback) {
        UserSignReqData data = new UserSignReqData();
        new BaseTask(presenter, "getUserSignData", data, UserSignDataInfo.class, infoDataCallback);
    }

    @Override
    public void getTampEggData(BasePresenter presenter, InfoDataCallback<TampEggDataInfo> infoDataCallback) {
        TampEggReqData data = new TampEggReqData();
        new BaseTask(presenter, "getTampEggData", data, TampEggDataInfo.class, infoDataCallback);
    }

    @Override
    public void getTampEggAwardData(BasePresenter presenter, InfoDataCallback<TampEggAwardDataInfo> infoDataCallback) {
        TampEggAwardReqData data = new TampEggAwardReqData();
        new BaseTask(presenter, "getTampEggAwardData", data, TampEggAwardDataInfo.class, infoDataCallback);
    }

    /**
     * awardId and actionType reach TampEggActionReqData in that order.
     */
    @Override
    public void tampEggAction(BasePresenter presenter, String awardId, String actionType, InfoDataCallback<TampEggActionDataInfo> infoDataCallback) {

        TampEggActionReqData data = new TampEggActionReqData(awardId, actionType);
        new BaseTask(presenter, "tampEggAction", data, TampEggActionDataInfo.class, infoDataCallback);

    }

    /**
     * Only the task id is sent; the reply arrives as SubmitTaskDataInfo through the caller's
     * callback.
     */
    @Override
    public void submitTask(BasePresenter presenter, String taskId, InfoDataCallback<SubmitTaskDataInfo> infoDataCallback) {
        SubmitTaskReqData data = new SubmitTaskReqData(taskId);
        new BaseTask(presenter, "submitTask", data, SubmitTaskDataInfo.class, infoDataCallback);

    }

    @Override
    public void getSearchPageData(BasePresenter presenter, InfoDataCallback<SearchPageDataInfo> infoDataCallback) {
        SearchPageReqData data = new SearchPageReqData();
        new BaseTask(presenter, "getSearchPageData", data, SearchPageDataInfo.class, infoDataCallback);

    }

    /**
     * Fills the request through setters with keyword, offset and page, so all three are set before
     * BaseTask receives it.
     */
    @Override
    public void searchKeyData(BasePresenter presenter, String page, String offset,String keyword, InfoDataCallback<SearchKeyDataInfo> infoDataCallback) {
        SearchKeyReqData data = new SearchKeyReqData();
        data.setKeyword(keyword);
        data.setOffset(offset);
        data.setPage(page);
        new BaseTask(presenter, "searchKeyData", data, SearchKeyDataInfo.class, infoDataCallback);
    }


    /**
     * Same setter approach as searchKeyData, with page and offset only.
     */
    @Override
    public void getAlbumPageData(BasePresenter presenter, String page, String offset, InfoDataCallback<AlbumPageDataInfo> infoDataCallback) {
        AlbumPageReqData data = new AlbumPageReqData();
        data.setOffset(offset);
        data.setPage(page);
        new BaseTask(presenter, "getAlbumPageData", data, AlbumPageDataInfo.class, infoDataCallback);
    }

    /**
     * Adds albumId to the page and offset fields, so one album's entries can be requested page by
     * page.
     */
    @Override
    public void getAlbumDetailData(BasePresenter presenter, String page, String offset,String albumId, InfoDataCallback<AlbumDetailDataInfo> infoDataCallback) {
        AlbumDetailReqData data = new AlbumDetailReqData();
        data.setOffset(offset);
        data.setPage(page);
        data.setAlbumId(albumId);
        new BaseTask(presenter, "getAlbumDetailData", data, AlbumDetailDataInfo.class, infoDataCallback);
    }

    @Override
    public void getGameSortData(BasePresenter presenter, InfoDataCallback<GameSortDataInfo> infoDataCallback) {
        GameSortReqData data = new GameSortReqData();
        new BaseTask(presenter, "getGameSortData", data, GameSortDataInfo.class, infoDataCallback);
    }

    /**
     * The prizeId parameter is stored in the request's awardId field, so the caller's prize id is
     * the value sent under that name.
     */
    @Override
    public void drawEggAward(BasePresenter presenter, String prizeId, InfoDataCallback<DrawEggAwardDataInfo> infoDataCallback) {
        DrawEggAwardReqDataInfo data = new DrawEggAwardReqDataInfo();
        data.setAwardId(prizeId);
        new BaseTask(presenter, "drawEggAward", data, DrawEggAwardDataInfo.class, infoDataCallback);
    }
}
