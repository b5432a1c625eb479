/*
 * Shows one points-shop item and runs the buy flow for it. onCreate reads the item id from the
 * intent, builds the buy popup and then posts the detail request. On success the first data entry
 * and its first spec list are stored, the three-page ViewPager is built and the popup is filled.
 * In the popup the user picks one value per spec group through single-select tag grids, and the
 * choices are kept in mSingleTagViewMap. The quantity changes through plus and minus buttons,
 * whose enabled state follows a TextWatcher and the stock count. OK opens JiFenAffirmActivity with
 * the id, the count and the joined spec values. The buy button dims the window before showing the
 * popup, and dismissing it restores full opacity.
 */
package com.solnelor.shouqianshou.personage.activity.scoreshop;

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
import android.view.View.OnClickListener;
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
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.Login;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.login.adapter.ViewPagerAdapter;
import com.solnelor.shouqianshou.personage.activity.order.JiFenAffirmActivity;
import com.solnelor.shouqianshou.personage.bean.ScoreGoodsBean;
import com.solnelor.shouqianshou.personage.fragment.ScoreDetailsFragment;
import com.solnelor.shouqianshou.personage.fragment.ScoreEvaluateFragment;
import com.solnelor.shouqianshou.personage.fragment.ScoreGoodsFragment;
import com.solnelor.shouqianshou.personage.utils.SetListHeight;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.ZhyGoodsDetailsTagView;
import com.solnelor.shouqianshou.utils.view.singletagview.SingleTagView;
import com.solnelor.shouqianshou.utils.view.singletagview.Tag;
import com.solnelor.shouqianshou.utils.view.singletagview.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AhView(R.layout.activity_score_goods)
public class ScoreGoodsActivity extends BaseActivity {

