/*
 * Holds one game category of the home game data: an id, a name and an icon address. All are plain
 * Strings with no parsing or checks, so a field not yet assigned reads back as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 类说明：
 * 游戏分类item数据
 *
 */
public class ItemTypeInfo extends BaseDataInfo {
    //分类ID
    private String typeId;
    //分类名称
    private String typeName;
    //分类图标地址
    private String typeIcon;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }
}
