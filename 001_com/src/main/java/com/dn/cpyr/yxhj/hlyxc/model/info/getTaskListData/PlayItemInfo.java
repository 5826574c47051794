/*
 * Plain holder for one video entry in the task-list model: id, title, link, cover image and
 * description, all as text. It has no base class and no defaults, so each getter returns exactly
 * what its setter stored, or null if it was never set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

/**
 * 类说明：
 *          视频条目对象
 *
 */
public class PlayItemInfo  {
    //视频ID
    private String playId;
    //视频名称
    private String playTitle;
    //视频链接URL
    private String playUrl;
    //视频封面图地址
    private String playIconUrl;
    //视频描述
    private String playDesc;

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getPlayTitle() {
        return playTitle;
    }

    public void setPlayTitle(String playTitle) {
        this.playTitle = playTitle;
    }

    /**
     * The link is returned as stored; nothing here checks its form.
     */
    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayIconUrl() {
        return playIconUrl;
    }

    public void setPlayIconUrl(String playIconUrl) {
        this.playIconUrl = playIconUrl;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }
}
