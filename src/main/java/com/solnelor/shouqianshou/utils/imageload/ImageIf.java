package com.solnelor.shouqianshou.utils.imageload;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading contract. The overloads differ only in whether a placeholder and an error image
 * are supplied, both as drawable resource IDs.
 */
public interface ImageIf {
    /**
     * 加载图片基本接口
     * @param context 上下文
     * @param mImgView 接收图片的view
     * @param strUrl 加载地址
     */
    void loadImageDefault(Context context, ImageView mImgView, String strUrl);

    /**
     * 指定错误图片加载
     * @param context 上下文
     * @param mImgView 接收图片的view
     * @param strUrl 加载地址
     * @param errorRes 错误图片资源 R.drawable.xxx
     */
    void loadImageDefault(Context context, ImageView mImgView, String strUrl, int errorRes);

    /**
     * 指定占位图和错误图加载
     * @param context 上下文
     * @param mImgView 接收图片的view
     * @param strUrl 加载地址
     * @param loadRes 占位图片资源 R.drawable.xxx
     * @param errorRes 错误图片资源 R.drawable.xxx
     */
    void loadImageDefault(Context context, ImageView mImgView, String strUrl, int loadRes, int errorRes);
}
