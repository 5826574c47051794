/*
 * One amount option in a wallet: the amount and description, a tip text, a type array, a task type
 * and completion flag, an optional AdTask and SignTask, and a boolean selection flag. The
 * constructors cover two uses. One builds a selectable option from amount, desc and isCheck. The
 * other builds a task-bound option with the type array and both task objects, and leaves isCheck
 * false. tipDesc is set only through its setter.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import core.BaseModel;

public class AmountInfo extends BaseModel {
    //总金额
    private String amount;
    //描述
    private String desc;
    //友情提示
    private String tipDesc;
    //类型
    private String[] type;
    //任务类型
    private String taskType;
    //任务是否完成
    private String isComplete;
    //广告任务
    private AdTask adTask;
    //签到任务
    private SignTask signTask;
    //是否选中
    private boolean isCheck;

    public AmountInfo() {
    }

    /**
     * Leaves type, taskType, isComplete, adTask, signTask and tipDesc null.
     */
    public AmountInfo(String amount, String desc, boolean isCheck) {
        this.amount = amount;
        this.desc = desc;
        this.isCheck = isCheck;
    }

    /**
     * isCheck keeps its default of false here. The array and the task objects are stored as
     * references, not copied.
     */
    public AmountInfo(String amount, String desc, String[] type, String taskType, String isComplete, AdTask adTask, SignTask signTask) {
        this.amount = amount;
        this.desc = desc;
        this.type = type;
        this.taskType = taskType;
        this.isComplete = isComplete;
        this.adTask = adTask;
        this.signTask = signTask;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String[] getType() {
        return type;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getType.
     */
    public void setType(String[] type) {
        this.type = type;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public AdTask getAdTask() {
        return adTask;
    }

    public void setAdTask(AdTask adTask) {
        this.adTask = adTask;
    }

    public SignTask getSignTask() {
        return signTask;
    }

    public void setSignTask(SignTask signTask) {
        this.signTask = signTask;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Setter for the selection flag, named setCheck to pair with the isCheck getter.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public void setTipDesc(String tipDesc) {
        this.tipDesc = tipDesc;
    }
}
