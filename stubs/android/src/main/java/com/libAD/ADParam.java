/**
 * Stand-in for the Vigame ad SDK's ad description: the position it was opened for, its id and type,
 * and the result and status codes reported to AdParamCallback.
 */
package com.libAD;

public class ADParam {

    public static final int ADOpenResult_Success = 0;
    public static final int ADItemStaus_Closed = 3;

    private final String positionName;
    private final int id;
    private final String type;

    public ADParam(String positionName, int id, String type) {
        this.positionName = positionName;
        this.id = id;
        this.type = type;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
