/*
 * Shows an item's details from a serialized bean passed in the fragment arguments: an image
 * banner, name, price in points and description. initView splits the bean's semicolon-separated
 * image string into mGroupGoodsList, then fillData builds the banner and fills the texts. Tapping
 * a banner image opens ImageActivity with the whole image string and the tapped index.
 * onDestroyView stops the banner's sliding and unbinds the views.
 */
package com.solnelor.shouqianshou.personage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.ImageActivity;
import com.solnelor.shouqianshou.personage.bean.ScoreGoodsBean;
import com.solnelor.shouqianshou.utils.adapter.BannerBaseAdapter;
import com.solnelor.shouqianshou.utils.adapter.BannerHolder;
import com.solnelor.shouqianshou.utils.view.horizontallistView.HorizontalListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScoreGoodsFragment extends Fragment {
    /**
     * Set only when the arguments carry a bean; the banner's click handler reads its images again.
     */
    private ScoreGoodsBean.DataEntity mGoodsBean;
    @InjectView(R.id.m_banner)
    ViewPager mBanner;
    @InjectView(R.id.m_view_group)
    AutoLinearLayout mViewGroup;
    @InjectView(R.id.m_goods_name)
    TextView mGoodsName;
    @InjectView(R.id.m_price)
    TextView mPrice;
    @InjectView(R.id.m_goods_details)
    TextView mGoodsDetails;
    @InjectView(R.id.m_group_list)
    HorizontalListView mGroupList;
    @InjectView(R.id.m_group_goods)
    LinearLayout mGroupGoods;
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;

    /**
     * Current banner adapter, kept so its sliding can be stopped before it is replaced or the view
     * is destroyed.
     */
    private BannerBaseAdapter<String> mBannerAdapter = null;
    /**
     * Banner image sources in order. After initView it is a fixed-size list backed by the split
     * array.
     */
    private List<String> mGroupGoodsList = new ArrayList<>();
    private String mGoodsId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // getArguments() must not be null, or this throws.
        if (getArguments().getString("goodsId") != null) {
            mGoodsId = getArguments().getString("goodsId");
        }
        // Without a bean nothing is filled in and the banner never gets an adapter.
        if (getArguments().getSerializable("bean") != null) {
            mGoodsBean = (ScoreGoodsBean.DataEntity) getArguments().getSerializable("bean");
            // "a.jpg;b.jpg" gives two images. An image string without separators gives one entry,
            // and an empty one gives a single empty entry.
            mGroupGoodsList = Arrays.asList(mGoodsBean.getImages().split(";"));
            fillData();
        }
    }

    private void fillData() {
        setBannerData();

        mGoodsName.setText(mGoodsBean.getName());
        mPrice.setText(mGoodsBean.getIntegral() + "积分");

        mGoodsDetails.setText(mGoodsBean.getMemo());

        // The group-goods section is always hidden on this screen.
        mGroupGoods.setVisibility(View.GONE);
    }


    /**
     * 广告数据填充
     */
    private void setBannerData() {
        // An earlier adapter's sliding is stopped before it is replaced, so two adapters never
        // drive the pager at once.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
            mBannerAdapter = null;
        }
        mBannerAdapter = new BannerBaseAdapter<String>(getActivity(), mGroupGoodsList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, String item, final int position) {
                ImageView iv = new ImageView(getActivity());
                helper.setImage(iv, item);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), ImageActivity.class);
                        // The viewer receives the whole semicolon-separated string plus the index
                        // as text, e.g. "1" for the second image, and works out the list itself.
                        intent.putExtra("url", mGoodsBean.getImages());
                        intent.putExtra("position", "" + position);
                        startActivity(intent);
                    }
                });
            }
        };
        mBanner.setAdapter(mBannerAdapter);
        if (mGroupGoodsList.size() > 0) {
            // Starts at a whole multiple of the image count far from 0, e.g. 3 images give 30000.
            // Skipped when there are no images.
            mBanner.setCurrentItem(mGroupGoodsList.size() * 10000);
        }
    }

    /** The banner stops sliding with the view it drives. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sliding before the views are unbound; null when no bean was passed.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
        }
        ButterKnife.reset(this);
    }
}
