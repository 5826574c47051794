/*
 * Room record for one game: its server details, download and install progress, and trial-play
 * stats. Room builds rows with the no-argument constructor, while app code uses the two ignored
 * constructors, which both set the download state to 100. updateEntity later merges a fresh server
 * detail into a stored row and changes the download state only when the version code rises.
 * Everything else is plain field access, except getAppName, which returns a fallback label when
 * the stored name is empty.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;

import app.core.StringUtils;

/**
 * The unique index on gameId allows at most one row per game, so a second row with the same gameId
 * violates the index; gid is only the generated row key.
 */
@Entity(
        tableName = "GameEntity"
,indices = {@Index(value = {"gameId"},unique = true)}
)
public class GameEntity {

    /**
     *自增主键
     */
    @PrimaryKey(autoGenerate = true)
    private int gid;

    /**
     * 游戏ID
     */
    private String gameId;

    /**
     * 游戏类型
     */
    private String appType;

    /**
     *游戏下载地址
     */
    private String appDownUrl;

    /**
     * 游戏图标url
     */
    private String iconUrl;

    /**
     * 应用包名
     */
    private String pkgName;

    /**
     * 应用名称，为空时显示“未知”
     */
    private String appName;

    /**
     * 应用描述
     */
    private String appDesc;

    /**
     * H5游戏缩写
     **/
    private String abbreviatedName;

    /**
     * 下载完毕文件在手机上的存储路径
     */
    private String appFilePath;

    /**
     * 下载状态标识
     * 100 准备下载
     * 300 有新版本
     */
    private int downLoadState;

    /**
     *安装失败次数统计
     **/
    private int installFailNum = 0;

    /**
     * 启动失败次数统计
     */
    private int startFailNum = 0;

    /**
     * 断点位置
     */
    private long breakPosition;

    /**
     * 文件大小
     */
    private long apkSize;

    /**
     * 时间标识
     */
    private long time;

    /**
     * 应用版本名称
     */
    private String appVerName;

    /**
     *应用版本号
     */
    private int appVerCode;

    /**
     * 试玩次数
     **/
    private int playNum;
    /**
     * 试玩时间
     **/
    private long playTime;
    /**
     * 试玩金币
     **/
    private int playGold;

    /**
     * 是否安装桌面快捷方式
     * **/
    private int installDesktop;

    /**
     * 是否需要插件
     * **/
    private int needPlugin;
    // Room uses this constructor because the other two carry @Ignore; it fills the fields through
    // the setters afterwards.
    public GameEntity(){
    }
    // Minimal constructor: downLoadState 100 and breakPosition 0, with every other field at its
    // Java default. That includes appVerCode 0, so a later updateEntity whose detail code parses
    // to 5 gives 0 < 5 and marks the row 300 with code 5.
    @Ignore
    public GameEntity(String appDownUrl,String gameId,String abbreviatedName,String pkgName){
        this.appDownUrl=appDownUrl;
        this.gameId=gameId;
        this.abbreviatedName=abbreviatedName;
        this.downLoadState=100;
        this.pkgName=pkgName;
        this.breakPosition=0;
    }

    // Full constructor for a listing entry. It sets downLoadState to 100 but leaves breakPosition,
    // appFilePath and both fail counters at 0 or null.
    @Ignore
    public GameEntity(String gameId, String appType, String appDownUrl, String iconUrl, String pkgName, String appName, String appDesc, String abbreviatedName, long time,
                      String appVerName, int appVerCode, int playNum, long playTime, int playGold, long apkSize,int installDesktop,int needPlugin) {
        this.gameId = gameId;
        this.appType = appType;
        this.appDownUrl = appDownUrl;
        this.iconUrl = iconUrl;
        this.pkgName = pkgName;
        this.appName = appName;
        this.appDesc = appDesc;
        this.abbreviatedName = abbreviatedName;
        this.time = time;
        this.appVerName = appVerName;
        this.appVerCode = appVerCode;
        this.playNum = playNum;
        this.playTime = playTime;
        this.playGold = playGold;
        this.apkSize = apkSize;
        this.downLoadState=100;
        this.installDesktop = installDesktop;
        this.needPlugin = needPlugin;
    }

