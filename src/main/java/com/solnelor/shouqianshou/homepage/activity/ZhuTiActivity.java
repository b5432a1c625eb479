/*
 * Shows one theme page: a grid of goods under a swipeable banner header, both filled from a single
 * POST request. onCreate attaches the banner header to the grid, then reads the intent extras that
 * feed the request parameters and the title. On a successful response, the first data entry
 * supplies the goods and banner lists, and each list gets a fresh adapter. A failed request shows
 * the retry view. Tapping a banner opens the image viewer, and tapping a goods image opens its
 * details.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.ImageActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.homepage.bean.ZhuTiBean;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.adapter.BannerBaseAdapter;
import com.solnelor.shouqianshou.utils.adapter.BannerHolder;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_zhu_ti)
public class ZhuTiActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_grid)
    HeaderGridView mGrid;

    /**
     * The banner pager and its indicator container both come from the header layout inflated in
     * initTopView, not from the activity layout.
     */
    private ViewPager mBanner;
    /**
     * These are the request parameters, and they stay empty strings when the matching intent extra
     * is absent.
     */
    private String mIds = "";
    private String mId = "";
    private View mTopView;
    private List<ZhuTiBean.DataEntity.ListEntity> mGoodsList = new ArrayList<>();
    private List<String> mBannerList = new ArrayList<>();
    private ViewGroup mViewGroup;
    /**
     * Kept so its auto-slide can be closed before a new banner adapter replaces it, and again when
     * the activity is destroyed.
     */
    private BannerBaseAdapter<String> mBannerAdapter = null;
    private CommonAdapter<ZhuTiBean.DataEntity.ListEntity> mGoodsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header must be attached before initView starts the request whose response sets the
        // grid adapter.
        initTopView();
        initView();
    }

    private void initTopView() {
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_banner, null);
        mViewGroup = (AutoLinearLayout) mTopView.findViewById(R.id.m_view_group);
        mBanner = (ViewPager) mTopView.findViewById(R.id.m_banner);
        mGrid.addHeaderView(mTopView);
    }

    private void initView() {
        mTitleTitle.setText("主题");
        // The extras must be read before initData, because the request parameters are built from
        // mIds and mId when the request is made.
        if (getIntent().getStringExtra("ids") != null) {
            mIds = getIntent().getStringExtra("ids");
        }
        if (getIntent().getStringExtra("id") != null) {
            mId = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("title") != null) {
            mTitleTitle.setText(getIntent().getStringExtra("title"));
        }
        initData();
    }

    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mGrid)
                .asyHttpClicenUtils(this, ZhuTiBean.class, mGrid, new IUpdateUI<ZhuTiBean>() {
                    @Override
                    public void update(ZhuTiBean allData, LoadingAndRetryManager retryManager) {
                        // A response flagged unsuccessful only shows its message, and both lists
                        // keep their previous contents.
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            // Only the first entry of data is read, and both lists are replaced by
                            // the response's lists rather than merged.
                            mGoodsList = allData.getData().get(0).getList();
                            mBannerList = allData.getData().get(0).getBanner();
                            if (mGoodsList.size() >= 0) {
                                showGoods();
                            }
                            showBanner();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {
                        // A failure of any exception type shows the retry view of the manager
                        // attached to the grid.
                        retryManager.showRetry();
                    }
                })
                .post("http://shop.example/api/goods/zhutigoods", Z_RequestParams.zhuTi(mIds, mId), true);
    }

    private void showBanner() {
        // Stops the previous adapter's slide before that adapter is dropped and replaced.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
            mBannerAdapter = null;
        }
        String image = "";
        // Each banner string is followed by a semicolon, so [a, b] gives "a;b;", which is the
        // single value handed to the image viewer.
        if (mBannerList.size() > 0) {
            for (String sring : mBannerList) {
                image += sring + ";";
            }
        }


        final String finalImage = image;
        // A banner image view is created for each item in convert. Each click passes the whole
        // joined string plus the clicked position, as text, to ImageActivity.
        mBannerAdapter = new BannerBaseAdapter<String>(this, mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, String item, final int postion) {
                ImageView imageView = new ImageView(ZhuTiActivity.this);
                helper.setImage(imageView, item);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZhuTiActivity.this, ImageActivity.class);
                        intent.putExtra("url", finalImage);
                        intent.putExtra("position", postion + "");
                        startActivity(intent);
                    }
                });
            }
        };
        mBanner.setAdapter(mBannerAdapter);
        if (mBannerList.size() > 0) {
            // The start item is the banner count times 10000, so 3 images start at item 30000. It
            // is skipped when the list is empty.
            mBanner.setCurrentItem(mBannerList.size() * 10000);
        }


    }

    private void showGoods() {
        // A new adapter is built on each call from the list just stored in mGoodsList.
        mGoodsAdapter = new CommonAdapter<ZhuTiBean.DataEntity.ListEntity>(this, mGoodsList, R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, final ZhuTiBean.DataEntity.ListEntity item, int position) {
                helper.setText(R.id.m_name, item.getName());
                // The price is shown as-is, cents kept, e.g. 8.5 becomes "￥ 8.5".
                helper.setText(R.id.m_price, "￥ " + item.getSell_price());
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(ZhuTiActivity.this, image, item.getList_img());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZhuTiActivity.this, GoodsDetailsActivity.class);
                        // The numeric id is sent as a string extra, so id 42 becomes "42".
                        intent.putExtra("goodsId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        mGrid.setAdapter(mGoodsAdapter);
    }

    /**
     * Bound to the return button through the injector, and closing the activity is all it does.
     */
    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner's auto-slide ends with the screen.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
        }
    }
}
