/*
 * Mutable holder for a pair of indexes; setBean takes outIndex first, then inIndex, and both start
 * at 0.
 */
package com.solnelor.shouqianshou.personage.utils;

public class AssessBeanUtils {

    private int outIndex;
    private int inIndex;

    public void setBean(int outIndex, int inIndex) {
        this.inIndex = inIndex;
        this.outIndex = outIndex;
    }

    public int getOutIndex() {
        return outIndex;
    }

    public int getInIndex() {
        return inIndex;
    }

}
