package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 类说明：
 * get任务列表请求的参数类
 *
 */
public class TaskListReqData extends BaseReqDataInfo {
}
