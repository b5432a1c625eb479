package com.solnelor.shouqianshou.utils.adapter;

/**
 * One row of a list with several row types: the type picks the layout, data is the row's bean.
 */
public class VaryData {
    private int type;
    private Object data;

    public VaryData(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
