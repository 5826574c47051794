package core;

import app.core.GsonUtils;

/**
 * 数据模型基类：对象与Gson JSON互转
 */
public class BaseModel {

    /**
     * The Gson JSON of the runtime object, with the fields of its subclasses.
     */
    public String toJsonStr() {
        return GsonUtils.toJsonStringWithGson(this);
    }

    /**
     * Also JSON, so a logged model shows its fields.
     */
    @Override
    public String toString() {
        return toJsonStr();
    }
}
