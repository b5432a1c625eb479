package com.solnelor.shouqianshou.utils.imageload;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solnelor.shouqianshou.R;
import com.squareup.picasso.Picasso;

/**
 * ImageIf over Picasso. Without an address the view shows the placeholder at once.
 */
public class PicassoImageLoad implements ImageIf {
    private Picasso mPicasso;
    private Context mAppContext;

    /** One Picasso per application (a new application gets a new one). */
    private synchronized Picasso picasso(Context context) {
        Context app = context.getApplicationContext();
        if (mPicasso == null || mAppContext != app) {
            mAppContext = app;
            mPicasso = new Picasso.Builder(app).build();
        }
        return mPicasso;
    }

    @Override
    public void loadImageDefault(Context context, ImageView mImgView, String strUrl) {
        loadImageDefault(context, mImgView, strUrl, R.mipmap.default_image, R.mipmap.default_image);
    }

    @Override
    public void loadImageDefault(Context context, ImageView mImgView, String strUrl, int errorRes) {
        loadImageDefault(context, mImgView, strUrl, R.mipmap.default_image, errorRes);
    }

    @Override
    public void loadImageDefault(Context context, ImageView mImgView, String strUrl, int loadRes, int errorRes) {
        Picasso picasso = picasso(context);
        if (TextUtils.isEmpty(strUrl)) {
            // A reused row may still wait for its previous picture.
            picasso.cancelRequest(mImgView);
            mImgView.setImageResource(loadRes);
            return;
        }
        picasso.load(strUrl).placeholder(loadRes).error(errorRes).into(mImgView);
    }
}
