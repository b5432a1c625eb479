/*
 * Shows one product, identified by the goodsId intent extra, and lets the user favourite it, add
 * it to the cart or buy it. onCreate builds a bottom popup for quantity and spec choice, then
 * posts the detail request. Its success stores mInfo and the server time, builds the three-page
 * pager and fills the popup's image, price and stock. Once the user has picked a value in every
 * spec list, the choices go to the spec endpoint as JSON. Its first result sets the stock limit
 * mKuCunNum, the price and mMainGoodsMd5, and the popup's confirm button posts these to the cart.
 * Both buy buttons share the popup and tell it apart through mIsAddShopCart.
 */
package com.solnelor.shouqianshou.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.JsonUtil;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.Login;
import com.solnelor.shouqianshou.cart.activity.CartActivity;
import com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.login.adapter.ViewPagerAdapter;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.utils.SetListHeight;
import com.solnelor.shouqianshou.shop.bean.AddShopCartResultBean;
import com.solnelor.shouqianshou.shop.bean.GetGuiGeBean;
import com.solnelor.shouqianshou.shop.bean.GoodsBean;
import com.solnelor.shouqianshou.shop.bean.GroupGoodsBean;
import com.solnelor.shouqianshou.shop.bean.GuiGeBean;
import com.solnelor.shouqianshou.shop.fragment.DetailsFragment;
import com.solnelor.shouqianshou.shop.fragment.EvaluateFragment;
import com.solnelor.shouqianshou.shop.fragment.GoodsFragment;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.view.ZhyGoodsDetailsTagView;
import com.solnelor.shouqianshou.utils.view.singletagview.SingleTagView;
import com.solnelor.shouqianshou.utils.view.singletagview.Tag;
import com.solnelor.shouqianshou.utils.view.singletagview.TagView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AhView(R.layout.activity_goods_details)
public class GoodsDetailsActivity extends BaseActivity {

