/*
 * Carries the task-list reply as two lists of TaskItemInfo, one for daily tasks and one for
 * activity tasks. Both lists are stored and returned by reference with no default, so an unset
 * list reads as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 类说明：
 * get任务列表请求的返回对象类
 *
 */
public class TaskListDataInfo extends BaseDataInfo {
    //每日任务列表
    private List<TaskItemInfo> dailyTaskList;
    //活动任务列表
    private List<TaskItemInfo> activeTaskList;

    public List<TaskItemInfo> getDailyTaskList() {
        return dailyTaskList;
    }

    public void setDailyTaskList(List<TaskItemInfo> dailyTaskList) {
        this.dailyTaskList = dailyTaskList;
    }

    public List<TaskItemInfo> getActiveTaskList() {
        return activeTaskList;
    }

    public void setActiveTaskList(List<TaskItemInfo> activeTaskList) {
        this.activeTaskList = activeTaskList;
    }
}
