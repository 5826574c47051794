/*
 * Reports named user events to Umeng analytics through MobclickAgent and writes each event name to
 * logcat under the tag TJUtils. Callers pick an ID from the EVENTS constants and pass it to one of
 * four overloads: no payload, one string, a map of string values or a map of object values.
 * onGameInstallFail builds its own map and goes through the string-map overload. The class holds
 * no state, so calls can come in any order and need only a Context to pass through.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟数据统计工具
 */
public class TJUtils {

    /**
     * Event IDs as string constants that callers pass as eventName. Interface fields are static
     * final compile-time constants, so they are inlined into the calling classes, and changing a
     * value means recompiling those callers. The value is what gets reported, not the field name,
     * so renaming a field leaves the reported ID unchanged.
     */
    public interface EVENTS {

        //应用主界面tab切换
        String onAppMainTabSwich = "onAppMainTabSwich";

        //应用次界面广告展示
        String onAppNativeAdShow = "onAppNativeAdShow";

        //游戏安装失败
        String onGameInstallFail = "onGameInstallFail";
        /**
         * Download lifecycle for a game: a start, then a fail or a succ, next to the install and
         * launch pairs.
         */
        String onGameDownloadStart = "onGameDownloadStart";
        String onGameDownloadFail = "onGameDownloadFail";
        String onGameDownloadSucc = "onGameDownloadSucc";
        //游戏安装成功
        String onGameInstallSucc = "onGameInstallSucc";

        /**
         * Taps on the floating view shown over a game or over the app, and the close action on the
         * app one.
         */
        String onGameFloatViewClick = "onGameFloatViewClick";
        String onAppFloatViewClick = "onAppFloatViewClick";
        String onAppFloatViewClose = "onAppFloatViewClose";

        //游戏打开失败
        String onGameLaunchFail = "onGameLaunchFail";
        //游戏打开成功
        String onGameLaunchSucc = "onGameLaunchSucc";

        /**
         * Show events for the in-game float dialog, one per variant: NoAward, HasAward, GoldAward
         * and RedAward.
         */
        String onAppGameFloatNoAwardDialogShow = "onAppGameFloatNoAwardDialogShow";
        String onAppGameFloatHasAwardDialogShow = "onAppGameFloatHasAwardDialogShow";
        String onAppGameFloatGoldAwardDialogShow = "onAppGameFloatGoldAwardDialogShow";
        String onAppGameFloatRedAwardDialogShow = "onAppGameFloatRedAwardDialogShow";

        /**
         * Tap on the share button inside a game; the share action itself has its own ID,
         * onGameShareAction.
         */
        String onGameShareBtnClick = "onGameShareBtnClick";
        //桌面事件-开始下载游戏
        String onAutoDownloadStart = "onAutoDownloadStart";
        //桌面事件-游戏下载成功
        String onAutoDownloadSucc = "onAutoDownloadSucc";

        //创建快捷方式
        String onCreateShortCut = "onCreateShortCut";
        //快捷方式开始游戏
        String onShortCutStartGame = "onShortCutStartGame";


        //=-============获取权限 ====================//
        //获取读取手机状态权限
        String onReadPhoneStateSucc = "onReadPhoneStateSucc";
        //获取读取手机读写磁盘权限
        String onReadExternalStorageSucc = "onReadExternalStorageSucc";


        //=-============虚拟空间 ====================//
        String onVAStartup = "onVAStartup";
        /**
         * Outcome events for the step started by onVAStartup; their counts can be compared with
         * its count.
         */
        String onVAProcessSucc = "onVAProcessSucc";
        String onVAProcessFail = "onVAProcessFail";


        String onApplicationAttach = "onApplicationAttach";

