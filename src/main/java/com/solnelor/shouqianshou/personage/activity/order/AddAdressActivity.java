/*
 * Lists the user's delivery addresses, and lets them add, edit, delete or set a default one, or
 * pick one for an order when started with "zhizhi" set to "1". getDate posts the user id to the
 * address endpoint and stores the entries in mList. setLists wraps each entry in a VaryData row in
 * mLists, which the adapter displays, so both lists share positions. Row taps, button clicks and
 * checkbox changes come back from the adapter with that position. Successful changes save a
 * ShareAddress through AddressUtils and post an EventBus event carrying whether a default address
 * remains.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.adapter.MuitiTypeAdapter;
import com.solnelor.shouqianshou.personage.bean.AddressFreshBean;
import com.solnelor.shouqianshou.personage.bean.AdressEventBean;
import com.solnelor.shouqianshou.personage.bean.AreoListBean;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.GroupBean;
import com.solnelor.shouqianshou.personage.bean.ShareAddress;
import com.solnelor.shouqianshou.personage.utils.AddressUtils;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.IDataType;
import com.solnelor.shouqianshou.utils.adapter.VaryData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址
 */
@AhView(R.layout.activity_add_adress)
public class AddAdressActivity extends BaseActivity implements IDataType,MuitiTypeAdapter.ItemClickListener,View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final int SSS = 213;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_mine_message_list)
    FamiliarRecyclerView mMineMessageList;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_ll_content)
    LinearLayout mLlContent;
    @InjectView(R.id.m_address_nomore)
    LinearLayout mAddressNomore;
    @InjectView(R.id.m_new_adress)
    Button mNewAdress;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    private MuitiTypeAdapter mAdapter;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced; row i always wraps mList entry i after setLists.
     */
    private List<VaryData> mLists = new ArrayList<>();
    /**
     * Raw entries from the last successful load; the click callbacks index it with adapter
     * positions.
     */
    private List<AreoListBean.DataEntity> mList = new ArrayList<>();

    /**
     * Not assigned anywhere in this class, so it keeps 0 and every type==2 check below takes the
     * GroupBean branch.
     */
    private int type;
    /**
     * "1" means a tapped row is sent back to the caller as the chosen address; the value is also
     * forwarded to the detail screen.
     */
    String zhizhi="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getDate();
    }

    private void initView() {
        mTitle.setText("我的收货地址");
        // The extra is read only when present, so a missing extra leaves the default "0".
        if(getIntent().getStringExtra("zhizhi")!=null){
             zhizhi= getIntent().getStringExtra("zhizhi");
        }
        mMineMessageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mLists itself, which is why later changes are followed by
        // notifyDataSetChanged.
        mAdapter = new MuitiTypeAdapter(mLists, this);
        // Registers this activity for the adapter's row taps, view clicks and checkbox changes,
        // which arrive in the three callbacks below.
        mAdapter.setItemClickListener(this);
        mAdapter.setListener(this);
        mAdapter.setChangeListener(this);
        mMineMessageList.setAdapter(mAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back, for example after AddDeatilsActivity, so added
        // or edited addresses appear; on first open this runs right after the call in onCreate as
        // well.
        getDate();
    }

    /**
     * Fetches the address list, with mLie as the view for the loading and retry state. A reply
     * with success false only shows the server message, and sendFail is empty, so either failure
     * leaves the current rows in place.
     */
    private void getDate() {
        //个人收货地址列表
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, AreoListBean.class, mLie, new IUpdateUI<AreoListBean>() {
            @Override
            public void update(AreoListBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    mList=allData.getData();
                    // With no addresses left, the saved default is replaced by an empty, unset
                    // ShareAddress and a false event is posted, so listeners know no default
                    // exists.
                    if (mList.size()==0){
                            AddressUtils.saveAddress(AddAdressActivity.this, new ShareAddress("", false, "", "", ""));
                            if (type==2){
                                EventBus.getDefault().post(new AddressFreshBean(false));
                            }else{
                                EventBus.getDefault().post(new GroupBean(false));
                            }

                    }
                    // Runs even for an empty list, so old rows are cleared.
                    setLists();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("http://shop.example/api/user/address", W_RequestParams.myAddress(UserInfoUtils.getId(this)), false);
    }

    /**
     * Rebuilds the rows in mList order: statuses [0, 1, 0] become [TYPE_ADDRESS_LIST,
     * TYPE_DEFAULT_LIST, TYPE_ADDRESS_LIST], and status 1 marks the default.
     */
    private void setLists() {
        mLists.clear();
        for (int i = 0; i <mList.size() ; i++) {
            if (mList.get(i).getStatus()==1){
                mLists.add(new VaryData(TYPE_DEFAULT_LIST,mList.get(i)));
            }else{
                mLists.add(new VaryData(TYPE_ADDRESS_LIST,mList.get(i)));
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    @OnClick({R.id.m_title_return, R.id.m_new_adress})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // Stays empty when no entry has status 1; if several do, the loop keeps the last
                // one.
                String adress_id="";
                for (int i = 0; i <mList.size() ; i++) {
                    if (mList.get(i).getStatus()==1){
                        adress_id=""+mList.get(i).getId();
                    }
                }
                // Posted before finish so the previous screen learns the current default id, or an
                // empty id when there is none.
                EventBus.getDefault().post(new AdressEventBean(adress_id));
                finish();
                break;
            case R.id.m_new_adress:

                // No "id" extra is sent, unlike the edit branch below, so the detail screen starts
                // with a blank address.
                Intent intent = new Intent(this, AddDeatilsActivity.class);
                intent.putExtra("title","新增收货地址");
                intent.putExtra("zhizhi",zhizhi);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onClick(View view, int position) {
        // Only in selection mode does a row tap return an address; otherwise taps are ignored.
        if (zhizhi.equals("1")){
            String adress_id=""+mList.get(position).getId();
            Log.e("123","SSSS"+mList.get(position).getId());
            EventBus.getDefault().post(new AdressEventBean(adress_id));
            finish();

        }

    }
    @Override
    public void onClick(View v) {
        // The adapter stores the row position in the clicked view's tag; that position indexes
        // mList.
        int posi = (int) v.getTag();
        switch (v.getId()) {
            case R.id.m_item_editor:
                Intent intent = new Intent(this, AddDeatilsActivity.class);
                intent.putExtra("id", mList.get(posi).getId() + "");
                intent.putExtra("title","修改收货地址");
                intent.putExtra("zhizhi",zhizhi);
                Log.e("123","id:::::"+ mList.get(posi).getId());
                startActivity(intent);
                break;

            case R.id.m_item_delete:
                // Deletion waits for the user to confirm in a dialog.
                showDialogs(posi);
                break;

        }

    }

    /**
     * position is the row position taken when the dialog opens. The id is looked up only after "确定"
     * is pressed.
     */
    private void showDialogs(final int position) {
        final UIAlertView mMyDialog = new UIAlertView(this, "", "确认删除该地址吗?", "取消", "确定");
        mMyDialog.show();
        mMyDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                mMyDialog.dismiss();
            }

            @Override
            public void doRight() {
                mMyDialog.dismiss();
                // The position goes along as well, so delAddress can drop the same row from mLists
                // once the server agrees.
                delAddress(position,mList.get(position).getId()+"");

            }
        });

    }

    /**
     * ######################## 复选框监听 #############################
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int posi = (int) buttonView.getTag();
        // Only checking a box sends a request; unchecking does nothing.
        if (isChecked) {
            setDefaultAddress(mList.get(posi).getId() + "",mList.get(posi));
        }

    }

    /**
     * Deletes address aid on the server, with mBgfresh as the loading view. On success it removes
     * row posi at once, handles an empty list the same way getDate does, and then reloads.
     */
    private void delAddress(final int  posi, final String aid) {
        AsyHttpClicenUtils.getNewInstance(mBgfresh).asyHttpClicenUtils(this, BaseBean.class, mBgfresh, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    toast("删除成功");
                    // posi is an int, so List.remove(int) removes by index; mList is not touched
                    // here and is replaced by the reload.
                    mLists.remove(posi);
                    if ( mLists.size()==0){
                        AddressUtils.saveAddress(AddAdressActivity.this, new ShareAddress("", false, "", "", ""));
                        if (type==2){
                            EventBus.getDefault().post(new AddressFreshBean(false));
                        }else{
                            EventBus.getDefault().post(new GroupBean(false));
                        }

                    }
                    getDate();
                    // Shows the removal at once; the reply to getDate then rebuilds the rows from
                    // the server's list.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("http://shop.example/api/user/delAddress", W_RequestParams.myDeleteAddress(aid,UserInfoUtils.getId(this)), false);

    }
    /**
     * Makes aid the default on the server. On success it saves that entry's name, mobile and
     * detail as the local default, posts a true event, empties the rows and reopens this screen.
     */
    private void setDefaultAddress(final String aid, final AreoListBean.DataEntity address) {
        //设置默认地址
        AsyHttpClicenUtils.getNewInstance(mLlContent).asyHttpClicenUtils(this, BaseBean.class, mLlContent, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    AddressUtils.saveAddress(AddAdressActivity.this, new ShareAddress(aid, true, address.getUsername(),address.getMobile(),address.getDetail()));


                    if (type==2){
                        EventBus.getDefault().post(new AddressFreshBean(true));
                    }else{
                        EventBus.getDefault().post(new GroupBean(true));
                    }
                    // Counting down keeps each index valid while removing; it empties mLists so
                    // the closing screen shows no rows.
                    for (int i = mLists.size() - 1; i >= 0; i--) {
                        mLists.remove(i);
                    }



                    toast("设置成功");
                    // The new instance gets the same "zhizhi", so a tap there still picks for an order.
                    finish();
                    // This instance finishes, and a fresh one opens and runs getDate, so the list
                    // is loaded again with the new default.
                    Intent intent = new Intent(AddAdressActivity.this, AddAdressActivity.class);
                    intent.putExtra("zhizhi", zhizhi);
                    AddAdressActivity.this.startActivity(intent);

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("http://shop.example/api/user/defaultAddress", W_RequestParams.myDefaultAddress(aid, UserInfoUtils.getId(this)), false);

    }



}
