/*
 * Content provider that other processes use as a command channel. Each command is a URI path under
 * the game.AppDataProvider authority, matched to a code from 0 to 14. getType handles reads and
 * hands back its answer as the MIME-type string: the first-run flag, a BroadcastReqInfo JSON, or
 * the game filter lists. update takes its input from the selection string and returns stored
 * counts as its int result. query, insert and delete return null or 0 without doing anything.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.receiver.MainReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.GsonUtils;
import app.core.PreferenceCache;
import app.core.StringUtils;

/**
 * 游戏数据交互接口
 */
public class AppDataProvider extends ContentProvider {
    //Query参数
    public static final String SET_IS_FIRST = "set_is_first";
    public static final String GET_IS_FIRST = "get_is_first";
    public static final String BASEREQDATAINFO = "baseReqDataInfo";
    public static final String GETREDNUM = "getRedNum";
    public static final String PUTREDNUM = "putRedNum";
    public static final String GETREDTIME = "getRedTime";
    public static final String PUTREDTIME = "putRedTime";
    public static final String PLAYERVIDEO = "playerVideo";
    public static final String SEND_RECIVER = "sendReceiver";
    public static final String QUICKAWARDREQINFO = "quickAwardReqInfo";
    public static final String AWARDREQINFO = "awardReqInfo";
    public static final String BROADCASTREQINFO = "broadcastReqInfo";
    public static final String SEND_EVENT = "send_event";
    public static final String GET_GAME_ACT_FILTER = "get_game_act_filter";
    public static final String UPDATE_GAME_PLAY_TIME = "update_game_play_time";

    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        //UriMatcher.NO_MATCH 匹配不到的话返回这个值 = -1
        matcher.addURI("game.AppDataProvider", SET_IS_FIRST, 0);
        matcher.addURI("game.AppDataProvider", GET_IS_FIRST, 1);
        matcher.addURI("game.AppDataProvider", BASEREQDATAINFO, 2);
        matcher.addURI("game.AppDataProvider", GETREDNUM, 3);
        matcher.addURI("game.AppDataProvider", PUTREDNUM, 4);
        matcher.addURI("game.AppDataProvider", GETREDTIME, 5);
        matcher.addURI("game.AppDataProvider", PUTREDTIME, 6);
        matcher.addURI("game.AppDataProvider", PLAYERVIDEO, 7);
        matcher.addURI("game.AppDataProvider", SEND_RECIVER, 8);
        matcher.addURI("game.AppDataProvider", QUICKAWARDREQINFO, 9);
        matcher.addURI("game.AppDataProvider", AWARDREQINFO, 10);
        matcher.addURI("game.AppDataProvider", BROADCASTREQINFO, 11);
        matcher.addURI("game.AppDataProvider", SEND_EVENT, 12);
        matcher.addURI("game.AppDataProvider", GET_GAME_ACT_FILTER, 13);
        matcher.addURI("game.AppDataProvider", UPDATE_GAME_PLAY_TIME, 14);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * 查询接口
     *
     * @param uri           地址
     * @param projection    列名
     * @param selection     查询内容判断
     * @param selectionArgs 查询内容
     * @param sortOrder     排序
     * @return Cursor
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    /**
     * 查询接口: 查询数据
     *
     * @param uri 地址
     * @return 内容
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        try {
            Context context = getContext();
            // Without a Context no command runs, and the caller gets an empty string.
            if (context == null) {
                return "";
            }
            int matchNum = matcher.match(uri);
            switch (matchNum) {
                case 0:
                    // Marks first run as done, then leaves the switch, so the caller gets an empty
                    // string.
                    PreferenceCache.put(context, "is_first", "1");
                    break;
                case 1:
                    // Reads the flag with default "0" and sets it to "1" in the same call. So the
                    // first call while the flag is unset returns "0", and every later call returns
                    // "1".
                    String isFirst = PreferenceCache.get(context, "is_first", "0");
                    PreferenceCache.put(context, "is_first", "1");
                    return isFirst;

                case 2:
                case 9:
                case 10:

                    break;
                case 11:                //游戏轮询的数据接口
                    // A fresh BroadcastReqInfo is built on every call and its JSON is the return
                    // value.
                    BroadcastReqInfo broadcastReqInfo=new BroadcastReqInfo();
                    return broadcastReqInfo.toJsonStr();

                case 13:     //获取游戏界面过滤数据
                    // Returns a JSON object with keys homeActivity and myGamePackages holding the
                    // stored config lists, or an empty string when no config is stored.
                    GameConfigDataInfo configDataInfo = SpManager.getAppConfigData();
                    if (configDataInfo != null) {
                        List<String> homeActivitys = configDataInfo.getGameHomeActivity();
                        List<String> myGamePackages = configDataInfo.getMyGamePakges();

                        Map map = new HashMap<String, List<String>>();
                        map.put("homeActivity", homeActivitys);
                        map.put("myGamePackages", myGamePackages);

                        String filterJson = GsonUtils.toJsonStringWithGson(map);

                        return filterJson;
                    }
                    return "";

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 查询接口: 插入数据
     *
     * @param uri    地址
     * @param values ContentValues
     * @return uri
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    /**
     * 查询接口: 删除数据
     *
     * @param uri           地址
     * @param selection     查询内容判断
     * @param selectionArgs 查询内容
     * @return int
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * 查询接口: 更新数据
     *
     * @param uri           地址
     * @param values        ContentValues
     * @param selection     查询内容判断
     * @param selectionArgs 查询内容
     * @return int
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        try {
            Context context = getContext();
            if(context == null){
                return 0;
            }
            int matchNum = matcher.match(uri);
            switch (matchNum) {
                case 3:
                    // Codes 3 and 5 return the stored int, default 0, as update's result; the
                    // caller reads the value from that count.
                    return PreferenceCache.get(context, "game_red_num", 0);
                case 4:
                    // Codes 4 and 6 parse selection as a decimal int, and an empty selection
                    // stores 0. Non-numeric or out-of-range text throws NumberFormatException,
                    // which is caught below, so nothing is stored and 0 is returned.
                    PreferenceCache.put(context, "game_red_num", StringUtils.isStringEmpty(selection) ? 0 : Integer.valueOf(selection));
                    break;
                case 5:
                    return PreferenceCache.get(context, "game_red_time", 0);
                case 6:
                    PreferenceCache.put(context, "game_red_time", StringUtils.isStringEmpty(selection) ? 0 : Integer.valueOf(selection));
                    break;
                case 7:
                    //视频上报
                    break;
                case 8:             //发送广播
                    // selection carries a JSON object whose action and content go into a broadcast
                    // aimed explicitly at MainReceiver. Exceptions here other than
                    // NumberFormatException propagate out of update, because the catch below
                    // handles only that type.
                    Map<String, String> params = GsonUtils.parseJsonWithGson(selection, HashMap.class);
                    String action = params.get("action");
                    String content = params.get("content");
                    Intent intent = new Intent(context, MainReceiver.class);
                    intent.setAction(action);
                    intent.putExtra("content", content);
                    context.sendBroadcast(intent);
                    break;
                case 12:
                    //发送事件
                    break;
                case 14:  //更新游戏时长
                    // selection carries packageName and intervalTime. JSON numbers read into a
                    // plain map may come back as Double, hence the cast to Number; longValue drops
                    // any fraction, so 1500.7 becomes 1500.
                    Map<String, Object> gameInfo = GsonUtils.parseJsonWithGson(selection, HashMap.class);
                    String packageName = (String) gameInfo.get("packageName");
                    long intervalTime = ((Number) gameInfo.get("intervalTime")).longValue();

                    DBManager.updateGamePlayTime(packageName, intervalTime);
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Write commands, unmatched URIs and parse failures all end here with 0.
        return 0;
    }
}
