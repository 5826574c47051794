/*
 * Carries one task entry: identity, icon, title, description, reward amount and type, state,
 * progress counts, button text and an action value, all as text. It can be built empty or with
 * nine values through the constructor, then adjusted through setters. Only the two progress
 * getters substitute "0" for an empty value; all the others return what is stored.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import app.core.StringUtils;

/**
 * 类说明：
 *      任务item数据
 *
 */
public class TaskItemInfo extends BaseDataInfo {
    //任务ID
    private String taskId;
    //任务图标
    private String taskIconUrl;
    //任务标题
    private String taskTitle;
    //任务描述
    private String taskDesc;
    //任务奖励数值
    private String taskAwardNum;
    //任务奖励类型
    private String taskAwardType;
    //任务状态
    private String taskState;
    //任务最大完成次数，为空时按"0"
    private String taskMaxNum;
    //任务完成的数量，为空时按"0"
    private String taskCompleteNum;
    //按钮的文字信息
    private String actionBtnDesc;
    /**
     * Has no comment in the source and is not set by the nine-argument constructor; only setAction
     * writes it.
     */
    private String action;

    /**
     * Fills nine fields in their declared order; actionBtnDesc and action are not among the
     * arguments, so they stay null until their setters run.
     */
    public TaskItemInfo(String taskId, String taskIconUrl, String taskTitle, String taskDesc, String taskAwardNum,
                        String taskAwardType, String taskState, String taskMaxNum, String taskCompleteNum) {
        this.taskId = taskId;
        this.taskIconUrl = taskIconUrl;
        this.taskTitle = taskTitle;
        this.taskDesc = taskDesc;
        this.taskAwardNum = taskAwardNum;
        this.taskAwardType = taskAwardType;
        this.taskState = taskState;
        this.taskMaxNum = taskMaxNum;
        this.taskCompleteNum = taskCompleteNum;
    }

    /**
     * Leaves every field null, for code that fills the entry through setters.
     */
    public TaskItemInfo() {
    }

    public String getActionBtnDesc() {
        return actionBtnDesc;
    }

    public void setActionBtnDesc(String actionBtnDesc) {
        this.actionBtnDesc = actionBtnDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public void setTaskIconUrl(String taskIconUrl) {
        this.taskIconUrl = taskIconUrl;
    }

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

    public String getTaskAwardNum() {
        return taskAwardNum;
    }

    public void setTaskAwardNum(String taskAwardNum) {
        this.taskAwardNum = taskAwardNum;
    }

    public String getTaskAwardType() {
        return taskAwardType;
    }

    public void setTaskAwardType(String taskAwardType) {
        this.taskAwardType = taskAwardType;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    /**
     * Returns text, not a number: with taskMaxNum "5" and taskCompleteNum "2" the two getters
     * yield "5" and "2", and any comparison or parsing is up to the caller.
     */
    public String getTaskMaxNum() {
        return StringUtils.isStringEmpty(taskMaxNum)? "0": taskMaxNum;
    }

    public void setTaskMaxNum(String taskMaxNum) {
        this.taskMaxNum = taskMaxNum;
    }

    /**
     * Uses the same read-time fallback as getTaskMaxNum; a non-numeric stored value is returned
     * unchanged, since nothing here parses it.
     */
    public String getTaskCompleteNum() {
        return StringUtils.isStringEmpty(taskCompleteNum) ? "0" : taskCompleteNum;
    }

    public void setTaskCompleteNum(String taskCompleteNum) {
        this.taskCompleteNum = taskCompleteNum;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