    /**
     * ScoreGoodsActivity$$ViewInjector.inject fills these fields, and its reset sets them back to
     * null.
     */
    @InjectView(R.id.m_goods)
    TextView mGoods;
    @InjectView(R.id.m_details)
    TextView mDetails;
    @InjectView(R.id.m_evaluate)
    TextView mEvaluate;
    @InjectView(R.id.m_zhy_tag)
    ZhyGoodsDetailsTagView mZhyTag;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_shop_cart)
    ImageView mShopCart;
    @InjectView(R.id.m_viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.m_buy_click)
    TextView mBuyClick;
    @InjectView(R.id.m_parent)
    RelativeLayout mParent;
    /**
     * Created once in setGoodsBuyPop and reused each time the buy button opens it.
     */
    private PopupWindow mBuyPop;//购买的弹框
    /**
     * Stays null when the intent has no "goodsId". It is sent in the request, in the detail and
     * evaluate fragments' arguments and in the OK intent.
     */
    private String mGoodsId;
    /**
     * Stays 0 until showInfo copies the item's store_num. It is the upper bound the watcher and
     * the tag listener use for the plus button.
     */
    private int mKuCunNum = 0;
    private boolean mIsAddShopCart = false;
    /**
     * Starts empty and is replaced by the first spec list of the response. Its size is the number
     * of groups that must all be chosen before OK is enabled.
     */
    private List<ScoreGoodsBean.DataEntity.SpecEntity> mGuiGes = new ArrayList<>();//规格
    private CommonAdapter<ScoreGoodsBean.DataEntity.SpecEntity> mSpecAdapter;
    private String mMainGoodsMd5 = "";
    /**
     * Null until a successful response, so initFragment and showInfo run only from the success
     * callback.
     */
    private ScoreGoodsBean.DataEntity mInfo;
    /**
     * Holds goods, details and evaluate in that order, which matches the page indexes 0, 1 and 2
     * used in onClick.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * These popup views are looked up once in getView, from the popup's own layout and not from
     * the activity.
     */
    private ImageView mImageJian, mImageJia;
    private TextView mPrice, mKuCun, mOk;
    private View mListNull;
    private LinearLayout mLl;
    private RelativeLayout mJiaNum, mJianNum;
    private TextView mNum;
    private ListView mGuiGeList;
    private ImageView mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup has to exist before the request starts, because the success callback writes
        // into its views through showInfo.
        initView();

    }

    private void initView() {

        // When the extra is absent, mGoodsId stays null and the request is still sent.
        if (getIntent().getStringExtra("goodsId") != null) {
            mGoodsId = getIntent().getStringExtra("goodsId");
            Log.e("123", mGoodsId);

        }
        setGoodsBuyPop();
        initData();
    }

    private View mPopView;

    //选择属性的弹框，设置弹框高宽
    private void setGoodsBuyPop() {
        // Height wraps its content and width fills the screen, and the popup is shown at the
        // bottom in onClick.
        mBuyPop = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.item_goods_buy, null);
        mPopView = view;
        getView(view);
        mBuyPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBuyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBuyPop.setContentView(view);
        mBuyPop.setTouchable(true);
        // Because it has a background, is focusable and accepts outside touches, a tap outside or
        // the back key dismisses the popup, and each dismissal runs the listener below.
        mBuyPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparence_bg));
        mBuyPop.setOutsideTouchable(true);
        mBuyPop.setFocusable(true);
        mBuyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
        // The watcher sets the button states from the count text on every change, whether plus or
        // minus caused it.
        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example with a stock of 3: the count goes from 2 to 3, 3 >= 3 disables plus and
                // greys its icon, and 3 > 1 enables minus. With a stock of 0, every count disables
                // plus.
                if (Integer.parseInt(s.toString()) >= mKuCunNum) {//已经超过了库存
                    //设置加按钮不可以点击
                    mJiaNum.setEnabled(false);
                    mImageJia.setImageResource(R.mipmap.gwc_jh1);
                } else if (Integer.parseInt(s.toString()) < mKuCunNum) {//没超过库存
                    mJiaNum.setEnabled(true);
                    mImageJia.setImageResource(R.mipmap.gwc_jh);
                }


                // At a count of 1, minus is disabled, so the buttons never take the count below 1.
                if (Integer.parseInt(s.toString()) <= 1) {//当前购买数量等于1，不可以再减
                    mJianNum.setEnabled(false);
                    mImageJian.setImageResource(R.mipmap.gwc_j);
                } else if (Integer.parseInt(s.toString()) > 1) {//当前购买数量大于1
                    mJianNum.setEnabled(true);
                    mImageJian.setImageResource(R.mipmap.gwc_j1);
                }

                // num keeps the last count text. It stays "" until the text changes for the first
                // time, and that value goes into the "num" extra.
                num = s.toString();
            }
        });
    }

    /**
     * Must run before the watcher is attached and before showInfo, both of which use these fields.
     */
    private void getView(View view) {
        mImageJian = (ImageView) view.findViewById(R.id.m_image_jian);
        mImageJia = (ImageView) view.findViewById(R.id.m_image_jia);
        mPrice = (TextView) view.findViewById(R.id.m_price);
        mKuCun = (TextView) view.findViewById(R.id.m_kucun);
        mOk = (TextView) view.findViewById(R.id.m_ok);
        mListNull = view.findViewById(R.id.m_list_null);
        mLl = (LinearLayout) view.findViewById(R.id.m_ll);
        mJiaNum = (RelativeLayout) view.findViewById(R.id.m_jia_num);
        mJianNum = (RelativeLayout) view.findViewById(R.id.m_jian_num);
        mNum = (TextView) view.findViewById(R.id.m_num);
        mGuiGeList = (ListView) view.findViewById(R.id.m_guige_list);
        mImage = (ImageView) view.findViewById(R.id.m_image);
        // Both buttons start disabled. showInfo, the tag listener and the watcher enable them
        // later.
        mJiaNum.setEnabled(false);
        mJianNum.setEnabled(false);
        //点击关闭Popwindow
        view.findViewById(R.id.m_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also runs the dismiss listener, which restores the window alpha.
                mBuyPop.dismiss();
            }
        });
        mJiaNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no bound check here. The upper limit comes only from the watcher and a
                // complete spec selection leaving this button disabled once the count reaches
                // mKuCunNum.
                mNum.setText("" + (Integer.parseInt(mNum.getText().toString().trim()) + 1));
            }
        });
        // Decrements the count. The lower bound is kept only by the watcher disabling this button
        // at 1.
        mJianNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNum.setText("" + (Integer.parseInt(mNum.getText().toString().trim()) - 1));
            }
        });
        // OK is enabled only by showInfo (no spec groups, stock > 0) or by the tag listener (all
        // groups chosen, stock > 0).
        mOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScoreGoodsActivity.this, JiFenAffirmActivity.class);
                intent.putExtra("id", mGoodsId);
                intent.putExtra("num", num);
                // The chosen value of each spec group, in the groups' order.
                String spec = "";
                // Example: the groups "color" and "size" with the choices "red" and "L" give
                // "red,L".
                for (ScoreGoodsBean.DataEntity.SpecEntity group : mGuiGes) {
                    spec += (spec.equals("") ? "" : ",") + mSingleTagViewMap.get(group.getName() + "");
                }
                intent.putExtra("spec", spec);

                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Posts the user id and the goods id. Loading, retry and content states are shown inside
        // mParent through retryManager.
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, ScoreGoodsBean.class, mParent, new IUpdateUI<ScoreGoodsBean>() {
            @Override
            public void update(ScoreGoodsBean allData, final LoadingAndRetryManager retryManager) {
                // A reply marked unsuccessful shows its message as a toast and switches to the
                // retry view.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    retryManager.showRetry();
                } else {
                    // Only the first data entry and its first spec list are used.
                    mInfo = allData.getData().get(0);
                    mGuiGes = mInfo.getSpec().get(0);
                    // The pages and the popup are built before the content is shown.
                    initFragment();
                    retryManager.showContent();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // A transport failure shows the retry view only, without a toast.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/jifenshop/details", Z_RequestParams.goods(UserInfoUtils.getId(this), mGoodsId), true);
    }

    private void initFragment() {
        ScoreGoodsFragment goodsFragment = new ScoreGoodsFragment();
        Bundle bundle = new Bundle();
        // Only the goods page gets the whole serialized bean. The other two receive just goodsId
        // through initFrg.
        bundle.putSerializable("bean", mInfo);
        goodsFragment.setArguments(bundle);


        mFragmentList.add(goodsFragment);
        initFrg(new ScoreDetailsFragment());
        initFrg(new ScoreEvaluateFragment());

        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),
                mFragmentList));
        // A limit of 3 is enough to keep all three pages alive while switching.
        mViewpager.setOffscreenPageLimit(3);
        // Ties the tag strip to the pager and starts on page 0.
        mZhyTag.setViewPager(mViewpager, 0);
        showInfo();
    }

    /**
     * Gives the fragment the current goods id as its "goodsId" argument and appends it, so the
     * order of calls sets its page index.
     */
    public void initFrg(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mGoodsId);
        fragment.setArguments(bundle);

        mFragmentList.add(fragment);
    }

    private void showInfo() {
        // An empty or null image path falls back to the default image.
        if (mInfo.getImg() != null && !mInfo.getImg().equals(""))
            ImageLoad.loadImgDefault(this, mImage, mInfo.getImg());
        else
            mImage.setImageResource(R.mipmap.default_image);
        //价格
        mPrice.setText("￥" + mInfo.getIntegral());
        //库存
        mKuCun.setText("库存：" + mInfo.getStore_num());
        mKuCunNum = mInfo.getStore_num();
        // Without spec groups nothing has to be chosen, so the stock alone decides OK. Plus opens
        // only for a stock above 1: a stock of 1 keeps it disabled, and a stock of 5 enables it.
        if (mGuiGes.size() == 0) {//显示无规格
            mListNull.setVisibility(View.VISIBLE);
            mLl.setVisibility(View.GONE);
            if (mInfo.getStore_num() > 0) {//有库存
                mOk.setEnabled(true);
                if (mInfo.getStore_num() > 1) {//库存大于1，就让加按钮可以点
                    mJiaNum.setEnabled(true);
                    mImageJia.setImageResource(R.mipmap.gwc_jh);
                }
            }
        } else {//显示有规格
            // With spec groups, OK and plus stay disabled here, and only the tag listener enables
            // them once every group has a choice.
            mListNull.setVisibility(View.GONE);
            mLl.setVisibility(View.VISIBLE);
            // One row per spec group, with its name and a tag grid keyed by that name, so the grid
            // can show and record its group's choice.
            mSpecAdapter = new CommonAdapter<ScoreGoodsBean.DataEntity.SpecEntity>(this, mGuiGes, R.layout.item_goods_guige) {
                @Override
                public void convert(ViewHolder helper, ScoreGoodsBean.DataEntity.SpecEntity item, int position) {
                    helper.setText(R.id.m_name, item.getName());
                    showGrid(item.getValue(), (SingleTagView) helper.getView(R.id.m_grid), item.getName() + "");
                }
            };
            mGuiGeList.setAdapter(mSpecAdapter);
            SetListHeight.setLvHeight(mGuiGeList, mSpecAdapter);
        }
    }

    /**
     * Maps each spec group name to the value chosen for it. Groups that share a name share one
     * entry.
     */
    private Map<String, String> mSingleTagViewMap = new HashMap<>();//单选标签的Map集合

    private String num = "";

    //显示商品规格类型
    private void showGrid(List<String> list, SingleTagView view, final String specName) {
        // Builds one Tag per value, with the value's index as its id and the value as its title.
        List<Tag> mTags = new ArrayList<>();
        view.setIsSingle(true);
        for (int i = 0; i < list.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(list.get(i));
            tag.setBackgroundResId(R.drawable.select_spec_normal);
            // When a row is bound again, the value chosen earlier is highlighted. The "-1" used
            // for a group with no choice matches only a value that is literally "-1".
            if (list.get(i).equals(mSingleTagViewMap.get(specName) == null ? "-1" : mSingleTagViewMap.get(specName))) {//判断是否是当前选中的规格
                tag.setBackgroundResId(R.drawable.select_spec_checked);
            }
            tag.setChecked(false);
            mTags.add(tag);
        }
        view.setTags(mTags, R.drawable.select_spec_normal, R.layout.item_select_spec);
        //添加标签的点击事件
        view.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isSinggle) {
                tagView.setBackgroundResource(R.drawable.select_spec_checked);


                // Replaces any earlier choice for the same group, so the map size counts the
                // groups that have a choice.
                mSingleTagViewMap.put(specName, tag.getTitle());
                // Example with two groups: after the first pick the size is 1, not 2, so plus and
                // OK are disabled and both icons look greyed.
                if (mSingleTagViewMap.size() != mGuiGes.size()) {//没有选择规格类型的全部
                    mJiaNum.setEnabled(false);
                    mOk.setEnabled(false);
                    mImageJia.setImageResource(R.mipmap.gwc_jh1);
                    mImageJian.setImageResource(R.mipmap.gwc_j);
                } else {
                    // With every group chosen and stock left, OK is enabled.
                    if (mKuCunNum > 0) {
                        mOk.setEnabled(true);
                        // Plus only while the count is below the stock, as the watcher does.
                        if (Integer.parseInt(mNum.getText().toString()) < mKuCunNum) {
                            mJiaNum.setEnabled(true);
                            mImageJia.setImageResource(R.mipmap.gwc_jh);
                        }
                        mImageJian.setImageResource(R.mipmap.gwc_j);
                    } else {
                        // With zero stock there is only a toast, and OK keeps its earlier state.
                        toast("暂无库存");
                    }
                }
            }
        });
    }

    //关闭弹框的时候
    private void closePopupWindow() {
        // Undoes the 0.7 dimming applied when the buy button opened the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * ScoreGoodsActivity$$ViewInjector wires these six views to this method.
     */
    @OnClick({R.id.m_title_return, R.id.m_goods, R.id.m_details, R.id.m_evaluate, R.id.m_shop_cart, R.id.m_buy_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return://返回
                finish();
                break;
            case R.id.m_goods://商品信息
                // The page numbers 0, 1 and 2 follow the order in which initFragment fills
                // mFragmentList.
                mZhyTag.setViewPager(mViewpager, 0);
                break;
            case R.id.m_details://商品详情
                mZhyTag.setViewPager(mViewpager, 1);
                break;
            case R.id.m_evaluate://商品评价
                mZhyTag.setViewPager(mViewpager, 2);
                break;
            case R.id.m_shop_cart://购物车的跳转
                Intent intent = new Intent(ScoreGoodsActivity.this, MainActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.m_buy_click://点击购买
                // The popup opens only when Login.goLogin returns true.
                if (Login.goLogin(ScoreGoodsActivity.this)) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                    // mTitleReturn only supplies the window to attach to. Gravity puts the popup
                    // at the bottom, centred.
                    mBuyPop.showAtLocation(mTitleReturn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }
}
