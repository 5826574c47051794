package com.dn.cpyr.yxhj.hlyxc.module.task;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseMultiItemQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

/**
 * Shows the task list as two row kinds: type 0 is a section title and type 1 is a task row with
 * progress, reward text and an action button whose look depends on the task state. Clicks on the
 * button go to the adapter's child click listener, not to the row. Items of any other type are
 * left unbound.
 */
public class TaskAdpter extends MMBaseMultiItemQuickAdapter<TaskItemTypeInfo, BaseViewHolder> {
    public TaskAdpter(Context context, List<TaskItemTypeInfo> data) {
        super(context, data);
        addItemType(0, R.layout.task_item_title);
        addItemType(1, R.layout.task_item_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskItemTypeInfo item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.item_task_title, item.getTitle());
        } else if (item.getItemType() == 1) {
            TaskItemInfo taskItemInfo = item.getItemInfo();
            int maxNum = CommonUtil.stringParseInt(taskItemInfo.getTaskMaxNum());
            // BaseViewHolder.setGone shows the view when passed true, so the completed count
            // appears only when the maximum is 2 to 999; a maximum of 1 or 1000 or more hides it.
            if (maxNum > 1 && maxNum < 1000) {
                helper.setGone(R.id.task_comple_num_text, true);
            } else {
                helper.setGone(R.id.task_comple_num_text, false);
            }
            helper.setText(R.id.task_title_text, taskItemInfo.getTaskTitle())
                    .setText(R.id.task_desc_text, taskItemInfo.getTaskDesc())
                    .setText(R.id.task_num_text, "最多可领取" + CommonUtil.stringParseInt(taskItemInfo.getTaskMaxNum()) + "次")
                    .setText(R.id.task_gold_text, getFomatString(taskItemInfo))
                    .setText(R.id.task_comple_num_text, AppUtils.createText("已完成", "" + CommonUtil.stringParseInt(taskItemInfo.getTaskCompleteNum()), "次"))
            ;

            String btnState = taskItemInfo.getTaskState();
            // States "1" (done, disabled, grey style), "0" (to do) and "2" (claimable, orange
            // style) each get their own label; any other value gets the same look as "0".
            if ("1".equals(btnState)) {//完成
                helper.getView(R.id.task_btn_text).setEnabled(false);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_disenble);
                ViewTool.setText(helper.getView(R.id.task_btn_text), taskItemInfo.getActionBtnDesc(), "已完成");
            } else if ("0".equals(btnState)) {//未完成
                helper.getView(R.id.task_btn_text).setEnabled(true);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_enble);
                ViewTool.setText(helper.getView(R.id.task_btn_text), taskItemInfo.getActionBtnDesc(), "去完成");
            } else if ("2".equals(btnState)) {//可领取
                helper.getView(R.id.task_btn_text).setEnabled(true);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_orige);
                ViewTool.setText(helper.getView(R.id.task_btn_text), taskItemInfo.getActionBtnDesc(), "可领取");
            } else {
                helper.getView(R.id.task_btn_text).setEnabled(true);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_enble);
                ViewTool.setText(helper.getView(R.id.task_btn_text), taskItemInfo.getActionBtnDesc(), "去完成");
            }
            // Registered on every content row so the activity can act on the button in any state;
            // it is left enabled in every state except "1".
            helper.addOnClickListener(R.id.task_btn_text);
        }
    }

    /**
     * Picks the reward label from the award type: "100" means coins and "101" means a cash red
     * packet, so type "101" with amount "5" gives "+5元红包"; any other type shows "+0金币" and ignores
     * the amount.
     */
    private String getFomatString(TaskItemInfo taskItemInfo) {
        if ("100".equals(taskItemInfo.getTaskAwardType())) {
            return "+" + taskItemInfo.getTaskAwardNum() + "金币";

        } else if ("101".equals(taskItemInfo.getTaskAwardType())) {
            return "+" + taskItemInfo.getTaskAwardNum() + "元红包";
        } else {
            return "+0金币";
        }
    }


}