        //=-============首页=========================//
        String onHomeCreate = "onHomeCreate";
        /**
         * Home page taps on a game entry, the Red and Tx buttons, the search button and the
         * all-types button.
         */
        String onHomePageGameClick = "onHomePageGameClick";
        String onHomeRedBtnClick = "onHomeRedBtnClick";
        String onHomeTxBtnClick = "onHomeTxBtnClick";
        String onHomeGameSearchBtn = "onHomeGameSearchBtn";
        String onHomeGameTypeAllBtn = "onHomeGameTypeAllBtn";
        //游戏提示弹框展示
        String onGameTipsViewShow = "onGameTipsViewShow";
        //游戏启动弹框点击取消
        String onGameAlertViewNoClick = "onGameAlertViewNoClick";
        //游戏启动弹框点击启动
        String onGameAlertViewYesClick = "onGameAlertViewYesClick";
        //游戏启动弹框点击关闭
        String onGameAlertViewCloseClick = "onGameAlertViewCloseClick";
        //游戏启动弹框展示
        String onGameAlertViewShow = "onGameAlertViewShow";
        //首页弹框
        String onAppPopWindowShow = "onAppPopWindowShow";
        /**
         * Taps inside the home pop window whose display is reported by onAppPopWindowShow,
         * followed by onAppPlayerTxVideo.
         */
        String onAppPopWindowAllBtnClick = "onAppPopWindowAllBtnClick";
        String onAppPopWindowListClick = "onAppPopWindowListClick";
        String onAppPlayerTxVideo = "onAppPlayerTxVideo";


        //开始签到
        String onSignBtnClick = "onSignBtnClick";
        //观看广告双倍
        String onSignAwardDoubleBtnClick = "onSignAwardDoubleBtnClick";
        //领取全部
        String onSignAwardLJLQBtnClick = "onSignAwardLJLQBtnClick";


        //获取首页 红包详情数据
        String onAppRedDetailTabBtnClick = "onAppRedDetailTabBtnClick";
        //获取首页 获取金币详情
        String onAppGoldDetailTabBtnClick = "onAppGoldDetailTabBtnClick";
        //金币溢出
        String onAppAwardDialogGoldOut = "onAppAwardDialogGoldOut";
        //红包溢出
        String onAppAwardDialogRedOut = "onAppAwardDialogRedOut";
        //关闭弹框
        String onAppAwardDialogClose = "onAppAwardDialogClose";
        //通用点击
        String onAppAwardGenerBtnClick = "onAppAwardGenerBtnClick";
        //通用双倍
        String onAppAwardDoubleBtnClick = "onAppAwardDoubleBtnClick";
        //广告拉取失败
        String onAppAwardDrawFail = "onAppAwardDrawFail";


        //广告视频加载成功
        String onVideoLoadSucess = "onVideoLoadSucess";
        //广告视频加载失败
        String onVideoLoadFail = "onVideoLoadFail";
        //广告视频没有准备好
        String onVideoIsAdReadyFail = "onVideoIsAdReadyFail";
        //加载广告没有网络
        String onNetWorkFail = "onNetWorkFail";
        /**
         * Kept apart from onNetWorkFail under its own ID, so the two failures are counted
         * separately.
         */
        String onBaiDuNetWorkFail = "onBaiDuNetWorkFail";



        //点击按钮播放广告
        String onClickPlayVideo = "onClickPlayVideo";


        //首页活动界面
        String onAppTypeActivityShow = "onAppTypeActivityShow";
        /**
         * Taps on the home activity screen whose display is reported by onAppTypeActivityShow.
         */
        String onAppTypeActivityCenterBtnClick = "onAppTypeActivityCenterBtnClick";
        String onAppTypeActivityPlayBtnClick = "onAppTypeActivityPlayBtnClick";
        String onAppTypeActivityItemClick = "onAppTypeActivityItemClick";
        //首页类别分类
        String onAppTypeListItemClick = "onAppTypeListItemClick";


        /**
         * Back button tap, reported under an ID separate from onBackPressed further down.
         */
        String onAppBackBtnClick = "onAppBackBtnClick";
        String onAppWXBindTips = "onAppWXBindTips";

        /**
         * Result of a WX binding attempt, next to the onAppWXBindTips event above.
         */
        String onAppWXBindSucc = "onAppWXBindSucc";
        String onAppWXBindFail = "onAppWXBindFail";


        /**
         * Game detail page taps on the activity center, back and start buttons.
         */
        String onAppDetailActivityCenterBtnClick = "onAppDetailActivityCenterBtnClick";
        String onAppGameDetailBackClick = "onAppGameDetailBackClick";
        String onAppGameDetailPageStartBtnClick = "onAppGameDetailPageStartBtnClick";


