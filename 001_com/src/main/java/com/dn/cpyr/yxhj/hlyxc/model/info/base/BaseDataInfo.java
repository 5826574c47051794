package com.dn.cpyr.yxhj.hlyxc.model.info.base;

import java.lang.reflect.Field;

import app.core.StringUtils;
import core.BaseModel;

/**
 * 类说明：
 * 服务器返回对象的基类
 *
 */
public class BaseDataInfo extends BaseModel {

    /**
     * True when every named field of the runtime class (or a parent) is set: a String must be
     * non-empty, any other type non-null. An unknown field name gives false.
     */
    public boolean isReady(String... fieldNames) {
        for (String name : fieldNames) {
            Object value = null;
            for (Class<?> cls = getClass(); cls != null && value == null; cls = cls.getSuperclass()) {
                try {
                    Field field = cls.getDeclaredField(name);
                    field.setAccessible(true);
                    value = field.get(this);
                    if (value == null) {
                        return false;
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // 继续在父类中查找
                }
            }
            if (value == null || (value instanceof String && StringUtils.isStringEmpty((String) value))) {
                return false;
            }
        }
        return true;
    }
}
