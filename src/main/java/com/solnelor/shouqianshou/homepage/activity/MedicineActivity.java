/*
 * Shows a medicine page. On creation it posts the current user's id to the medicine index
 * endpoint. A successful reply loads the returned background image and fills a grid with the
 * returned entries' names. Tapping a cell opens MedicneWebctivity with that entry's name and id,
 * and the back image finishes the screen. The fetched list is kept in mMedicineList, which both
 * the adapter and the grid's click handler read by position.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.homepage.bean.medicineBean;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_medicine)
public class MedicineActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_images)
    ImageView mImages;
    @InjectView(R.id.m_brand_grid)
    GridView mBrandGrid;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    /**
     * Starts empty and is replaced, not appended to, by the list from a successful reply. The item
     * click handler indexes into whichever list is current.
     */
    private List<medicineBean.DataEntity.ListEntity> mMedicineList = new ArrayList<>();
    /**
     * Null until data arrives, because it is built only in showBrand.
     */
    private CommonAdapter<medicineBean.DataEntity.ListEntity> mMedicineAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTintResource(R.color.cdc022);
        initView();
    }

    private void initView() {
        initData();
    }

    private void initData() {
        // Busy and retry states are drawn over mLie. A reply whose success flag is false only
        // toasts its message. A failed send does nothing here, so the retry manager's state is
        // left unchanged.
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, medicineBean.class, mLie, false, new IUpdateUI<medicineBean>() {
                    @Override
                    public void update(medicineBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            AhTost.toast(MedicineActivity.this, allData.getMsg());
                        } else {
                            ImageLoad.loadImgDefault(MedicineActivity.this, mImages,allData.getData().getBackground());
                            // The adapter built next wraps this list directly, so grid positions
                            // match list indices.
                            mMedicineList = allData.getData().getList();
                            showBrand();
                            // Content is revealed only after the image load has started and the
                            // grid has been filled.
                            retryManager.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("http://shop.example/api/medicine/index",
                        W_RequestParams.personal(UserInfoUtils.getId(this)),
                        true);

    }

    private void showBrand() {
        // A new adapter is built on every successful reply. Each cell shows only the entry's name.
        mMedicineAdapter = new CommonAdapter<medicineBean.DataEntity.ListEntity>(this, mMedicineList, R.layout.item_medicine_gird) {
            @Override
            public void convert(ViewHolder helper, final medicineBean.DataEntity.ListEntity item, int position) {
                helper.setText(R.id.m_text, item.getName());
            }
        };
        mBrandGrid.setAdapter(mMedicineAdapter);
        // The grid's height is recomputed from the freshly built adapter, and 4 is passed to the
        // helper.
        SetGridHeight.setGvHeight(mBrandGrid, mMedicineAdapter, 4);
        mBrandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is sent as a string (getId() + "") because MedicneWebctivity reads it
                // with getStringExtra. An id of 12 becomes the extra "12".
                Intent intent = new Intent(MedicineActivity.this, MedicneWebctivity.class);
                intent.putExtra("title", mMedicineList.get(position).getName());
                intent.putExtra("id", mMedicineList.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