        //app第一次安装成功
        String onAppFristInstallSucc = "onAppFristInstallSucc";
        //app第一次安装失败
        String onAppFristInstallFail = "onAppFristInstallFail";
        /**
         * Tx outcome pair, then show, close and Tx events for the first dialog.
         */
        String onAppUserTxSucc = "onAppUserTxSucc";
        String onAppUserTxFail = "onAppUserTxFail";
        String onAppFirstDialogShow = "onAppFirstDialogShow";
        String onAppFirstDialogClose = "onAppFirstDialogClose";
        String onAppFirstDialogTx = "onAppFirstDialogTx";
        //关闭转码
        String onAppConvertDialogCloseClick = "onAppConvertDialogCloseClick";
        /**
         * Convert dialog confirm tap and convert failure, next to the close tap above.
         */
        String onAppConvertDialogYesClick = "onAppConvertDialogYesClick";
        String onAppConvertFail = "onAppConvertFail";

        //=-============九宫格抽奖=========================//
        String onAppPlayEggDialogShow = "onAppPlayEggDialogShow";
        /**
         * Grid lottery dialog button and close taps, then AnimStart and AnimEnd, which mark the
         * start and end of its animation.
         */
        String onAppPlayEggDialogBtnClick = "onAppPlayEggDialogBtnClick";
        String onAppPlayEggDialogCloseClick = "onAppPlayEggDialogCloseClick";
        String onAppPlayEggDialogAnimStart = "onAppPlayEggDialogAnimStart";
        String onAppPlayEggDialogAnimEnd = "onAppPlayEggDialogAnimEnd";


        /**
         * Show and button events for the award dialog that goes with the lottery.
         */
        String onAppPlayEggAwardDialogShow = "onAppPlayEggAwardDialogShow";
        String onAppPlayEggAwardDialogBtnClick = "onAppPlayEggAwardDialogBtnClick";


        /**
         * Tap on the egg image itself, apart from either dialog.
         */
        String onAppPlayEggImageClick = "onAppPlayEggImageClick";

        //相册
        String onAlbumPageItemClick = "onAlbumPageItemClick";
        /**
         * Album taps on an image and on the all button, beside onAlbumPageItemClick.
         */
        String onAlbumImageClick = "onAlbumImageClick";
        String onAlbumAllBtnClick = "onAlbumAllBtnClick";

        //游戏悬浮弹框
        String onAppGameFloatTipsText = "onAppGameFloatTipsText";
        /**
         * Game float dialog events for each button shown (close, Gener, Double) and for its timer
         * reaching the end.
         */
        String onAppGameFloatDialogCloseBtnShow = "onAppGameFloatDialogCloseBtnShow";
        String onAppGameFloatDialogGenerBtnShow = "onAppGameFloatDialogGenerBtnShow";
        String onAppGameFloatDialogDoubleBtnShow = "onAppGameFloatDialogDoubleBtnShow";
        String onAppGameFloatTimeEnd = "onAppGameFloatTimeEnd";

        //更新弹框
        String onAppUpdateDialogBtnClick = "onAppUpdateDialogBtnClick";
        /**
         * Close tap on the update dialog, the other choice beside onAppUpdateDialogBtnClick.
         */
        String onAppUpdateDialogCloseClick = "onAppUpdateDialogCloseClick";

        //兑换Dialog
        String onAppDHBtnClick = "onAppDHBtnClick";

        /**
         * Tx flow events: the amount, QZQC and LjTx buttons, close and next on the Tx dialog, and
         * the two history buttons.
         */
        String onAppTxAmountBtnClick = "onAppTxAmountBtnClick";
        String onAppQZQCBtnlick = "onAppQZQCBtnlick";
        String onAppLjTxBtnClick = "onAppLjTxBtnClick";
        String onAppTxDialogCloseClick = "onAppTxDialogCloseClick";
        String onAppTxDialogNextClick = "onAppTxDialogNextClick";
        String onAppTxHisBtnClick = "onAppTxHisBtnClick";
        String onAppIncomeHisBtnClick = "onAppIncomeHisBtnClick";

        /**
         * Wx button tap, plus page-show events for the Tx and income pages.
         */
        String onAppWxBtnClick = "onAppWxBtnClick";
        String onAppTxPageShow = "onAppTxPageShow";
        String onAppIncomePageShow = "onAppIncomePageShow";
        //返回
        String onBackPressed = "onBackPressed";

