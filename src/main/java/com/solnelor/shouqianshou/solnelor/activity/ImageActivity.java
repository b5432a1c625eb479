/*
 * A full-screen pager of images. onCreate splits the url extra into mImages and gives the pager an
 * adapter that builds one ImageView per string. It then jumps to the position extra and sets the
 * "n/total" label itself. After that, page changes reach onPageSelected through the registered
 * listener, which rewrites the label.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

/**
 * 查看大图: the images of the "url" extra (joined with ";") in a pager, opened at the "position"
 * extra; a tap on an image closes the viewer.
 */
@AhView(R.layout.activity_image)
public class ImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @InjectView(R.id.m_image_pager)
    ViewPager mImagePager;
    @InjectView(R.id.m_image_index)
    TextView mImageIndex;

    /**
     * Set once in onCreate; its length is both the page count and the total shown in the label.
     */
    private String[] mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, "a.jpg;b.jpg" gives two pages and "a.jpg;b.jpg;" also gives two, because
        // split drops trailing empty parts; a missing extra throws here.
        mImages = getIntent().getStringExtra("url").split(";");
        mImagePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, so a view matches a key only when they
                // are the same instance.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoad.loadImgDefault(ImageActivity.this, image, mImages[position]);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be in the container before it is returned or the page stays blank;
                // destroyItem removes it again.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mImagePager.addOnPageChangeListener(this);
        // position arrives as a String extra, so a value that is not a number throws
        // NumberFormatException.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        mImagePager.setCurrentItem(position);
        // ViewPager reports no selection when the item is already current (page 0 at start), so
        // the label is set here for the first page.
        onPageSelected(position);
    }

    @Override
    public void onPageSelected(int position) {
        // The label is 1-based: position 2 of five images reads "3/5".
        mImageIndex.setText((position + 1) + "/" + mImages.length);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
