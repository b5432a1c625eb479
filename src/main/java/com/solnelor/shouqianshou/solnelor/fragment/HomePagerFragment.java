/*
 * Shows the app's home screen. One home request fills a banner pager, four seckill slots, a brand
 * grid, a topic list, a hot-goods grid, four ad slots and a new-user coupon dialog, and tapping an
 * item opens another activity. Views are injected in onCreateView; onActivityCreated then
 * registers with EventBus, hooks up pull-to-refresh and makes the first request through initView.
 * A successful home load chains the profile request, which chains the version check on Wi-Fi, so
 * they repeat on each refresh or HomePagerFragment string event. Section data lives in list fields
 * that click listeners read at tap time, and onDestroyView unregisters, stops the banner and
 * clears the views.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;
import solnelor.com.zhybgarefresh.bga.ZhyBgaRefresh;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.WebViewActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.shouqianshou.solnelor.bean.HomeGetHongBaoBean;
import com.solnelor.shouqianshou.solnelor.bean.HomePagerBean;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.solnelor.tools.Login;
import com.solnelor.shouqianshou.solnelor.tools.MessageUtils;
import com.solnelor.shouqianshou.homepage.activity.ActivityCouponsActivity;
import com.solnelor.shouqianshou.homepage.activity.AdActivity;
import com.solnelor.shouqianshou.homepage.activity.BrandActivity;
import com.solnelor.shouqianshou.homepage.activity.MedicineActivity;
import com.solnelor.shouqianshou.homepage.activity.SeckillActivity;
import com.solnelor.shouqianshou.homepage.activity.SeekActivity;
import com.solnelor.shouqianshou.homepage.activity.ZhuTiActivity;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.personage.bean.PersonalBean;
import com.solnelor.shouqianshou.personage.bean.VersionBean;
import com.solnelor.shouqianshou.personage.utils.PermissionsUtils;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.personage.utils.SetListHeight;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.BannerBaseAdapter;
import com.solnelor.shouqianshou.utils.adapter.BannerHolder;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.HomeGetHongBaoDialog;
import com.solnelor.shouqianshou.utils.tools.HomeHongBaoDialog;
import com.solnelor.shouqianshou.utils.view.CircleImageView;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;
import com.solnelor.shouqianshou.utils.view.VersionDialog;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BGARefreshLayoutDelegate so the pull-down gesture on mRefresh calls back into this
 * class; the fragment makes itself the delegate in onActivityCreated.
 */
