/*
 * Shows the signed-in user's shopping cart as an expandable list and lets the user select goods,
 * delete them or go to checkout, with the total scaled by the user's discount. onCreate registers
 * with EventBus and the select-all box, then initView fills the title bar and VIP and discount
 * labels and calls loadCartData. On success, loadCartData replaces mShopCartList and initExpanList
 * rebuilds the adapter, which reports totals back through totalMoney. Selection lives on the goods
 * entries of mShopCartList. Delete and settle both gather the checked goods ids into the shared id
 * field as a comma-joined string. The cart reloads after a successful delete, on an EventBus
 * "cart" string and on every onStop.
 */
package com.solnelor.shouqianshou.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.cart.CartLogicHelper;
import com.solnelor.shouqianshou.cart.MyShopAdapter;
import com.solnelor.shouqianshou.cart.TotalMoneyInterface;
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

@AhView(R.layout.activity_cart)
public class CartActivity extends BaseActivity implements  CompoundButton.OnCheckedChangeListener, TotalMoneyInterface, View.OnClickListener {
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
    /**
     * Null until the first successful load calls initExpanList, and replaced by a new adapter on
     * each later success.
     */
    private MyShopAdapter myAdapter;
    /**
     * Reassigned to the server's list on every successful load rather than refilled; delCartGoods
     * is the only place that clears it in place.
     */
    private List<ShopCartBean.DataEntity.ListEntity> mShopCartList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onEventMainThread is the method that receives
        // the events.
        EventBus.getDefault().register(this);
        // Registered before initView starts the first load, so a change to the box can arrive
        // while myAdapter is still null.
        ivSelectAll.setOnCheckedChangeListener(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        mTitle.setText("购物车");
        mRight.setText("删除");
        mRight.setVisibility(View.VISIBLE);
        // A stored level of "0" hides the label; any other value, for example "3", is shown as
        // "VIP3".
        if (UserInfoUtils.getMyVip(this).equals("0")) {
            mCartVips.setVisibility(View.GONE);
        } else {
            mCartVips.setText("VIP" + UserInfoUtils.getMyVip(this));
        }
        // A stored discount of "0" hides the label; any other value is shown here and is also the
        // multiplier used in totalMoney.
        if (UserInfoUtils.getDiscount(this).equals("0")) {
            mZhekou.setVisibility(View.GONE);
        } else {
            Log.e("123", "" + UserInfoUtils.getDiscount(this));
            mZhekou.setText("折扣 :" + UserInfoUtils.getDiscount(this) + "折");
        }
        loadCartData();
    }

    private void initExpanList() {
        // Removes the default group arrow, since every group is expanded right after the adapter
        // is set.
        shopCartList.setGroupIndicator(null);
        myAdapter = new MyShopAdapter(mShopCartList, this, ivSelectAll);
        shopCartList.setAdapter(myAdapter);
        // Totals come back through totalMoney, and setListener gives the adapter the activity's
        // onClick.
        myAdapter.setmTotalMoneyInterface(this);
        myAdapter.setSettleInfo(mShopCartList);
        myAdapter.setListener(this);

        for (int i = 0; i < myAdapter.getGroupCount(); i++) {
            shopCartList.expandGroup(i);
        }

    }

    /**
     * Shared by showAffirm, showDelete and delCartGoods; the delete path depends on showDelete
     * leaving the trimmed id in place until the dialog's confirm button posts it.
     */
    String id = "", num = "", returns = "";

    //结算前检查选中的商品是否都有效
    private void showAffirm() {
        // First pass: a checked entry whose goods has state false or a store_num of 0, or any of
        // whose group_goods has state false, stops settlement with a toast before any id is
        // collected.
        for (int i = 0; i < mShopCartList.size(); i++) {
            if (mShopCartList.get(i).getGoods_info().isCheck()) {
                if (mShopCartList.get(i).getGoods_info().isState() && mShopCartList.get(i).getGoods_info().getStore_num() != 0) {
                    for (int j = 0; j < mShopCartList.get(i).getGroup_goods().size(); j++) {
                        if (!mShopCartList.get(i).getGroup_goods().get(j).isState()) {
                            AhTost.toast(this, "请去掉无效商品");
                            return;
                        }
                    }
                } else {
                    AhTost.toast(this, "请去掉无效商品");
                    return;
                }
            }
        }
        // Second pass builds trailing-comma lists; checked ids 12 and 15 with nums 2 and 1 give
        // "12,15," and "2,1,".
        id = "";
        for (int i = 0; i < mShopCartList.size(); i++) {
            if (mShopCartList.get(i).getGoods_info().isCheck()) {
                id = id + mShopCartList.get(i).getGoods_info().getId() + ",";
                num = num + mShopCartList.get(i).getGoods_info().getNum() + ",";
            }
        }
        // Empty means no goods entry was checked.
        if (id.equals("")) {
            AhTost.toast(this, "请选择商品或去掉无效商品");
        } else if (id.equals("1")) {
        } else {
            // Drops the trailing comma, giving "12,15" and "2,1"; ids and nums stay in the same
            // order for OrderAffirmActivity.
            id = id.substring(0, id.length() - 1);
            num = num.substring(0, num.length() - 1);
            Intent intent = new Intent(this, OrderAffirmActivity.class);
            intent.putExtra("cart_id", id);
            intent.putExtra("num", num);
            intent.putExtra("return", "1");
            intent.putExtra("bibi", "2");
            intent.putExtra("adress_id", "");
            startActivity(intent);
        }
        // Cleared on every outcome so the next settle or delete starts from empty strings.
        id = "";
        num = "";
    }

