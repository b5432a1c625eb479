/*
 * Holds the single ImageView that one banner page shows. instantiateItem lets convert call
 * setImage or setImageFix_xy first, which installs the given view; getContentView then returns
 * that view, or lazily builds a FIT_XY view with the default banner image if convert set none.
 */
package com.solnelor.shouqianshou.utils.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

/**
 * banner图片控制
 */

public class BannerHolder {
    public static final int default_banner_image = R.mipmap.default_banner;
    private ImageView mConvertView;
    private Context mContext;

    public BannerHolder(Context context){
        mContext = context;
    }

    /**
     * get the content view, creating it with the default image if needed
     */
    public ImageView getContentView() {
        if (mConvertView == null) {
            mConvertView = new ImageView(mContext);
            //set the default image
            mConvertView.setScaleType(ImageView.ScaleType.FIT_XY);
            mConvertView.setImageResource(default_banner_image);
        }
        return mConvertView;
    }

    /**
     * set the content view
     */
    public void setContentView(ImageView imageView) {
        mConvertView = imageView;
    }

    /**
     * set the image from url / local
     */
    public void setImage(ImageView imageView, String imageUrl) {
        // Only null counts as missing here; an empty string is handed to the loader as it is.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageUrl == null) {
            imageView.setImageResource(default_banner_image);
        } else {
            ImageLoad.loadImgDefault(mContext, imageView, imageUrl);
        }
        setContentView(imageView);
    }

    public void setImageFix_xy(ImageView imageView, String imageUrl) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Also treats an empty string and the literal text "null" as missing, falling back to the
        // default image, and stretches to fill both dimensions instead of cropping.
        if (imageUrl == null || imageUrl.equals("") || imageUrl.equals("null")) {
            imageView.setImageResource(default_banner_image);
        } else {
            ImageLoad.loadImgDefault(mContext, imageView, imageUrl);
        }
        setContentView(imageView);
    }
}
