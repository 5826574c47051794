/*
 * One row of the task list, read by a multi-type adapter through getItemType to choose the row
 * layout. A row is either a group title or a task, and its three fields are fixed at construction
 * with no setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 类说明：
 *      任务列表的一行：0 分组标题，1 任务
 * Title rows carry a null itemInfo.
 */
public class TaskItemTypeInfo implements MultiItemEntity {
    //分组标题
    private String title;
    //任务数据
    private TaskItemInfo itemInfo;
    //行类型
    private int itemType;

    /**
     * Nothing here ties itemType to whether itemInfo is null. The caller must pass a title row as
     * type 0 with a null itemInfo, and a task row as type 1 with its data.
     */
    public TaskItemTypeInfo(String title, TaskItemInfo itemInfo, int itemType) {
        this.title = title;
        this.itemInfo = itemInfo;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public TaskItemInfo getItemInfo() {
        return itemInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