    //删除
    private void showDelete() {
        // Collects the same ids as showAffirm but without the validity checks, so invalid goods
        // can still be deleted.
        id = "";
        for (int i = 0; i < mShopCartList.size(); i++) {
            if (mShopCartList.get(i).getGoods_info().isCheck()) {
                id = id + mShopCartList.get(i).getGoods_info().getId() + ",";
            }
        }
        if (id.equals("")) {
            AhTost.toast(this, "请选择商品");
        } else {
            // The trimmed id stays in the field and is read by delCartGoods once the user
            // confirms.
            id = id.substring(0, id.length() - 1);
            showDialogs();
        }
    }
    // 删除的alert
    private void showDialogs() {
        // The left button (cancel) only dismisses; the right button (confirm) dismisses and then
        // posts the delete.
        final UIAlertView delDialog = new UIAlertView(this, "", "确认删除选中的商品吗?", "取消", "确定");
        delDialog.show();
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
     * 购物车删除
     */
    private void delCartGoods() {
        AsyHttpClicenUtil<BaseBean> asy;
        // On success the list is cleared and the adapter notified so the deleted rows disappear
        // before the reload returns; id is reset only on success, while on failure it keeps its
        // value until the next showDelete or showAffirm overwrites it.
        asy = new AsyHttpClicenUtil<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                // 获取服务器返回来的所有数据
                if (!allData.isSuccess()) {
                    AhTost.toast(CartActivity.this, allData.getMsg());
                } else {
                    AhTost.toast(CartActivity.this, allData.getMsg());
                    mShopCartList.clear();
                    myAdapter.notifyDataSetChanged();
                    loadCartData();
                    id = "";
                }
            }

            @Override
            public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {
                AhTost.toast(CartActivity.this, "删除失败");
            }
        });
        // Sends the comma-joined goods ids together with the stored user id.
        asy.post("http://shop.example/api/cart/delete", W_RequestParams.getDelCart(id, UserInfoUtils.getId(this)), false);
    }
    //eventbus 更新购物车
    public void onEventMainThread(String index) {
        if (index.equals("cart")) {
            loadCartData();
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
        // Reloads on each stop and unchecks the box; if the box was checked, setChecked(false)
        // runs onCheckedChanged with isChecked false.
        loadCartData();
        ivSelectAll.setChecked(false);
    }
    //购物车单选或全选事件
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // When isGroupCheckAll returns true, the selection is left as it is and only the adapter
        // is refreshed; otherwise checking selects everything and unchecking calls
        // ActivityChangeFalse.
        if (!CartLogicHelper.isGroupCheckAll(mShopCartList)) {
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
    //按折扣显示合计金额
    @Override
    public void totalMoney(double totalMoney) {
        // The total and the stored discount, parsed as a double, are passed to
        // multiplicationDouble with 2 as the last argument; with a discount of "1" the shown
        // figure is the plain total.
        tvCountMoney.setText("￥" + MathUtils.multiplicationDouble(totalMoney, Double.parseDouble(UserInfoUtils.getDiscount(this)), 2));
    }

    /**
     * 购物车列表
     */
    private void loadCartData() {
        AsyHttpClicenUtil<ShopCartBean> asy;
        asy = new AsyHttpClicenUtil<>(this, ShopCartBean.class, new IUpdateUI<ShopCartBean>() {
            @Override
            public void update(ShopCartBean allData, LoadingAndRetryManager retryManager) {
                // 获取服务器返回来的所有数据
                if (!allData.isSuccess()) {
                    // Only this exact server message clears the stored user id, so later requests
                    // are sent with an empty id.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(CartActivity.this, "");
                    }
                    AhTost.toast(CartActivity.this, allData.getMsg());
                } else {
                    // Uses the list of the first data element only; initExpanList then builds a
                    // fresh adapter around it.
                    mShopCartList = allData.getData().get(0).getList();
                    initExpanList();
                    // An empty cart shows the mKongAs panel and hides the bottom bar, and a
                    // non-empty cart does the reverse.
                    if (mShopCartList.size()==0){
                        mKongAs.setVisibility(View.VISIBLE);
                        rlBottomBar.setVisibility(View.GONE);
                    }else {
                        mKongAs.setVisibility(View.GONE);
                        rlBottomBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {
                // A failed load is only logged, so the screen keeps whatever list it showed
                // before.
                Log.e("123", "sss" + s.getDetail());
            }
        });
        asy.post("http://shop.example/api/cart/index", W_RequestParams.myCart(UserInfoUtils.getId(this)), false);
    }
    //事件总集合
    @OnClick({R.id.m_title_return, R.id.m_stroll, R.id.ivSelectAll, R.id.btnSettle, R.id.m_right})
    @Override
    public void onClick(View view) {
        // Handles only these five ids; a click from any other view forwarded by the adapter does
        // nothing here.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_stroll:
                //去逛逛
                Intent intent = new Intent(this, MainActivity.class);
                // Opens MainActivity on its HOME tab.
                intent.putExtra("index", MainActivity.HOME);
                startActivity(intent);
                break;
            case R.id.ivSelectAll:
                //全选或取消全选
                if (!ivSelectAll.isChecked()){
                    CartLogicHelper.ActivitySelectAll(mShopCartList, false);
                }else {
                    CartLogicHelper.ActivitySelectAll(mShopCartList, true);
                }
                break;
            case R.id.btnSettle:
                //结算
                showAffirm();
                break;
            case R.id.m_right:
                //删除
                showDelete();
                break;
        }
    }
}
