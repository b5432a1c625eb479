/*
 * Edits one delivery address: onCreate reads the extras and, for an existing id, loads the address
 * into the name, phone and detail fields and the three area slots. Tapping the area text walks a
 * chain of picker dialogs from province to district, each level fetched with the id picked at the
 * level above. Save posts all fields with the current id and area ids; on success it posts an
 * AdressEventBean when zhizhi is "1" and closes. areaIds and areaNames are the state shared by
 * getData, getArea, showArea and save.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.cart.bean.CartAffirmBean;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.AdressEventBean;
import com.solnelor.shouqianshou.personage.bean.AreoListBean;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 新增 / 修改收货地址: extras "title", "id" (the address to edit; none when adding) and "zhizhi"
 * ("1" when an order screen waits for the address: the saved one is sent to it).
 */
@AhView(R.layout.activity_add_deatils)
public class AddDeatilsActivity extends BaseActivity {
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.m_name_edt)
    EditText mNameEdt;
    @InjectView(R.id.m_phone_edt)
    EditText mPhoneEdt;
    @InjectView(R.id.m_area)
    TextView mArea;
    @InjectView(R.id.m_detail_edt)
    EditText mDetailEdt;
    /******************************************************************
     *地址ID ("" = 新增)
     */
    String id = "";
    /**
     * Any value other than "1" means no event is posted after saving.
     */
    String zhizhi = "0";
    /******************************************************************
     *省、市、区 的ID和名称
     */
    String[] areaIds = {"", "", ""};
    /**
     * Kept index-aligned with areaIds; showArea joins these names.
     */
    String[] areaNames = {"", "", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra keeps the defaults, so an intent without "id" opens an empty form for a
        // new address.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("zhizhi") != null) {
            zhizhi = getIntent().getStringExtra("zhizhi");
        }
        // Only an existing address needs loading; a new one starts blank.
        if (!id.equals("")) {
            getData();
        }
    }

    @OnClick({R.id.m_title_return, R.id.m_area, R.id.m_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_area:
                // Always restarts from level 0, so a new pick replaces the whole region.
                getArea(0, "0");
                break;
            case R.id.m_save:
                save();
                break;
        }
    }

    //要修改的地址
    private void getData() {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, AreoListBean.class, mLie, new IUpdateUI<AreoListBean>() {
            @Override
            public void update(AreoListBean allData, LoadingAndRetryManager retryManager) {
                // On failure only the message is shown, and the fields stay as they were.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    // Takes the first entry of the data list as the address being edited.
                    AreoListBean.DataEntity address = allData.getData().get(0);
                    mNameEdt.setText(address.getUsername());
                    mPhoneEdt.setText(address.getMobile());
                    mDetailEdt.setText(address.getDetail());
                    // Concatenating with "" turns each id into the string form that save sends
                    // back.
                    areaIds = new String[]{address.getProvince_id() + "", address.getCity_id() + "", address.getArea_id() + ""};
                    areaNames = new String[]{address.getProvince(), address.getCity(), address.getArea()};
                    showArea();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // A failed load shows the retry state of the loading manager tied to mLie.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/user/editAddress", W_RequestParams.addressDetails(UserInfoUtils.getId(this), id), true);
    }

    /**
     * Lists the areas under pid for level (0 省, 1 市, 2 区); a pick sets that level, clears the
     * lower ones and goes on to the next level.
     */
    private void getArea(final int level, String pid) {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, CartAffirmBean.class, mLie, new IUpdateUI<CartAffirmBean>() {
            @Override
            public void update(CartAffirmBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // At every level the areas are read from the province list of the first data
                // entry.
                final List<CartAffirmBean.DataEntity.ProvinceEntity> list = allData.getData().get(0).getProvince();
                // An empty list ends the chain without a dialog, and the lower levels stay blank.
                if (list.size() == 0) {
                    return;
                }
                // Dialog items are the names in list order, so which indexes list directly.
                String[] names = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.get(i).getName();
                }
                new AlertDialog.Builder(AddDeatilsActivity.this).setTitle("选择所在地区")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears this level and every lower one first, so a stale city or
                                // district never stays under a new pick: a pick at level 1 blanks
                                // slots 1 and 2, then fills slot 1.
                                for (int i = level; i < 3; i++) {
                                    areaIds[i] = "";
                                    areaNames[i] = "";
                                }
                                areaIds[level] = list.get(which).getId() + "";
                                areaNames[level] = list.get(which).getName();
                                showArea();
                                // After the district (level 2) the chain stops; otherwise the
                                // child list is fetched with the id just picked as its parent.
                                if (level < 2) {
                                    getArea(level + 1, areaIds[level]);
                                }
                            }
                        }).show();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        }).post("http://shop.example/api/index/area", W_RequestParams.getAreo(pid), false);
    }

    private void showArea() {
        // Blank slots leave trailing spaces that trim removes: names {"P", "", ""} show as "P".
        mArea.setText((areaNames[0] + " " + areaNames[1] + " " + areaNames[2]).trim());
    }

    //保存地址
    private void save() {
        // Sends the current id, the trimmed name, phone and detail, and the three area ids; slots
        // never picked go out as empty strings.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, AreoListBean.class, mLie, new IUpdateUI<AreoListBean>() {
            @Override
            public void update(AreoListBean allData, LoadingAndRetryManager retryManager) {
                // The server message is shown whether or not the save succeeded.
                toast(allData.getMsg());
                if (allData.isSuccess()) {
                    // Only a caller that passed zhizhi "1" is told the saved id, which is taken
                    // from the first data entry.
                    if (zhizhi.equals("1")) {
                        EventBus.getDefault().post(new AdressEventBean(allData.getData().get(0).getId() + ""));
                    }
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        }).post("http://shop.example/api/user/addressModify", W_RequestParams.alterAddress(UserInfoUtils.getId(this), id,
                mNameEdt.getText().toString().trim(), mPhoneEdt.getText().toString().trim(), areaIds[0], areaIds[1], areaIds[2],
                mDetailEdt.getText().toString().trim()), false);
    }
}
