/*
 * Keeps process-wide state in one eagerly created instance: the application context, the open
 * activities in the order they were last added, and the logged-in user's fields as strings.
 * GameApplication's activity tracker calls addActivity and removeActivity, which keeps
 * getTopActivity pointing at the newest screen; clearTask finishes them all at once.
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局数据中心：应用上下文、当前的Activity栈和登录信息，只保存在内存中。
 * The login fields are copied in by DataManager.guestLogin; SpManager keeps the persisted copy.
 */
public class DataCenter {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final DataCenter instance = new DataCenter();

    /**
     * Null until GameApplication.onCreate sets it.
     */
    private Context context;
    //打开中的Activity，最后一个在最上层
    private final List<Activity> activities = new ArrayList<>();

    //登录凭证
    private String apiToken;
    //用户ID
    private String userId;
    //金币
    private String gold;
    //红包余额
    private String redBalance;
    //头像地址
    private String headUrl;
    //是否首次登录，"1"为首次
    private String isFirstLogin = "0";
    //首次登录奖励
    private String firstAward;

    public static DataCenter getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void addActivity(Activity activity) {
        // Removing first moves an activity already tracked to the end, so the list holds no
        // duplicates and that activity becomes the top one.
        activities.remove(activity);
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity added last, or null when none is open.
     */
    public Activity getTopActivity() {
        // With A then B added and B removed, A is returned.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every tracked activity, the top one first.
     */
    public void clearTask() {
        // The loop runs over a copy, so removeActivity calls made while the activities finish
        // cannot change the list being walked.
        List<Activity> list = new ArrayList<>(activities);
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
        // Cleared at once, so later removeActivity calls for these activities find nothing to
        // remove.
        activities.clear();
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Never null: "0" until a first login sets "1".
     */
    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        // Null is stored as "0" so the getter keeps its never-null rule.
        this.isFirstLogin = isFirstLogin == null ? "0" : isFirstLogin;
    }

    public String getFirstAward() {
        return firstAward;
    }

    public void setFirstAward(String firstAward) {
        this.firstAward = firstAward;
    }
}