    // Overwrites the fields sent in the server detail and returns this for chaining. gid, gameId,
    // appFilePath, the fail counters, time, apkSize, needPlugin and the play fields are left
    // untouched, and so is breakPosition unless the version rises, so a partial download survives
    // the refresh. appVerName is always replaced, but appVerCode only ever moves upward.
    public GameEntity updateEntity(GameDetailData detail){
        this.appType = detail.getAppType();
        this.appDownUrl = detail.getDownloadUrl();
        this.iconUrl = detail.getIconUrl();
        this.pkgName = detail.getPkgName();
        this.appName = detail.getAppName();
        this.appDesc = detail.getAppDesc();
        this.abbreviatedName = detail.getAbbreviatedName();
        this.appVerName = detail.getAppVerName();
        // The server sends the version code as text; it is parsed here before being compared with
        // the stored int.
        int newAppVerCode= CommonUtil.stringParseInt(detail.getAppVerCode());
        // Unlike appVerCode, installDesktop is overwritten on every refresh, whatever the version.
        this.installDesktop = CommonUtil.stringParseInt(detail.getInstallDesktop());
        // 版本号变大时标记为有更新
        if(this.appVerCode<newAppVerCode){
            downLoadState=300;
            // An update is a new file, so its download starts from the first byte.
            this.breakPosition=0;
            this.appVerCode=CommonUtil.stringParseInt(detail.getAppVerCode());
        }
        // Returns the same instance rather than a copy, so the caller still has to save it for the
        // merge to persist.
        return  this;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }



    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    // The fail counters change only through their setters; neither constructor nor updateEntity
    // resets them.
    public int getStartFailNum() {
        return startFailNum;
    }

    public void setStartFailNum(int startFailNum) {
        this.startFailNum = startFailNum;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getNeedPlugin() {
        return needPlugin;
    }

    public void setNeedPlugin(int needPlugin) {
        this.needPlugin = needPlugin;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAbbreviatedName() {
        return abbreviatedName;
    }

    public void setAbbreviatedName(String abbreviatedName) {
        this.abbreviatedName = abbreviatedName;
    }

    public int getInstallDesktop() {
        return installDesktop;
    }

    public void setInstallDesktop(int installDesktop) {
        this.installDesktop = installDesktop;
    }

    // Only 100 and 300 are assigned inside this class; any other value comes in through the
    // setter.
    public int getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    public int getInstallFailNum() {
        return installFailNum;
    }

    public void setInstallFailNum(int installFailNum) {
        this.installFailNum = installFailNum;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public long getBreakPosition() {
        return breakPosition;
    }

    // No check ties this value to apkSize or to the version; updateEntity resets it only on a
    // version rise.
    public void setBreakPosition(long breakPosition) {
        this.breakPosition = breakPosition;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }

    public void setAppDownUrl(String appDownUrl) {
        this.appDownUrl = appDownUrl;
    }

    public String getAppFilePath() {
        return appFilePath;
    }

    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    // Returns "未知" for an empty name, while the raw field may still be null or empty; toString
    // prints the raw field.
    public String getAppName() {
        return  StringUtils.isStringEmpty(appName)?"未知":appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public int getAppVerCode() {
        return appVerCode;
    }

    // Bypasses the upward-only rule of updateEntity, so a lower code set here lets the next
    // refresh with a higher code mark the row 300 again.
    public void setAppVerCode(int appVerCode) {
        this.appVerCode = appVerCode;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public int getPlayGold() {
        return playGold;
    }

    public void setPlayGold(int playGold) {
        this.playGold = playGold;
    }


    @Override
    public String toString() {
        // Builds the text from the raw fields, so appName may print as null rather than the
        // fallback label.
        return "GameEntity{" +
                "gid=" + gid +
                ", gameId='" + gameId + '\'' +
                ", appType='" + appType + '\'' +
                ", appDownUrl='" + appDownUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", appName='" + appName + '\'' +
                ", appDesc='" + appDesc + '\'' +
                ", abbreviatedName='" + abbreviatedName + '\'' +
                ", appFilePath='" + appFilePath + '\'' +
                ", downLoadState=" + downLoadState +
                ", installFailNum=" + installFailNum +
                ", startFailNum=" + startFailNum +
                ", breakPosition=" + breakPosition +
                ", apkSize=" + apkSize +
                ", time=" + time +
                ", appVerName='" + appVerName + '\'' +
                ", appVerCode=" + appVerCode +
                ", playNum=" + playNum +
                ", playTime=" + playTime +
                ", playGold=" + playGold +
                ", installDesktop=" + installDesktop +
                '}';
    }
}
