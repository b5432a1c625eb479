package com.solnelor.shouqianshou.solnelor.adapter;

/**
 * These are mutable process-wide statics. The flags start false and the ids start at 0 until
 * something sets them.
 */
public class YesOrNoLoadingOnstart {
    /**
     * 首页 自提展示
     */
    public static boolean INDEX = false;
    /**
     * 实际展示的id
     */
    public static int INDEX_ID = 0;

    /**
     * 首页 闪屏 展示
     */
    public static boolean FLASH_INDEX = false;
    /**
     * 实际展示的id
     */
    public static int FLASH_INDEX_ID = 0;

}
