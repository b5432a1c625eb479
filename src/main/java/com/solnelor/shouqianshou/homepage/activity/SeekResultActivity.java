/*
 * Shows the goods that match a search term in a grid, sorted by one of three orders. The term
 * comes in as the "key" extra or is typed again into the box. mType holds the active order, and
 * mPriceType holds the direction, which is sent only while the price order is active. A new term,
 * or any sort change through setTextColor, calls initData; it posts the user id, term, order and
 * direction, replaces mGoodsList and builds a new adapter. Tapping a product image opens
 * GoodsDetailsActivity with that product's id.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.homepage.bean.SeekResultBean;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
@AhView(R.layout.activity_seek_result)
public class SeekResultActivity extends BaseActivity {
    @InjectView(R.id.m_cancel)
    TextView mCancel;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.m_synthesis_order)
    TextView mSynthesisOrder;
    @InjectView(R.id.m_price)
    TextView mPrice;
    @InjectView(R.id.m_price_order)
    RelativeLayout mPriceOrder;
    @InjectView(R.id.m_scroe_order)
    TextView mScroeOrder;
    @InjectView(R.id.m_goods_grid)
    HeaderGridView mGoodsGrid;
    @InjectView(R.id.m_price_image)
    ImageView mPriceImage;

    /**
     * These values are sent to the server: the first, second and last go as the order field, and
     * the two direction values as its direction.
     */
    private final String KEY_ORDER_SYNTHESIS = "sort";//综合排序
    private final String KEY_ORDER_PRICE = "sell_price";//价格排序
    private final String KEY_ORDER_PRICE_TALL = "desc";// 价格高-低
    private final String KEY_ORDER_PRICE_LOW = "asc";//价格低-高
    private final String KEY_ORDER_SCORE = "pre_num";//销量排序

    /**
     * Starts on the combined order; the price direction begins as high-to-low, so the first tap on
     * price sorts descending.
     */
    private String mType = KEY_ORDER_SYNTHESIS;
    private String mPriceType = KEY_ORDER_PRICE_TALL;

    private List<SeekResultBean.DataEntity.GoodsEntity> mGoodsList = new ArrayList<>();
    private CommonAdapter<SeekResultBean.DataEntity.GoodsEntity> mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Stays empty when no "key" extra is passed, so the first request then goes out with an empty
     * term.
     */
    private String mKey = "";

    private void initView() {
        if (getIntent().getStringExtra("key") != null) {
            mKey = getIntent().getStringExtra("key");
            mSeek.setText(mKey);
            // Moves the cursor to the end of the pre-filled term so further typing adds to it.
            mSeek.setSelection(mKey.length());
        }
        initData();
        editListener();
    }

    private InputMethodManager imm;

    private void editListener() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() ==
                                KeyEvent.ACTION_DOWN) {
                    // Trimmed input that is empty is refused with a toast, and the key is
                    // consumed.
                    String seek = mSeek.getText().toString().trim();
                    if (seek.equals("")) {
                        toast("搜索内容不能为空");
                        return true;
                    }
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // The new term replaces mKey and the list reloads, keeping the current sort
                    // order and direction.
                    mKey = seek;
                    initData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The direction argument is mPriceType only while sorting by price and "asc" otherwise;
        // e.g. mType "sort" sends ("sort","asc"), while price with mPriceType "desc" sends
        // ("sell_price","desc").
        AsyHttpClicenUtils.getNewInstance(mGoodsGrid).asyHttpClicenUtils(this, SeekResultBean.class, mGoodsGrid, new IUpdateUI<SeekResultBean>() {
            @Override
            public void update(SeekResultBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                // A reply with success false only shows its message; the grid keeps its current
                // content.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }

                // The current list object is emptied, and then the field is pointed at the list
                // from the response.
                mGoodsList.clear();

                mGoodsList = allData.getData().get(0).getGoods();

                // An empty result shows the empty view and returns before a new adapter is built.
                if (mGoodsList.size() == 0) {
                    loadingAndRetryManager.showEmpty();
                    return;
                }

                showData();

                loadingAndRetryManager.showContent();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("http://shop.example/api/search/searchresult", Z_RequestParams.seekList(UserInfoUtils.getId(this), mKey, mType, mType.equals(KEY_ORDER_PRICE) ? mPriceType : KEY_ORDER_PRICE_LOW), true);
    }

    /**
     * 显示数据
     */
    private void showData() {

        // A new adapter is built over mGoodsList on each successful load and replaces the previous
        // one.
        mAdapter = new CommonAdapter<SeekResultBean.DataEntity.GoodsEntity>(this, mGoodsList, R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, final SeekResultBean.DataEntity.GoodsEntity item, int position) {
                helper.setText(R.id.m_name, item.getName());
                // The price is shown as "￥ " followed by the sell price exactly as the server
                // returned it.
                helper.setText(R.id.m_price, "￥ " + item.getSell_price());
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(SeekResultActivity.this, image, item.getList_img());
                // Only the image opens the details screen; the listener is set again each time a
                // cell is bound.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SeekResultActivity.this, GoodsDetailsActivity.class);
                        // The id is passed on as a String, made by concatenating it with "".
                        intent.putExtra("goodsId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        mGoodsGrid.setAdapter(mAdapter);

    }

    @OnClick({R.id.m_title_return, R.id.m_cancel, R.id.m_synthesis_order, R.id.m_price_order, R.id.m_scroe_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_cancel:
                mSeek.setText("");
                break;
            case R.id.m_synthesis_order://综合排序
                // Tapping the order that is already active does nothing, so no reload happens.
                if(!mType.equals(KEY_ORDER_SYNTHESIS)){
                    mType = KEY_ORDER_SYNTHESIS;
                    setTextColor();
                }
                break;
            case R.id.m_price_order://价格排序
                // Tapping price while it is already active flips the direction; from any other
                // order it switches to price and keeps the last direction. From sort/desc, three
                // taps give price-desc, then price-asc, then price-desc. Every tap reloads.
                if (mType.equals(KEY_ORDER_PRICE)) {
                    mPriceType = mPriceType.equals(KEY_ORDER_PRICE_TALL) ? KEY_ORDER_PRICE_LOW : KEY_ORDER_PRICE_TALL;
                } else {
                    mType = KEY_ORDER_PRICE;
                }
                setTextColor();
                break;
            case R.id.m_scroe_order://评分排序
                // As with the combined order, a repeat tap on score is ignored and nothing
                // reloads.
                if(!mType.equals(KEY_ORDER_SCORE)){
                    mType = KEY_ORDER_SCORE;
                    setTextColor();
                }
                break;
        }
    }

    /**
     * Every sort change goes through here: it updates the arrow and the label colors, then reloads
     * the list with the new order.
     */
    public void setTextColor() {
        if (mType.equals(KEY_ORDER_PRICE)) {
            // The arrow changes only while price is the active order; under the other orders it
            // keeps its last image.
            mPriceImage.setImageResource(mPriceType.equals(KEY_ORDER_PRICE_TALL) ? R.mipmap.ss_px_an : R.mipmap.ss_px_an1);
        }

        // The active order's label gets the first color and the other two get the second, so
        // exactly one label is highlighted.
        mSynthesisOrder.setTextColor(KEY_ORDER_SYNTHESIS.equals(mType) ? 0xFFFC7102 : 0xFF666666);
        mPrice.setTextColor(KEY_ORDER_PRICE.equals(mType) ? 0xFFFC7102 : 0xFF666666);
        mScroeOrder.setTextColor(KEY_ORDER_SCORE.equals(mType) ? 0xFFFC7102 : 0xFF666666);

        // Reloads with the new mType and mPriceType; the search term is left unchanged.
        initData();
    }
}