public class HomePagerFragment extends BaseFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Holds the same text that onEventMainThread checks for, so posting this string on the default
     * EventBus reloads the home data.
     */
    public static final String mThisString = "HomePagerFragment";
    //消息
    @InjectView(R.id.m_message)
    ImageView mMessage;
    @InjectView(R.id.m_message_num)
    TextView mMessageNum;
    //搜索
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    //秒杀专区
    @InjectView(R.id.m_seckill_date)
    TextView mSeckillDate;
    @InjectView(R.id.m_seckill_more)
    TextView mSeckillMore;
    @InjectView(R.id.m_seckill_image1)
    ImageView mSeckillImage1;
    @InjectView(R.id.m_seckill_current_price1)
    TextView mSeckillCurrentPrice1;
    @InjectView(R.id.m_seckill_original_price1)
    TextView mSeckillOriginalPrice1;
    @InjectView(R.id.m_seckill_image2)
    ImageView mSeckillImage2;
    @InjectView(R.id.m_seckill_current_price2)
    TextView mSeckillCurrentPrice2;
    @InjectView(R.id.m_seckill_original_price2)
    TextView mSeckillOriginalPrice2;
    @InjectView(R.id.m_seckill_image3)
    ImageView mSeckillImage3;
    @InjectView(R.id.m_seckill_current_price3)
    TextView mSeckillCurrentPrice3;
    @InjectView(R.id.m_seckill_original_price3)
    TextView mSeckillOriginalPrice3;
    @InjectView(R.id.m_seckill_image4)
    ImageView mSeckillImage4;
    @InjectView(R.id.m_medicine)
    ImageView mMedicine;
    @InjectView(R.id.m_seckill_current_price4)
    TextView mSeckillCurrentPrice4;
    @InjectView(R.id.m_seckill_original_price4)
    TextView mSeckillOriginalPrice4;
    //ListView
    @InjectView(R.id.m_home_list)
    ListView mHomeList;
    @InjectView(R.id.m_goods_grid)
    HeaderGridView mGoodsGrid;
    //刷新
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    //轮播
    @InjectView(R.id.m_banner)
    ViewPager mBanner;
    @InjectView(R.id.m_view_group)
    AutoLinearLayout mViewGroup;
    //品牌
    @InjectView(R.id.m_brand_grid)
    HeaderGridView mBrandGrid;
    //广告
    @InjectView(R.id.m_ad_iamge1)
    CircleImageView mAdIamge1;
    @InjectView(R.id.m_ad_text1)
    TextView mAdText1;
    @InjectView(R.id.m_ad_iamge2)
    CircleImageView mAdIamge2;
    @InjectView(R.id.m_ad_text2)
    TextView mAdText2;
    @InjectView(R.id.m_ad_iamge3)
    CircleImageView mAdIamge3;
    @InjectView(R.id.m_ad_text3)
    TextView mAdText3;
    @InjectView(R.id.m_ad_iamge4)
    CircleImageView mAdIamge4;
    @InjectView(R.id.m_ad_text4)
    TextView mAdText4;
    //去用药
    @InjectView(R.id.m_go_mecidice)
    LinearLayout mGoMecidice;
    @InjectView(R.id.m_return_top)
    ImageView mReturnTop;

    /**
     * Built in onActivityCreated from mRefresh, so it is null until then; the refresh callback
     * uses it to end the indicator.
     */
    private ZhyBgaRefresh mZRefresh;
    //Banner
    private List<HomePagerBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();      //banner
    private List<HomePagerBean.DataEntity.MiaoshaEntity> mSeckillList = new ArrayList<>();    //秒杀
    private List<HomePagerBean.DataEntity.BrandEntity> mBrandList = new ArrayList<>();        //品牌

    private List<HomePagerBean.DataEntity.ZhutiEntity> mZhuTiList = new ArrayList<>();        //专题

    private List<HomePagerBean.DataEntity.HosGoodsEntity> mHosGoodsList = new ArrayList<>();  //热销产品

    private List<HomePagerBean.DataEntity.BikanEntity> mAdList = new ArrayList<>();           //广告

    /**
     * Bottom entries from the home response; only the first one is used, by the return-top click.
     */
    private List<HomePagerBean.DataEntity.BottomEntity> mBdList = new ArrayList<>();

    /**
     * Kept so that showBanner and onDestroyView can call closeSlide on the adapter that currently
     * backs the pager.
     */
    private BannerBaseAdapter<HomePagerBean.DataEntity.BannerEntity> mBannerAdapter = null;
    private CommonAdapter<HomePagerBean.DataEntity.BrandEntity> mBrandAdapter = null;
    private CommonAdapter<HomePagerBean.DataEntity.ZhutiEntity> mZhuTiAdapter = null;
    private CommonAdapter<HomePagerBean.DataEntity.HosGoodsEntity> mHosGoodsAdapter = null;

    /**
     * Both dialogs are created together in initHongBao, and mGetDialog is shown only after the
     * claim request succeeds.
     */
    private HomeHongBaoDialog mDialog;           //红包领取
    private HomeGetHongBaoDialog mGetDialog;     //领取成功

    private PermissionsUtils mPerUtils;
    public static boolean mIsMain = false;
    /**
     * Public and static, this is set to the parsed coupon price on each successful home load, so
     * it holds the value from the latest one.
     */
    public static int mNewPeoplePacket = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are injected before the root is returned, so every @InjectView field is set by the
        // time onActivityCreated uses mRefresh.
        View view = inflater.inflate(R.layout.fragment_home_pager, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so string events reach
        // the fragment only while its views exist.
        EventBus.getDefault().register(this);
        super.onActivityCreated(savedInstanceState);
        // mRefresh must already be injected; the header holder and delegate are set before
        // initView, whose first request hands mRefresh to the HTTP helper.
        mZRefresh = new ZhyBgaRefresh(getActivity(), mRefresh, true);
        mRefresh.setRefreshViewHolder(mZRefresh);
        mRefresh.setDelegate(this);
        initView();
    }

    /**
     * By the onEventMainThread naming, EventBus delivers String events here on the main thread.
     * Any text other than HomePagerFragment is ignored, which lets other code request a reload
     * without holding a reference to the fragment.
     */
    public void onEventMainThread(String index) {
        if (index.equals("HomePagerFragment")) {
            initData();
        }
    }

    /**
     * Starts the first home request, then sets up the unread-message listener and the permissions
     * helper.
     */
    private void initView() {
        initData();
        new MessageUtils(getActivity()) {
            @Override
            protected void unreadMessage() {
                // The stored unread count is read as a string and parsed; below 1 the badge is
                // hidden. For example, "0" gives GONE and "3" gives VISIBLE with the text 3.
                int unreadItem = Integer.parseInt(UserInfoUtils.getRongUnreadItem(getActivity()));
                mMessageNum.setVisibility(unreadItem < 1 ? View.GONE : View.VISIBLE);
                mMessageNum.setText(UserInfoUtils.getRongUnreadItem(getActivity()));
            }
        };
        mPerUtils = new PermissionsUtils(getActivity());
    }

    /**
     * 判断wifi是否连接
     */
    public static boolean isWifiActive(Context icontext) {
        // The application context is used for the system service lookup. Every network entry is
        // scanned, and the method returns true on the first one whose type name is WIFI and that
        // is connected. It returns false when the service or the list is null or when no entry
        // matches.
        Context context = icontext.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fetches the current user's profile by the stored id; a failed request is ignored without any
     * message.
     */
    private void getDate() {
        //个人信息
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(getActivity(), PersonalBean.class, mRefresh, false, new IUpdateUI<PersonalBean>() {
            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager retryManager) {
            }

            @Override
            public void update(PersonalBean allData, LoadingAndRetryManager retryManager) {
                // The version check runs before the success test, so on Wi-Fi it happens even when
                // the profile response reports failure.
                if (isWifiActive(getActivity())){
                    check();
                }
                if (!allData.isSuccess()) {
                    AhTost.toast(getActivity(), allData.getMsg());
                } else {
                    // Discount and mobile come from the first data item and are stored through
                    // UserInfoUtils; the discount becomes a string by concatenating it with empty
                    // text.
                    UserInfoUtils.setDiscount(getActivity(), (allData.getData().get(0).getUser().getDiscount()) + "");
                    UserInfoUtils.setPhone(getActivity(), (allData.getData().get(0).getUser().getMobile()));
                }
            }
        }).post("http://shop.example/api/user/index", W_RequestParams.personal(UserInfoUtils.getId(getActivity())), false);
    }

    /**
     * 首页Banner、秒杀、品牌、广告、商品
     */
    private void initData() {
        // Loads every home section in one request. A network failure shows the retry view, a
        // failed response shows only a toast, and on success each section is filled from the first
        // data item before the content view is shown.
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(getActivity(), HomePagerBean.class, mRefresh, false, new IUpdateUI<HomePagerBean>() {
            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager retryManager) {
                retryManager.showRetry();
            }

            @Override
            public void update(HomePagerBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    // The profile request is chained here, so it runs after each successful home
                    // load, including every pull-to-refresh, and the Wi-Fi version check runs
                    // behind it.
                    getDate();
                    ImageLoad.loadImgDefault(getActivity(), mMedicine, allData.getData().get(0).getMedicine());
                    mSeckillDate.setText(allData.getData().get(0).getDate());
                    //轮播
                    mBannerList = allData.getData().get(0).getBanner();
                    showBanner();
                    //秒杀
                    mSeckillList = allData.getData().get(0).getMiaosha();
                    showSeckill();
                    //品牌
                    mBrandList = allData.getData().get(0).getBrand();
                    showBrand();

                    //专题
                    mZhuTiList = allData.getData().get(0).getZhuti();
                    showZhuTi();

                    //热销产品
                    mHosGoodsList = allData.getData().get(0).getHos_goods();
                    showHosGoods();

                    //广告
                    mAdList = allData.getData().get(0).getBikan();
                    mBdList = allData.getData().get(0).getBottom();
                    showAd();
                    // The same coupon price is stored as an int in mNewPeoplePacket and passed as
                    // text to initHongBao, which compares it with "0".
                    mNewPeoplePacket = Integer.parseInt(allData.getData().get(0).getCoupon_price());
                    initHongBao(allData.getData().get(0).getCoupon_price());
                    retryManager.showContent();
                }
            }

        }).post("http://shop.example/api/index/index", Z_RequestParams.seek(UserInfoUtils.getId(getActivity())), true);
    }

    /**
     * 领取新人红包
     */
    private void initHongBao(String coupon_price) {
        // A price of exactly "0" means no dialog. Any other text, for example "20", creates both
        // dialogs and shows the claim dialog.
        if (!coupon_price.equals("0")) {
            mDialog = new HomeHongBaoDialog(getActivity(), coupon_price) {
                @Override
                public void btnOnClick() {
                    // The claim dialog closes before the request is sent. mGetDialog already
                    // exists at this point, because both dialogs are built before show is called.
                    mDialog.cancel();
                    homeGetHongBao();
                }
            };
            mGetDialog = new HomeGetHongBaoDialog(getActivity(), coupon_price) {
                @Override
                public void btnOnClick() {
                }
            };
            mDialog.show();
        }
    }

    /**
     * 领取新人红包
     */
    private void homeGetHongBao() {
        // Posts the user id to claim the new-user coupon. On success the result dialog appears
        // along with a toast; a failed response toasts only the server message, and a network
        // failure is ignored.
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(getActivity(), HomeGetHongBaoBean.class, mRefresh, false, new IUpdateUI<HomeGetHongBaoBean>() {
            @Override
            public void sendFail(ExceptionType e, LoadingAndRetryManager retryManager) {
            }

            @Override
            public void update(HomeGetHongBaoBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    AhTost.toast(getActivity(), allData.getMsg());
                } else {
                    mGetDialog.show();
                    BaseActivity.toast("领取成功");
                    retryManager.showContent();
                }
            }
        }).post("http://shop.example/api/index/new_coupon", W_RequestParams.personal(UserInfoUtils.getId(getActivity())), true);
    }


    /**
     * 广告
     */
    private void showAd() {
        // Four fixed slots: slot n is filled only when the list has at least n entries, and
        // entries beyond the fourth are ignored. With 2 ads, slots 1 and 2 get image, name and
        // click. Slots 3 and 4 get a null image, empty text and GONE.
        int adCount = mAdList.size();
        ImageLoad.loadImgDefault(getActivity(), mAdIamge1, adCount >= 1 ? mAdList.get(0).getImg() : null);
        ImageLoad.loadImgDefault(getActivity(), mAdIamge2, adCount >= 2 ? mAdList.get(1).getImg() : null);
        ImageLoad.loadImgDefault(getActivity(), mAdIamge3, adCount >= 3 ? mAdList.get(2).getImg() : null);
        ImageLoad.loadImgDefault(getActivity(), mAdIamge4, adCount >= 4 ? mAdList.get(3).getImg() : null);
        mAdText1.setText(adCount >= 1 ? mAdList.get(0).getName() + "" : "");
        mAdText2.setText(adCount >= 2 ? mAdList.get(1).getName() + "" : "");
        mAdText3.setText(adCount >= 3 ? mAdList.get(2).getName() + "" : "");
        mAdText4.setText(adCount >= 4 ? mAdList.get(3).getName() + "" : "");
        if (adCount >= 1) {
            mAdIamge1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads mAdList when tapped, not when bound, so after a refresh
                    // it uses the newer list at the same index.
                    goAdIntent(mAdList.get(0).getUrl(), "1", mAdList.get(0).getName());
                }
            });
            mAdIamge1.setVisibility(View.VISIBLE);
        } else {
            mAdIamge1.setVisibility(View.GONE);
        }
        if (adCount >= 2) {
            mAdIamge2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAdIntent(mAdList.get(1).getUrl(), "2", mAdList.get(1).getName());
                }
            });
            mAdIamge2.setVisibility(View.VISIBLE);
        } else {
            mAdIamge2.setVisibility(View.GONE);
        }
        if (adCount >= 3) {
            mAdIamge3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAdIntent(mAdList.get(2).getUrl(), "3", mAdList.get(2).getName());
                }
            });
            mAdIamge3.setVisibility(View.VISIBLE);
        } else {
            mAdIamge3.setVisibility(View.GONE);
        }
        if (adCount >= 4) {
            mAdIamge4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAdIntent(mAdList.get(3).getUrl(), "4", mAdList.get(3).getName());
                }
            });
            mAdIamge4.setVisibility(View.VISIBLE);
        } else {
            mAdIamge4.setVisibility(View.GONE);
        }
    }

    /**
     * The ad URL travels under the key ids, and the slot number, "1" to "4", travels under type.
     */
    private void goAdIntent(String ids, String type, String title) {
        Intent intent = new Intent(getActivity(), AdActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * banner
     */
    private void showBanner() {
        // The previous adapter gets closeSlide, the same call onDestroyView makes, before a new
        // one is built from the refreshed list.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
            mBannerAdapter = null;
        }
        mBannerAdapter = new BannerBaseAdapter<HomePagerBean.DataEntity.BannerEntity>(getActivity(), mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, final HomePagerBean.DataEntity.BannerEntity item, int position) {
                // A new ImageView is created for each item, and its click passes the item's type
                // and url to homeOnClick with an empty title.
                ImageView imageView = new ImageView(getActivity());
                helper.setImage(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeOnClick(item.getType(), item.getUrl(), "");
                    }
                });
            }
        };
        mBanner.setAdapter(mBannerAdapter);
        // The start item is a multiple of the banner count far from 0; for example, 3 banners give
        // item 30000. An empty list leaves the pager at its default item.
        if (mBannerList.size() > 0)
            mBanner.setCurrentItem(mBannerList.size() * 10000);
    }


    /**
     * 秒杀
     */
    private void showSeckill() {
        // Follows the same four-slot rule as showAd: slot n needs at least n items. Prices get a ￥
        // prefix, so a buy price of 9.9 shows ￥9.9, and the sell price is drawn struck through.
        int seckillCount = mSeckillList.size();
        ImageLoad.loadImgDefault(getActivity(), mSeckillImage1, seckillCount >= 1 ? mSeckillList.get(0).getList_img() : null);
        ImageLoad.loadImgDefault(getActivity(), mSeckillImage2, seckillCount >= 2 ? mSeckillList.get(1).getList_img() : null);
        ImageLoad.loadImgDefault(getActivity(), mSeckillImage3, seckillCount >= 3 ? mSeckillList.get(2).getList_img() : null);
        ImageLoad.loadImgDefault(getActivity(), mSeckillImage4, seckillCount >= 4 ? mSeckillList.get(3).getList_img() : null);
        mSeckillCurrentPrice1.setText(seckillCount >= 1 ? "￥" + mSeckillList.get(0).getBuy_price() : "");
        mSeckillOriginalPrice1.setText(seckillCount >= 1 ? "￥" + mSeckillList.get(0).getSell_price() : "");
        mSeckillOriginalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mSeckillCurrentPrice2.setText(seckillCount >= 2 ? "￥" + mSeckillList.get(1).getBuy_price() : "");
        mSeckillOriginalPrice2.setText(seckillCount >= 2 ? "￥" + mSeckillList.get(1).getSell_price() : "");
        mSeckillOriginalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mSeckillCurrentPrice3.setText(seckillCount >= 3 ? "￥" + mSeckillList.get(2).getBuy_price() : "");
        mSeckillOriginalPrice3.setText(seckillCount >= 3 ? "￥" + mSeckillList.get(2).getSell_price() : "");
        mSeckillOriginalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mSeckillCurrentPrice4.setText(seckillCount >= 4 ? "￥" + mSeckillList.get(3).getBuy_price() : "");
        mSeckillOriginalPrice4.setText(seckillCount >= 4 ? "￥" + mSeckillList.get(3).getSell_price() : "");
        mSeckillOriginalPrice4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (seckillCount >= 1) {
            mSeckillImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                    // The goods id is read from mSeckillList at tap time and sent as text under
                    // goodsId, the same key the hot-goods grid and banner type 2 use for
                    // GoodsDetailsActivity.
                    intent.putExtra("goodsId", mSeckillList.get(0).getId() + "");
                    startActivity(intent);
                }
            });
            mSeckillImage1.setVisibility(View.VISIBLE);
        } else {
            mSeckillImage1.setVisibility(View.GONE);
        }
        if (seckillCount >= 2) {
            mSeckillImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goodsId", mSeckillList.get(1).getId() + "");
                    startActivity(intent);
                }
            });
            mSeckillImage2.setVisibility(View.VISIBLE);
        } else {
            mSeckillImage2.setVisibility(View.GONE);
        }
        if (seckillCount >= 3) {
            mSeckillImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goodsId", mSeckillList.get(2).getId() + "");
                    startActivity(intent);
                }
            });
            mSeckillImage3.setVisibility(View.VISIBLE);
        } else {
            mSeckillImage3.setVisibility(View.GONE);
        }
        if (seckillCount >= 4) {
            mSeckillImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goodsId", mSeckillList.get(3).getId() + "");
                    startActivity(intent);
                }
            });
            mSeckillImage4.setVisibility(View.VISIBLE);
        } else {
            mSeckillImage4.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the latest Android version and its download URL and compares the version with the
     * installed version name. A newer server version opens VersionDialog with that URL.
     */
    public void check() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(
                getActivity(), VersionBean.class, mRefresh, false,
                new IUpdateUI<VersionBean>() {
                    @Override
                    public void sendFail(ExceptionType e, LoadingAndRetryManager retryManager) {
                        Log.e("123","shibai");
                    }

                    @Override
                    public void update(VersionBean allData,
                                       LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            // When the failure message equals one specific text, the stored user
                            // id is cleared before the message is toasted.
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(getActivity(), "");
                            }
                            BaseActivity.toast(allData.getMsg());
                        } else {
                            // Versions are compared as integers after the dots are removed. Server
                            // 1.3.0 gives 130 and installed 1.2.9 gives 129, so 130 > 129 shows
                            // the dialog; equal or lower numbers only log.
                            netNum = Integer.parseInt(allData.getData().getAndroidversion().replace(".", ""));
                            url = allData.getData().getAndroidurl();
                            String oldStr = FHelperUtil.getVersionName(getActivity());
                            locatNum = 0;
                            if (TextUtils.isEmpty(oldStr)) {
                                // An empty installed version name counts as 10000, so the dialog
                                // then needs a server number above 10000.
                                locatNum = 10000;
                            } else {
                                locatNum = Integer
                                        .parseInt(oldStr.replace(".", ""));
                            }
                            if (netNum > locatNum) {
                                VersionDialog dialog = new VersionDialog(getActivity(), url);
                                dialog.showDialog();
                            } else {
                                Log.e("123","1231当前是最新版本232");
                            }
                        }
                    }
                }).post("http://shop.example/api/index/android",
                W_RequestParams.updateApp(UserInfoUtils
                        .getId(getActivity())), true);
    }

    /**
     * These hold the results of the last check and are written only in its success branch.
     */
    int netNum = 0;
    int locatNum = 0;
    String url = "";

    /**
     * 品牌
     */
    private void showBrand() {
        // A new adapter is built from mBrandList on each load; tapping a brand image opens
        // BrandActivity with the brand id as text.
        mBrandAdapter = new CommonAdapter<HomePagerBean.DataEntity.BrandEntity>(getActivity(), mBrandList, R.layout.item_brand_gird) {
            @Override
            public void convert(ViewHolder helper, final HomePagerBean.DataEntity.BrandEntity item, int position) {
                helper.setText(R.id.m_name, item.getName());
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(getActivity(), image, item.getImg());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BrandActivity.class);
                        intent.putExtra("brandId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        mBrandGrid.setAdapter(mBrandAdapter);
        // Called after setAdapter, so the height is worked out from the adapter that holds the new
        // list.
        SetGridHeight.setGvHeight(mBrandGrid, mBrandAdapter, 4);
    }

    /**
     * 专题
     */
    private void showZhuTi() {
        // Each topic row shows only an image. Its click passes the id, the url under ids and the
        // name under title to ZhuTiActivity.
        mZhuTiAdapter = new CommonAdapter<HomePagerBean.DataEntity.ZhutiEntity>(getActivity(), mZhuTiList, R.layout.item_home_zhuti_list) {
            @Override
            public void convert(ViewHolder helper, final HomePagerBean.DataEntity.ZhutiEntity item, int position) {
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(getActivity(), image, item.getImg());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ZhuTiActivity.class);
                        intent.putExtra("id", item.getId() + "");
                        intent.putExtra("ids", item.getUrl());
                        intent.putExtra("title", item.getName());
                        startActivity(intent);
                    }
                });
            }
        };
        mHomeList.setAdapter(mZhuTiAdapter);
        SetListHeight.setLvHeight(mHomeList, mZhuTiAdapter);
    }


    /**
     * 热门商品
     */
    private void showHosGoods() {
        mHosGoodsAdapter = new CommonAdapter<HomePagerBean.DataEntity.HosGoodsEntity>(getActivity(), mHosGoodsList, R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, final HomePagerBean.DataEntity.HosGoodsEntity item, int position) {
                // Even positions show m_right_view and odd ones hide it; for example, 0 and 2 show
                // it while 1 and 3 hide it. Both branches are needed because the adapter may reuse
                // a cell view from another position.
                if (position % 2 == 0) {
                    helper.getView(R.id.m_right_view).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.m_right_view).setVisibility(View.GONE);
                }
                helper.setText(R.id.m_name, item.getName());
                helper.setText(R.id.m_price, "￥ " + item.getSell_price());
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(getActivity(), image, item.getList_img());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("goodsId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        mGoodsGrid.setAdapter(mHosGoodsAdapter);
        SetGridHeight.setGvHeight(mGoodsGrid, mHosGoodsAdapter, 2);
    }

    /**
     * 轮播点击处理事件
     */
    private final int WEB = 1;
    private final int GOODS_LIST = 2;
    private final int SHOP_LIST = 3;
    private final int ESSAY_Ditailse = 4;

    /**
     * The url argument is used as a web address for types 1 and 4, as a goods id for type 2 and as
     * an activity-coupon id for type 3. Both callers here pass an empty title.
     */
    private void homeOnClick(int type, String url, String title) {
        switch (type) {
            case WEB:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case GOODS_LIST:
                Intent goodsIntent = new Intent(getActivity(), GoodsDetailsActivity.class);
                goodsIntent.putExtra("goodsId", url);
                startActivity(goodsIntent);
                break;
            case SHOP_LIST:
                Intent intentActivityCoupons = new Intent(getActivity(), ActivityCouponsActivity.class);
                intentActivityCoupons.putExtra("id", url);
                startActivity(intentActivityCoupons);
                break;
            case ESSAY_Ditailse:
                Intent intentEssay = new Intent(getActivity(), WebViewActivity.class);
                intentEssay.putExtra("url", url);
                intentEssay.putExtra("title", title);
                startActivity(intentEssay);
                break;

            default:
                break;
        }
    }

    /**
     * One handler serves the five views wired to clicks in the injector, and it tells them apart
     * by id.
     */
    @OnClick({R.id.m_seek, R.id.m_message, R.id.m_go_mecidice, R.id.m_seckill_more, R.id.m_return_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_seek:
                startActivity(new Intent(getActivity(), SeekActivity.class));
                break;
            case R.id.m_message:
                // The conversation list opens only when Login.goLogin returns true and RongIM
                // returns an instance.
                if (Login.goLogin(getActivity(), true)) {
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().startConversationList(getActivity());
                        }
                }
                break;
            case R.id.m_go_mecidice:
                startActivity(new Intent(getActivity(), MedicineActivity.class));
                break;
            case R.id.m_seckill_more:
                startActivity(new Intent(getActivity(), SeckillActivity.class));
                break;
            case R.id.m_return_top:
                // Routes the first bottom entry through homeOnClick; with a null or empty mBdList
                // the tap does nothing.
                if (mBdList != null && mBdList.size() > 0) {
                    homeOnClick(mBdList.get(0).getType(), mBdList.get(0).getUrl(), "");
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The indicator is ended through mZRefresh with the arguments 1 and 1500, then the home
        // data is reloaded, and initData's success path refreshes every section.
        mZRefresh.endRefreshOrLoad(1, 1500);
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only pull-down refresh is used.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistering mirrors the registration in onActivityCreated. closeSlide stops the banner
        // adapter and ButterKnife.reset clears the injected views, so none of them may be used
        // after this.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
        }
        ButterKnife.reset(this);
    }
}