        //最近刷新
        String onAppMyLikeListShow = "onAppMyLikeListShow";
        /**
         * Taps on the my-like list, either its all button or a single item.
         */
        String onAppMyLikeListAllBtnClick = "onAppMyLikeListAllBtnClick";
        String onAppMyLikeListItemClick = "onAppMyLikeListItemClick";
        //我的页面
        String onAppTaskItemBtnClick = "onAppTaskItemBtnClick";
        /**
         * My page taps on the top area and on the task, clean, update and game menu entries.
         */
        String onAppMyPageTopClick = "onAppMyPageTopClick";
        String onAppMyPageMenuTaskClick = "onAppMyPageMenuTaskClick";
        String onAppMyPageMenuCleanClick = "onAppMyPageMenuCleanClick";
        String onAppMyPageMenuUpdateClick = "onAppMyPageMenuUpdateClick";
        String onAppMyPageMenuGameClick = "onAppMyPageMenuGameClick";


        //结束退出游戏
        String onGoHomeAction = "onGoHomeAction";
        //游戏内容分享
        String onGameShareAction = "onGameShareAction";
        /**
         * Game exit dialog show, followed by its two button taps, Qx and Lj.
         */
        String onGameExitDialogShow = "onGameExitDialogShow";
        String onGameExitDialogQxClck = "onGameExitDialogQxClck";
        String onGameExitDialogLjClck = "onGameExitDialogLjClck";






        //包装
        String onSearchPageBtnClick                                 ="onSearchPageBtnClick";
        /**
         * Search page taps on a result and on content, next to onSearchPageBtnClick.
         */
        String onSearchPageResultClick                                 ="onSearchPageResultClick";
        String onSearchPageContentClick                                 ="onSearchPageContentClick";
        /**
         * The reported ID is onPopGameClick, not the field name, so anything that matches on
         * reported events must use that string.
         */
        String onPopWindowGameClick                                 ="onPopGameClick";

        /**
         * Clean page sort tap, sort page all button and a game tap on the sort page.
         */
        String onAppCleanPageSortClick                                 ="onAppCleanPageSortClick";
        String onSortPageAllBtnClick                                 ="onSortPageAllBtnClick";
        String onSortGameClick                                 ="onSortGameClick";

        /**
         * Clean dialog show, its Cancle and SC button taps, a clean page item tap and the sort
         * page search tap.
         */
        String onAppCleanDialogShow                                 ="onAppCleanDialogShow";
        String onAppCleanDialogCancleBtnClick                                 ="onAppCleanDialogCancleBtnClick";
        String onAppCleanDialogSCBtnClick                                 ="onAppCleanDialogSCBtnClick";
        String onAppCleanPageItemBtnClick                                 ="onAppCleanPageItemBtnClick";
        String onSortSearchClick                                 ="onSortSearchClick";

        String onStartActivitySucc         ="onStartActivitySucc"; //启动界面
    }


    /**
     * Event with no attributes: forwards to MobclickAgent, then logs the name at info level under
     * tag TJUtils.
     */
    public static void onEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);

        Log.i("TJUtils", "onEvent: " + eventName);
    }


    /**
     * Passes value as the extra string argument of MobclickAgent.onEvent; the log line shows only
     * the event name, not value.
     */
    public static void onEvent(Context context, String eventName, String value) {
        MobclickAgent.onEvent(context, eventName, value);
        Log.i("TJUtils", "onEvent: " + eventName);
    }

    /**
     * Attribute-map form with string values, used by onGameInstallFail below. As in each overload
     * here, the map contents are not logged.
     */
    public static void onEvent(Context context, String eventName, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventName, map);
        Log.i("TJUtils", "onEvent: " + eventName);
    }

    /**
     * Same as the map overload but with Object values, sent through MobclickAgent.onEventObject,
     * for attributes that are not strings, such as numbers.
     */
    public static void onEventObject(Context context, String eventName, HashMap<String, Object> map) {
        MobclickAgent.onEventObject(context, eventName, map);
        Log.i("TJUtils", "onEvent: " + eventName);
    }

    /**
     * Reports onGameInstallFail with the title under key game and errMsg under key reason.
     * Example: a title with a null errMsg gives the one-entry map {game=title}.
     */
    public static void onGameInstallFail(Context context, String title, String errMsg){
        HashMap<String, String> mapGame = new HashMap<>();
        mapGame.put("game", title);
        // TextUtils.isEmpty is true for both null and a zero-length string, so in either case the
        // reason key is left out instead of being sent blank.
        if(!TextUtils.isEmpty(errMsg)){
            mapGame.put("reason", errMsg);
        }
        onEvent(context, TJUtils.EVENTS.onGameInstallFail, mapGame);
    }
}