    /**
     * Pages in order goods, details, evaluate. onClick relies on these list positions when it
     * passes the indexes 0, 1 and 2 to the tag view.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    @InjectView(R.id.m_goods)
    TextView mGoods;
    @InjectView(R.id.m_details)
    TextView mDetails;
    @InjectView(R.id.m_evaluate)
    TextView mEvaluate;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.m_server_click)
    RelativeLayout mServerClick;
    @InjectView(R.id.m_collect_click)
    RelativeLayout mCollectClick;
    @InjectView(R.id.m_add_shopcart_click)
    TextView mAddShopcartClick;
    @InjectView(R.id.m_buy_click)
    TextView mBuyClick;
    @InjectView(R.id.m_parent)
    RelativeLayout mParent;
    @InjectView(R.id.m_zhy_tag)
    ZhyGoodsDetailsTagView mZhyTag;
    @InjectView(R.id.m_shoucan)
    ImageView mShoucan;
    @InjectView(R.id.m_isCollect)
    TextView mIsCollect;
    private GoodsBean mGoodsBean;
    private String mGoodsId;
    private List<GoodsBean.DataEntity.ImgsEntity> mImgsList = new ArrayList<>();
    private List<GoodsBean.DataEntity.GroupGoodsEntity> mGroupGoodsList = new ArrayList<>();
    private List<GoodsBean.DataEntity.SpecEntity> mSpecList = new ArrayList<>();
    private GoodsBean.DataEntity.InfoEntity mInfo;
    private CommonAdapter<GoodsBean.DataEntity.SpecEntity> mSpecAdapter;
    private View mPopView;
    private PopupWindow mBuyPop;
    /**
     * Views inside the purchase popup, assigned once by getView.
     */
    private TextView mPrice, mKuCun, mOk;
    private View mListNull;
    private LinearLayout mLl;
    private TextView mNum;
    private List<GroupGoodsBean> mGroups = new ArrayList<>();
    private RelativeLayout mJiaNum, mJianNum;
    private ImageView mImageJia, mImageJian, mImage;
    /**
     * Server time taken from the detail response; showInfo compares it with buy_end_time to decide
     * whether the buy price applies.
     */
    private long mCurrentTime = 0;
    /**
     * Upper limit for the quantity shown in mNum. It starts at 0, so the plus button stays
     * disabled until a stock figure arrives from showInfo or setData.
     */
    private int mKuCunNum = 0;
    private boolean mIsAddShopCart = false;//true是加入购物车，false是立即购买
    private List<GetGuiGeBean.DataEntity> mGuiGes = new ArrayList<>();
    /**
     * Spec-combination key taken from the first goodsspec result. It stays empty until a complete
     * spec selection succeeds, and addShopCart posts it as is.
     */
    private String mMainGoodsMd5 = "";
    /**
     * Points to the most recently created instance; each onCreate overwrites it.
     */
    public static GoodsDetailsActivity mActivity;
    private ListView mGuiGeList;
    /**
     * Maps a spec id to the index of its chosen tag. showGrid reads it to redraw the checked
     * background whenever a list row is rebound.
     */
    private Map<String, Integer> mSingleTagViewMap = new HashMap<>();
    /**
     * One GuiGeBean per spec id, so picking again in the same spec replaces the entry. The map's
     * size therefore counts specs chosen, not clicks. For example, with two specs, picking a
     * colour gives size 1 and picking a size gives 2, which triggers the spec request.
     */
    private Map<String, GuiGeBean> mGuiGeMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread receive group lists; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mActivity = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Without the extra, mGoodsId stays null and is posted that way by the requests.
        if (getIntent().getStringExtra("goodsId") != null) {
            mGoodsId = getIntent().getStringExtra("goodsId");
        }
        // The popup must exist before initData, because the detail callback writes into popup
        // views through showInfo.
        setGoodsBuyPop();
        initData();
    }

    /**
     * Builds the popup once; every buy or add-to-cart click reuses this instance and its views.
     */
    private void setGoodsBuyPop() {
        mBuyPop = new PopupWindow();
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_goods_buy, null);
        mPopView = inflate;
        getView(inflate);
        mBuyPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBuyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBuyPop.setContentView(inflate);
        //设置弹出窗体可点击
        mBuyPop.setTouchable(true);
        //设置弹出窗体的背景
        mBuyPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        mBuyPop.setOutsideTouchable(true); //点击空白处取消掉
        mBuyPop.setFocusable(true); // 获取焦点

        // Dismissal by any route (close button, outside touch or a successful cart post) restores
        // the window alpha that selectGroupGoodsSpec lowered.
        mBuyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
        // Keeps the plus and minus buttons in step with the quantity. With mKuCunNum 3, text "3"
        // disables plus, "1" disables minus, and "2" enables both. parseInt would throw on
        // non-numeric text; every setText on mNum in this class writes a whole number.
        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Integer.parseInt(s.toString()) >= mKuCunNum) {
                    mJiaNum.setEnabled(false);
                    mImageJia.setImageResource(R.mipmap.gwc_jh1);
                } else if (Integer.parseInt(s.toString()) < mKuCunNum) {
                    mJiaNum.setEnabled(true);
                    mImageJia.setImageResource(R.mipmap.gwc_jh);
                }
                if (Integer.parseInt(s.toString()) <= 1) {
                    mJianNum.setEnabled(false);
                    mImageJian.setImageResource(R.mipmap.gwc_j);
                } else if (Integer.parseInt(s.toString()) > 1) {
                    mJianNum.setEnabled(true);
                    mImageJian.setImageResource(R.mipmap.gwc_j1);
                }
            }
        });
    }

    /**
     * Caches the popup's views and wires its buttons. Plus and minus start disabled until a stock
     * value is known.
     */
    private void getView(View inflate) {
        mImageJian = (ImageView) inflate.findViewById(R.id.m_image_jian);
        mImageJia = (ImageView) inflate.findViewById(R.id.m_image_jia);
        mPrice = (TextView) inflate.findViewById(R.id.m_price);
        mKuCun = (TextView) inflate.findViewById(R.id.m_kucun);
        mOk = (TextView) inflate.findViewById(R.id.m_ok);
        mListNull = inflate.findViewById(R.id.m_list_null);
        mLl = (LinearLayout) inflate.findViewById(R.id.m_ll);
        mJiaNum = (RelativeLayout) inflate.findViewById(R.id.m_jia_num);
        mJianNum = (RelativeLayout) inflate.findViewById(R.id.m_jian_num);
        mNum = (TextView) inflate.findViewById(R.id.m_num);
        mGuiGeList = (ListView) inflate.findViewById(R.id.m_guige_list);
        mImage = (ImageView) inflate.findViewById(R.id.m_image);
        mJiaNum.setEnabled(false);
        mJianNum.setEnabled(false);
        inflate.findViewById(R.id.m_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuyPop.dismiss();
            }
        });
        mJiaNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to the quantity. The watcher then disables this button once the value
                // reaches mKuCunNum, so clicking cannot go past the stock.
                mNum.setText(Integer.parseInt(mNum.getText().toString().trim()) + 1 + "");
            }
        });
        mJianNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts one; the watcher disables minus at 1, so the quantity stays at least
                // 1.
                mNum.setText(Integer.parseInt(mNum.getText().toString().trim()) - 1 + "");
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes along the flag set by the last buy or add-to-cart click; true adds to the
                // cart and false goes to order confirmation.
                if (!mIsAddShopCart) {
                    addShopCart(false);
                } else {
                    addShopCart(true);
                }
            }
        });
    }

    /**
     * Toggles the favourite state on the server. The reply's message text decides which label to
     * show.
     */
    private void getCollection() {
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, BaseBean.class
                , mParent, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            toast(allData.getMsg());
                            // Only the exact add-favourite success text selects the favourited
                            // state; any other success message is treated as a removal.
                            if (allData.getMsg().equals("收藏成功")) {
                                shoucan(1);
                            } else {
                                shoucan(0);
                            }

                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {
                        retryManager.showRetry();
                    }
                }).post("http://shop-api.example/api/user/collecthandle",
                W_RequestParams.myCancelCollection(mGoodsId, UserInfoUtils.getId(this)), true);
    }

    /**
     * 1 means favourited; any other value shows the plain label. The detail response's shoucang
     * field is passed in with the same meaning.
     */
    private void shoucan(int i) {
        if (i == 1) {
            mShoucan.setImageResource(R.mipmap.grzx_wdsc);
            mIsCollect.setText("取消收藏");
        } else {
            mShoucan.setImageResource(R.mipmap.grzx_wdsc);
            mIsCollect.setText("收藏");
        }
    }

    /**
     * Posts the user id, the goods id from mInfo, mMainGoodsMd5, an empty field and the quantity.
     * This relies on mInfo, which exists only after the detail request succeeded. The popup closes
     * only on a success that carries data.
     */
    private void addShopCart(boolean isAddShopCart) {
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, AddShopCartResultBean.class
                , mParent, new IUpdateUI<AddShopCartResultBean>() {
                    @Override
                    public void update(AddShopCartResultBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            if (allData.getData() != null) {
                                if (isAddShopCart) {
                                    toast("添加购物车成功");
                                } else {
                                    Intent intent = new Intent(GoodsDetailsActivity.this, OrderAffirmActivity.class);
                                    // The cart id from this response lets the order screen work on
                                    // the entry just created, together with the chosen quantity.
                                    intent.putExtra("cart_id", allData.getData().getId() + "");
                                    intent.putExtra("num", mNum.getText().toString());
                                    startActivity(intent);
                                }
                                mBuyPop.dismiss();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                }).post("http://shop-api.example/api/goods/cartadd", Z_RequestParams.addShopCart(UserInfoUtils.getId(GoodsDetailsActivity.this) ,
                mInfo.getId() + "", mMainGoodsMd5, "", mNum.getText().toString()), true);
    }

    /**
     * Loads the product. Success requires a data list with at least one entry, because only index
     * 0 is read. A failed reply or a failed send shows the retry view.
     */
    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, GoodsBean.class
                , mParent, new IUpdateUI<GoodsBean>() {
                    @Override
                    public void update(GoodsBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                            retryManager.showRetry();
                        } else {
                            mGoodsBean = allData;
                            mInfo = mGoodsBean.getData().get(0).getInfo();
                            mCurrentTime = mGoodsBean.getData().get(0).getTime();
                            // mInfo and mCurrentTime are set just above because initFragment calls
                            // showInfo, which reads both.
                            initFragment();
                            shoucan(mGoodsBean.getData().get(0).getShoucang());
                            retryManager.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {
                        retryManager.showRetry();
                    }
                }).post("http://shop-api.example/api/goods/detail",
                Z_RequestParams.goods(UserInfoUtils.getId(this), mGoodsId), true);
    }

    /**
     * The goods page receives the whole response bean, serialised into its arguments. The other
     * two pages get only the goods id through initFrg.
     */
    private void initFragment() {
        GoodsFragment goodsFragment = new GoodsFragment();
        Bundle b = new Bundle();
        b.putSerializable("bean", mGoodsBean);
        goodsFragment.setArguments(b);
        mFragmentList.add(goodsFragment);
        initFrg(new DetailsFragment());
        initFrg(new EvaluateFragment());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // With three pages, a limit of 3 keeps every page loaded, so switching tabs does not
        // recreate fragments.
        mViewpager.setOffscreenPageLimit(3);
        mZhyTag.setViewPager(mViewpager, 0);
        showInfo();
    }

    /**
     * Appends in call order, so the order of calls decides each page's index in the pager.
     */
    public void initFrg(Fragment fragment){
        Bundle b = new Bundle();
        b.putString("goodsId", mGoodsId);
        fragment.setArguments(b);
        mFragmentList.add(fragment);
    }

    /**
     * Fills the popup header from mInfo. With no image URL, a default image is shown.
     */
    private void showInfo() {
        if (mInfo.getImg() != null && !mInfo.getImg().equals("")) {
            ImageLoad.loadImgDefault(this, mImage, mInfo.getImg());
        } else {
            mImage.setImageResource(R.mipmap.default_image);
        }
        // With two or more prices, the first two form a range such as "￥a~b", collapsed to a
        // single price when their string forms match. With one price, that price is shown. With an
        // empty list, the price text is left unchanged.
        if (mInfo.getSell_price().size() >= 2) {
            mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mInfo.getSell_price().get(0) + "") + "~" + ConvertDoubleUtils.convertDouble(mInfo.getSell_price().get(1) + ""));
            if ((mInfo.getSell_price().get(0) + "").equals(mInfo.getSell_price().get(1) + "")) {
                mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mInfo.getSell_price().get(0) + ""));
            }
        } else if (mInfo.getSell_price().size() == 1) {
            mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mInfo.getSell_price().get(0) + ""));
        }
        // Buy type 2 overrides the price until the end time. For example, with end time 200, a
        // current time of 100 shows buy_price, while 250 keeps the sell price.
        if (mInfo.getBuy_type() == 2 && mCurrentTime < mInfo.getBuy_end_time()) {
            mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mInfo.getBuy_price() + ""));
        }
        mKuCun.setText("库存：" + mInfo.getStore_num());
        // With no specs, goods-level stock is used directly. Plus is enabled only when stock is
        // above 1, so a stock of 1 keeps the quantity at 1. mKuCunNum stays 0 when stock is 0.
        if(mGoodsBean.getData().get(0).getSpec().size() == 0){
            mListNull.setVisibility(View.VISIBLE);
            mLl.setVisibility(View.GONE);
            if(mInfo.getStore_num() > 0){
                mOk.setEnabled(true);
                if (mInfo.getStore_num() > 1) {
                    mJiaNum.setEnabled(true);
                    mImageJia.setImageResource(R.mipmap.gwc_jh);
                }
                mKuCunNum = mInfo.getStore_num();
            }
        }else {
            // With specs, stock, price and the confirm button wait for a full selection and the
            // goodsspec reply.
            mListNull.setVisibility(View.GONE);
            mLl.setVisibility(View.VISIBLE);
            mSpecAdapter = new CommonAdapter<GoodsBean.DataEntity.SpecEntity>(this, mGoodsBean.getData().get(0).getSpec(), R.layout.item_goods_guige) {

                @Override
                public void  convert(final ViewHolder helper, final GoodsBean.DataEntity.SpecEntity item, final int position) {
                    helper.setText(R.id.m_name, item.getName());
                    showGrid(item, (SingleTagView) helper.getView(R.id.m_grid), item.getId() + "");
                }
            };
            mGuiGeList.setAdapter(mSpecAdapter);
            SetListHeight.setLvHeight(mGuiGeList, mSpecAdapter);
        }
    }

    /**
     * Splits the comma-separated values into tags whose id is their index; for example, "red,blue"
     * gives ids 0 and 1. setIsSingle lets only one tag in the row be chosen.
     */
    private void showGrid(final GoodsBean.DataEntity.SpecEntity item, SingleTagView view, final String specId) {
        List<String> list = Arrays.asList(item.getValue().split(","));
        List<Tag> mTags = new ArrayList<>();
        view.setIsSingle(true);
        for (int i = 0; i < list.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(list.get(i));
            tag.setBackgroundResId(R.drawable.select_spec_normal);
            // A spec with no choice yet maps to -1, which matches no index, so every tag is drawn
            // unchecked.
            if (i == (mSingleTagViewMap.get(specId) == null ? -1 : mSingleTagViewMap.get(specId))) {
                tag.setBackgroundResId(R.drawable.select_spec_checked);
            }
            tag.setChecked(false);
            mTags.add(tag);
        }
        view.setTags(mTags, R.drawable.select_spec_normal, R.layout.item_select_spec);
        view.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isSinggle) {
                tagView.setBackgroundResource(R.drawable.select_spec_checked);
                // Records the choice before the size check below, so the click that completes the
                // selection is already counted.
                mSingleTagViewMap.put(specId, tag.getId());
                mGuiGeMap.put(item.getId(), new GuiGeBean(item.getId(), item.getType(), tag.getTitle(), item.getName()));
                // While any spec lacks a choice, adding and confirming are blocked; otherwise the
                // full selection is sent.
                if (mGuiGeMap.size() != mGoodsBean.getData().get(0).getSpec().size()) {
                    mJiaNum.setEnabled(false);
                    mOk.setEnabled(false);
                    mImageJia.setImageResource(R.mipmap.gwc_jh1);
                    mImageJian.setImageResource(R.mipmap.gwc_j1);
                } else {
                    getGuiGe(objectConvertJson());
                }
            }
        });
    }

    /**
     * Joins each bean's JSON with a trailing comma, drops the last comma and wraps the result in
     * brackets. For example, beans A and B give "A,B," and then "[A,B]". The map is never empty
     * here because a click has just added an entry. Entry order follows HashMap iteration, not
     * click order.
     */
    private String objectConvertJson() {
        String str = "";
        for (String i : mGuiGeMap.keySet()) {
            str += JsonUtil.object2JSON(mGuiGeMap.get(i)) + ",";
        }
        Log.e("MerchandiseDetails:", "Json:[" + str.substring(0, str.length() - 1) + "]");
        return "[" + str.substring(0, str.length() - 1) + "]";
    }

    private void getGuiGe(String guiGe) {
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, GetGuiGeBean.class
                , mParent, new IUpdateUI<GetGuiGeBean>() {
                    @Override
                    public void update(GetGuiGeBean allData, LoadingAndRetryManager retryManager) {
                        // Only the out-of-stock message resets the popup to stock 0, price 0, a
                        // quantity of 1 and all buttons disabled. Other failures only show a
                        // toast.
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                            if(allData.getMsg().equals("库存不足")){
                                mKuCunNum = 0;
                                mKuCun.setText("库存：0");
                                mPrice.setText("￥0.0");
                                mOk.setEnabled(false);
                                mJiaNum.setEnabled(false);
                                mJianNum.setEnabled(false);
                                mImageJia.setImageResource(R.mipmap.gwc_jh1);
                                mImageJian.setImageResource(R.mipmap.gwc_j1);
                                mNum.setText("1");
                            }
                        } else {
                            // Only the first returned entry is used, here and in setData.
                            mGuiGes = allData.getData();
                            mMainGoodsMd5 = mGuiGes.get(0).getSpec_md5();
                            setData();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("http://shop-api.example/api/goods/goodsspec",
                        Z_RequestParams.getGuiGe(mGoodsId, guiGe), true);
    }

    /**
     * Applies the chosen spec's stock and price. If stock is 0, the button states left by the
     * click or the previous reply stay as they are.
     */
    private void setData() {
        mKuCunNum = mGuiGes.get(0).getStore_num();
        mKuCun.setText("库存：" + mGuiGes.get(0).getStore_num());
        mPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mGuiGes.get(0).getSell_price() + ""));
        if (mKuCunNum > 0) {
            mOk.setEnabled(true);
            mJiaNum.setEnabled(true);
            mJianNum.setEnabled(false);
            mImageJia.setImageResource(R.mipmap.gwc_jh);
            mImageJian.setImageResource(R.mipmap.gwc_j1);
            // Setting "1" triggers the watcher. With stock 1, the watcher disables the plus button
            // that was just enabled above, so plus stays on only when stock exceeds 1.
            mNum.setText("1");
        }
    }

    /**
     * EventBus calls this on the main thread with the group list. Its size decides what the buy
     * buttons open in selectGroupGoodsSpec.
     */
    public void onEventMainThread(List<GroupGoodsBean> event) {
        this.mGroups = event;
    }

    /**
     * Handles every bound click by view id. Cart, service, favourite and purchase actions run only
     * when Login.goLogin returns true.
     */
    @OnClick({R.id.m_title_return, R.id.m_goods, R.id.m_details, R.id.m_evaluate,
            R.id.m_shop_cart, R.id.m_server_click, R.id.m_collect_click,
            R.id.m_add_shopcart_click, R.id.m_buy_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_goods:
                mZhyTag.setViewPager(mViewpager, 0);
                break;
            case R.id.m_details:
                mZhyTag.setViewPager(mViewpager, 1);
                break;
            case R.id.m_evaluate:
                mZhyTag.setViewPager(mViewpager, 2);
                break;
            case R.id.m_shop_cart:
                if (Login.goLogin(this)) {
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.m_server_click:
                if (Login.goLogin(this) && RongIM.getInstance() != null) {
                    //启动会话列表界面
                    RongIM.getInstance().startConversationList(GoodsDetailsActivity.this);
                }
                break;
            case R.id.m_collect_click:
                if (Login.goLogin(this)) {
                    getCollection();
                }
                break;
            case R.id.m_add_shopcart_click:
                if (Login.goLogin(this)) {
                    selectGroupGoodsSpec(true);
                }
                // The flag is set even when the login check fails. It matters only later, when the
                // popup's confirm button reads it.
                mIsAddShopCart = true;
                break;
            case R.id.m_buy_click:
                if (Login.goLogin(this)) {
                    selectGroupGoodsSpec(false);
                }
                mIsAddShopCart = false;
                break;
        }
    }

    /**
     * More than one group opens the group-spec screen with the list. Otherwise the window is
     * dimmed to 0.7 and the popup is shown at the bottom; closePopupWindow brings the alpha back
     * to 1.
     */
    private void selectGroupGoodsSpec(boolean isAddShopCart) {
        if (mGroups.size() > 1) {
            Intent intent = new Intent(this, SelectGroupGoodsSpecActivity.class);
            intent.putExtra("bean", (Serializable) mGroups);
            startActivity(intent);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.7f; //设置透明度
            getWindow().setAttributes(params);
            // mTitleReturn only supplies the window to attach to; the gravity and zero offsets
            // place the popup at the bottom centre.
            mBuyPop.showAtLocation(mTitleReturn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Runs from the popup's dismiss listener and undoes the dimming applied before showing.
     */
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f; //0.0-1.0
        getWindow().setAttributes(params);
    }
}
