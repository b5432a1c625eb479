/*
 * Wraps one AsyHttpClicenUtils, built with null for getNewInstance and for its third argument, and
 * forwards each post to it; results parsed as beanClass go to update.
 */
package com.solnelor.shouqianshou.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.IUpdateUI;

/**
 * 不带加载界面的请求: the same request as AsyHttpClicenUtils, without an overlay.
 */
public class AsyHttpClicenUtil<T> {
    private final AsyHttpClicenUtils mUtils;

    public AsyHttpClicenUtil(Context context, Class<T> beanClass, IUpdateUI<T> update) {
        mUtils = AsyHttpClicenUtils.getNewInstance(null).asyHttpClicenUtils(context, beanClass, null, update);
    }

    /**
     * showLoading is passed through unchanged.
     */
    public void post(String url, RequestParams params, boolean showLoading) {
        mUtils.post(url, params, showLoading);
    }
}
