/*
 * Binds ImageActivity's pager and index label to the views with ids m_image_pager and
 * m_image_index, and nulls both fields on reset.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ImageActivity$$ViewInjector {
    /**
     * Each lookup fails with its quoted field description when the id is missing from the inflated
     * layout.
     */
    public static void inject(ButterKnife.Finder finder, final ImageActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_image_pager, "field 'mImagePager'");
        target.mImagePager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.m_image_index, "field 'mImageIndex'");
        target.mImageIndex = (TextView) view;
    }

    public static void reset(ImageActivity target) {
        target.mImagePager = null;
        target.mImageIndex = null;
    }
}
