/*
 * Shows a coupon page for one id in a web view and lets the user claim it. initView takes the id
 * from the intent extra "id", keeping an empty string when it is absent, and loads the saleshow
 * page with that id. A click on m_now_get posts a claim request with the user id and the same id,
 * and the server's message is shown as a toast.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MyWebViewUtil;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

/**
 * 活动优惠券 页
 */
@AhView(R.layout.activity_activity_coupons)
public class ActivityCouponsActivity extends BaseActivity {


    @InjectView(R.id.m_parent_view)
    RelativeLayout mParentView;

    /**
     * Stays "" when the launching intent has no "id" extra. AdActivity passes a banner's url value
     * here for type 3 banners.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        if (getIntent().getStringExtra("id") != null) {
            mId = getIntent().getStringExtra("id");
        }
        new MyWebViewUtil().myWebViewUtil(this, R.id.m_webView, "http://shop.example/api/index/saleshow?id=" + mId);
    }

    @OnClick(R.id.m_now_get)
    public void onClick() {
        nowGet();
    }

    private void nowGet() {
        // The reply's message is shown as a toast without checking its success flag.
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(
                this, BaseBean.class, mParentView,
                new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean allData, LoadingAndRetryManager viewManage) {
                        toast(allData.getMsg());
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager viewManage) {

                    }
                }).post("http://shop.example/api/user/rob_coupon",
                Z_RequestParams.nowCoupons(UserInfoUtils.getId(this), mId), true);
    }
}
