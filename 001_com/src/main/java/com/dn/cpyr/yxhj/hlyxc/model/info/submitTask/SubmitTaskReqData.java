/*
 * Holds the id of the task being submitted, set once in the constructor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.submitTask;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * 提交任务请求的参数类
 *
 */
public class SubmitTaskReqData extends BaseReqDataInfo {
    //任务ID
    private String taskId;

    public SubmitTaskReqData(String taskId) {
        this.taskId = taskId;
    }
}
