/*
 * Shows a points-shop order for confirmation and submits it. On create, it reads the goods id,
 * quantity and spec from the launching Intent, then posts them with an address id to the server.
 * The reply fills the goods list, the total points and either the saved address or an add-address
 * prompt. Choosing an address elsewhere arrives as an AdressEventBean and repeats that request
 * with the new id. The settle button submits the order only after a load has succeeded and an
 * address is present. On success it returns to MainActivity.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.shouqianshou.cart.bean.OrderCommitBean;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.AdressEventBean;
import com.solnelor.shouqianshou.personage.bean.JiFenAffirmBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.tools.MathUtils;
import com.solnelor.shouqianshou.utils.view.MyListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分确认订单
 */
@AhView(R.layout.activity_ji_fen_affirm)
public class JiFenAffirmActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_adress_new_icon)
    ImageView mAdressNewIcon;
    @InjectView(R.id.m_new_name)
    TextView mNewName;
    @InjectView(R.id.m_goin_new)
    ImageView mGoinNew;
    @InjectView(R.id.m_new_adress)
    LinearLayout mNewAdress;
    @InjectView(R.id.m_adress_icon)
    ImageView mAdressIcon;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_details_adress)
    TextView mDetailsAdress;
    @InjectView(R.id.m_goin)
    ImageView mGoin;
    @InjectView(R.id.m_adress)
    RelativeLayout mAdress;
    @InjectView(R.id.m_mine_affirm_list)
    MyListView mMineAffirmList;
    @InjectView(R.id.m_buy_message)
    EditText mBuyMessage;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.m_goods_num)
    TextView mGoodsNum;
    @InjectView(R.id.m_item_goos_num)
    TextView mItemGoosNum;
    @InjectView(R.id.m_item_jifen)
    TextView mItemJifen;
    @InjectView(R.id.btnSettle)
    TextView btnSettle;
    @InjectView(R.id.m_lin_gone)
    LinearLayout mLinGone;
    /**
     * Goods id from the Intent extra "id", sent with both the load and the submit request.
     */
    String id = "";
    String spece = "";
    /**
     * Starts empty, so the first load goes out without an address. It is filled only from a
     * successful load that returned an address.
     */
    String adress_id = "";
    /**
     * Quantity as text. It stays "1" unless the Intent carries a non-empty "num", so
     * Double.parseDouble in showData gets a number by default.
     */
    String num = "1";
    String mNames = "";
    /**
     * Becomes true only after a load returns at least one entry. Until then the settle button
     * refuses to submit.
     */
    boolean getnext = false;
    String mPhones = "";

    private List<JiFenAffirmBean.DataEntity> mGoodsDate = new ArrayList<>();
    private JiFenAffirmBean.DataEntity.AddressEntity mAddressDate;
    private CommonAdapter<JiFenAffirmBean.DataEntity> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive address changes. The matching unregister in
        // onDestroy stops the bus from holding this activity after it is gone.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mTitle.setText("订单确认");
        id = getIntent().getStringExtra("id");

        // An empty "num" extra is ignored, so num keeps its default of "1".
        if (getIntent().getStringExtra("num") != null && !(getIntent().getStringExtra("num")).equals(""))
            num = getIntent().getStringExtra("num");
        if (getIntent().getStringExtra("spec") != null)
            spece = getIntent().getStringExtra("spec");
        Log.e("123", num);
        // adress_id is still empty here, so the server chooses which address, if any, to return.
        initHttp(adress_id);
    }

    private void initHttp(String addressId) {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, JiFenAffirmBean.class, mLie, new IUpdateUI<JiFenAffirmBean>() {
            @Override
            public void update(JiFenAffirmBean allData, LoadingAndRetryManager retryManager) {
                // On a failed reply the previous goods, address and getnext state are left as they
                // were.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    Log.e("123", "shibai+++");
                } else {
                    if (allData.getData().size() != 0) {
                        // The address comes only from the first entry, and goods pricing in
                        // showData also reads only entry 0.
                        mAddressDate = allData.getData().get(0).getAddress();
                        mGoodsDate = allData.getData();
                        showData();
                        getnext = true;
                    }
                    // If the reply had no entries, mAddressDate keeps whatever an earlier load
                    // set, so the panel choice follows the last known address.
                    if (mAddressDate == null || mAddressDate.equals("")) {
                        mNewAdress.setVisibility(View.VISIBLE);
                        mAdress.setVisibility(View.GONE);
                    } else {
                        // The returned address id replaces adress_id, so a later submit uses the
                        // address the server confirmed.
                        adress_id = allData.getData().get(0).getAddress().getId() + "";
                        getAdddressData();
                        mAdress.setVisibility(View.VISIBLE);
                        mNewAdress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                Log.e("123", "shibai----"+exceptionType.getDetail());
            }
        }).post("http://api.example/api/jifenshop/order", W_RequestParams.getJifenAffirm(UserInfoUtils.getId(this), addressId, this.id, spece), true);

    }

    private void getAdddressData() {
        mName.setText(mAddressDate.getUsername());
        String name = mAddressDate.getUsername();
        // The name is masked after its first character. For example, "ABC" has the loop run 2
        // times and gives "A**".
        mNames = name.substring(0, 1);
        for (int i = 0; i < name.length() - 1; i++) {
            mNames = mNames + "*";
        }
        mName.setText("联系人：" + mNames);
        if (mAddressDate.getMobile().length() == 0 || mAddressDate.getMobile().equals("")) {
            mPhone.setText("暂无手机号");
        } else {
            String phone = mAddressDate.getMobile();
            // Keeps the first three characters and everything from index 7 on, replacing indices 3
            // to 6 with four asterisks. For example, "13812345678" becomes "138****5678".
            mPhones = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            mPhone.setText("" + mPhones);
        }
        mDetailsAdress.setText("详细地址：" + mAddressDate.getProvince() + mAddressDate.getCity() + mAddressDate.getArea() + " " + mAddressDate.getDetail());
    }

    private void showData() {
        mGoodsNum.setText("共 " + num + " 件");
        // The total is MathUtils.multiplicationDouble of the first item's integral and num as a
        // double, with 2 as its last argument. An integral of 50 and num "3" multiply to 150.
        mItemJifen.setText(MathUtils.multiplicationDouble(mGoodsDate.get(0).getGoods().getIntegral(), Double.parseDouble(num), 2) + "积分");

        // A new adapter is built on every successful load, so the list always reflects the latest
        // mGoodsDate.
        mAdapter = new CommonAdapter<JiFenAffirmBean.DataEntity>(this, mGoodsDate, R.layout.item_jifen_affirm) {
            @Override
            public void convert(ViewHolder helper, JiFenAffirmBean.DataEntity item, int postion) {
                ImageLoad.loadImgDefault(JiFenAffirmActivity.this, (ImageView) helper.getView(R.id.m_icon), item.getGoods().getImg());
                helper.setText(R.id.m_goods_name, item.getGoods().getName());
                helper.setText(R.id.m_goods_guige, item.getGoods().getPay_spec());
                helper.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getGoods().getIntegral() + ""));
                // Every row shows the same quantity num, since the order holds one goods id with
                // one count.
                if (num.equals(""))
                    helper.setText(R.id.m_good_num, "数量 * 1");
                else
                    helper.setText(R.id.m_good_num, "数量 * " + num);
            }
        };
        mMineAffirmList.setAdapter(mAdapter);
    }

    @OnClick({R.id.m_title_return, R.id.m_new_adress, R.id.btnSettle, R.id.m_adress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_new_adress:
                // The "zhizhi" extra of "1" is read by AddAdressActivity. The chosen address comes
                // back through onEventMainThread, not through an activity result.
                Intent intent = new Intent(this, AddAdressActivity.class);
                intent.putExtra("zhizhi", "1");
                startActivity(intent);
                break;
            case R.id.btnSettle:
                String beiZhu = mBuyMessage.getText().toString();
                // goods list stays empty until the order data has loaded
                String spec = mGoodsDate.isEmpty() ? "" : mGoodsDate.get(0).getGoods().getSpec();
                // The address check comes before getnext, so a missing address is reported even
                // while the load is still pending.
                if (mAddressDate == null) {
                    toast("请填写收货地址！");
                } else {
                    // getnext blocks a submit until the goods and spec data have loaded.
                    if (getnext)
                        goSubmmit(beiZhu, spec);
                    else
                        toast("你点的太快了！！");

                }
                break;
            case R.id.m_adress:
                Intent intents = new Intent(this, AddAdressActivity.class);
                intents.putExtra("zhizhi", "1");
                startActivity(intents);
                break;
        }
    }

    private void goSubmmit(String liuYan, String spec) {
        // Sends the goods id, spec, quantity, buyer message and the current adress_id as one
        // order.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, OrderCommitBean.class, mLie, new IUpdateUI<OrderCommitBean>() {
            @Override
            public void update(OrderCommitBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    // For this specific server message, the stored user id is cleared before the
                    // message is shown, which drops the local login.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(JiFenAffirmActivity.this, "");
                    }
                    toast(allData.getMsg());
                } else {
                    toast("兑换成功");
                    Intent intent = new Intent(JiFenAffirmActivity.this, MainActivity.class);
                    // index 4 is passed to MainActivity, and finish() removes this screen so back
                    // does not return to a submitted order.
                    intent.putExtra("index", 4);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("http://api.example/api/jifenshop/doorder", W_RequestParams.getJifenOrder(UserInfoUtils.getId(this), id, spec, num, liuYan, adress_id), true);
    }

    /**
     * EventBus calls this on the main thread when an AdressEventBean is posted. It reloads the
     * order with the chosen address, which updates adress_id and the address panel through
     * initHttp.
     */
    public void onEventMainThread(AdressEventBean event) {
        initHttp(event.getAdress_id());
        Log.e("111", "ID" + event.getAdress_id());
    }
}
