/*
 * Lets the user choose spec values for each goods item of a group bundle, then add the bundle to
 * the cart or buy it. initView reads the GroupGoodsBean list from the "bean" extra and builds one
 * SpecBean per goods id in mSpecMap, with every spec value still empty. It then shows an outer
 * list with a nested spec list and a tag grid for each item. Each tag click stores the chosen
 * value; once every spec of that item has one, the choice is posted to the server, and the reply
 * updates price, stock, md5, the item's isRight flag and the total. Add and buy post a cart
 * request only when every entry is isRight.
 */
package com.solnelor.shouqianshou.shop.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.personage.utils.SetListHeight;
import com.solnelor.shouqianshou.shop.bean.AddShopCartBean;
import com.solnelor.shouqianshou.shop.bean.AddShopCartResultBean;
import com.solnelor.shouqianshou.shop.bean.GetGuiGeBean;
import com.solnelor.shouqianshou.shop.bean.GroupGoodsBean;
import com.solnelor.shouqianshou.shop.bean.GroupGoodsSpecBean;
import com.solnelor.shouqianshou.shop.bean.GuiGeBean;
import com.solnelor.shouqianshou.shop.bean.SpecBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.tools.MathUtils;
import com.solnelor.shouqianshou.utils.view.singletagview.SingleTagView;
import com.solnelor.shouqianshou.utils.view.singletagview.Tag;
import com.solnelor.shouqianshou.utils.view.singletagview.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AhView(R.layout.activity_select_group_goods_spec)
public class SelectGroupGoodsSpecActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_shopingcart)
    ImageView mShopingcart;
    @InjectView(R.id.m_null_title)
    RelativeLayout mNullTitle;
    @InjectView(R.id.m_spec)
    ListView mSpec;
    @InjectView(R.id.m_null_total)
    TextView mNullTotal;
    @InjectView(R.id.m_price)
    TextView mPrice;
    @InjectView(R.id.m_add_shopcart_click)
    TextView mAddShopcartClick;
    @InjectView(R.id.m_buy_click)
    TextView mBuyClick;
    @InjectView(R.id.m_null_bottom)
    LinearLayout mNullBottom;
    @InjectView(R.id.m_parent)
    RelativeLayout mParent;
    /**
     * Rows of the outer list in intent order; index 0 is treated as the main goods item, and the
     * position passed to the check methods indexes this list.
     */
    private List<GroupGoodsBean> mGroups = new ArrayList<>();
    private CommonAdapter<GroupGoodsBean> mAdapter = null;
    /**
     * Selection state keyed by goods id; when mGroups holds a goods id twice, initView keeps only
     * the first entry, so both rows share it.
     */
    private Map<Integer, SpecBean> mSpecMap = new HashMap<>();
    /**
     * Goods id of mGroups[0] as a string, compared with itemId + "" in specVerify to choose the
     * endpoint.
     */
    private String mMainGoodsId = "";
    /**
     * Set only in yzGuiGe from the main entry, just before addShopCart sends it.
     */
    private String mMainGoodsMd5 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        requestNullData(mParent);
    }

    private void initView() {
        // Without the extra nothing is built: no adapter is attached and the price text is never
        // set.
        if (getIntent().getSerializableExtra("bean") != null) {
            mGroups = (List<GroupGoodsBean>) getIntent().getSerializableExtra("bean");
            // get(0) needs a non-empty list; an empty list throws here.
            mMainGoodsId = mGroups.get(0).getGoods_id() + "";
            for (GroupGoodsBean item : mGroups) {
                if (!mSpecMap.containsKey(item.getGoods_id())) {
                    boolean isRight = false;
                    // Keyed by spec id; each GuiGeBean starts with an empty value, which
                    // specVerify reads as not chosen yet.
                    Map<String, GuiGeBean> map = new HashMap<>();
                    for (int i = 0; i < item.getGroup_spec().size(); i++) {
                        GuiGeBean guige = new GuiGeBean(item.getGroup_spec().get(i).getId(),
                                item.getGroup_spec().get(i).getType(), "", item.getGroup_spec().get(i).getName());
                        map.put(item.getGroup_spec().get(i).getId(), guige);
                    }
                    // An item with no specs and stock above zero is ready at once; an item with
                    // specs stays not ready until a server reply confirms it. Example: stock 5 and
                    // no specs gives true, stock 5 and two specs gives false.
                    if (map.size() == 0 && item.getStore_num() > 0) {
                        isRight = true;
                    }
                    SpecBean specBean = new SpecBean(item.getGoods_id(), item.getGroup_id(), isRight,
                            item.getStore_num(),
                            ConvertDoubleUtils.convertDouble(item.getPrice()), map);
                    mSpecMap.put(item.getGoods_id(), specBean);
                }
            }
            // The first total uses the intent prices of in-stock items, before anything is chosen.
            totalPrice();
            showData();
        }

    }


    private void showData() {
        mAdapter = new CommonAdapter<GroupGoodsBean>(this, mGroups,
                R.layout.item_select_group_spec_list) {
            @Override
            public void convert(ViewHolder helper, GroupGoodsBean item, int position) {
                helper.setText(R.id.m_name, item.getName());
                helper.setText(R.id.m_now_price, "¥" + item.getPrice());
                // Stock of zero or less replaces the price text with the out-of-stock label.
                if (item.getStore_num() <= 0){
                    helper.setText(R.id.m_now_price, "暂无库存");
                }
                // Only the main row shows the struck-through market price and makes m_null_text
                // visible.
                if (position == 0) {
                    TextView text = (TextView) helper.getView(R.id.m_original_price);
                    text.setText("¥" + item.getMarket_price());
                    text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                    text.setVisibility(View.VISIBLE);
                    helper.getView(R.id.m_null_text).setVisibility(View.VISIBLE);
                }
                // The nested list is rebuilt on every bind, so after notifyDataSetChanged the tags
                // are redrawn from the current values in mSpecMap.
                setGoodsSpec((ListView) helper.getView(R.id.m_list), item.getGroup_spec(), item.getGoods_id(), position);

            }
        };
        mSpec.setAdapter(mAdapter);

    }

    private void setGoodsSpec(ListView view, List<GroupGoodsBean.GroupSpecEntity> group_spec, final int itemId, final int parentPosition) {
        CommonAdapter<GroupGoodsBean.GroupSpecEntity> adapter = new CommonAdapter<GroupGoodsBean.GroupSpecEntity>(this, group_spec,
                R.layout.item_select_spec_type) {
            @Override
            public void convert(ViewHolder helper, GroupGoodsBean.GroupSpecEntity item, int position) {
                helper.setText(R.id.m_name, item.getName());
                setSpec((SingleTagView) helper.getView(R.id.m_grid), item.getValue(), item.getId(), itemId, parentPosition);

            }
        };
        view.setAdapter(adapter);
        SetListHeight.setLvHeight(view, adapter);
    }

    private void setSpec(final SingleTagView tagView, String values, final String specId, final int itemId, final int position) {
        // Values arrive as one comma-separated string; "S,M,L" gives three tags with ids 0, 1 and
        // 2.
        List<String> list = Arrays.asList(values.split(","));
        List<Tag> mTags = new ArrayList<>();
        tagView.setIsSingle(true);
        for (int i = 0; i < list.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(list.get(i));
            tag.setBackgroundResId(R.drawable.select_spec_normal);
            // A tag is drawn checked when its title equals the value stored for this spec, which
            // keeps the choice across rebinds. itemId must be in mSpecMap and specId in its spec
            // list, or this throws.
            if (mSpecMap.get(itemId).getSpecList().get(specId).getValue().equals(list.get(i))) {
                tag.setBackgroundResId(R.drawable.select_spec_checked);
            }
            tag.setChecked(false);
            mTags.add(tag);
        }
        tagView.setTags(mTags, R.drawable.select_spec_normal, R.layout.item_select_spec);
        tagView.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag, boolean isSinggle) {
                // Only the clicked view gets the checked background here; the other tags in the
                // grid change only when the outer adapter rebinds.
                view.setBackgroundResource(R.drawable.select_spec_checked);
                // The value is stored before any server check, so a partly chosen item keeps what
                // has been picked so far.
                mSpecMap.get(itemId).getSpecList().get(specId).setValue(tag.getTitle());
                Log.e("haha", "itemId::" + itemId + ",,,,specId:" + specId + ",,,,String::" + tag.getTitle());
                specVerify(itemId, position);
            }
        });
    }

    /**
     * Builds a JSON array from the chosen GuiGeBean values. The stock check is requested only when
     * no spec of the item is left empty.
     */
    private void specVerify(int itemId, int position) {
        boolean isNext = true;
        String spec = "";
        Map<String, GuiGeBean> item = mSpecMap.get(itemId).getSpecList();
        for (String str : item.keySet()) {
            if (item.get(str).getValue().equals("")) {
                isNext = false;
            } else {
                spec = spec + JsonUtil.object2JSON(item.get(str)) + ",";    //GuiGeBean
            }
        }
        // Drops the trailing comma and wraps the result in brackets, so two chosen specs give
        // "[{...},{...}]".
        spec = "[" + spec.substring(0, spec.length() - 1) + "]";
        if (isNext) {

            // The main item is checked with the goodsspec endpoint; every other item uses
            // goodsgroupspec together with its group id.
            if (mMainGoodsId.equals(itemId + "")) {
                checkMainStoreNum(itemId, spec, position);
            } else {
                checkStoreNum(itemId, mSpecMap.get(itemId).getGoodsGroupId() + "", spec, position);
            }
        }

    }

    /**
     * Posts the main goods id, this item's group id and the spec JSON. A success reply replaces
     * price and stock in both mSpecMap and mGroups[position], and the md5 in mSpecMap.
     */
    private void checkStoreNum(final int itemId, String group_id, String specJSON, final int position) {
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, GroupGoodsSpecBean.class, mParent, new
                IUpdateUI<GroupGoodsSpecBean>() {

                    @Override
                    public void update(GroupGoodsSpecBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                            // Only this exact message sets the stock to zero; any other failure
                            // just marks the item not ready.
                            if (allData.getMsg().equals("库存不足")) {
                                mGroups.get(position).setStore_num(0);
                                mSpecMap.get(itemId).setStore_num(0);
                            }
                            mSpecMap.get(itemId).setIsRight(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Only the first data entry is read; stock above zero makes the item
                            // ready.
                            if (allData.getData().get(0).getStore_num() > 0) {
                                mSpecMap.get(itemId).setIsRight(true);
                            } else {
                                mSpecMap.get(itemId).setIsRight(false);
                            }
                            mSpecMap.get(itemId).setPrice(ConvertDoubleUtils.convertDouble(allData.getData().get(0).getPrice() + ""));
                            mSpecMap.get(itemId).setStore_num(allData.getData().get(0).getStore_num());
                            mSpecMap.get(itemId).setMd5(allData.getData().get(0).getSpec_md5());
                            mGroups.get(position).setPrice(allData.getData().get(0).getPrice() + "");
                            mGroups.get(position).setStore_num(allData.getData().get(0).getStore_num());
                            mAdapter.notifyDataSetChanged();
                            // The total is recomputed only on the success branch.
                            totalPrice();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("http://shop.example/api/goods/goodsgroupspec", Z_RequestParams.goodsGroupSpec(mMainGoodsId, group_id, specJSON), true);

        Log.e("haha", "goods_id::" + mMainGoodsId + ",,,group_id：：" + group_id + ",,,specJSON：：" + specJSON);
    }

    /**
     * Follows the same flow as checkStoreNum, but sends no group id and takes the price from
     * sell_price.
     */
    private void checkMainStoreNum(final int itemId, String specJSON, final int position) {
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, GetGuiGeBean.class, mParent, new
                IUpdateUI<GetGuiGeBean>() {

                    @Override
                    public void update(GetGuiGeBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                            if (allData.getMsg().equals("库存不足")) {
                                mGroups.get(position).setStore_num(0);
                                mSpecMap.get(itemId).setStore_num(0);
                            }
                            mSpecMap.get(itemId).setIsRight(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (allData.getData().get(0).getStore_num() > 0) {
                                mSpecMap.get(itemId).setIsRight(true);
                            } else {
                                mSpecMap.get(itemId).setIsRight(false);
                            }
                            mSpecMap.get(itemId).setPrice(ConvertDoubleUtils.convertDouble(allData.getData().get(0).getSell_price() + ""));
                            mSpecMap.get(itemId).setStore_num(allData.getData().get(0).getStore_num());
                            mSpecMap.get(itemId).setMd5(allData.getData().get(0).getSpec_md5());
                            mGroups.get(position).setPrice(allData.getData().get(0).getSell_price() + "");
                            mGroups.get(position).setStore_num(allData.getData().get(0).getStore_num());
                            mAdapter.notifyDataSetChanged();
                            totalPrice();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("http://shop.example/api/goods/goodsspec", Z_RequestParams.getGuiGe(mMainGoodsId, specJSON), true);

        Log.e("haha", "goods_id::" + mMainGoodsId + ",,,specJSON：：" + specJSON);
    }


    /**
     * Adds up the prices of entries with stock above zero. Example: 12.5 with stock 3 plus 8 with
     * stock 0 shows "¥12.5".
     */
    private void totalPrice() {
        double totalPrice = 0;
        for (int i : mSpecMap.keySet()) {
            if (mSpecMap.get(i).getStore_num() > 0) {
                totalPrice = MathUtils.additionDouble(totalPrice, ConvertDoubleUtils.convertDouble(mSpecMap.get(i).getPrice() + ""));
            }

        }
        mPrice.setText("¥" + totalPrice);
    }

    @OnClick({R.id.m_title_return, R.id.m_add_shopcart_click, R.id.m_buy_click, R.id.m_shopingcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_add_shopcart_click:
                // Add-to-cart and buy share the check and the request; only what happens after
                // success differs.
                yzGuiGe(true);
                break;
            case R.id.m_buy_click:
                yzGuiGe(false);
                break;
            case R.id.m_shopingcart:
                Intent intent = new Intent(this, MainActivity.class);
                // Opens MainActivity with the index extra set to its CART value.
                intent.putExtra("index", MainActivity.CART);
                startActivity(intent);
                break;
        }
    }

    /**
     * Stops with a toast at the first entry that is not ready. Otherwise it collects group id,
     * goods id and md5 for each non-main entry, and puts the main entry's md5 into mMainGoodsMd5
     * for the request.
     */
    private void yzGuiGe(boolean idAddShopCart) {
        List<AddShopCartBean> list = new ArrayList<>();
        for (int i : mSpecMap.keySet()) {
            if (!mSpecMap.get(i).isRight()) {
                toast("请查看商品的库存是否不足");
                return;
            } else {
                // The main entry is the one whose goods id matches mGroups[0].
                if (mSpecMap.get(i).getGoodsId() != mGroups.get(0).getGoods_id()) {
                    list.add(new AddShopCartBean(mSpecMap.get(i).getGoodsGroupId() + "", mSpecMap.get(i).getGoodsId() + "", mSpecMap.get(i).getMd5()));
                } else {
                    mMainGoodsMd5 = mSpecMap.get(i).getMd5();
                }
            }
        }
        // When only the main item is present the list is empty and getJson returns "".
        String groupList = getJson(list);
        if (idAddShopCart) {
            addShopCart(groupList, true);
        } else {
            addShopCart(groupList, false);
        }

    }

    /**
     * Joins the JSON of each element with commas inside brackets; a null or empty list gives "".
     */
    public <T> String getJson(List<T> list) {
        String result = "";
        if (list == null || list.size() == 0) {
            result = "";
        } else {
            String json = "";
            for (T t : list) {
                json = json + JsonUtil.object2JSON(t) + ",";
            }
            result = "[" + json.substring(0, json.length() - 1) + "]";
        }
        return result;
    }

    /**
     * Posts the user id, main goods id and md5, the group JSON and a quantity of "1". On success
     * with data it either shows a toast and closes, or opens OrderAffirmActivity with the returned
     * cart id and num "1".
     */
    private void addShopCart(String list, final boolean isAddShopCart) {
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, AddShopCartResultBean.class, mParent, new
                IUpdateUI<AddShopCartResultBean>() {

                    @Override
                    public void update(AddShopCartResultBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            // A success reply with null data shows nothing and stays on this
                            // screen.
                            if (allData.getData() != null) {
                                if (isAddShopCart) {
                                    toast("添加购物车成功");
                                    finish();
                                } else {
                                    Intent intent = new Intent(SelectGroupGoodsSpecActivity.this, OrderAffirmActivity.class);
                                    intent.putExtra("cart_id", allData.getData().getId() + "");
                                    intent.putExtra("num", "1");
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("http://shop.example/api/goods/cartadd", Z_RequestParams
                        .addShopCart(UserInfoUtils.getId(this), mMainGoodsId, mMainGoodsMd5, list, "1"), true);

    }

}
