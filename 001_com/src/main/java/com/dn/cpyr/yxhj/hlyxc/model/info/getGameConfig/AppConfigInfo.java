/*
 * App settings from the game config reply: the support QQ number and whether the home page shows
 * the egg dialog.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 应用配置
 *
 */
public class AppConfigInfo extends BaseDataInfo {
    //客服QQ号
    private String qq;
    //首页是否显示砸金蛋弹窗，"1"显示
    private String showEggDialog;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * Compare with "1"; any other value, including null, does not show the dialog.
     */
    public String getShowEggDialog() {
        return showEggDialog;
    }

    public void setShowEggDialog(String showEggDialog) {
        this.showEggDialog = showEggDialog;
    }
}
