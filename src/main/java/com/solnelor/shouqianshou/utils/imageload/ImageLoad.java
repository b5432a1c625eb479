package com.solnelor.shouqianshou.utils.imageload;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solnelor.shouqianshou.http.other.UrlConstants;

/**
 * 图片加载: the app's one entry to the image loader. A null or empty address shows the placeholder
 * R.mipmap.default_image; an address without a scheme is a stored image key (e.g. an uploaded
 * avatar) and is read from the image base.
 */
public class ImageLoad {
    private static final ImageIf LOADER = new PicassoImageLoad();

    public static void loadImgDefault(Context context, ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = UrlConstants.getInstance(context).getImgUrl() + url;
        }
        LOADER.loadImageDefault(context, imageView, url);
    }
}
