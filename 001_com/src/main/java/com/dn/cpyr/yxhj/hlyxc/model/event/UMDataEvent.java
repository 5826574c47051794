/*
 * Holds the target and parameters of one push message. No constructor or setter assigns the
 * fields, so their values can only come from parsing the push JSON, and any key missing from it
 * stays null or 0.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

import java.util.HashMap;

/**
 * 友盟推送消息事件，由推送的json解析而来
 */
public class UMDataEvent {
    //openType为0时是Activity类名，为1时是tab名称
    private String action;
    //打开方式
    private int openType;
    //传给页面的参数
    private HashMap<String, String> params;

    public String getAction() {
        return action;
    }

    public int getOpenType() {
        return openType;
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
