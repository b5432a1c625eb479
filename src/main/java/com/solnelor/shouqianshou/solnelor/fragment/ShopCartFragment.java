/*
 * Shows the user's shopping cart as an expandable list with a select-all box, a discounted total
 * and buttons to settle, delete or browse. loadCartData fetches the cart for the stored user id
 * and, on success, swaps in the new list and rebuilds the adapter. Start (conditionally), resume,
 * stop, a delete and a "cart" event all trigger it. The settle and delete paths build comma-joined
 * ids of checked items into the shared id field, which the delete request reads only after the
 * confirm dialog. The EventBus registration made in onCreateView is undone in onDestroyView.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.adapter.YesOrNoLoadingOnstart;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.cart.CartLogicHelper;
import com.solnelor.shouqianshou.cart.MyShopAdapter;
import com.solnelor.shouqianshou.cart.TotalMoneyInterface;
import com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity;
import com.solnelor.shouqianshou.cart.bean.ShopCartBean;
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.tools.MathUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的Fragment:
 */
public class ShopCartFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, TotalMoneyInterface, View.OnClickListener {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_mine_shop_list)
    ExpandableListView shopCartList;
    @InjectView(R.id.m_stroll)
    Button mStroll;
    @InjectView(R.id.m_kong_as)
    LinearLayout mKongAs;
    @InjectView(R.id.ivSelectAll)
    CheckBox ivSelectAll;
    @InjectView(R.id.all)
    TextView all;
    @InjectView(R.id.m_cart_vips)
    TextView mCartVips;
    @InjectView(R.id.m_zhekou)
    TextView mZhekou;
    @InjectView(R.id.m_total)
    TextView mTotal;
    @InjectView(R.id.tvCountMoney)
    TextView tvCountMoney;
    @InjectView(R.id.btnSettle)
    TextView btnSettle;
    @InjectView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @InjectView(R.id.m_lie_vip)
    LinearLayout mLieVip;
    @InjectView(R.id.m_lie)
    FrameLayout mLie;
    /**
     * Replaced wholesale by each successful load. The adapter receives the list in its
     * constructor, so it is rebuilt each time instead of notified.
     */
    private List<ShopCartBean.DataEntity.ListEntity> mShopCartList = new ArrayList<>();
    private MyShopAdapter myAdapter;
    /**
     * Comma-joined ids of checked items. showAffirm and showDelete fill it, and delCartGoods reads
     * it.
     */
    String id = "";
    /**
     * Comma-joined quantities in the same order as id. Only showAffirm fills and clears it.
     */
    String num = "";
    String returns = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        ButterKnife.inject(this, view);
        // Both this checked-change listener and the injected click listener fire on a tap. The
        // checked change runs first, since a CompoundButton toggles before its click listener is
        // called.
        ivSelectAll.setOnCheckedChangeListener(this);
        mTitleReturn.setVisibility(View.GONE);


        // Registered once per created view and unregistered in onDestroyView, so onEventMainThread
        // only receives events while the view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    public void initView() {
        mTitle.setText("购物车");
        mRight.setText("删除");
        mRight.setVisibility(View.VISIBLE);


        // A level of "0" hides the VIP label; otherwise a level such as "3" shows as "VIP3".
        if (UserInfoUtils.getMyVip(getActivity()).equals("0")) {
            mCartVips.setVisibility(View.GONE);
        } else {
            mCartVips.setText("VIP" + UserInfoUtils.getMyVip(getActivity()));
        }
        // The same rule holds for the discount: "0" hides it, and any other value such as "8" is
        // shown between the discount prefix and suffix.
        if (UserInfoUtils.getDiscount(getActivity()).equals("0")) {
            mZhekou.setVisibility(View.GONE);
        } else {
            Log.e("123", "" + UserInfoUtils.getDiscount(getActivity()));
            mZhekou.setText("折扣" + " :" + UserInfoUtils.getDiscount(getActivity()) + "折");
        }


        loadCartData();
    }

    /**
     * 初始化购物车列表
     */
    private void initExpanList() {

        //去除默认的分组指示器
        shopCartList.setGroupIndicator(null);
        // The adapter receives the select-all box as well as the list. This fragment is registered
        // as its TotalMoneyInterface, whose totalMoney sets the shown amount.
        myAdapter = new MyShopAdapter(mShopCartList, getActivity(), ivSelectAll);
        shopCartList.setAdapter(myAdapter);
        myAdapter.setmTotalMoneyInterface(this);
        //结算
        myAdapter.setSettleInfo(mShopCartList);
        myAdapter.setListener(this);

        //都展开
        for (int i = 0; i < myAdapter.getGroupCount(); i++)
            shopCartList.expandGroup(i);

    }

    @Override
    public void onStart() {
        super.onStart();
        // On start, the cart reloads only when INDEX_ID is the cart tab and a user id is stored.
        YesOrNoLoadingOnstart.INDEX = YesOrNoLoadingOnstart.INDEX_ID == MainActivity.CART;
        if (YesOrNoLoadingOnstart.INDEX) {
            if (!UserInfoUtils.getId(getActivity()).isEmpty()) {
                loadCartData();
            }
        }

    }

    /**
     * 结算
     */

    private void showAffirm() {
        // Validation pass: every checked item must have a true state, a store count other than 0,
        // and only group goods whose state is true. The first failure toasts and returns before
        // any id is collected.
        for (int i = 0; i < mShopCartList.size(); i++) {
            if (mShopCartList.get(i).getGoods_info().isCheck()) {
                if (mShopCartList.get(i).getGoods_info().isState() && mShopCartList.get(i).getGoods_info().getStore_num() != 0) {
                    for (int j = 0; j < mShopCartList.get(i).getGroup_goods().size(); j++) {
                        if (!mShopCartList.get(i).getGroup_goods().get(j).isState()) {
                            AhTost.toast(getActivity(), "请去掉无效商品");
                            return;
                        }
                    }
                } else {
                    AhTost.toast(getActivity(), "请去掉无效商品");
                    return;
                }
            }
        }
        // Collection pass: checked items with ids 12 and 15 and quantities 1 and 3 give id
        // "12,15," and num "1,3,".
        id = "";
        for (int i = 0; i < mShopCartList.size(); i++) {
            if (mShopCartList.get(i).getGoods_info().isCheck()) {
                id += mShopCartList.get(i).getGoods_info().getId() + ",";
                num += mShopCartList.get(i).getGoods_info().getNum() + ",";
            }
        }
        if (id.equals("")) {
            AhTost.toast(getActivity(), "请选择商品或去掉无效商品");
        } else {
            if (!id.equals("1")) {
                // Drops the trailing comma, giving "12,15" and "1,3" for the order screen.
                id = id.substring(0, id.length() - 1);
                num = num.substring(0, num.length() - 1);
                Intent intent = new Intent(getActivity(), OrderAffirmActivity.class);
                intent.putExtra("cart_id", id);
                intent.putExtra("num", num);
                intent.putExtra("return", "1");
                intent.putExtra("bibi", "2");
                intent.putExtra("adress_id", "");
                startActivity(intent);

            }
        }
        // Both fields are reset so the next call starts from empty strings. num is not cleared at
        // the top, so it depends on this reset.
        id = "";
        num = "";
    }

    private void showDelete() {
        // Cleared first because a failed delete leaves the previous ids in the field.
        id = "";
        for (int i = 0; i < mShopCartList.size(); i++) {
            if (mShopCartList.get(i).getGoods_info().isCheck()) {
                id += mShopCartList.get(i).getGoods_info().getId() + ",";
            }
        }
        if (id.equals("")) {
            AhTost.toast(getActivity(), "请选择商品");
        } else {
            // id keeps the trimmed list, such as "12,15", until the dialog's confirm button sends
            // it.
            id = id.substring(0, id.length() - 1);
            showDialogs();
        }
    }

    private void showDialogs() {
        final UIAlertView delDialog = new UIAlertView(getActivity(), "", "确认删除选中的商品吗?", "取消", "确定");
        delDialog.show();
        // The left button only closes the dialog. The right button closes it and sends the delete,
        // so nothing is removed without confirmation.
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                delCartGoods();
            }
        });
    }

    /**
     * 删除购物车的商品
     */

    private void delCartGoods() {
        // The request parameters are built from id and the stored user id when post is called,
        // which is after the dialog was confirmed.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(getActivity(), BaseBean.class, mLie, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    AhTost.toast(getActivity(), allData.getMsg());
                    // The list is emptied and the adapter notified before the reload, so deleted
                    // rows vanish at once even if the reload fails.
                    mShopCartList.clear();
                    myAdapter.notifyDataSetChanged();
                    loadCartData();
                    id = "";
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                Log.e("1", "" + exceptionType.getDetail());
            }
        }).post("http://shop.example/api/cart/delete", W_RequestParams.getDelCart(id, UserInfoUtils.getId(getActivity())), true);

    }

    /**
     * EventBus delivers String events here on the main thread. Only "cart" triggers any action.
     */
    public void onEventMainThread(String index) {
        if (index.equals("cart")) {
            loadCartData();
            // The toast is timed at 1500 ms after the request starts, not tied to the reply
            // arriving.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseActivity.toast("数据更新完毕");

                }
            }, 1500);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e("11111111", "onStop");

        // Reloading and unchecking here match what onResume does, so the cart is reloaded and
        // unselected on both transitions.
        loadCartData();

        // If the box was checked, unchecking fires onCheckedChanged. Unless every group is already
        // checked, that passes the list to CartLogicHelper.ActivityChangeFalse.
        ivSelectAll.setChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart may already have sent a load, so a normal start can issue two requests.
        loadCartData();
        ivSelectAll.setChecked(false);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //是否所有分组都已选中
        boolean groupCheckAll = CartLogicHelper.isGroupCheckAll(mShopCartList);
        // When every group is already checked, the item states are left alone and only the adapter
        // is refreshed.
        if (!groupCheckAll) {
            if (isChecked) {
                CartLogicHelper.ActivitySelectAll(mShopCartList, isChecked);
            } else {
                CartLogicHelper.ActivityChangeFalse(mShopCartList);

            }
        }
        // No adapter before the cart's first answer (e.g. the box restored checked on recreation).
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void totalMoney(double totalMoney) {

        Log.e("123", "aaa" + MathUtils.multiplicationDouble(totalMoney, Double.parseDouble(UserInfoUtils.getDiscount(getActivity())), 2));
        // The shown amount is the adapter's total combined with the stored discount parsed as a
        // double, with 2 passed as the last argument to MathUtils. A discount that is not numeric
        // makes parseDouble throw.
        tvCountMoney.setText("\uffe5" + MathUtils.multiplicationDouble(totalMoney, Double.parseDouble(UserInfoUtils.getDiscount(getActivity())), 2));
    }

    private void loadCartData() {
        new AsyHttpClicenUtil<>(getActivity(), ShopCartBean.class, new IUpdateUI<ShopCartBean>() {
            @Override
            public void update(ShopCartBean allData, LoadingAndRetryManager retryManager) {
                // On failure, one specific message clears the stored user id, which stops onStart
                // from loading until an id is stored again.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");
                    }
                    AhTost.toast(getActivity(), allData.getMsg());
                } else {
                    // Only the first data entry's list is used. The field now points at a new
                    // list, which initExpanList hands to a fresh adapter.
                    mShopCartList = allData.getData().get(0).getList();
                    // The adapter is rebuilt for an empty cart too, so no old rows stay behind.
                    initExpanList();
                    // An empty cart shows the empty view and hides the bottom bar.
                    if (mShopCartList.size() == 0) {
                        mKongAs.setVisibility(View.VISIBLE);
                        rlBottomBar.setVisibility(View.GONE);

                    } else {
                        mKongAs.setVisibility(View.GONE);
                        rlBottomBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // Network failures are only logged. The current list and views stay as they were.
                Log.e("123", "sss" + exceptionType.getDetail());
            }
        }).post("http://shop.example/api/cart/index", W_RequestParams.myCart(UserInfoUtils.getId(getActivity())), false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_stroll, R.id.ivSelectAll, R.id.btnSettle, R.id.m_right})
    @Override
    public void onClick(View view) {
        // Each case matches one of the four views given click listeners by the injector.
        switch (view.getId()) {
            case R.id.m_stroll://逛逛
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("index", MainActivity.HOME);
                startActivity(intent);
                break;
            case R.id.ivSelectAll://全选
                // By the time this runs the box has already toggled, so isChecked is its new
                // state, which is passed straight to ActivitySelectAll.
                if (!ivSelectAll.isChecked()) {
                    CartLogicHelper.ActivitySelectAll(mShopCartList, false);
                } else {
                    CartLogicHelper.ActivitySelectAll(mShopCartList, true);
                }

                break;
            case R.id.btnSettle://结算
                showAffirm();

                break;
            case R.id.m_right://删除
                showDelete();
                break;
        }
    }
}
