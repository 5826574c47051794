/*
 * One game task as the server sends it: its title, description, reward and time window. Every
 * value is a raw string and none is parsed.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 游戏任务数据
 *
 */
public class GameTaskInfo extends BaseDataInfo {
    //任务标题
    private String taskTitle;
    //任务描述
    private String taskDesc;
    //任务奖励
    private String taskAward;
    //任务开始时间
    private String taskStartTime;
    //任务结束时间
    private String taskEndTime;

    /**
     * Like the other fields, null when the reply omits it.
     */
    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskAward() {
        return taskAward;
    }

    public void setTaskAward(String taskAward) {
        this.taskAward = taskAward;
    }

    /**
     * The start and end times are stored as text; the format is whatever the server sends, and
     * comparing them needs parsing first.
     */
    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    /**
     * The end of the task's window, kept as raw text like the start time.
     */
    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }
}
